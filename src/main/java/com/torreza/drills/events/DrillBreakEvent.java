/*
 * A separate BlockBreakEvent type, built from the broken block and player, that adds no state of
 * its own.
 */
package com.torreza.drills.events;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;

public class DrillBreakEvent extends BlockBreakEvent {

	public DrillBreakEvent(Block theBlock, Player player) {
		super(theBlock, player);
	}
}
