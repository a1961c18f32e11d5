/*
 * Checks the plugin's jobs as players meet them: commands and their permission answers, the
 * DrillTool, choosing effects, mining a face into the chest, silk touch, stopping a drill, and the
 * effects shown while mining. Each test builds a new Session, which lays a stone floor and drives
 * the server with console lines such as join, cmd, click, tick, show and fill. The test then
 * asserts on the printed text. Session.drill puts the head at 5 65 z, the chest at 4 65 z and a
 * coal furnace at 4 64 z, facing a stone wall from x 6 to 12.
 */
package com.torreza.drills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

import com.torreza.drills.util.storage.DrillMaps;

// One test a job, each through the plugin as the stand-in server loads it.
public class JobsTest {

	@Test
	public void startWritesConfigAndAnswersWithVersion() throws Exception {
		File config = new File("plugins/RampenDrills/config.yml");
		// Deleting the file first makes the next check prove that startup writes the config again.
		config.delete();
		Session s = new Session();
		assertTrue(config.exists());
		assertTrue(s.run("cmd console rdrills").contains("[console] \u00a78[\u00a7bRampenDrills\u00a78] \u00a77RampenDrills Version: 1.0"));
		assertTrue(s.run("cmd console drill").contains("RampenDrills Version: 1.0"));
	}

	@Test
	public void toolNeedsPermission() throws Exception {
		Session s = new Session();
		// Steve joins with rampen.drills.tool and Alex with no permission, so only Steve's request
		// gives an item.
		String out = s.run("join Steve 0 64 0 rampen.drills.tool", "cmd Steve drills tool", "join Alex 0 64 0", "cmd Alex drills tool");
		assertTrue(out.contains("[Steve] \u00a78[\u00a7bRampenDrills\u00a78] \u00a77You received the DrillTool."));
		assertTrue(out.contains("[Alex] \u00a78[\u00a7bRampenDrills\u00a78] \u00a77\u00a7cYou have no permission to do that."));
		String tool = Bukkit.getPlayer("Steve").getInventory().getItemInMainHand().toString();
		assertTrue(tool, tool.startsWith("WOOD_HOE x1 {name=\u00a7rDrillTool, lore=[\u00a75Right click on the diamond block, "));
		// An empty main hand prints as AIR x1.
		assertEquals("AIR x1", Bukkit.getPlayer("Alex").getInventory().getItemInMainHand().toString());
	}

	@Test
	public void effectIsSetOnlyWithItsPermission() throws Exception {
		Session s = new Session();
		s.run("join Steve 0 64 0 rampen.drills.cosmetic rampen.drills.cosmetic.explosion");
		assertTrue(s.run("cmd Steve drills effect explosion").contains("Drill effect set to explosion."));
		// Steve holds only the explosion effect permission, so ender is refused even though it is
		// a known effect.
		assertTrue(s.run("cmd Steve drills effect ender").contains("You have no permission for this effect."));
		assertTrue(s.run("cmd Steve drills effect").contains("Usage: /drills effect"));
		assertTrue(s.run("cmd Steve drills effect sparkle").contains("Effects: explosion, ender"));
		assertTrue(s.run("cmd Steve drills effect off").contains("Drill effect turned off."));
	}

	@Test
	public void drillMinesFaceIntoChestAndMovesOn() throws Exception {
		Session s = new Session();
		s.drill(0, "DIAMOND_BLOCK", "IRON_BLOCK");
		s.player("Steve");
		assertTrue(s.run("click Steve 5 65 0").contains("Your drill started."));
		// 90 ticks mine the 3 by 3 face, 9 stone blocks giving COBBLESTONE x9, and the loop then
		// checks that all of x 6, y 64 to 66, z -1 to 1 is AIR.
		s.run("tick 90");
		assertTrue(s.run("show 4 65 0").contains("CHEST [COBBLESTONE x9]"));
		for (int y = 64; y <= 66; y++) {
			for (int z = -1; z <= 1; z++) {
				assertTrue(s.run("show 6 " + y + " " + z).contains("AIR"));
			}
		}
		// After 40 more ticks the whole structure stands one block east: head at 6 65 0, chest at
		// 5 65 0, furnace at 5 64 0 with its iron side, and the old chest spot is AIR.
		s.run("tick 40");
		assertTrue(s.run("show 6 65 0").contains("DIAMOND_BLOCK"));
		assertTrue(s.run("show 5 65 0").contains("CHEST [COBBLESTONE x9]"));
		// One of the 8 coal that Session.drill gives is gone after the move, and the burn time
		// stands at 1000.
		assertTrue(s.run("show 5 64 0").contains("FURNACE fuel=COAL x7 smelting=null result=null burnTime=1000"));
		assertTrue(s.run("show 5 64 1").contains("IRON_BLOCK"));
		assertTrue(s.run("show 4 64 0").contains("AIR"));
		// 10 more ticks reach the next face, so its block at 7 66 1 is already mined.
		s.run("tick 10");
		assertTrue(s.run("show 7 66 1").contains("AIR"));
	}

