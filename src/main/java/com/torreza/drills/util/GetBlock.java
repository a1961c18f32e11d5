/*
 * Steps through a 3x3 face of blocks two blocks in front of each chest, handing back one block per
 * call. A per-chest counter in the map picks which cell comes next, from 1 to 9, and is advanced
 * on each hit. Once the counter passes 9, calls return null until setOne resets it or removeLoc
 * drops the chest.
 */
package com.torreza.drills.util;

import com.torreza.drills.RampenDrills;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class GetBlock {
	
	/**
	 * Maps each chest location to the 1-based index of the next cell to return; a value of 10
	 * means the grid is done.
	 */
	private HashMap<Location, Integer> nextBlock = new HashMap<Location, Integer>();

	public GetBlock(RampenDrills pl) {
		// Nothing to do here
	}
	
	/**
	 * Returns 0 for a chest that has no counter yet, so callers can tell it apart from a started
	 * one.
	 */
	public Integer getNextInt(Location c) {
		if (!nextBlock.containsKey(c)) {
			return 0;
		}
		return nextBlock.get(c);
	}
	
	// chest is the current location for the loc hashmap - used to see which next block.
	// face is the direction the drill is facing to.
	// Walks through the 3x3 area two blocks in front of the chest, one block per call.
	public Block getNextBlock(Location chest, BlockFace face, Player owner) {
		if (!nextBlock.containsKey(chest)) {
			nextBlock.put(chest, 1);
		}
		
		if (nextBlock.get(chest) == null) {
			logCon("Error, Null");
			return null;
		}
		
		int next = nextBlock.get(chest);
		
		Location centerBreak = newLoc(chest, face, chest.getWorld(), 2);

		// Cells run top row first (y = 1, then 0, then -1), sideways offset 1, 0, -1 within each
		// row. For example, a chest at (10, 64, 5) facing EAST gives a center of (12, 64, 5), and
		// case 1 gives (12, 65, 6).
		switch (next) {
		case 1:
			Block toBreak1 = getBlock(1, centerBreak, face, 1, 1);
			addOne(chest);
			return (toBreak1);
		case 2:
			Block toBreak2 = getBlock(1, centerBreak, face, 1, 0);
			addOne(chest);
			return (toBreak2);
		case 3:
			Block toBreak3 = getBlock(1, centerBreak, face, 1, -1);
			addOne(chest);
			return (toBreak3);
		case 4:
			Block toBreak4 = getBlock(1, centerBreak, face, 0, 1);
			addOne(chest);
			return (toBreak4);
		case 5:
			Block toBreak5 = getBlock(1, centerBreak, face, 0, 0);
			addOne(chest);
			return (toBreak5);
		case 6:
			Block toBreak6 = getBlock(1, centerBreak, face, 0, -1);
			addOne(chest);
			return (toBreak6);
		case 7:
			Block toBreak7 = getBlock(1, centerBreak, face, -1, 1);
			addOne(chest);
			return (toBreak7);
		case 8:
			Block toBreak8 = getBlock(1, centerBreak, face, -1, 0);
			addOne(chest);
			return (toBreak8);
		case 9:
			Block toBreak9 = getBlock(1, centerBreak, face, -1, -1);
			addOne(chest);
			return (toBreak9);
		}
		// Reached when the counter is past 9; the counter is not advanced here, so it stays at 10.
		return null;
	}

	private Block getBlock(Integer block, Location center, BlockFace face,
			Integer y, Integer xz) {

		// The sideways offset runs across the facing axis: Z for east/west, X for north/south. Any
		// other face yields null.
		if (face == BlockFace.EAST || face == BlockFace.WEST) {
			Location locR = new Location(center.getWorld(), center.getX(), center
					.getY() + y, center.getZ() + xz);
			return center.getWorld().getBlockAt(locR);
		}
		if (face == BlockFace.NORTH || face == BlockFace.SOUTH) {
			Location locR = new Location(center.getWorld(), center.getX() + xz,
					center.getY() + y, center.getZ());
			return center.getWorld().getBlockAt(locR);
		}
		return null;
	}

	private Location newLoc(Location current, BlockFace direction, World world,
			int blocks) {
		switch (direction) {
		case NORTH:
			Location n = new Location(world, current.getX(),
					current.getY(), current.getZ() - blocks);
			return n;
		case EAST:
			Location e = new Location(world, current.getX() + blocks,
					current.getY(), current.getZ());
			return e;
		case SOUTH:
			Location s = new Location(world, current.getX(),
					current.getY(), current.getZ() + blocks);
			return s;
		case WEST:
			Location w = new Location(world, current.getX() - blocks,
					current.getY(), current.getZ());
			return w;
		}
		// Faces other than the four cardinal ones leave the location unchanged.
		return current;
	}

	public void setOne(Location chest) {
		nextBlock.put(chest, 1);
	}

	/**
	 * Expects the chest to be mapped already, as setOne or getNextBlock ensure. Otherwise unboxing
	 * the null value throws.
	 */
	public void addOne(Location chest) {
		Integer current = nextBlock.get(chest);
		nextBlock.put(chest, (current + 1));
	}

	public void removeLoc(Location chest) {
		nextBlock.remove(chest);
	}
	
	private void logCon(String string) {
		System.out.println(string);
	}
	
}
