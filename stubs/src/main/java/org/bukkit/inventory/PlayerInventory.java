/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.inventory;

import org.bukkit.Material;

// the main hand holds the first slot
public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(36);
	}

	public ItemStack getItemInMainHand() {
		// Always returns slot 0, unlike Bukkit, which returns the selected hotbar slot.
		return getItem(0) == null ? new ItemStack(Material.AIR) : getItem(0);
	}
}
