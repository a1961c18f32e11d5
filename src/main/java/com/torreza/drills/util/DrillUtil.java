/*
 * Recognises and moves a mining drill built from blocks: a head block, a chest behind it, a
 * furnace under the chest and two matching blocks on either side of the furnace. checkDrill
 * validates that shape around a head and reports the direction and a silk-touch flag. moveDrill
 * expects that direction as toBreak, checks the ground and the space ahead, then shifts all five
 * blocks one step forward. After the move it hands the old and new head locations and the new
 * furnace location to DrillMaps. isPlayerClose tests whether a player is within one chunk of a
 * block.
 */
package com.torreza.drills.util;

import com.torreza.drills.RampenDrills;
import com.torreza.drills.util.storage.DrillMaps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class DrillUtil {

	
	
	/**
	 * Allowed furnace-side materials; emerald also switches silk touch on in checkDrill.
	 */
	private ArrayList<Material> sideMaterials = new ArrayList<Material>(Arrays.asList(Material.EMERALD_BLOCK, Material.IRON_BLOCK));
	/**
	 * Allowed drill-head materials, checked in checkDrill.
	 */
	private ArrayList<Material> list = new ArrayList<Material>(Arrays.asList(Material.DIAMOND_BLOCK, Material.IRON_BLOCK));
	
	public DrillUtil(RampenDrills plugin){
		
	}
	
	/**
	 * Returns null when any part of the shape is wrong. Otherwise it returns a map with
	 * "Direction" (a BlockFace) and "SilkTouch" (a Boolean). Chest sides are tried in the order
	 * north, south, west, east, so the first chest found wins.
	 */
	public HashMap<String, Object> checkDrill(Block head) {
		
		
		Block drillHead = head;
		Block chest = null;
		BlockFace direction = null;
		
		// check if chest is in right place
		if (drillHead.getRelative(BlockFace.NORTH, 1).getType() == Material.CHEST) {
			chest = drillHead.getRelative(BlockFace.NORTH, 1);
			// The drill advances away from its chest, so a chest to the north gives a southward
			// direction.
			direction = BlockFace.SOUTH;
		} else if (drillHead.getRelative(BlockFace.SOUTH, 1).getType() == Material.CHEST) {
			chest = drillHead.getRelative(BlockFace.SOUTH, 1);
			direction = BlockFace.NORTH;
		} else if (drillHead.getRelative(BlockFace.WEST, 1).getType() == Material.CHEST) {
			chest = drillHead.getRelative(BlockFace.WEST, 1);
			direction = BlockFace.EAST;
		} else if (drillHead.getRelative(BlockFace.EAST, 1).getType() == Material.CHEST) {
			chest = drillHead.getRelative(BlockFace.EAST, 1);
			direction = BlockFace.WEST;
		} else {
			return null;
		}

		// is the drill head made of a valid material?
		

		if (!list.contains(head.getType()))
			return null;

		// is there a furnace below the chest
		Block furnace = chest.getRelative(BlockFace.DOWN);
		// Both the lit and unlit furnace types are accepted.
		if(furnace.getType() != Material.FURNACE && furnace.getType() != Material.BURNING_FURNACE)
			return null;


		Block Side1 = null;
		Block Side2 = null;

		// Logic to detect sides
		if (direction == BlockFace.EAST || direction == BlockFace.WEST) {
			// The sides lie across the direction of travel; direction is always horizontal here,
			// so both sides are set.
			Side1 = furnace.getRelative(BlockFace.SOUTH);
			Side2 = furnace.getRelative(BlockFace.NORTH);
		}
		// now north and south
		else if (direction == BlockFace.NORTH || direction == BlockFace.SOUTH) {
			Side1 = furnace.getRelative(BlockFace.WEST);
			Side2 = furnace.getRelative(BlockFace.EAST);
		}

		// check sides are the same
		if (Side1.getType() != Side2.getType())
			return null;

		Material sides = Side1.getType();

		// check if sides are correct
		if (!sideMaterials.contains(sides)) {
			return null;
		}

		boolean silk = false;

		// Emerald sides give silk touch; iron sides do not.
		if (sides == Material.EMERALD_BLOCK) {
			silk = true;
		}

		HashMap<String, Object> info = new HashMap<String, Object>();
		info.put("Direction", direction);
		info.put("SilkTouch", silk);
		return info;
	}

	/**
	 * Compares chunk coordinates, giving a 3x3 chunk square around c's chunk. For a head in chunk
	 * (5,-2), a player in chunk (6,-3) is close, but one in (7,-2) is not.
	 */
	public boolean isPlayerClose(Block c, Player p) {

		Chunk headChunk = c.getChunk();
		Chunk playerChunk = p.getLocation().getChunk();

		

		if (headChunk.getWorld() != playerChunk.getWorld())
			return false;

		if (playerChunk.getX() >= headChunk.getX() - 1
				&& playerChunk.getX() <= headChunk.getX() + 1) {
			if (playerChunk.getZ() >= headChunk.getZ() - 1
					&& playerChunk.getZ() <= headChunk.getZ() + 1) {
				return true;
			}
		}

		return false;
	}
	
	


	/**
	 * toBreak must be NORTH, SOUTH, EAST or WEST, because only those cases set the side blocks.
	 * Returns false without changing anything if a check fails.
	 */
	public boolean moveDrill(Block drillHead, BlockFace toBreak){
		// An offset of -1 gives the block one step behind the head, where checkDrill found the
		// chest.
		Block chest = drillHead.getRelative(toBreak, -1);
		Block furnace = chest.getRelative(BlockFace.DOWN);
		
		Block side1 = null;
		Block side2 = null;
		
		// front1, front2 and front3 are where the furnace and its two sides will land once they
		// move forward.
		Block front1 = drillHead.getRelative(BlockFace.DOWN);
		Block front2 = null;
		Block front3 = null;
		
		Block groundFront = front1.getRelative(BlockFace.DOWN);
		// groundFront lies under the furnace's new spot and groundFurnace under its old one, so
		// the furnace rests on solid ground before and after the move.
		Block groundFurnace = groundFront.getRelative(toBreak, -1);
		
		// Logic to detect sides
		if (toBreak == BlockFace.EAST || toBreak == BlockFace.WEST) {
			side1 = furnace.getRelative(BlockFace.SOUTH);
			side2 = furnace.getRelative(BlockFace.NORTH);
			
			front2 = front1.getRelative(BlockFace.SOUTH);
			front3 = front1.getRelative(BlockFace.NORTH);
		}
		// now north and south
		else if (toBreak == BlockFace.NORTH || toBreak == BlockFace.SOUTH) {
			side1 = furnace.getRelative(BlockFace.WEST);
			side2 = furnace.getRelative(BlockFace.EAST);
			
			front2 = front1.getRelative(BlockFace.WEST);
			front3 = front1.getRelative(BlockFace.EAST);
		}
		
		
		if(!checkFront(front1))
			return false;
		if(!checkFront(front2))
			return false;
		if(!checkFront(front3))
			return false;
		
		if(!checkBlock(groundFront))
			return false;
		if(!checkBlock(groundFurnace))
			return false;
		
			//checks pass
		//new Locations
		Location oldChest = chest.getLocation();
		Location oldHead = drillHead.getLocation();
		Location oldFurnace = furnace.getLocation();
		Location oldBlock = side1.getLocation();
		Location oldBlock2 = side2.getLocation();
		
		World w = chest.getWorld();
		
		Location newChest = newLoc(oldChest, toBreak, w);
		Location newHead = newLoc(oldHead, toBreak, w);
		Location newFurnace = newLoc(oldFurnace, toBreak, w);
		Location newBlock = newLoc(oldBlock, toBreak, w);
		Location newBlock2 = newLoc(oldBlock2, toBreak, w);
		
		//now move blocks
		
		
		moveBlocks(oldHead, newHead, drillHead.getType(), w);
		// The chest lands on the head's old spot, which the line above has just cleared. Moving
		// the chest first would let the head's move erase it.
		moveBlocks(oldChest, newChest, chest.getType(), w);
		moveBlocks(oldFurnace, newFurnace, furnace.getType(), w);
		moveBlocks(oldBlock, newBlock, side1.getType(), w);
		moveBlocks(oldBlock2, newBlock2, side2.getType(), w);
		
		//move values
		
		DrillMaps.moveValues(oldHead, newHead, newFurnace);
		
		return true;
	}
	/**
	 * Clears the source before placing the material. If from equals to, as newLoc returns for
	 * non-horizontal faces, the block is restored.
	 */
	private void moveBlocks(Location from, Location to, Material m, World w){
		w.getBlockAt(from).setType(Material.AIR);
		w.getBlockAt(to).setType(m);
		
	}
	/**
	 * Steps one block along the face's axis; NORTH is -Z and EAST is +X. For example, (10,64,-3)
	 * moved north becomes (10,64,-4).
	 */
	private Location newLoc(Location current, BlockFace direction, World world){
		switch(direction){
		case NORTH:
			Location n = new Location(world, current.getX(), current.getY(), current.getZ()-1);
			return n;
		case WEST:
			Location w = new Location(world, current.getX()-1, current.getY(), current.getZ());
			return w;
		case EAST:
			Location e = new Location(world, current.getX()+1, current.getY(), current.getZ());
			return e;
		case SOUTH:
			Location s = new Location(world, current.getX(), current.getY(), current.getZ()+1);
			return s;
			default:
				return current;
		}
		
	}
	/**
	 * Ground must be solid: air, lava and water in both forms are rejected.
	 */
	private boolean checkBlock(Block b){
		if(b.getType() == Material.AIR)
			return false;
		if(b.getType() == Material.LAVA || b.getType() == Material.STATIONARY_LAVA)
			return false;
		if(b.getType() == Material.WATER || b.getType() == Material.STATIONARY_WATER)
			return false;
		
		return true;
	}
	/**
	 * The space ahead must be air or water; lava blocks the move.
	 */
	private boolean checkFront(Block b){
		if(b.getType() == Material.AIR || b.getType() == Material.STATIONARY_WATER || b.getType() == Material.WATER)
			return true;
		else
			return false;
	}
	
}
