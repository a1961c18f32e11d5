/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public class BlockState {

	private final Block block;
	private MaterialData data;

	BlockState(Block block, MaterialData data) {
		this.block = block;
		this.data = data;
	}

	public Block getBlock() {
		return block;
	}

	public MaterialData getData() {
		return data;
	}

	public void setData(MaterialData data) {
		this.data = data;
	}

	// writes the state's material back to its block
	public boolean update() {
		if (block.getType() != data.getItemType())
			block.setType(data.getItemType());
		return true;
	}
}
