// Stand-in for the Bukkit API: tasks run on the server's ticks; time passes only by the console's tick N.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int lastTaskId;

	/** Runs the task once, delay ticks from now (the next tick for 0 or less). */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(task, delay, 0);
	}

	/** A period of 0 runs the task once. Returns the task's id. */
	int schedule(Runnable runnable, long delay, long period) {
		Task task = new Task(runnable, currentTick + Math.max(delay, 1), period);
		tasks.add(task);
		return ++lastTaskId;
	}

	/** Passes the ticks one by one, running each task that is due, in the order they were scheduled. */
	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<Task>(tasks)) {
				if (task.nextTick <= currentTick) {
					if (task.period > 0) {
						task.nextTick = currentTick + task.period;
					} else {
						tasks.remove(task);
					}
					task.runnable.run();
				}
			}
		}
	}

	private static final class Task {
		final Runnable runnable;
		long nextTick;
		final long period;

		Task(Runnable runnable, long nextTick, long period) {
			this.runnable = runnable;
			this.nextTick = nextTick;
			this.period = period;
		}
	}
}
