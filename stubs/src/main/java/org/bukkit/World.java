/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

// one world of blocks keyed by their coordinates; a block never set is AIR
public class World {

	private final Map<Location, Block> blocks = new HashMap<Location, Block>();

	public Block getBlockAt(Location loc) {
		Location key = new Location(this, Math.floor(loc.getX()), Math.floor(loc.getY()), Math.floor(loc.getZ()));
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(key);
			blocks.put(key, block);
		}
		return block;
	}

	// the online players who stand in this world
	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getLocation().getWorld() == this)
				players.add(p);
		}
		return players;
	}
}
