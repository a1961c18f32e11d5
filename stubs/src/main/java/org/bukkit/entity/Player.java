/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

// a player with a place, a set of permissions and an inventory; what they are sent or shown is printed
public class Player implements CommandSender {

	private final String name;
	private final Location location;
	private final Set<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location, Collection<String> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = new HashSet<String>(permissions);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Location getLocation() {
		return location;
	}

	public void spawnParticle(Particle particle, double x, double y, double z, int count) {
		Bukkit.getServer().print(name, "particle " + particle + " x" + count + " at " + x + " " + y + " " + z);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print(name, "sound " + sound + " at " + location.getX() + " " + location.getY() + " "
				+ location.getZ() + " volume " + volume + " pitch " + pitch);
	}
}
