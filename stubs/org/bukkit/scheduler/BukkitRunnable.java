// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;

public abstract class BukkitRunnable implements Runnable {
	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	public static long tick;
	private long next, period;

	public void runTaskTimer(Object plugin, long delay, long period) {
		next = tick + delay;
		this.period = period;
		tasks.add(this);
	}

	public void cancel() {
		tasks.remove(this);
	}

	/**
	 * Time moves forward only when this is called, not by a clock of its own.
	 */
	public static void tickTo(long until) {
		for (; tick < until; tick++) {
			for (BukkitRunnable task : new ArrayList<>(tasks)) {
				if (task.next == tick + 1) {
					task.next += task.period;
					task.run();
				}
			}
		}
	}
}
