/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/**
 * A plain class with a copy constructor here, whereas Bukkit's ItemMeta is an interface whose
 * instances come from the item factory.
 */
public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

	public ItemMeta(ItemMeta meta) {
		if (meta != null) {
			displayName = meta.displayName;
			setLore(meta.lore);
			flags.addAll(meta.flags);
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(Arrays.asList(itemFlags));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemMeta && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return Objects.hash(toString());
	}

	@Override
	public String toString() {
		return "{name=" + displayName + ", lore=" + lore + ", flags=" + flags + "}";
	}
}
