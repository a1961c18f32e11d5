/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.material;

import org.bukkit.Material;

public class Furnace extends MaterialData {

	public Furnace(Material type) {
		super(type);
	}
}
