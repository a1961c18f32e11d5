/*
 * Starts and stops drills when a player right-clicks a diamond or iron block with the drill tool,
 * and stops a leaving player's drills. The constructor loads the NoPermLimit value and the
 * DrillLimit section, keyed by permission suffix, into fields. interactEvent filters the click,
 * asks DrillUtil whether the block belongs to a drill, stops it through CoreLogic if the clicker
 * owns it, and otherwise checks silk-touch permission and the per-player count in DrillMaps before
 * starting a new one.
 */
package com.torreza.drills.listener;

import com.torreza.drills.RampenDrills;
import com.torreza.drills.commands.DrillCommands;
import com.torreza.drills.logic.CoreLogic;
import com.torreza.drills.util.DrillUtil;
import com.torreza.drills.util.storage.DrillMaps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class InteractEvent implements Listener {

	private ArrayList<Material> list = new ArrayList<>(Arrays.asList(Material.DIAMOND_BLOCK, Material.IRON_BLOCK));
	/**
	 * A TreeMap iterates in alphabetical order of the permission suffix, not by limit value.
	 */
	private TreeMap<String, Integer> drillLimits;
	private RampenDrills plugin;
	private DrillUtil du;
	private CoreLogic cl;
	private DrillMaps dm;
	private Integer defaultLimit = 1;

	public InteractEvent(RampenDrills pl) {
		drillLimits = new TreeMap<>();
		plugin = pl;
		du = new DrillUtil(plugin);
		cl = new CoreLogic(plugin);
		dm = new DrillMaps();
		defaultLimit = plugin.getConfig().getInt("NoPermLimit");

		// The DrillLimit section has to exist in the config for the constructor to finish.
		Set<String> keys = plugin.getConfig().getConfigurationSection("DrillLimit").getKeys(false);
		for (String s : keys) {
			String perm = s;
			Integer limit = plugin.getConfig().getInt("DrillLimit." + s);
			drillLimits.put(perm, limit);
		}
	}

	@EventHandler
	public void exitEvent(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Drills are stopped only for players whose count is at least one.
		if (dm.getDrillAmount(p) >= 1) {
			DrillMaps.stopAll(p);
		}
	}

	@EventHandler
	public void interactEvent(PlayerInteractEvent e) {

		if (e.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		if (e.getItem() == null)
			return;

		// Only material and data value are compared, not name or lore, so any wooden hoe with the
		// same data value also works.
		if (e.getItem().getType() != DrillCommands.tool.getType() || !e.getItem().getData().equals(DrillCommands.tool.getData()))
			return;

		Player p = e.getPlayer();
		// Cancelling here, before the permission and block checks, suppresses the hoe's normal use
		// on every right-click with it.
		e.setCancelled(true);

		if (!p.hasPermission("rampen.drills.use"))
			return;

		Block eventBlock = e.getClickedBlock();
		if (!list.contains(eventBlock.getType()))
			return;

		HashMap<String, Object> drill = du.checkDrill(eventBlock);
		if (drill == null)
			return;

		if (DrillMaps.drillActive(eventBlock.getLocation())) {
			Player owner = (Player) DrillMaps.getValue(eventBlock.getLocation(), "Player");

			if (owner == p) {
				cl.stopDrill(eventBlock.getLocation(), p);
				p.sendMessage(grabString("StoppedMoving"));
				return;
			}
			
			p.sendMessage(grabString("SomeoneElse"));
			return;

		}

		Boolean silk = (Boolean) drill.get("SilkTouch");
		if (silk) {
			if (!p.hasPermission("rampen.drills.silk")) {
				p.sendMessage(grabString("NoSilkPermission"));
				return;
			}
		}

		int drills = dm.getDrillAmount(p);
		if (drills >= defaultLimit) {
			// Use the first configured limit the player holds that is above the current drill count
			for (String s : drillLimits.keySet()) {

				if (drills >= drillLimits.get(s))
					continue;

				if (!p.hasPermission("rampen.drills." + s))
					continue;

				dm.addDrill(p);
				break;

			}

			// An unchanged count means no entry allowed another drill.
			if (drills == dm.getDrillAmount(p)) {
				p.sendMessage(grabString("TooManyDrills"));
				return;
			}

		} else {
			// Below the default limit the drill is counted with no limit permission needed.
			dm.addDrill(p);
		}

		p.sendMessage(grabString("StartMoving"));
		// The count is raised before CoreLogic starts the drill.
		cl.newDrill(eventBlock, drill, p);

	}

	public String grabString(String msg) {
		String prefix = plugin.getConfig().getString("Prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);

		String rmsg = plugin.getConfig().getString(msg);
		rmsg = ChatColor.translateAlternateColorCodes('&', rmsg).replace("{prefix}", prefix);

		return rmsg;
	}

}
