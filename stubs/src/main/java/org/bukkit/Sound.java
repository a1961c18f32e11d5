/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit;

public enum Sound {
	ENTITY_GENERIC_EXPLODE, ENTITY_ENDERMEN_TELEPORT, BLOCK_LAVA_POP, ENTITY_PLAYER_ATTACK_CRIT, ENTITY_SNOWBALL_THROW,
	ENTITY_VILLAGER_YES, ENTITY_EVOCATION_ILLAGER_CAST_SPELL
}
