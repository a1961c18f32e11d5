/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData {

	private final Material type;

	public MaterialData(Material type) {
		this.type = type;
	}

	public Material getItemType() {
		return type;
	}

	public ItemStack toItemStack() {
		return new ItemStack(type, 0, (short) 0);
	}

	@Override
	public boolean equals(Object o) {
		// Compares the type only, while Bukkit also compares the data byte.
		return o instanceof MaterialData && ((MaterialData) o).type == type;
	}

	@Override
	public int hashCode() {
		return type.hashCode();
	}
}
