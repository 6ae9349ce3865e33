// Stand-in (see README).
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

import java.util.*;

// A task is due delay ticks on (at least the next tick); a repeating one then every period
// ticks, where 0 means every tick.
public class BukkitScheduler {

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int nextId = 1;
	private long currentTick;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		return schedule(task, delay, -1);
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		return schedule(task, delay, Math.max(period, 1));
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	// One server tick: every task that is due runs, in the order scheduled.
	public void tick() {
		currentTick++;
		for(Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
			Task task = entry.getValue();
			if(task.due > currentTick || !tasks.containsKey(entry.getKey())) {
				continue;
			}
			if(task.period < 0) {
				tasks.remove(entry.getKey());
			}else{
				task.due += task.period;
			}
			try {
				task.runnable.run();
			}catch(RuntimeException ex) {
				ex.printStackTrace();
			}
		}
	}

	private int schedule(Runnable runnable, long delay, long period) {
		tasks.put(nextId, new Task(runnable, currentTick + Math.max(delay, 1), period));
		return nextId++;
	}

	private static class Task {

		private final Runnable runnable;
		private long due;
		private final long period;

		private Task(Runnable runnable, long due, long period) {
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}
}
