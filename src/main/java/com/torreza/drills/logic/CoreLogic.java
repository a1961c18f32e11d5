/*
 * Runs a Bukkit mining drill as a chain of one-shot sync scheduler tasks. newDrill records the
 * drill's furnace location, direction and player in DrillMaps, keyed by the drill head's location,
 * and then runDrill schedules one task per step. Each break task checks fuel, chest space and a
 * cancellable DrillBreakEvent, turns the target block to air, puts its drops into the chest above
 * the furnace and schedules the next step. From step 10 on, a move task instead shifts the drill
 * one block forward, carries the chest and furnace contents and burn time along, and restarts at
 * step 1. Each scheduled task id is recorded under "Task".
 */
package com.torreza.drills.logic;

import com.torreza.drills.RampenDrills;
import com.torreza.drills.cosmetic.Cosmetic;
import com.torreza.drills.events.DrillBreakEvent;
import com.torreza.drills.util.DrillUtil;
import com.torreza.drills.util.FuelUtil;
import com.torreza.drills.util.block.GetDelay;
import com.torreza.drills.util.block.GetDrops;
import com.torreza.drills.util.block.GetNextBlock;
import com.torreza.drills.util.storage.DrillMaps;

import java.util.Collection;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.Furnace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CoreLogic {

	private RampenDrills plugin;
	private GetNextBlock gNext;
	private GetDelay gd;
	private FuelUtil fu;
	private GetDrops gdrop;
	private Cosmetic cosmetic;
	private Logger logger;
	private DrillUtil du;
	/**
	 * Delay in ticks before a move task runs; the constructor replaces the 40 with the config
	 * value "DrillDelay".
	 */
	private long moveDelay = 40;

	public CoreLogic(RampenDrills pl) {
		plugin = pl;
		gNext = new GetNextBlock();
		gd = new GetDelay(plugin);
		fu = new FuelUtil(plugin);
		gdrop = new GetDrops();
		du = new DrillUtil(plugin);
		cosmetic = new Cosmetic();
		logger = Logger.getLogger(plugin.getName());
		moveDelay = plugin.getConfig().getLong("DrillDelay");
	}

	public void newDrill(final Block drillHead, HashMap<String, Object> values, final Player p) {
		
		
		//values
		final Boolean silk = (Boolean) values.get("SilkTouch");
		final BlockFace direction = (BlockFace) values.get("Direction");
		
		
		// The furnace sits one block behind the head and one block below it; for a head at x=10
		// facing EAST, the furnace is at x=9, y-1.
		final Block furnace = drillHead.getRelative(direction, -1).getRelative(BlockFace.DOWN);

		//register the drill in the maps
		DrillMaps.addValues(drillHead.getLocation(), "Furnace", furnace.getLocation());
		DrillMaps.addValues(drillHead.getLocation(), "Direction", direction);
		DrillMaps.addValues(drillHead.getLocation(), "Player", p);
		
		runDrill(silk, p, 1, direction, drillHead);

	}

	/**
	 * valueB is the step counter: from 1 to 9 it picks the block that many positions ahead through
	 * getNBlock, and at 10 or more the move branch runs instead.
	 */
	public void runDrill(final Boolean silk, final Player p, final Integer valueB, final BlockFace direction, final Block drillHead) {
		
		final Block next = gNext.getNBlock(drillHead, direction, valueB);
		
		
		if (valueB >= 10){
			DrillMaps.addValues(drillHead.getLocation(), "Task", Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

				public void run() {
					// Before moving, all nine positions ahead are checked again; any block other
					// than air or water restarts drilling at step 1, so nothing in the path is
					// skipped.
					for (int x = 1; x <= 9; x++) {
						Block n = gNext.getNBlock(drillHead, direction, x);

						if (n.getType() != Material.AIR && n.getType() != Material.STATIONARY_WATER && n.getType() != Material.WATER) {
							runDrill(silk, p, 1, direction, drillHead);
							return;
						}

					}

					
					
					HashMap<String, Object> status = du.checkDrill(drillHead);

					if (status == null) {
						stopDrill(drillHead.getLocation(), p);
						p.sendMessage(grabString("SomethingWentWrong"));
						return;
					}
					
					if(!du.isPlayerClose(drillHead, p)){
						p.sendMessage(grabString("TooFarAway"));
						stopDrill(drillHead.getLocation(), p);
						return;
					}
					// A move costs 600 fuel; an iron block head pays Math.round(600 * 0.7f) = 420.
					int fuel = 600;
					if (drillHead.getType() == Material.IRON_BLOCK)
						fuel = Math.round(fuel * 0.7f);
					// remove fuel
					
					Location furnaceLoc = (Location) DrillMaps.getValue(drillHead.getLocation(), "Furnace");
					
					fu.removeFuel(furnaceLoc.getBlock(), fuel);

					

					
					
					Furnace furnace = (Furnace) furnaceLoc.getBlock().getState();
					
					Chest chest = (Chest) furnace.getBlock().getRelative(BlockFace.UP).getState();
					Short burntime = furnace.getBurnTime();
					Location newChestLoc = chest.getBlock().getRelative(direction).getLocation();
					Location newFurnaceLoc =furnace.getBlock().getRelative(direction).getLocation();
					org.bukkit.material.Furnace furData = (org.bukkit.material.Furnace) furnace.getData();
					org.bukkit.material.Chest chestData = (org.bukkit.material.Chest) chest.getData();
					
					Inventory FurnaceI = furnace.getInventory();
					Inventory ChestI = chest.getInventory();
					
					// The inventories are snapshotted and cleared before moveDrill; if the move
					// fails, the snapshots are written back into the original containers.
					ItemStack[] chestContents = ChestI.getContents();
					ItemStack[] furnaceContents = FurnaceI.getContents();
					ChestI.clear();
					FurnaceI.clear();
					

					
					if(!du.moveDrill(drillHead, direction)){
						p.sendMessage(grabString("SomethingWentWrong"));
						ChestI.setContents(chestContents);
						FurnaceI.setContents(furnaceContents);
						stopDrill(drillHead.getLocation(), p);
						return;
					}
					

					// After the move, the chest and furnace stand one block further along the
					// direction; the facing data and burn time of the old blocks are copied onto
					// them before the contents are restored.
					Chest newChest = (Chest) newChestLoc.getBlock().getState();
					Furnace newFurnace = (Furnace) newFurnaceLoc.getBlock().getState();
					
					newChest.setData(chestData);
					newChest.update();
					newFurnace.setData(furData);
					newFurnace.update();
					
					newFurnace.setBurnTime(burntime);
					
					newChest.getInventory().setContents(chestContents);
					newFurnace.getInventory().setContents(furnaceContents);
					
					
					// Drilling continues from the head's new position, starting again at step 1.
					runDrill(silk, p, 1, direction, drillHead.getRelative(direction));

				}
			}, moveDelay));
			
		} else {
		
			if (next == null) {
				stopDrill(drillHead.getLocation(), p);
				logger.severe("Next block to break was null, this should not happen!");
				return;
			}
			boolean fast = false;
			if (p.hasPermission("rampen.drills.fast"))
				fast = true;
			// The delay depends on the target block, the fast permission and the head material;
			// null means the block cannot be mined and stops the drill.
			final Long delay = gd.getBlockDelay(next, fast, drillHead.getType());
			//check if we got a null for delaytime
			if (delay == null) {
				stopDrill(drillHead.getLocation(), p);
				p.sendMessage(grabString("CantMine"));
				return;
			}
	
			// register our task
			DrillMaps.addValues(drillHead.getLocation(), "Task", Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
	
				public void run() {
					//get the furnace for the drill
					Location furnac = (Location) DrillMaps.getValue(drillHead.getLocation(), "Furnace");
					Block furnace = furnac.getBlock();
					if (furnace == null) {
						stopDrill(drillHead.getLocation(), p);
						p.sendMessage(grabString("SomethingWentWrong"));
						return;
					}
					// figure out how much fuel the drill will need
					int fuelAtleast = (int) (delay * 2);
					// have fuel?
					if (!fu.hasAtleast(furnace, fuelAtleast)) {
						p.sendMessage(grabString("NoFuel"));
						stopDrill(drillHead.getLocation(), p);
						return;
					}
	
					// get our drops
						Collection<ItemStack> drops = gdrop.getBlockDrops(next, silk);
					
					
	
					// get chest
						if(furnace.getRelative(BlockFace.UP).getType() != Material.CHEST){
							stopDrill(drillHead.getLocation(), p);
							p.sendMessage(grabString("SomethingWentWrong"));
							return;
						}
						
						Chest chest = (Chest) furnace.getRelative(BlockFace.UP).getState();
						Inventory ChestI = chest.getInventory();
	
						// firstEmpty returns -1 only when no slot is empty, so the drill stops
						// even if a partial stack could still take the drops.
						if (ChestI.firstEmpty() == -1) {
							stopDrill(drillHead.getLocation(), p);
							p.sendMessage(grabString("NoStorage"));
							return;
						}

						// event
						DrillBreakEvent bE = new DrillBreakEvent(next, p);
						Bukkit.getPluginManager().callEvent(bE);
						if (bE.isCancelled()) {
							stopDrill(drillHead.getLocation(), p);
							p.sendMessage(grabString("CantMine"));
							return;
						}
						
						//cosmetic effect
						cosmetic.checkCosmetic(p, next.getLocation());
						
						//remove the block
						next.setType(Material.AIR);
	
						// Set drops
	
						for (ItemStack item : drops) {
							if (item != null)
								ChestI.addItem(item);
						}
	
					// The next task targets the following block ahead by raising the step; at 10
					// the move branch takes over.
					runDrill(silk, p, valueB + 1, direction, drillHead);
	
	
				}
			}, delay));
		}

	}

	/**
	 * Delegates entirely to DrillMaps, which holds the drill state stored under this location.
	 */
	public void stopDrill(Location loc, Player p) {
		DrillMaps.stopDrill(loc, p);
	}
	
	/**
	 * Reads the message and the "Prefix" from config, translates '&' colour codes in both, and
	 * substitutes the prefix for every "{prefix}", e.g. "{prefix} &cNo fuel" gets the coloured
	 * prefix in front.
	 */
	public String grabString(String msg){
		String prefix = plugin.getConfig().getString("Prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		
		String rmsg = plugin.getConfig().getString(msg);
		
		rmsg = ChatColor.translateAlternateColorCodes('&', rmsg).replace("{prefix}", prefix);
		
		return rmsg;
	}

}
