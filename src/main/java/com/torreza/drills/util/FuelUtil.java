/*
 * Checks and spends furnace fuel for drills, treating a furnace's remaining burn time plus the
 * items in its fuel slot as a budget of ticks. A static table gives the burn ticks that one item
 * of each accepted fuel material adds. hasFuel tests that the block is a furnace with something to
 * burn. hasAtleast calls it first, then tops the burn time up from the fuel stack until it exceeds
 * the requested amount. removeFuel does the same top-up and then subtracts the amount, and both
 * return false for materials missing from the table.
 */
package com.torreza.drills.util;

import com.torreza.drills.RampenDrills;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Furnace;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.ItemStack;

public class FuelUtil {
	
	/**
	 * Burn ticks added by a single item of each fuel material; hasAtleast and removeFuel refuse
	 * any fuel type not listed here.
	 */
	private static final HashMap<Material, Integer> fuelAmounts = new HashMap<Material, Integer>();

	static {
        fuelAmounts.put(Material.COAL_BLOCK, 14400);
        fuelAmounts.put(Material.BLAZE_ROD, 2400);
        fuelAmounts.put(Material.COAL, 1600);
        fuelAmounts.put(Material.WOOD, 300);
        fuelAmounts.put(Material.LOG, 300);
        fuelAmounts.put(Material.LOG_2, 300);
        fuelAmounts.put(Material.FENCE, 300);
        fuelAmounts.put(Material.BIRCH_FENCE, 300);
        fuelAmounts.put(Material.SPRUCE_FENCE, 300);
        fuelAmounts.put(Material.JUNGLE_FENCE, 300);
        fuelAmounts.put(Material.ACACIA_FENCE, 300);
        fuelAmounts.put(Material.DARK_OAK_FENCE, 300);
        fuelAmounts.put(Material.FENCE_GATE, 300);
        fuelAmounts.put(Material.BIRCH_FENCE_GATE, 300);
        fuelAmounts.put(Material.SPRUCE_FENCE_GATE, 300);
        fuelAmounts.put(Material.JUNGLE_FENCE_GATE, 300);
        fuelAmounts.put(Material.ACACIA_FENCE_GATE, 300);
        fuelAmounts.put(Material.DARK_OAK_FENCE_GATE, 300);
        fuelAmounts.put(Material.WOOD_STAIRS, 300);
        fuelAmounts.put(Material.BIRCH_WOOD_STAIRS, 300);
        fuelAmounts.put(Material.SPRUCE_WOOD_STAIRS, 300);
        fuelAmounts.put(Material.JUNGLE_WOOD_STAIRS, 300);
        fuelAmounts.put(Material.ACACIA_STAIRS, 300);
        fuelAmounts.put(Material.DARK_OAK_STAIRS, 300);
        fuelAmounts.put(Material.CHEST, 300);
        fuelAmounts.put(Material.TRAPPED_CHEST, 300);
        fuelAmounts.put(Material.WOOD_PLATE, 300);
        fuelAmounts.put(Material.BOOKSHELF, 300);
        fuelAmounts.put(Material.NOTE_BLOCK, 300);
        fuelAmounts.put(Material.TRAP_DOOR, 300);
        fuelAmounts.put(Material.WOOD_STEP, 150);
        fuelAmounts.put(Material.SAPLING, 100);
        fuelAmounts.put(Material.STICK, 100);

	}

	public FuelUtil(RampenDrills pl){
		
	}
	
	public boolean hasFuel(Block f) {
		
		// Only furnace blocks, lit or unlit, have a fuel slot, so any other block counts as having
		// no fuel.
		if((f.getType() == Material.FURNACE) || (f.getType() == Material.BURNING_FURNACE))
		{
		}
		else
		{
			return false;
		}
		
		Furnace fur = (Furnace) f.getState();
		FurnaceInventory fInv = fur.getInventory();
		ItemStack fuel = fInv.getFuel();
		
		// A null fuel slot always fails, but an empty stack still passes while the furnace's
		// current burn time is positive.
		if((fuel == null) || ((fuel.getAmount() == 0) && (fur.getBurnTime() <= 0))) {
			return false;
		}
				
		return true;
	}
	
	public boolean hasAtleast(Block f, Integer amount) {
		
		if(!hasFuel(f)) {
			return false;
		}
		
		Furnace fur = (Furnace) f.getState();
		FurnaceInventory fInv = fur.getInventory();
		ItemStack fuel = fInv.getFuel();
		
		
		if(fuelAmounts.containsKey(fuel.getType())) {
			int burnTime = fuelAmounts.get(fuel.getType());
			int current = fur.getBurnTime();
			// Example: burn time 100, amount 2000, coal at 1600 ticks; one coal makes 1700, which
			// is still not above 2000, and a second makes 3300, so two coal are taken and 3300 is
			// written back.
			if(amount >= current) {
				while(amount >= current) {
					current = current + burnTime;
					fuel.setAmount(fuel.getAmount() - 1);
				}
				
				short newTime = (short) current;
				fur.setBurnTime(newTime);
				fInv.setFuel(fuel);
				
				return true;
			}

			// The burn time already exceeds the amount, so no item is consumed and nothing is
			// written.
			return true;
		} else {
			return false;
		}

	}
	
	public boolean removeFuel(Block f, Integer amount) {
		if((f.getType() == Material.FURNACE) || (f.getType() == Material.BURNING_FURNACE))
		{
		}
		else
		{
			return false;
		}
		
		Furnace fur = (Furnace) f.getState();
		FurnaceInventory fInv = fur.getInventory();
		ItemStack fuel = fInv.getFuel();
		
		
		// Unlike hasFuel, an empty stack fails here even if the furnace still has burn time left.
		if((fuel == null) || (fuel.getAmount() == 0)) {
			return false;
		}
		
		
		
		
		if(fuelAmounts.containsKey(fuel.getType())) {
			int burnTime = fuelAmounts.get(fuel.getType());
			int current = fur.getBurnTime();
			if(amount >= current) {
				while(amount >= current) {
					current = current + burnTime;
					fuel.setAmount(fuel.getAmount() - 1);
				}
				
				// With the numbers from hasAtleast, 3300 minus 2000 leaves 1300 ticks; the loop
				// only ends once current exceeds amount, so this difference is positive.
				short newTime = (short) (current - amount);
				fur.setBurnTime(newTime);
				fInv.setFuel(fuel);
				
				return true;
			}
			
			// The burn time already covers the amount, so it is simply reduced, e.g. 500 minus 200
			// leaves 300, and no item is used.
			short newTime = (short) (current - amount);
			fur.setBurnTime(newTime);
			
			return true;
		} else {
			return false;
		}
		

		
	}
	
	

}
