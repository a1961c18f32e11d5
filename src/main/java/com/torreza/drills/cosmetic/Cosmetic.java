/*
 * Triggers a block-break cosmetic at a location when all of these hold: the player has the
 * cosmetic permission, CosmeticToggle holds a cosmetic for them while cosmetics are globally on,
 * and the block there is not air.
 */
package com.torreza.drills.cosmetic;

import com.torreza.drills.cosmetic.all.BlockBreak;
import com.torreza.drills.cosmetic.toggle.CosmeticToggle;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Cosmetic {

	private BlockBreak bb = new BlockBreak();
	
	public void checkCosmetic(Player p, Location loc){
		
		if (p.hasPermission("rampen.drills.cosmetic")){
			if (!CosmeticToggle.hasEnabled(p)){
				return;
			}
			
			if (loc.getBlock().getType() == Material.AIR){
				return;
			}
			
			String type = CosmeticToggle.getCosmetic(p);
			
			// A name matching none of the seven cases gives no effect, because there is no default
			// branch.
			switch (type){
			
			case "Explosion":
				bb.triggerExplosion(loc);
				break;
			case "Ender":
				bb.triggerEnder(loc);
				break;
			case "Lava":
				bb.triggerLava(loc);
				break;
			case "Crit":
				bb.triggerCrit(loc);
				break;
			case "Snow":
				bb.triggerSnow(loc);
				break;
			case "Happy":
				bb.triggerHappy(loc);
				break;
			case "Spell":
				bb.triggerSpell(loc);
				break;
			}
			
		}
		
	}
	
}
