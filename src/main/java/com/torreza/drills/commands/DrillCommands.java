/*
 * Handles the plugin's chat command and builds the shared drill tool item. The constructor writes
 * a display name, two lore lines and a hidden-attributes flag onto the static tool stack, which
 * the interact listener compares clicked items against. onCommand branches on the first argument:
 * "tool" hands the item to a player, and "effect" stores or clears a particle cosmetic through
 * CosmeticToggle. All reply text comes from the plugin config through grabString.
 */
package com.torreza.drills.commands;

import com.torreza.drills.RampenDrills;
import com.torreza.drills.cosmetic.toggle.CosmeticToggle;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DrillCommands implements CommandExecutor {

	private RampenDrills plugin;
	private CosmeticToggle cosmetic;

	/**
	 * Static and shared: every construction of DrillCommands rewrites its meta, and InteractEvent
	 * reads its type and data to recognize the tool.
	 */
	public static ItemStack tool = new ItemStack(Material.WOOD_HOE);

	@SuppressWarnings("deprecation")
	public DrillCommands(RampenDrills pl) {
		plugin = pl;
		cosmetic = new CosmeticToggle();

		ItemMeta data = tool.getItemMeta();
		data.setDisplayName("§rDrillTool");

		List<String> lore = new ArrayList<String>();
		lore.add("§5Right click on the diamond block");
		lore.add("§5from your drill to make it start / stop.");

		data.setLore(lore);
		data.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		tool.setItemMeta(data);

	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		// Four aliases are accepted case-insensitively; any other label falls through to the final
		// return false.
		if (label.equalsIgnoreCase("rdrills") || label.equalsIgnoreCase("rdrill")
				|| label.equalsIgnoreCase("drill")
				|| label.equalsIgnoreCase("drills")) {

			if (args.length == 0) {
				sender.sendMessage(grabString("Prefix")
						+ plugin.getDescription().getName() + " Version: "
						+ plugin.getDescription().getVersion()
						+ " Made by drillmaker");
				// Returning false after the version line also makes Bukkit send the command's
				// usage text.
				return false;
			} else {

				// The permission is part of the match, so a sender without it, or one typing an
				// unknown subcommand, gets the NoPermission reply rather than a separate error.
				if (args[0].equalsIgnoreCase("tool")
						&& sender.hasPermission("rampen.drills.tool")) {
					
					if (!(sender instanceof Player)){
						return false;
					}

					// The player is looked up by name; the instanceof check above means the sender
					// is a player.
					Player p = Bukkit.getPlayer(sender.getName());
					p.getInventory().addItem(tool);
					p.sendMessage(grabString("OnToolGive"));
					
					return true;
				} else if (args[0].equalsIgnoreCase("effect")
						&& sender.hasPermission("rampen.drills.cosmetic")
						&& CosmeticToggle.enabled) {

					if (!(sender instanceof Player)){
						return false;
					}
					
					Player p = Bukkit.getPlayer(sender.getName());

					// With only "effect" given, the usage text is sent and true is still returned.
					if (args.length == 1) {
						p.sendMessage(grabString("CosmeticUsage"));
					} else if (args[1].equalsIgnoreCase("Explosion")) {
						// Each type needs its own sub-permission on top of rampen.drills.cosmetic;
						// without it the type is not stored and false is returned.
						if (!p.hasPermission("rampen.drills.cosmetic.explosion")){
							p.sendMessage(grabString("CosmeticNoPermission"));
							return false;
						}
						// The stored type name is capitalized, while the {type} text shown to the
						// player is lowercase for every type except Lava.
						cosmetic.setCosmetic(p, "Explosion");
						p.sendMessage(grabString("CosmeticOn").replace(
								"{type}", "explosion"));
					} else if (args[1].equalsIgnoreCase("Ender")) {
						if (!p.hasPermission("rampen.drills.cosmetic.ender")){
							p.sendMessage(grabString("CosmeticNoPermission"));
							return false;
						}
						cosmetic.setCosmetic(p, "Ender");
						p.sendMessage(grabString("CosmeticOn").replace("{type}",
								"ender"));
					} else if (args[1].equalsIgnoreCase("Lava")) {
						if (!p.hasPermission("rampen.drills.cosmetic.lava")){
							p.sendMessage(grabString("CosmeticNoPermission"));
							return false;
						}
						cosmetic.setCosmetic(p, "Lava");
						p.sendMessage(grabString("CosmeticOn").replace("{type}",
								"Lava"));
					} else if (args[1].equalsIgnoreCase("Crit")) {
						if (!p.hasPermission("rampen.drills.cosmetic.crit")){
							p.sendMessage(grabString("CosmeticNoPermission"));
							return false;
						}
						cosmetic.setCosmetic(p, "Crit");
						p.sendMessage(grabString("CosmeticOn").replace("{type}",
								"crit"));
					} else if (args[1].equalsIgnoreCase("Snow")) {
						if (!p.hasPermission("rampen.drills.cosmetic.snow")){
							p.sendMessage(grabString("CosmeticNoPermission"));
							return false;
						}
						cosmetic.setCosmetic(p, "Snow");
						p.sendMessage(grabString("CosmeticOn").replace("{type}",
								"snow"));
					} else if (args[1].equalsIgnoreCase("Happy")) {
						if (!p.hasPermission("rampen.drills.cosmetic.happy")){
							p.sendMessage(grabString("CosmeticNoPermission"));
							return false;
						}
						cosmetic.setCosmetic(p, "Happy");
						p.sendMessage(grabString("CosmeticOn").replace("{type}",
								"happy"));
					} else if (args[1].equalsIgnoreCase("Spell")) {
						if (!p.hasPermission("rampen.drills.cosmetic.spell")){
							p.sendMessage(grabString("CosmeticNoPermission"));
							return false;
						}
						cosmetic.setCosmetic(p, "Spell");
						p.sendMessage(grabString("CosmeticOn").replace("{type}",
								"spell"));
					} else if (args[1].equalsIgnoreCase("off")) {
						// Turning the effect off needs no sub-permission.
						cosmetic.removeCosmetic(p);
						p.sendMessage(grabString("CosmeticOff"));
					} else {
						// An unknown type lists the available types and still returns true.
						p.sendMessage(grabString("CosmeticTypes"));
					}
					return true;

				} else {
					sender.sendMessage(grabString("NoPermission"));
					return false;
				}

			}

		}

		return false;
	}

	/**
	 * Reads the config value at key msg and the Prefix value, translates '&' colour codes in both,
	 * then puts the prefix in place of {prefix}; with Prefix "&a[D]" and a value "{prefix} Hi",
	 * the result is "§a[D] Hi".
	 */
	public String grabString(String msg) {
		String prefix = plugin.getConfig().getString("Prefix");
		prefix = ChatColor.translateAlternateColorCodes('&', prefix);

		String rmsg = plugin.getConfig().getString(msg);
		rmsg = ChatColor.translateAlternateColorCodes('&', rmsg).replace(
				"{prefix}", prefix);

		return rmsg;
	}

}
