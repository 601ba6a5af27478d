// Stand-in for the Bukkit scheduler (see README): repeating tasks, run when the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Timer> timers = new ArrayList<>();
	private long currentTick;

	/** Runs the runnable after delay ticks, then every period ticks (at least one). */
	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Timer timer = new Timer(runnable, currentTick + Math.max(delay, 1), Math.max(period, 1));
		timers.add(timer);
		return timer;
	}

	/** One server tick: runs each task that is due. */
	public void tick() {
		currentTick++;
		for (Timer timer : new ArrayList<>(timers)) {
			if (timer.cancelled || timer.nextTick > currentTick) continue;
			timer.nextTick += timer.period;
			timer.runnable.run();
		}
		timers.removeIf(timer -> timer.cancelled);
	}

	private static final class Timer implements BukkitTask {
		private final Runnable runnable;
		private final long period;
		private long nextTick;
		private boolean cancelled;

		private Timer(Runnable runnable, long nextTick, long period) {
			this.runnable = runnable;
			this.nextTick = nextTick;
			this.period = period;
		}

		@Override
		public void cancel() {
			cancelled = true;
		}

		@Override
		public boolean isCancelled() {
			return cancelled;
		}
	}
}
