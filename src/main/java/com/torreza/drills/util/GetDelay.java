package com.torreza.drills.util;

import com.torreza.drills.RampenDrills;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;

public class GetDelay {
	
	private HashSet<Material> blacklist = new HashSet<Material>();
	private FileConfiguration cfg = Bukkit.getServer().getPluginManager()
			.getPlugin("RampenDrills").getConfig();
	Long shortDelay = cfg.getLong("FastShortDelay");
	Long longDelay = cfg.getLong("FastLongDelay");
	Long slowShortDelay = cfg.getLong("SlowShortDelay");
	Long slowLongDelay = cfg.getLong("SlowLongDelay");

	// Load the blacklisted materials from the configuration
	public GetDelay(RampenDrills pl) {
		for (String s : cfg.getStringList("Blacklist")) {
			Material add = Material.valueOf(s);
			blacklist.add(add);
		}
	}
	
	// Returns the break delay for the block, or null if its material is blacklisted.
	// Obsidian uses the long delay, air a delay of 1.
	public Long getBlockDelay(Block block, Boolean fast){
		Material mat = block.getType();
		if (fast) {
			Long delay = shortDelay;
			if (mat == Material.OBSIDIAN) {
				delay = longDelay;
			} else if (blacklist.contains(mat)) {
				delay = null;
			}
			else if (mat == Material.AIR) {
				delay = (long) 1;
			}
			return delay;
		} else {
			Long delay = slowShortDelay;
			if (mat == Material.OBSIDIAN) {
				delay = slowLongDelay;
			} else if (blacklist.contains(mat)) {
				delay = null;
			}
			else if (mat == Material.AIR) {
				delay = (long) 1;
			}
			return delay;
		}
	}
	
}
