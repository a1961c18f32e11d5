/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit;

public enum Particle {
	EXPLOSION_LARGE, PORTAL, LAVA, CRIT, SNOWBALL, VILLAGER_HAPPY, SPELL
}
