/*
 * Picks one block from the 3 by 3 square that lies one step beyond the drill head in the drilling
 * direction. Values 1 to 9 walk the square row by row, from one above to one below, with the
 * sideways offset going +1, 0, -1 in each row, so 5 is the centre. Any other value returns the
 * drill head itself.
 */
package com.torreza.drills.util.block;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

public class GetNextBlock {

	@SuppressWarnings("unused")
	public Block getNBlock(Block drillHead, BlockFace direction, Integer value) {
		
		Block centerBreak = getCenterBlock(drillHead, direction);

		switch(value) {
		
		case(1):
			// Facing EAST from a head at 10,64,20, the centre is 11,64,20, so value 1 gives
			// 11,65,21.
			Block toBreak1 = getBlock(1, centerBreak, direction, 1, 1);
			return toBreak1;
		case(2):
			Block toBreak2 = getBlock(1, centerBreak, direction, 1, 0);
			return toBreak2;
		case(3):
			Block toBreak3 = getBlock(1, centerBreak, direction, 1, -1);
			return toBreak3;
		case(4):
			Block toBreak4 = getBlock(1, centerBreak, direction, 0, 1);
			return toBreak4;
		case(5):
			Block toBreak5 = getBlock(1, centerBreak, direction, 0, 0);
			return toBreak5;
		case(6):
			Block toBreak6 = getBlock(1, centerBreak, direction, 0, -1);
			return toBreak6;
		case(7):
			Block toBreak7 = getBlock(1, centerBreak, direction, -1, 1);
			return toBreak7;
		case(8):
			Block toBreak8 = getBlock(1, centerBreak, direction, -1, 0);
			return toBreak8;
		case(9):
			Block toBreak9 = getBlock(1, centerBreak, direction, -1, -1);
			return toBreak9;
		}

		return drillHead;
	}
	
	
	/**
	 * Only horizontal faces are handled: east and west shift sideways along Z, north and south
	 * shift along X, and any other face yields null.
	 */
	private Block getBlock(Integer block, Block center, BlockFace face, Integer y, Integer xz) {
		
		/* East/West: offset along Z */
		if((face != BlockFace.EAST) && (face != BlockFace.WEST))
		{	
		}
		else
		{
			Location locR = new Location(center.getWorld(), center.getX(), 
					center.getY() + y, center.getZ() + xz);
			return center.getWorld().getBlockAt(locR);
		}
		
		/* North/South: offset along X */
		if((face != BlockFace.NORTH) && (face != BlockFace.SOUTH))
		{	
		}
		else
		{
			Location locR = new Location(center.getWorld(), center.getX() + xz, 
					center.getY() + y, center.getZ());
			return center.getWorld().getBlockAt(locR);
		}
		
		
		return null;
	}
	
	
	
	private Block getCenterBlock(Block drillHead, BlockFace direction) {

		return drillHead.getRelative(direction);
	}
	
	
	
}
