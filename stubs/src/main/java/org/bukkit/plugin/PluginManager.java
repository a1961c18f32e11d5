/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	// loads a plugin as a server does: plugin.yml, its commands, its main class, then onEnable
	public Plugin loadPlugin(ClassLoader loader) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(new Yaml().<Map<?, ?>>load(in));
		}
		for (Map.Entry<?, ?> entry : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(String.valueOf(entry.getKey()));
			Bukkit.getServer().registerCommand(command.getName(), command);
			Object aliases = entry.getValue() == null ? null : ((Map<?, ?>) entry.getValue()).get("aliases");
			if (aliases instanceof List) {
				for (Object alias : (List<?>) aliases) {
					Bukkit.getServer().registerCommand(String.valueOf(alias), command);
				}
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
		plugin.initialize(description);
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
		return plugin;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	/**
	 * Bukkit also registers non-public handlers, sorts them by priority and honours
	 * ignoreCancelled; this stub takes public methods only, in reflection order, and ignores the
	 * plugin argument.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Object[] { listener, method });
			}
		}
	}

	// hands the event to every handler whose parameter type it is or extends
	public void callEvent(Event event) {
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) handler[1];
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handler[0], event);
				} catch (InvocationTargetException e) {
					// Bukkit logs a failing handler and goes on; here its exception ends the call.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
