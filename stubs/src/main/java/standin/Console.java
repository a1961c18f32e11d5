/* Stand-in for the Bukkit server (stubs/), not a real server: loads the plugin and feeds it a session's lines. */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.Furnace;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.FurnaceInventory;
import org.bukkit.inventory.ItemStack;

public class Console {

	private final Server server;

	// the server console: it holds every permission
	private final CommandSender console = new CommandSender() {

		public void sendMessage(String message) {
			server.print("console", message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "console";
		}
	};

	public Console(PrintStream out) throws Exception {
		server = new Server(out);
		Bukkit.setServer(server);
		// The plugin is found through this class loader, where a real server loads each plugin jar
		// from its plugins folder.
		server.getPluginManager().loadPlugin(Console.class.getClassLoader());
	}

	private Location location(String[] a, int from) {
		return new Location(server.getWorld(), Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]),
				Integer.parseInt(a[from + 2]));
	}

	// runs one line of a session
	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		switch (a[0]) {
		case "fill":
			Location from = location(a, 1);
			Location to = location(a, 4);
			for (double x = Math.min(from.getX(), to.getX()); x <= Math.max(from.getX(), to.getX()); x++) {
				for (double y = Math.min(from.getY(), to.getY()); y <= Math.max(from.getY(), to.getY()); y++) {
					for (double z = Math.min(from.getZ(), to.getZ()); z <= Math.max(from.getZ(), to.getZ()); z++) {
						new Location(server.getWorld(), x, y, z).getBlock().setType(Material.valueOf(a[7]));
					}
				}
			}
			break;
		case "give":
			BlockState target = location(a, 1).getBlock().getState();
			ItemStack item = new ItemStack(Material.valueOf(a[4]), Integer.parseInt(a[5]), (short) 0);
			if (target instanceof Chest) {
				((Chest) target).getInventory().addItem(item);
			} else {
				FurnaceInventory inv = ((Furnace) target).getInventory();
				if (inv.getFuel() != null && inv.getFuel().getType() == item.getType())
					item.setAmount(item.getAmount() + inv.getFuel().getAmount());
				inv.setFuel(item);
			}
			break;
		case "join":
			server.join(new Player(a[1], location(a, 2), Arrays.asList(a).subList(5, a.length)));
			break;
		case "cmd":
			CommandSender sender = a[1].equals("console") ? console : player(a[1]);
			server.dispatchCommand(sender, a[2], Arrays.copyOfRange(a, 3, a.length));
			break;
		case "click":
			Player p = player(a[1]);
			ItemStack hand = p.getInventory().getItemInMainHand();
			server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK,
					hand.getType() == Material.AIR ? null : hand, location(a, 2).getBlock()));
			break;
		case "tick":
			// Time moves only when a session line asks for it; a real server runs its scheduler by
			// itself, twenty ticks a second.
			server.getScheduler().tick(Long.parseLong(a[1]));
			break;
		case "show":
			server.print("server", show(location(a, 1).getBlock()));
			break;
		case "quit":
			Player quitting = player(a[1]);
			server.getPluginManager().callEvent(new PlayerQuitEvent(quitting));
			server.quit(quitting);
			break;
		default:
			server.print("server", "unknown line: " + line);
		}
	}

	private Player player(String name) {
		Player p = server.getPlayer(name);
		if (p == null)
			throw new IllegalArgumentException("no player online named " + name);
		return p;
	}

	private String show(Block block) {
		String text = block.getX() + " " + block.getY() + " " + block.getZ() + " " + block.getType();
		BlockState state = block.getState();
		if (state instanceof Chest) {
			ArrayList<ItemStack> items = new ArrayList<ItemStack>();
			for (ItemStack item : ((Chest) state).getInventory().getContents()) {
				if (item != null)
					items.add(item);
			}
			text += " " + items;
		} else if (state instanceof Furnace) {
			Furnace furnace = (Furnace) state;
			text += " fuel=" + furnace.getInventory().getFuel() + " smelting=" + furnace.getInventory().getSmelting()
					+ " result=" + furnace.getInventory().getResult() + " burnTime=" + furnace.getBurnTime();
		}
		return text;
	}

	// loads the plugin, then runs each line of standard input until it ends
	public static void main(String[] args) throws Exception {
		Console console = new Console(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			if (line.trim().isEmpty())
				continue;
			try {
				console.run(line);
			} catch (RuntimeException e) {
				System.out.println("[server] error: " + e + (e.getCause() != null ? " caused by " + e.getCause() : ""));
			}
		}
	}
}
