/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.plugin;

import java.util.Map;

// what a plugin's plugin.yml says
public class PluginDescriptionFile {

	private final Map<?, ?> values;

	/**
	 * Checks nothing, while Bukkit rejects a file lacking name, version or main.
	 */
	public PluginDescriptionFile(Map<?, ?> values) {
		this.values = values;
	}

	public String getName() {
		return String.valueOf(values.get("name"));
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	public String getMain() {
		return String.valueOf(values.get("main"));
	}

	public Map<?, ?> getCommands() {
		return (Map<?, ?>) values.get("commands");
	}
}
