/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {

	Chest(Block block) {
		super(block, new org.bukkit.material.Chest(block.getType()));
	}

	public Inventory getInventory() {
		return getBlock().getInventory();
	}
}
