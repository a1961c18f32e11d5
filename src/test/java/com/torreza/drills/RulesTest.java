/*
 * Tests the limits and failure paths the drill jobs rest on: how many drills a permission allows,
 * that a structure with a part missing does nothing, each reason a running drill stops, a
 * cancelled break event, GetDelay's delay per block and FuelUtil's furnace accounting. The helper
 * drill builds one Session with a drill at z 0 and Steve holding the tool. stopsWith then checks
 * that each stop leaves the drill free for its owner to start again.
 */
package com.torreza.drills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.Test;

import com.torreza.drills.util.FuelUtil;
import com.torreza.drills.util.block.GetDelay;

// The rules and error paths the drill's jobs rest on.
public class RulesTest {

	/**
	 * Returns the plugin as the Session's server loaded it, so GetDelay and FuelUtil read its
	 * loaded config.
	 */
	private static RampenDrills plugin() {
		return (RampenDrills) Bukkit.getPluginManager().getPlugin("RampenDrills");
	}

	private static Block block(int x, int y, int z) {
		return new Location(Bukkit.getServer().getWorld(), x, y, z).getBlock();
	}

	@Test
	public void limitsHoldBackOrLetStartAnotherDrill() throws Exception {
		Session s = new Session();
		// Builds five drills at z 0, 5, 10, 15 and 20; their walls span z-1 to z+1, so drills five
		// apart never overlap.
		for (int z = 0; z <= 20; z += 5) {
			s.drill(z, "DIAMOND_BLOCK", "IRON_BLOCK");
		}
		s.player("Steve");
		s.player("Alex", "rampen.drills.limit1");
		assertTrue(s.run("click Steve 5 65 0").contains("Your drill started."));
		// Without a limit permission a player may run only one drill at a time.
		assertTrue(s.run("click Steve 5 65 5").contains("You have too many drills running."));
		assertTrue(s.run("click Alex 5 65 10").contains("Your drill started."));
		assertTrue(s.run("click Alex 5 65 15").contains("Your drill started."));
		// limit1 lets Alex run two drills and refuses the third.
		assertTrue(s.run("click Alex 5 65 20").contains("You have too many drills running."));
		s.player("Sam", "rampen.drills.limit2");
		assertTrue(s.run("click Sam 5 65 5").contains("Your drill started."));
		assertTrue(s.run("click Sam 5 65 20").contains("Your drill started."));
	}

	@Test
	public void clickStartsNothingWithoutWholeStructure() throws Exception {
		Session s = new Session();
		for (int z = 0; z <= 10; z += 5) {
			s.drill(z, "DIAMOND_BLOCK", "IRON_BLOCK");
		}
		s.player("Steve");
		// Each fill breaks one drill: no chest at z 0, stone where the furnace belongs at z 5, and
		// one emerald side among the iron sides of the z 10 drill.
		s.run("fill 4 65 0 4 65 0 AIR", "fill 4 64 5 4 64 5 STONE", "fill 4 64 11 4 64 11 EMERALD_BLOCK");
		// An empty answer means no click printed any message, and the wall at 6 66 11 still being
		// stone shows that no drill mined.
		assertEquals("", s.run("click Steve 5 65 0", "click Steve 5 65 5", "click Steve 5 65 10", "tick 20"));
		assertTrue(s.run("show 6 66 11").contains("STONE"));
	}

	// starts the drill at 5 65 0, expects it to stop with the message, then that its owner may start it again
	private static void stopsWith(Session s, int ticks, String message) {
		assertTrue(s.run("click Steve 5 65 0").contains("Your drill started."));
		assertTrue(s.run("tick " + ticks).contains(message));
		// Steve has no limit permission, so this start works only if the stop gave back his one
		// running drill.
		assertTrue(s.run("click Steve 5 65 0").contains("Your drill started."));
	}

	private static Session drill(String... lines) throws Exception {
		Session s = new Session();
		s.drill(0, "DIAMOND_BLOCK", "IRON_BLOCK");
		// These lines run after the drill is built but before Steve joins, so they can break one
		// part of it first.
		s.run(lines);
		s.player("Steve");
		return s;
	}

	@Test
	public void drillStopsWhenItCannotGoOn() throws Exception {
		// Filling FURNACE again puts an empty furnace in place of the coal one.
		stopsWith(drill("fill 4 64 0 4 64 0 FURNACE"), 10, "Your drill ran out of fuel.");
		// 1728 dirt is 27 slots of 64, so the chest is full before the first drop arrives.
		stopsWith(drill("give 4 65 0 DIRT 1728"), 10, "Your drill's chest is full.");
		Session bedrock = drill("fill 6 66 1 6 66 1 BEDROCK");
		// Bedrock at 6 66 1, the first block to mine, is refused at the click, and a second click
		// gets the same answer, so the refusal left no drill running.
		assertTrue(bedrock.run("click Steve 5 65 0").contains("can't mine this block"));
		assertTrue(bedrock.run("click Steve 5 65 0").contains("can't mine this block"));
		Session far = new Session();
		far.drill(0, "DIAMOND_BLOCK", "IRON_BLOCK");
		// Steve stands at x 40, 35 blocks from the head, and never moves, so the drill stops
		// within 130 ticks.
		far.run("join Steve 40 64 0 rampen.drills.tool rampen.drills.use", "cmd Steve drills tool");
		stopsWith(far, 130, "You are too far away, your drill stopped.");
		stopsWith(drill("fill 5 63 0 5 63 0 AIR"), 130, "Something went wrong, your drill stopped.");
	}

