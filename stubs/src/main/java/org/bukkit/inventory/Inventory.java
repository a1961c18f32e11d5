/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class Inventory {

	private final ItemStack[] items;

	public Inventory(int size) {
		items = new ItemStack[size];
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	// as on a 1.12 server, an item of amount 0 or less leaves the slot empty
	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getAmount() <= 0 ? null : item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		for (int i = 0; i < items.length; i++) {
			setItem(i, i < contents.length ? contents[i] : null);
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null)
				return i;
		}
		return -1;
	}

	// fills stacks of the same item first, then empty slots, 64 to a stack; returns what did not fit
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int a = 0; a < add.length; a++) {
			int amount = add[a].getAmount();
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < items.length && amount > 0; i++) {
					if (pass == 0 ? items[i] == null || !items[i].isSimilar(add[a]) : items[i] != null)
						continue;
					if (items[i] == null) {
						items[i] = new ItemStack(add[a]);
						items[i].setAmount(0);
					}
					int moved = Math.min(amount, 64 - items[i].getAmount());
					items[i].setAmount(items[i].getAmount() + moved);
					amount -= moved;
				}
			}
			if (amount > 0) {
				ItemStack rest = new ItemStack(add[a]);
				rest.setAmount(amount);
				left.put(a, rest);
			}
		}
		return left;
	}
}
