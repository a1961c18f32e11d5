/*
 * Keeps drill bookkeeping in two static maps: a per-player count of running drills and, for each
 * drill location, a map of named values such as "Task", "Player" and "Furnace". Callers record
 * values with addValues, rekey them with moveValues when a drill moves, and read them with
 * getValue. stopDrill cancels the scheduler task stored under "Task", drops the location's entry
 * and lowers the player's count.
 */
package com.torreza.drills.util.storage;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class DrillMaps {
	
	// Number of running drills per player
	private static HashMap<Player, Integer> drillAmount = new HashMap<Player,Integer>();
	
	// Per-drill values (task, player, furnace, ...) keyed by drill location
	private static ConcurrentHashMap<Location, HashMap<String, Object>> drillInfo = new ConcurrentHashMap<Location, HashMap<String, Object>>();
	
	/**
	 * Players with no entry report zero, because removeDrill deletes a player's entry when their
	 * last drill is removed.
	 */
	public Integer getDrillAmount(Player p) {
		if(drillAmount.containsKey(p)) {
			return drillAmount.get(p);
		} else {
			return 0;
		}
	}
	
	public void addDrill(Player p) {
		if(drillAmount.containsKey(p)) {
			drillAmount.put(p, drillAmount.get(p) + 1);
			
		} else {
			drillAmount.put(p, 1);			
		}
	}
	
	/**
	 * Lowers the count and removes the player once it reaches one or less, so stored counts stay
	 * above zero; returns false if the player had no entry.
	 */
	public static boolean removeDrill(Player p) {
		if(drillAmount.containsKey(p)) {
			int pdrill = drillAmount.get(p);
			if(pdrill <= 1) {
				drillAmount.remove(p);
			} else {
				drillAmount.put(p, (pdrill - 1));
			}
			
			return true;
		} else {
			return false;
		}
	}
	
	public static void addValues(Location loc, String key, Object value) {
		if(drillInfo.containsKey(loc)) {
			HashMap<String, Object> values = drillInfo.get(loc);
			values.put(key, value);
			drillInfo.put(loc, values);
		} else {
			HashMap<String, Object> values = new HashMap<String, Object>();
			values.put(key, value);
			drillInfo.put(loc, values);
		}
	}

	public static void removeValues(Location loc, String key) {
		if(drillInfo.containsKey(loc)) {
			HashMap<String, Object> values = drillInfo.get(loc);
			values.remove(key);
			drillInfo.put(loc, values);
		}
	}
	
	/**
	 * Rekeys a drill's values to its new location and points "Furnace" at the new furnace; an
	 * unknown old location is ignored.
	 */
	public static void moveValues(Location oldLoc, Location newLoc, Location newFurnace) {
		if(drillInfo.containsKey(oldLoc)) {
			HashMap<String, Object> values = drillInfo.get(oldLoc);
			values.put("Furnace", newFurnace);
			drillInfo.remove(oldLoc);
			drillInfo.put(newLoc, values);
		}
	}
	
	public static Object getValue(Location loc, String key) {
		if(drillInfo.containsKey(loc)) {
			HashMap<String, Object> values = drillInfo.get(loc);
			return values.get(key);
		} else {
			return null;
		}
	}
	
	/**
	 * The player's count is lowered even when no entry exists at loc.
	 */
	public static void stopDrill(Location loc, Player p) {
		if(drillInfo.containsKey(loc)) {
			HashMap<String, Object> values = drillInfo.get(loc);
			if(values.containsKey("Task")) {
				Bukkit.getScheduler().cancelTask((Integer) values.get("Task"));
			}
			
			drillInfo.remove(loc);
		}
		removeDrill(p);
	}
	
	public static void stopAll(Player p) {
	
		// Players are matched by reference; stopDrill removes entries during this loop, which
		// ConcurrentHashMap's iterator permits.
		for(Location l : drillInfo.keySet()) {
			if(drillInfo.get(l).get("Player") == p) {
				stopDrill(l, p);
			}
		}
	}
	
	
	public static boolean drillActive(Location loc) {
		if(drillInfo.containsKey(loc)) {
			return true;
		} else {
			return false;
		}
	}
	

}
