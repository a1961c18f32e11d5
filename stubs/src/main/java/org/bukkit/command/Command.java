/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
