/*
 * On enable, writes the default config if absent, binds rdrills to DrillCommands and registers
 * InteractEvent as event listener.
 */
package com.torreza.drills;

import com.torreza.drills.commands.DrillCommands;
import com.torreza.drills.listener.InteractEvent;

import org.bukkit.plugin.java.JavaPlugin;

public class RampenDrills extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getCommand("rdrills").setExecutor(new DrillCommands(this));
		getServer().getPluginManager().registerEvents(new InteractEvent(this), this);
	}

}
