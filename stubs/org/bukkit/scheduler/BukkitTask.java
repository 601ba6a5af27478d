// Stand-in for the Bukkit API (see README): a scheduled task.
package org.bukkit.scheduler;

public interface BukkitTask {
	void cancel();

	boolean isCancelled();
}