	@Test
	public void silkTouchNeedsPermission() throws Exception {
		Session s = new Session();
		s.drill(0, "DIAMOND_BLOCK", "EMERALD_BLOCK");
		s.drill(5, "DIAMOND_BLOCK", "EMERALD_BLOCK");
		s.player("Steve", "rampen.drills.silk");
		s.player("Alex");
		// LAPIS_ORE is put at 6 66 0, the second block mined after 6 66 1, so the silk drill's
		// chest shows STONE and then the ore itself, not cobblestone or a dye.
		s.run("fill 6 66 0 6 66 0 LAPIS_ORE", "click Steve 5 65 0");
		assertTrue(s.run("click Alex 5 65 5").contains("You have no permission to use a silk touch drill."));
		s.run("tick 10");
		assertTrue(s.run("show 4 65 0").contains("CHEST [STONE x1]"));
		// Alex's refused drill never starts, so its chest stays empty.
		assertTrue(s.run("show 4 65 5").contains("CHEST []"));
		s.run("tick 10");
		assertTrue(s.run("show 4 65 0").contains("CHEST [STONE x1, LAPIS_ORE x1]"));
	}

	@Test
	public void ownerStopsAndOthersCannot() throws Exception {
		Session s = new Session();
		s.drill(0, "DIAMOND_BLOCK", "IRON_BLOCK");
		s.player("Steve");
		s.player("Alex");
		s.run("click Steve 5 65 0", "tick 10");
		assertTrue(s.run("click Alex 5 65 0").contains("This drill belongs to someone else."));
		assertTrue(s.run("click Steve 5 65 0").contains("Your drill stopped."));
		s.run("tick 100");
		// In 100 ticks the stopped drill mines nothing more: its chest keeps only the one block
		// mined before the stop.
		assertTrue(s.run("show 4 65 0").contains("CHEST [COBBLESTONE x1]"));
	}

	@Test
	public void quitStopsOwnersDrills() throws Exception {
		Session s = new Session();
		s.drill(0, "DIAMOND_BLOCK", "IRON_BLOCK");
		// limit1 lets Steve run two drills, so both clicks below start one.
		s.player("Steve", "rampen.drills.limit1");
		s.drill(5, "DIAMOND_BLOCK", "IRON_BLOCK");
		s.run("click Steve 5 65 0", "click Steve 5 65 5", "tick 10");
		Player steve = Bukkit.getPlayer("Steve");
		s.run("quit Steve", "tick 100");
		assertTrue(s.run("show 4 65 0").contains("CHEST [COBBLESTONE x1]"));
		assertTrue(s.run("show 4 65 5").contains("CHEST [COBBLESTONE x1]"));
		// After quitting, Steve's drill count reads 0, and another player may start the drill
		// Steve left.
		assertEquals(0, (int) new DrillMaps().getDrillAmount(steve));
		s.player("Alex");
		assertTrue(s.run("click Alex 5 65 0").contains("Your drill started."));
	}

	@Test
	public void effectShowsOnEveryBrokenBlock() throws Exception {
		Session s = new Session();
		s.drill(0, "DIAMOND_BLOCK", "IRON_BLOCK");
		s.player("Steve", "rampen.drills.cosmetic", "rampen.drills.cosmetic.snow");
		s.run("join Alex 0 64 0", "cmd Steve drills effect snow", "click Steve 5 65 0");
		String out = s.run("tick 10");
		// Alex has no effect of his own but still sees Steve's snow effect at 6 66 1, the first
		// block mined, because effects go to every player in the world.
		assertTrue(out.contains("[Alex] particle SNOWBALL x20 at 6.0 66.0 1.0"));
		assertTrue(out.contains("[Steve] sound ENTITY_SNOWBALL_THROW at 6.0 66.0 1.0"));
		s.run("cmd Steve drills effect off");
		// With the effect off, no particle line is printed while the drill goes on mining.
		assertFalse(s.run("tick 10").contains("particle"));
	}
}
