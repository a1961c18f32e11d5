/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	public final void initialize(PluginDescriptionFile description) {
		this.description = description;
		dataFolder = new File("plugins", description.getName());
	}

	public void onEnable() {
	}

	// copies the jar's config.yml to plugins/<name>/config.yml when that file is absent
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists())
			return;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new IllegalStateException("Cannot save " + file, e);
		}
	}

	public FileConfiguration getConfig() {
		// Unlike Bukkit, attaches no jar config.yml defaults to the loaded config.
		if (config == null)
			config = FileConfiguration.load(new File(dataFolder, "config.yml"));
		return config;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public String getName() {
		return description.getName();
	}

	public PluginCommand getCommand(String name) {
		// Bukkit gives null for another plugin's command; this stub does not check.
		return getServer().getPluginCommand(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}
