/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.inventory;

public class FurnaceInventory extends Inventory {

	public FurnaceInventory() {
		super(3);
	}

	public ItemStack getSmelting() {
		return getItem(0);
	}

	public void setSmelting(ItemStack stack) {
		setItem(0, stack);
	}

	public ItemStack getFuel() {
		return getItem(1);
	}

	public void setFuel(ItemStack stack) {
		setItem(1, stack);
	}

	public ItemStack getResult() {
		return getItem(2);
	}

	public void setResult(ItemStack stack) {
		setItem(2, stack);
	}
}
