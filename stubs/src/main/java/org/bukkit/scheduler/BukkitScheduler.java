/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

// runs each task once, on the first tick its delay has passed
public class BukkitScheduler {

	private final Map<Integer, Object[]> tasks = new LinkedHashMap<Integer, Object[]>();
	private long currentTick;
	private int nextId = 1;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(nextId, new Object[] { currentTick + Math.max(delay, 1), task });
		return nextId++;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public void tick(long ticks) {
		for (long t = 0; t < ticks; t++) {
			currentTick++;
			for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
				Object[] task = tasks.get(id);
				if (task != null && (Long) task[0] <= currentTick) {
					tasks.remove(id);
					((Runnable) task[1]).run();
				}
			}
		}
	}
}