	@Test
	public void cancelledBreakStopsDrillAndKeepsBlock() throws Exception {
		Session s = drill();
		// This listener cancels every block break, so the drill must treat a cancelled break as a
		// block it can't mine.
		Bukkit.getPluginManager().registerEvents(new Listener() {

			@EventHandler
			public void onBreak(BlockBreakEvent e) {
				e.setCancelled(true);
			}
		}, plugin());
		stopsWith(s, 10, "can't mine this block");
		// The first block stays stone and the chest stays empty, so a cancelled break neither
		// removes the block nor collects its drop.
		assertTrue(s.run("show 6 66 1").contains("STONE"));
		assertTrue(s.run("show 4 65 0").contains("CHEST []"));
	}

	@Test
	public void delaysFollowPermissionMaterialAndHead() throws Exception {
		Session s = new Session();
		// Obsidian goes at x 1 and bedrock at x 2 in the floor; x 0 keeps the Session's stone.
		s.run("fill 1 63 0 1 63 0 OBSIDIAN", "fill 2 63 0 2 63 0 BEDROCK");
		GetDelay gd = new GetDelay(plugin());
		// Worked cases: stone takes 10 ticks, or 5 when the second argument is true, and obsidian
		// takes 40 or 20, so that argument halves the delay. AIR gives 1, and an iron head makes
		// stone take 16. Bedrock and an emerald head give null.
		assertEquals(Long.valueOf(10), gd.getBlockDelay(block(0, 63, 0), false, Material.DIAMOND_BLOCK));
		assertEquals(Long.valueOf(5), gd.getBlockDelay(block(0, 63, 0), true, Material.DIAMOND_BLOCK));
		assertEquals(Long.valueOf(40), gd.getBlockDelay(block(1, 63, 0), false, Material.DIAMOND_BLOCK));
		assertEquals(Long.valueOf(20), gd.getBlockDelay(block(1, 63, 0), true, Material.DIAMOND_BLOCK));
		assertEquals(Long.valueOf(1), gd.getBlockDelay(block(0, 64, 0), false, Material.DIAMOND_BLOCK));
		assertEquals(Long.valueOf(16), gd.getBlockDelay(block(0, 63, 0), false, Material.IRON_BLOCK));
		assertNull(gd.getBlockDelay(block(2, 63, 0), true, Material.DIAMOND_BLOCK));
		assertNull(gd.getBlockDelay(block(0, 63, 0), false, Material.EMERALD_BLOCK));
	}

	@Test
	public void ironHeadMinesSlowerAndBurnsLessPerMove() throws Exception {
		Session s = new Session();
		s.drill(0, "IRON_BLOCK", "IRON_BLOCK");
		s.player("Steve", "rampen.drills.fast");
		// Stone takes 16 ticks with an iron head, halved to 8 by the fast permission; 8 blocks
		// take 64 ticks and 9 would take 72, so 71 ticks leave COBBLESTONE x8.
		s.run("click Steve 5 65 0", "tick 71");
		assertTrue(s.run("show 4 65 0").contains("CHEST [COBBLESTONE x8]"));
		s.run("tick 41");
		// After the move one coal is burned and the burn time is 1180, against 1000 for the
		// diamond head in JobsTest.
		assertTrue(s.run("show 5 64 0").contains("fuel=COAL x7 smelting=null result=null burnTime=1180"));
	}

	@Test
	public void fuelBurnsItemsOnlyWhenBurnTimeRunsShort() throws Exception {
		Session s = new Session();
		// The three furnaces hold 3 coal at x 0, one stone at x 1, which is no fuel, and nothing
		// at x 2.
		s.run("fill 0 64 0 2 64 0 FURNACE", "give 0 64 0 COAL 3", "give 1 64 0 STONE 1");
		FuelUtil fu = new FuelUtil(plugin());
		assertTrue(fu.hasAtleast(block(0, 64, 0), 20));
		// The first check burns one coal into burn time, from 3 coal to 2 and 1600 ticks; the
		// second finds enough burn time and burns no more coal.
		assertTrue(fu.hasAtleast(block(0, 64, 0), 20));
		assertTrue(s.run("show 0 64 0").contains("fuel=COAL x2 smelting=null result=null burnTime=1600"));
		// 600 comes out of the burn time alone: 1600 - 600 = 1000, and the coal stays at 2.
		assertTrue(fu.removeFuel(block(0, 64, 0), 600));
		assertTrue(s.run("show 0 64 0").contains("fuel=COAL x2 smelting=null result=null burnTime=1000"));
		// 2000 is more than the 1000 left, so one coal is burned first: 1000 + 1600 - 2000 = 600,
		// leaving one coal.
		assertTrue(fu.removeFuel(block(0, 64, 0), 2000));
		assertTrue(s.run("show 0 64 0").contains("fuel=COAL x1 smelting=null result=null burnTime=600"));
		assertFalse(fu.hasAtleast(block(1, 64, 0), 20));
		assertFalse(fu.removeFuel(block(1, 64, 0), 600));
		assertFalse(fu.hasAtleast(block(2, 64, 0), 20));
		// The block at 0 63 0 is stone, not a furnace, so removing fuel from it returns false
		// instead of throwing.
		assertFalse(fu.removeFuel(block(0, 63, 0), 600));
	}
}
