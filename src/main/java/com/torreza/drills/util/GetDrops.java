/*
 * Works out which items a broken block yields. With silk touch, a block whose material is in a
 * fixed set gives back one of itself, or a mapped substitute, instead of its normal drops. Two
 * static tables, filled once when the class loads, drive this choice. In every other case
 * getBlockDrops returns Bukkit's default drops.
 */
package com.torreza.drills.util;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class GetDrops {
	
	// blocks that drop themselves if silk touch was involved
	private static final HashSet<Material> silkDrops = new HashSet<Material>();
	static {
		silkDrops.add(Material.STONE);
		silkDrops.add(Material.GRASS);
		silkDrops.add(Material.GLASS);
		silkDrops.add(Material.THIN_GLASS);
		silkDrops.add(Material.STAINED_GLASS);
		silkDrops.add(Material.STAINED_GLASS_PANE);
		silkDrops.add(Material.GRAVEL);
		silkDrops.add(Material.COAL_ORE);
		silkDrops.add(Material.DIAMOND_ORE);
		silkDrops.add(Material.EMERALD_ORE);
		silkDrops.add(Material.REDSTONE_ORE);
		silkDrops.add(Material.GLOWING_REDSTONE_ORE);
		silkDrops.add(Material.LAPIS_ORE);
		silkDrops.add(Material.QUARTZ_ORE);
		silkDrops.add(Material.CLAY);
		silkDrops.add(Material.ICE);
		silkDrops.add(Material.SNOW_BLOCK);
		silkDrops.add(Material.GLOWSTONE);
		silkDrops.add(Material.SEA_LANTERN);
		silkDrops.add(Material.PACKED_ICE);
	};
	
	// blocks which drop a different item if silk touch is involved
	private static final HashMap<Material, Material> silkDifferent = new HashMap<Material, Material>();
	static {
		// Glowing redstone ore is also in silkDrops, so this entry makes it yield plain redstone
		// ore rather than itself.
		silkDifferent.put(Material.GLOWING_REDSTONE_ORE, Material.REDSTONE_ORE);
	};
	
	public Collection<ItemStack> getBlockDrops(Block block, Boolean silk) {
		if (!silk) {
			return block.getDrops();
		}
		if (silkDrops.contains(block.getType())) {
			Collection<ItemStack> drops = new ArrayList<ItemStack>();
			Collection<ItemStack> defaultdrops = block.getDrops();
			if (defaultdrops.isEmpty()) {
				// An empty drop list gets the block's own item from its state data, so the
				// first-element lookup below has something to read.
				defaultdrops.add(new ItemStack(block.getState().getData().toItemStack()));
			}
			// The damage value carries over only when the first drop matches the block's material.
			// Stained glass whose item was built from its state data keeps its colour value this
			// way; any other drop gives 0.
			short damage = Iterables.get(defaultdrops, 0).getType() == block.getType() ? Iterables.get(defaultdrops, 0).getDurability() : 0;
				
			if (silkDifferent.containsKey(block.getType())) {
				//If it drops a different item with silk touch
				drops.add(new ItemStack(silkDifferent.get(block.getType()), 1, damage));
			} else {
				drops.add(new ItemStack(block.getType(), 1, damage));
			}
			return drops;
		}
		// Silk touch on a material outside silkDrops falls back to the normal drops.
		return block.getDrops();
	}
}
