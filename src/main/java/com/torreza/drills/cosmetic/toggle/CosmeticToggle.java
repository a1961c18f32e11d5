/*
 * Keeps each player's chosen cosmetic name in a static map shared by all instances, behind one
 * global switch. After disableCosmetics runs, lookups report nothing until enabled is set true
 * again.
 */
package com.torreza.drills.cosmetic.toggle;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class CosmeticToggle {

	private static HashMap<Player, String> active = new HashMap<Player, String>();
	public static boolean enabled = true;

	public void setCosmetic(Player p, String type) {
		active.put(p, type);
	}

	public void removeCosmetic(Player p) {
		active.remove(p);
	}

	public static String getCosmetic(Player p) {
		if (enabled)
			return active.get(p);
		return null;
	}

	public static boolean hasEnabled(Player p) {
		if (active.containsKey(p) && enabled)
			return true;

		return false;
	}

	public static void disableCosmetics() {
		enabled = false;
	}
	
}
