/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

// a block of the world; a chest or furnace block carries its own inventory and burn time
public class Block {

	// what a block drops when it is not its own material; AIR and liquids drop nothing; lapis ore drops the dye of damage 4
	private static final Map<Material, Material> drops = new EnumMap<Material, Material>(Material.class);

	static {
		drops.put(Material.STONE, Material.COBBLESTONE);
		drops.put(Material.GRASS, Material.DIRT);
		drops.put(Material.COAL_ORE, Material.COAL);
		drops.put(Material.DIAMOND_ORE, Material.DIAMOND);
		drops.put(Material.LAPIS_ORE, Material.INK_SACK);
		for (Material m : new Material[] { Material.AIR, Material.WATER, Material.STATIONARY_WATER, Material.LAVA,
				Material.STATIONARY_LAVA }) {
			drops.put(m, null);
		}
	}

	private final Location location;
	private Material type = Material.AIR;
	private Inventory inventory;
	private short burnTime;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		burnTime = 0;
		if (type == Material.CHEST) {
			inventory = new Inventory(27);
		} else if (type == Material.FURNACE || type == Material.BURNING_FURNACE) {
			inventory = new FurnaceInventory();
		} else {
			inventory = null;
		}
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face, 1);
	}

	public Block getRelative(BlockFace face, int distance) {
		return getWorld().getBlockAt(new Location(getWorld(), getX() + face.modX * distance,
				getY() + face.modY * distance, getZ() + face.modZ * distance));
	}

	public Location getLocation() {
		return location;
	}

	public Chunk getChunk() {
		return new Chunk(getWorld(), getX() >> 4, getZ() >> 4);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public BlockState getState() {
		if (type == Material.CHEST)
			return new Chest(this);
		if (inventory instanceof FurnaceInventory)
			return new Furnace(this);
		return new BlockState(this, new org.bukkit.material.MaterialData(type));
	}

	public Collection<ItemStack> getDrops() {
		List<ItemStack> list = new ArrayList<ItemStack>();
		Material drop = drops.containsKey(type) ? drops.get(type) : type;
		if (drop != null)
			list.add(new ItemStack(drop, 1, (short) (drop == Material.INK_SACK ? 4 : 0)));
		return list;
	}

	public int getX() {
		return (int) location.getX();
	}

	public int getY() {
		return (int) location.getY();
	}

	public int getZ() {
		return (int) location.getZ();
	}

	Inventory getInventory() {
		return inventory;
	}

	short getBurnTime() {
		return burnTime;
	}

	void setBurnTime(short burnTime) {
		this.burnTime = burnTime;
	}
}
