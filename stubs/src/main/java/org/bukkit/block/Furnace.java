/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.block;

import org.bukkit.inventory.FurnaceInventory;

public class Furnace extends BlockState {

	Furnace(Block block) {
		super(block, new org.bukkit.material.Furnace(block.getType()));
	}

	public FurnaceInventory getInventory() {
		return (FurnaceInventory) getBlock().getInventory();
	}

	public short getBurnTime() {
		return getBlock().getBurnTime();
	}

	public void setBurnTime(short burnTime) {
		getBlock().setBurnTime(burnTime);
	}
}
