package com.torreza.drills.listener;

import com.google.common.collect.HashMultimap;
import com.torreza.drills.RampenDrills;
import com.torreza.drills.cosmetic.Cosmetic;
import com.torreza.drills.events.DrillBreakEvent;
import com.torreza.drills.util.FuelUtil;
import com.torreza.drills.util.GetBlock;
import com.torreza.drills.util.GetDelay;
import com.torreza.drills.util.GetDrops;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.block.Furnace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class DrillListener implements Listener {
	//Reference for main plugin class and variables from main class.
	public RampenDrills plugin;
	//Declare Cosmetic variable
	private Cosmetic cos;
	//Linking the chest location of each running drill to its owner.
	private HashMap<Location, Player> drillOwner = new HashMap<Location, Player>();
	//Linking repeating tasks to the chest locations.
	private HashMap<Location, Integer> task = new HashMap<Location, Integer>();
	//Linking the drills to the player, including how many.
	private HashMap<Player, Integer> drills = new HashMap<Player, Integer>();
	//Linking count for fuel consumption to chest location.
	private HashMap<Location, Integer> fuelLoc = new HashMap<Location, Integer>();
	//Linking old chest location to new chest location.
	private HashMap<Location, Location> oldNew = new HashMap<Location, Location>();
	//Initialize classes.
	private GetDrops gdrop = new GetDrops();
	private GetBlock gb = new GetBlock(plugin);
	private GetDelay gd = new GetDelay(plugin);
	private FuelUtil fu = new FuelUtil(plugin);
	//Limit of drills if no permission is given.
	private int NoPermLimit = 1;
	
	//Listener constructor with main class as variable.
	public DrillListener(RampenDrills pl) {
		//Set main plugin class.
		plugin = pl;
		//NoPermLimit configured variable. 
		NoPermLimit = plugin.getConfig().getInt("NoPermLimit");
		cos = new Cosmetic();
	}
	
	//EventHandler for if the player quits the server.
	@EventHandler
	public void exitEvent(PlayerQuitEvent e) {
		//Grab the player.
		Player p = e.getPlayer();
		//If the player owns no active drill.
		if (!drillOwner.containsValue(p)) {
			return;
		}
		//Switches the drillOwner value with the keys. Allowing multiple keys of the same player.
		//To know which location and thus which drill the player was mining and now has to cancel.
		drillOwner.containsValue(p);
		HashMultimap<Player, Location> multimap = HashMultimap.create();
		for (Map.Entry<Location, Player> entry : drillOwner.entrySet()) {
		   multimap.put(entry.getValue(), entry.getKey());
		}
		//For each entry.
		for (Map.Entry<Player, Collection<Location>> entry : multimap.asMap().entrySet()) {
		//If the entry belongs to the quitting player.
		  if (entry.getKey().equals(p)) {
			  //For each value in entry.
			  for (Location l : entry.getValue()) {
				  //Cancel and removes everything that's saved in the plugin.
				  //So no tasks keep running.
				  Bukkit.getScheduler().cancelTask(task.get(l));
				  task.remove(l);
				  drillOwner.remove(l);
				  oldNew.remove(l);
				  gb.setOne(l);
				  //If player has more than 1 drills. Remove one point from drillcount.
				  if (drills.get(p) > 1) {
					  drills.put(p, drills.get(p)-1);
				  //If not, remove player from the HashMap because no need to store a player
				  //who doesn't have any drills.
				  } else {
					  drills.remove(p);
				  }
			  }
		  }
		}
	}
	@EventHandler
	//Event if a player interacts, including when clicking air.
	public void interactEvent(PlayerInteractEvent e) {
		//Grab player.
		Player p = e.getPlayer();
		//Grab hand item from the event.
		ItemStack eventI = e.getItem();
		//Grab hand item from player.
		ItemStack heldItem = p.getInventory().getItemInMainHand();
		//Grab block player interacted with.
		Block eb = e.getClickedBlock();
		//If block is null, which happens when player clicks air. Return.
		if (eb == null) {
			return;
		}
		//If either item isn't a named diamond or wooden hoe. Return
		//If the held item doesn't contain the word drilltool in its name. Return
		if(eventI == null || heldItem == null) {
			return;
		} else {
			if(!(eventI.getType() == Material.DIAMOND_HOE || eventI.getType() == Material.WOOD_HOE) || eventI.getItemMeta().getDisplayName() == null) {
				return;
			}
			if(!(heldItem.getType() == Material.DIAMOND_HOE || heldItem.getType() == Material.WOOD_HOE) || heldItem.getItemMeta().getDisplayName() == null) {
				return;
			}
			if(!heldItem.getItemMeta().getDisplayName().toLowerCase().contains("drilltool")) {
			return;
			}
		}
		if(!p.hasPermission("rampen.drills.use")) {
			return;
		}
		//If the block the player interacted with,
		//isn't a diamond block. Cancel.
		if (eb.getType() != Material.DIAMOND_BLOCK) {
			e.setCancelled(true);
			return;
		}
		//Clicked block is a diamond block..
		if (eb.getType() == Material.DIAMOND_BLOCK) {
			//Declare variable and set it as the clicked block,
			//in order to run checks and edit the clicked block.
			Block placed = eb;
			//Declare blocks and face to break next.
			Block chest = null;
			BlockFace toBreak = null;
			//Sets block and direction based on if there is a chest in any 
			//direction of the placed block.
			if (placed.getRelative(BlockFace.NORTH, 1).getType() == Material.CHEST) {
				chest = placed.getRelative(BlockFace.NORTH, 1);
				toBreak = BlockFace.SOUTH;
			} else if (placed.getRelative(BlockFace.SOUTH, 1).getType() == Material.CHEST) {
				chest = placed.getRelative(BlockFace.SOUTH, 1);
				toBreak = BlockFace.NORTH;
			} else if (placed.getRelative(BlockFace.WEST, 1).getType() == Material.CHEST) {
				chest = placed.getRelative(BlockFace.WEST, 1);
				toBreak = BlockFace.EAST;
			} else if (placed.getRelative(BlockFace.EAST, 1).getType() == Material.CHEST) {
				chest = placed.getRelative(BlockFace.EAST, 1);
				toBreak = BlockFace.WEST;
			//Return if none were found.
			} else {
				return;
			}
			//If no chest was found. return.
			if (chest == null) {
				return;
			}
			//Declare variable to store block below the chest.
			Block underC = chest.getRelative(BlockFace.DOWN);
			//If the block below the is chest isn't a furnace, return.
			if (underC.getType() != Material.FURNACE && underC.getType() != Material.BURNING_FURNACE) {
				return;
			}
			//Declare and set iron blocks as null as default 
			//to see if they need to be minded or moved.
			Block IronB1 = null;
			Block IronB2 = null;
			//Switches depending on which adjacent side the chest is located.
			//And sets the iron blocks to the correct orientation.
			if (toBreak == BlockFace.EAST || toBreak == BlockFace.WEST) {
				IronB1 = underC.getRelative(BlockFace.SOUTH);
				IronB2 = underC.getRelative(BlockFace.NORTH);
			} else if (toBreak == BlockFace.NORTH || toBreak == BlockFace.SOUTH) {
				IronB1 = underC.getRelative(BlockFace.WEST);
				IronB2 = underC.getRelative(BlockFace.EAST);
			}
			//See if we need to use silk touch or not.
			boolean silk = false;
			//If iron blocks aren't iron blocks, return.
			if (IronB1.getType() != Material.IRON_BLOCK || IronB2.getType() != Material.IRON_BLOCK) {
				if (IronB1.getType() == Material.EMERALD_BLOCK && IronB2.getType() == Material.EMERALD_BLOCK) {
					silk = true;
				} else {
					return;
				}
			}
			//Location of the chest.
			Location chLoc = chest.getLocation();
			
			//Cancel the players interaction, 
			//in order to not percieve that the block is broken.
			e.setCancelled(true);
			//If the drills is already operating.
			if (drillOwner.containsKey(chLoc)) {
				//Grab the player that turned it on.
				//And verifies that its the same player that clicked the drill.
				if (drillOwner.get(chLoc).equals(p)) {
					//Cancel and removes everything that's saved in the plugin.
					Bukkit.getScheduler().cancelTask(task.get(chLoc));
					drillOwner.remove(chLoc);
					gb.setOne(chLoc);
					//If player has more than 1 drills. Remove one point from drillcount.
					if (drills.get(p) > 1) {
						drills.put(p, drills.get(p)-1);
					//If not, remove player from the HashMap because no need to store a player
					//who doesn't have any drills.
					} else {
						drills.remove(p);
					}
					//Send message and return.
					p.sendMessage(grabString("StoppedMoving"));
					return;
				} else {
					//If another player attemped to turn off the drill.
					//Send message and return.
					p.sendMessage(grabString("SomeoneElse"));
					return;
				}
			} else {//If the drill isn't running.
			//If no silk touch permission, we return.
				if (silk && !p.hasPermission("rampen.drills.silk")) {
					return;
				}
				//If the player has some drills running. Verify.
				if (drills.containsKey(p)) {
					//If one of the drills are running, we wanna stop it.
					if (drillOwner.containsKey(chLoc)) {
						//And verifies that its the same player that clicked the drill.
						if (drillOwner.get(chLoc).equals(p)) {
							//Cancel and removes everything that's saved in the plugin.
							Bukkit.getScheduler().cancelTask(task.get(chLoc));
							drillOwner.remove(chLoc);
							gb.removeLoc(chLoc);
							//If player has more than 1 drills. Remove one point from drillcount.
							if (drills.get(p) > 1) {
								drills.put(p, drills.get(p)-1);
							//If not, remove player from the HashMap because no need to store a player
							//who doesn't have any drills.
							} else {
								drills.remove(p);
							}
							//Send message and return.
							p.sendMessage(grabString("StoppedMoving"));
							return;
						}
					}
					
					//Prepare variables for limit permission.
                	int limit = 0;
                	int dPerms = plugin.getConfig().getInt("DifferentPermissions");
                	
                	//Check for permission.
                	for (int x = 1; x <= dPerms; x++) {
                		if (p.hasPermission("rampen.drills.limit" + x)) {
                			limit = plugin.getConfig().getInt("Limit" + x);
                			break;
                		}
                		if (x > dPerms) {
                			break;
                		}
                	}
                	//If they have some limit permission, compare limit. If not compare with NoPermLimit.
                    if (limit != 0) {
                    	if (drills.get(p) >= limit) {
                    		p.sendMessage(grabString("TooManyDrills"));
                    		return;
                    	}
                    } else {
                    	if (drills.get(p) >= NoPermLimit) {
                    		p.sendMessage(grabString("TooManyDrills"));
                    		return;
                    	}
                    }
				}
				//Create variable just in case.
				if (!fuelLoc.containsKey(chLoc)) {
					fuelLoc.put(chLoc, 3);
				}
				//Count the drill for the player.
				if (drills.containsKey(p)) {
					drills.put(p, drills.get(p)+1);
				} else {
					drills.put(p, 1);
				}
				
				//Call moving function.
				p.sendMessage(grabString("StartMoving"));
				repeatingTask(chLoc, p, toBreak, silk);
			}
		}
	}
	public void repeatingTask(final Location c, final Player p, final BlockFace f, final Boolean silk) {
        final Block breakNext = getNext(c, f, p);
       	//If block next == 11, we want to move the drill.
        if (gb.getNextInt(c) == 11) {
        	Bukkit.getScheduler().cancelTask(task.get(c));
        	//Run this for the next 10 blocks depending on the direction.
        	gb.setOne(c);
        	task.put(c, Bukkit.getScheduler().scheduleSyncDelayedTask(
        			this.plugin, new Runnable() {
        				@Override
        				public void run() {
        					for (int x = 1; x <= 9; x++) {
            					//Grab the next block depending on direction.
            					//And repeats the task if it finds a block to break.
            					Block check = getNext(c,f,p);
                            	if (check.getType() != Material.AIR &&
                            			check.getType() != Material.WATER &&
                            			check.getType() != Material.STATIONARY_WATER &&
                            			check.getType() != Material.LAVA &&
                            			check.getType() != Material.STATIONARY_LAVA) {
                            		gb.setOne(c);
                                	repeatingTask(c,p,f,silk);
                                	return;
                            	}
            				}
        					//Check so the blocks are in place to fuel, and can be fueled.
            				gb.setOne(c);
            				Block chest1 = c.getBlock();
            				if (chest1 == null) {
            					cancelTasks(c,p);
        						p.sendMessage(grabString("SomethingWentWrong"));
        						return;
            				}
            				if (!isPlayerClose(chest1, p)) {
            					p.sendMessage(grabString("TooFarAway"));
            					cancelTasks(c, p);
            					return;
            				}
            				Block furnaceB = chest1.getRelative(BlockFace.DOWN);
            				if (furnaceB == null || furnaceB.getType() != (Material.FURNACE) && furnaceB.getType() != Material.BURNING_FURNACE) {
            					cancelTasks(c, p);
                				p.sendMessage(grabString("SomethingWentWrong"));
            					return;
            				}
            				//Grabbing chest related items.
            				Chest chest = (Chest)chest1.getState();
            				Inventory chestI = chest.getInventory();
            				Collection<ItemStack> drops = new LinkedList<>(Arrays.asList());
        					for (ItemStack item : chestI.getContents()) {
        						if (item != null) {
        							drops.add(item);
        						}
        					}
        					Furnace fur = (Furnace)furnaceB.getState();
        					org.bukkit.material.Furnace furData = (org.bukkit.material.Furnace)fur.getData();
        					org.bukkit.material.Chest chestData = (org.bukkit.material.Chest)chest.getData();
        					FurnaceInventory furI = fur.getInventory();
        					//Grabbing items to move.
        					fu.removeFuel(furnaceB, 450);
        					ItemStack fuel = furI.getFuel();
        					ItemStack result = furI.getResult();
        					ItemStack smelting = furI.getSmelting();
        					short burnTime = fur.getBurnTime();
        					furI.clear();
        					chestI.clear();
        					//Actually move the drill then send back to repeating task
        					if (moveDrill(c,f,silk)) {
        						Location newLoc = oldNew.get(c);
        						oldNew.remove(c);
        						Block newChest1 = newLoc.getBlock();
        						Chest newChest = (Chest)newChest1.getState();
        						Inventory newChestI = newChest.getInventory();
        						for (ItemStack items : drops) {
        							if (items != null) {
        								newChestI.addItem(items);
        							}
        						}
        						//Grab new furnace.
        						Block newFurnace = newChest1.getRelative(BlockFace.DOWN);
        						//Prepare content to move.
        						Furnace newFur = (Furnace)newFurnace.getState();
        						//Add data to chest.
        						newChest.setData(chestData);
        						newChest.update();
        						//Add data to furnace.
        						newFur.setData(furData);
        						newFur.update();
        						//Grab furnace inventory.
        						FurnaceInventory newFurI = newFur.getInventory();
        						//Put the fuels in new furnace.
        						newFurI.setFuel(fuel);
        						newFurI.setResult(result);
        						newFurI.setSmelting(smelting);
        						//Add burn time to furnace.
        						newFur.setBurnTime(burnTime);
        						//Send back to repeatingTask.
        						boolean s = silk;
        	                	if (silk && !p.hasPermission("rampen.drills.silk")) {
        	                		s = false;
        	                	}
        						repeatingTask(newLoc,p,f,s);
        					} else {
        						p.sendMessage(grabString("SomethingWentWrong"));
        						//Add data to furnace.
        						furI.setFuel(fuel);
        						furI.setResult(result);
        						furI.setSmelting(smelting);
        						//Add burn time to furnace.
        						fur.setBurnTime(burnTime);
        						//Add items to chest.
        						for (ItemStack items : drops) {
        							if (items != null) {
        								chestI.addItem(items);
        							}
        						}
        						cancelTasks(c,p);
        					}
        				}
        			}
        		, 
        		plugin.getConfig().getLong("DrillDelay")
        	));
        	return;
        //Otherwise break the next block.
        } else {
        	//Simple check.
        	if (breakNext == null) {
        		cancelTasks(c,p);
        		logCon("Break next was null, this shouldnt happen.");
        		return;
        	}
        	boolean fast = false;
        	if (p.hasPermission("rampen.drills.fast")) {
        		fast = true;
        	}
        	//If we cant mine it, we want to cancel.
        	if (gd.getBlockDelay(breakNext, fast) == null) {
        		cancelTasks(c,p);
        		p.sendMessage(grabString("CantMine"));
        		return;
        	}
        	//Prepare the run task parts.
        	final long delay = gd.getBlockDelay(breakNext, fast);
        	
        	//Register the owner and schedule the break.
        	drillOwner.put(c, p);
        	task.put(c, Bukkit.getScheduler().scheduleSyncDelayedTask(
        			this.plugin, new Runnable() {
        				@Override
        				public void run() {
        					//Grab the block drops.
        					Collection<ItemStack> drops = gdrop.getBlockDrops(breakNext, silk);
            				//We gotta check so we still can fill in case of wierd mistakes.
        					//Get furnace and chest blocks.
            				Block chestB = c.getBlock();
        					if (chestB == null || chestB.getType() != Material.CHEST) {
        						p.sendMessage(grabString("SomethingWentWrong"));
        						cancelTasks(c,p);
        						return;
        					}
        					Block furnaceB = chestB.getRelative(BlockFace.DOWN);
        					if (furnaceB == null) {
        						cancelTasks(c,p);
        						p.sendMessage(grabString("SomethingWentWrong"));
        						return;
        					}
        					//If we have the same as a whole cycle in time in fuel.
        					int fuelAtleast = (int) (delay*2);
        					if (!fu.hasAtleast(furnaceB, fuelAtleast)) {
        						p.sendMessage(grabString("NoFuel"));
        						cancelTasks(c,p);
        						return;
        					}
        					//Get chest.
        					Chest chest = (Chest)chestB.getState();
        					//Make sure theres room in the inventory. Otherwise cancel.
        					Inventory chestI = chest.getInventory();
        					if (chestI.firstEmpty() == -1) {
        						cancelTasks(c,p);
        						p.sendMessage(grabString("NoStorage"));
        						return;
        					}
        					//Make variable for broken event. Add it.
        					DrillBreakEvent bE = new DrillBreakEvent(breakNext, p);
        			        Bukkit.getPluginManager().callEvent(bE);
        			        if (bE.isCancelled()) {
        			        	cancelTasks(c,p);
        			        	p.sendMessage(grabString("DrillCantMine"));
        			        	return;
        			        }
        			        //If nobody cancelled the event, break the block.
        			        if (!bE.isCancelled()) {
        			        	cos.checkCosmetic(p, breakNext.getLocation());        			        	
        			        	breakNext.setType(Material.AIR);
        			        }
        					//Lets add some items if we didnt cancel it.
        					for (ItemStack item : drops) {
        						if (item != null) {
        							chestI.addItem(item);
        						}
        					}
        					if (gb.getNextInt(c) == 10) {
        						gb.addOne(c);
        					}
        					//Finally, Run the repeating task again.
                        	repeatingTask(c,p,f,silk);
        				}
        			}
        		, 
        		delay
        	));
        }
	}
	//Move drill and return variable based on if it successfully
	//moved and set locations against each other.
	private boolean moveDrill(final Location c, final BlockFace toBreak, final Boolean silk) {
		//Get all blocks and make sure they are correct.
		Block chest = c.getBlock();
		if (chest == null) {
			return false;
		}
		if (chest.getType() != Material.CHEST) {
			return false;
		}
		Block underC = chest.getRelative(BlockFace.DOWN);
		if (underC.getType() != Material.FURNACE && underC.getType() != Material.BURNING_FURNACE) {
			return false;
		}
		Block underF = underC.getRelative(BlockFace.DOWN);
		if (underF.getType() == Material.AIR || underF.getType() == Material.LAVA || underF.getType() == Material.STATIONARY_LAVA || underF.getType() == Material.WATER || underF.getType() == Material.STATIONARY_WATER) {
			return false;
		}
		Block underD = underF.getRelative(toBreak);
		if (underD.getType() == Material.AIR || underD.getType() == Material.LAVA || underD.getType() == Material.STATIONARY_LAVA || underD.getType() == Material.WATER || underD.getType() == Material.STATIONARY_WATER) {
			return false;
		}
		//Declare and set iron blocks as null as default 
		//to see if they need to be minded or moved.
		Block IronB1 = null;
		Block IronB2 = null;
		//Switches depending on which adjacent side the chest is located.
		//And sets the iron blocks to the correct orientation.
		if (toBreak == BlockFace.EAST || toBreak == BlockFace.WEST) {
			IronB1 = underC.getRelative(BlockFace.SOUTH);
			IronB2 = underC.getRelative(BlockFace.NORTH);
		} else if (toBreak == BlockFace.NORTH || toBreak == BlockFace.SOUTH) {
			IronB1 = underC.getRelative(BlockFace.WEST);
			IronB2 = underC.getRelative(BlockFace.EAST);
		}
		//If iron blocks aren't iron blocks, return.
		if (IronB1.getType() != Material.IRON_BLOCK || IronB2.getType() != Material.IRON_BLOCK) {
			if (!(silk && IronB1.getType() == Material.EMERALD_BLOCK && IronB2.getType() == Material.EMERALD_BLOCK)) {
				return false;
			}
		}
		Block drillHead = chest.getRelative(toBreak);
		if (drillHead.getType() != Material.DIAMOND_BLOCK) {
			return false;
		}
		//Check if blocks can be moved into.
		if (checkBlock(underD.getLocation(), toBreak, 1, 0)) {
			if (checkBlock(underD.getLocation(), toBreak, 1, -1)) {
				if (checkBlock(underD.getLocation(), toBreak, 1, 1)) {
					if (checkBlock(drillHead.getRelative(toBreak).getLocation(), toBreak, 0, 0)) {
						//Set new locations of elements in the drill.
						Location oldChest = chest.getLocation();
						Location oldHead = drillHead.getLocation();
						Location oldFurnace = underC.getLocation();
						Location oldBlock = IronB1.getLocation();
						Location oldBlock2 = IronB2.getLocation();
						World w = chest.getWorld();
						Location newChest = newLoc(oldChest, toBreak, w);
						Location newHead = newLoc(oldHead, toBreak, w);
						Location newFurnace = newLoc(oldFurnace, toBreak, w);
						Location newBlock = newLoc(oldBlock, toBreak, w);
						Location newBlock2 = newLoc(oldBlock2, toBreak, w);
						//Move blocks to new locations.
						moveBlocks(oldHead, newHead, drillHead.getType(), w);
						moveBlocks(oldChest, newChest, chest.getType(), w);
						moveBlocks(oldFurnace, newFurnace, underC.getType(), w);
						moveBlocks(oldBlock, newBlock, IronB1.getType(), w);
						moveBlocks(oldBlock2, newBlock2, IronB2.getType(), w);
						//Change everything that is playerbound
						Player p = drillOwner.get(oldChest);
						//Change taskID.
						task.put(newChest, task.get(oldChest));
						task.remove(oldChest);
						//Change owner.
						drillOwner.remove(oldChest);
						drillOwner.put(newChest, p);
						oldNew.put(oldChest, newChest);
						//Change fuellocation count.
						fuelLoc.put(newChest, fuelLoc.get(oldChest));
						fuelLoc.remove(oldChest);
						//Return true.
						return true;
					}
				}
			}
		}
		return false;
	}
	public void moveBlocks(Location from, Location to, Material m, World w) {
		w.getBlockAt(from).setType(Material.AIR);
		w.getBlockAt(to).setType(m);
	}
	//Creates new location based on what direction the player wants to break next.
	private Location newLoc(Location current, BlockFace direction, World world) {
		switch(direction) {
        case NORTH:
	        Location n = new Location(world, current.getX(), current.getY(), current.getZ() - 1);
	        return n;
        case EAST:
	        Location e = new Location(world, current.getX() + 1, current.getY(), current.getZ());
	        return e;  
        case SOUTH:
        	Location s = new Location(world, current.getX(), current.getY(), current.getZ() + 1);
	        return s;
        case WEST:
        	Location w = new Location(world, current.getX() - 1, current.getY(), current.getZ());
	        return w;
		default: return current;
		}
	}
	//Checks if the blocks in the drills Axis is anything else than air, lava or water. If it is return false. If not return true.
		private boolean checkBlock(final Location center, final BlockFace face, final Integer y, final Integer xz) {
			if (face == BlockFace.EAST || face == BlockFace.WEST) {
				final Location locR = new Location(center.getWorld(), center.getX(), center.getY()+y, center.getZ() + xz);
				Block b = locR.getBlock();
				if (b.getType() == Material.AIR || b.getType() == Material.LAVA || b.getType() == Material.STATIONARY_LAVA || b.getType() == Material.WATER || b.getType() == Material.STATIONARY_WATER) {
					return true;
				}
			} else if (face == BlockFace.NORTH || face == BlockFace.SOUTH) {
				final Location locR = new Location(center.getWorld(), center.getX() + xz, center.getY()+y, center.getZ());
				Block b = locR.getBlock();
				if (b.getType() == Material.AIR || b.getType() == Material.LAVA || b.getType() == Material.STATIONARY_LAVA || b.getType() == Material.WATER || b.getType() == Material.STATIONARY_WATER) {
					return true;
				}
			}
			return false;
		}
	private Block getNext(Location chest, BlockFace face, Player owner) {
		return gb.getNextBlock(chest, face, owner);
	
	}
	private boolean isPlayerClose(Block c, Player p) {
		Chunk chestChunk = c.getChunk();
		Chunk playerChunk = p.getLocation().getChunk();
		if (playerChunk.getX() >= chestChunk.getX()-1 && playerChunk.getX() <= chestChunk.getX()+1 &&
				playerChunk.getZ() >= chestChunk.getZ()-1 && playerChunk.getZ() <= chestChunk.getZ()+1) {
			return true;
		}
		return false;
	}
	public void cancelTasks(final Location c, final Player p) {
		if (task.containsKey(c)) {
			Bukkit.getScheduler().cancelTask(task.get(c));
			task.remove(c);
		}
		drillOwner.remove(c);
		gb.removeLoc(c);
		//If player has more than 1 drills. Remove one point from drillcount.
		if (drills.get(p) > 1) {
			drills.put(p, drills.get(p)-1);
		//If not, remove player from the HashMap because no need to store a player
		//who doesn't have any drills.
		} else {
			drills.remove(p);
		}
		
	}
	public String grabString(String msg) {
		String prefix = plugin.getConfig().getString("Prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		String rmsg = plugin.getConfig().getString(msg);
		rmsg = ChatColor.translateAlternateColorCodes('&', rmsg).replace("{prefix}", prefix);
	return rmsg;
	}
	private void logCon(String string) {
		System.out.println(string);
		
	}
}
