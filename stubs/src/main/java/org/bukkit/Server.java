/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * This Server is a class, while Bukkit's Server is an interface.
 */
public class Server {

	private final PrintStream out;
	private final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server(PrintStream out) {
		this.out = out;
	}

	// prints one line of what someone is sent or shown: [who] text
	public void print(String who, String text) {
		out.println("[" + who + "] " + text);
	}

	public World getWorld() {
		return world;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	public void join(Player p) {
		players.put(p.getName(), p);
	}

	public void quit(Player p) {
		players.remove(p.getName());
	}

	public void registerCommand(String label, PluginCommand command) {
		commands.put(label.toLowerCase(), command);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * This takes the label and arguments already split, unlike Bukkit's dispatchCommand, which
	 * takes the whole command line as one string.
	 */
	public boolean dispatchCommand(CommandSender sender, String label, String[] args) {
		PluginCommand command = getPluginCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, label, args);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
