package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's scheduler: a task runs when the server's clock reaches its tick. Not the real thing. */
public class BukkitScheduler {

	private long now;
	private final List<Object[]> tasks = new ArrayList<>();

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Object[] {now + delay, task});
		return tasks.size();
	}

	/** Moves the clock one tick and runs the tasks now due, in the order they were scheduled. */
	public void tick() {
		now++;
		for (Object[] task : new ArrayList<>(tasks)) {
			if ((long) task[0] <= now) {
				tasks.remove(task);
				try {
					((Runnable) task[1]).run();
				} catch (RuntimeException e) {
					Bukkit.getServer().report("Task of Creeds failed", e);
				}
			}
		}
	}
}
