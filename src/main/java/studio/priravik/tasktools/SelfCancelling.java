package studio.priravik.tasktools;

import org.bukkit.scheduler.BukkitTask;

/**
 * <p>Represents a Bukkit operation that keeps a reference to its own task, so that it can
 * cancel itself from within.</p>
 */
public interface SelfCancelling extends Runnable {

	/**
	 * <p>Stores reference to this object's <b><i>task</i></b> object in this instance variable.</p>
	 * 
	 * <p>{@link TaskHandler} calls this method right after scheduling this object.</p>
	 * 
	 * @param task the task to store.
	 */
	public void setTask(BukkitTask task);
}
