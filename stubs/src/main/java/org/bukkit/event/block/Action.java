/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
