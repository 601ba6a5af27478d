package studio.priravik.tasktools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

/** 
 * <p>Manages repeating tasks for any number of players.</p>
 * 
 * <p>Task assigned to a player persist even if that player should log off. {@link PlayerAssigned} 
 * and {@link SelfCancelling} allow for fine control over starting and stopping tasks.</p>
 * 
 * <p>The usual flow of operations is to assign an operation to a player and its context. The
 * will run operation indefinitely, with the period being assigned when {@link 
 * TaskHandler#start(Player, Runnable, long) start} is called. Tasks can be stopped with {@link
 * TaskHandler#cancel(Player) cancel}.</p>
 * 
 * <p>This object collects task references whenever an operation is started via {@link 
 * TaskHandler#start(Player, Runnable, long) start}. Each task must be assigned to a player. 
 * A full removal of tasks can be performed with {@link TaskHandler#cancelAllPlayers() cancelAllPlayers}.</p>
 * 
 * <p>Task references are kept by player UUID, so they persist when a player logs off and back on.</p>
 * 
 * @see PlayerAssigned
 * @see SelfCancelling
 */
public class TaskHandler {
	
	private JavaPlugin plugin;
	
	/**
	 * Lists may still hold tasks that cancelled themselves until they are pruned. Only add puts
	 * entries in.
	 */
	private final Map<UUID,List<BukkitTask>> playerTasks = new HashMap<>();
	/**
	 * Plugin tasks are kept apart from player tasks and are not counted by either size method.
	 */
	private final List<BukkitTask> pluginTasks = new ArrayList<>(3);

	/**
	 * <p>Creates a task handler for the specified plugin.</p>
	 * 
	 * @param plugin the plugin to associate this object to.
	 */
	public TaskHandler(JavaPlugin plugin) {
		if (plugin == null) throw new NullPointerException();
		this.plugin = plugin;
	}
	
	/**
	 * <p>Starts a repeating operation assigned to the plugin rather than to a player.</p>
	 * 
	 * @param runnable a runnable operation.
	 * @param periodInTicks time between each triggering of <b>runnable</b>, in bukkit ticks.
	 */
	public void start(Runnable runnable, int periodInTicks) {
		if (runnable == null) throw new NullPointerException();
		// A delay of 0 makes the first run happen on the next tick.
		BukkitTask task = Bukkit.getScheduler().runTaskTimer(plugin, runnable, 0, periodInTicks);
		// The task handle exists only after scheduling, so it is handed over afterwards.
		if (runnable instanceof SelfCancelling) ((SelfCancelling) runnable).setTask(task);
		// This list is never pruned; tasks that end themselves stay here until
		// cancelAllPluginTasks.
		pluginTasks.add(task);
	}
	
	/**
	 * <p>Assigns an operation to the specified player.</p>
	 * 
	 * <p>Such operation will run on a repeating timer, spawned by the spigot scheduler. This 
	 * element lets developers directly access the player that acts through said element, thus
	 * making the system reactive and expanding use cases.</p>
	 * 
	 * @param player the player to assign this operation to.
	 * @param runnable a runnable operation.
	 * @param periodInTicks time between each triggering of <b>runnable</b>, in bukkit ticks.
	 * 	A bukkit tick is about 0.05 seconds.
	 */
	public void start(Player player, Runnable runnable, long periodInTicks) {
		if (player == null || runnable == null) throw new NullPointerException();
		// A period of zero is accepted.
		if (periodInTicks < 0) throw new IllegalArgumentException("periodInTicks can't be negative");
		BukkitTask task = Bukkit.getScheduler().runTaskTimer(
				plugin, runnable, 0, periodInTicks);
		// let operations cancel themselves from within without reference to their task
		if (runnable instanceof SelfCancelling) ((SelfCancelling) runnable).setTask(task);
		// set this operation's player to the stated player, if required
		if (player != null && runnable instanceof PlayerAssigned) 
			((PlayerAssigned) runnable).setPlayer(player);
		// add drops a task that is already cancelled by now.
		add(player.getUniqueId(), task); // track task internally
	}
	
	/**
	 * <p>Removes operations assigned to a specified player.</p>
	 * 
	 * <p><b>THIS OPERATION CANNOT BE UNDONE.</b></p>
	 * 
	 * @param player the player to cancel tasks for. Not null.
	 * @return the number of tasks cancelled with this operation.
	 */
	public int cancel(Player player) {
		if (player == null) throw new NullPointerException();
		UUID playerUUID = player.getUniqueId();
		// An unknown player gets 0 and no entry is created.
		if (!playerTasks.containsKey(playerUUID)) return 0;
		// Self-cancelled tasks are pruned first, so the count covers only tasks this call stops.
		removeCancelledTasks(playerUUID);
		List<BukkitTask> playersTasks = playerTasks.get(playerUUID);
		int cancelledTasks = 0;
		for (BukkitTask task : playersTasks)
			{ task.cancel(); cancelledTasks++; }
		// Removing the entry makes size(player) return 0 until a new task is added.
		playerTasks.remove(playerUUID);
		return cancelledTasks;
	}
	
	/**
	 * <p>Stops and removes tasks for all players that have one tracked by this object.</p>
	 * 
	 * <p><b>THIS METHOD DOES NOT REMOVE TASKS ASSOCIATED WITH A PLUGIN, OPERATING ON MULTIPLE
	 * PLAYERS - USE {@link #cancelAllPluginTasks()} FOR THAT.</b></p>
	 * 
	 * @return the number of tasks cancelled.
	 */
	public int cancelAllPlayers() {
		
		int cancelledTasks = 0;
		
		// The map is not changed while iterating its key set; it is cleared only after the loop.
		Set<UUID> tasksOwners = playerTasks.keySet();
		for (UUID playerUUID : tasksOwners) {
			removeCancelledTasks(playerUUID); // remove tasks ended by themselves.
			List<BukkitTask> tasks = playerTasks.get(playerUUID);
			// The count is taken after pruning, so tasks that ended themselves are not included.
			cancelledTasks += tasks.size();
			for (BukkitTask task : tasks) task.cancel();
		}
		
		playerTasks.clear();
		
		return cancelledTasks;
	}
	
	/**
	 * <p>Cancels all tasks assigned to this plugin but not directly to a player, and removes
	 * the references to them.</p>
	 */
	public void cancelAllPluginTasks() {
		for (BukkitTask task : pluginTasks) task.cancel();
		pluginTasks.clear();
	}
	
	/**
	 * <p>Calculates the number of active tasks associated with the specified player.</p>
	 * 
	 * @param player whose associated tasks will be counted.
	 * @return number of tasks that belong to this player.
	 */
	public int size(Player player) {
		if (player == null) throw new NullPointerException();
		UUID playerUUID = player.getUniqueId();
		if (!playerTasks.containsKey(playerUUID)) return 0;
		removeCancelledTasks(playerUUID);
		return playerTasks.get(playerUUID).size();
	}
	
	/**
	 * <p>Returns the total number of tasks managed by this object.</p>
	 * 
	 * @return the total number of tasks reference by this object.
	 */
	public int size() {
		int numberOfTasks = 0;
		Set<UUID> tasksOwners = playerTasks.keySet();
		// Nothing is pruned here, so self-cancelled tasks are still counted.
		for (UUID playerUUID : tasksOwners)
			numberOfTasks += playerTasks.get(playerUUID).size();
		return numberOfTasks;
	}
	
	/**
	 * <p>Adds a task to this manager.</p>
	 * 
	 * @param playerUUID the uuid of a player.
	 * @param task a task assigned to that player.
	 */
	private void add(UUID playerUUID, BukkitTask task) {
		if (playerUUID == null || task == null) throw new NullPointerException();
		// A cancelled task is never stored.
		if (task.isCancelled()) return;
		// A player's list is created on the first task.
		if (!playerTasks.containsKey(playerUUID))
			playerTasks.put(playerUUID, new ArrayList<>());
		playerTasks.get(playerUUID).add(task);
	}
	
	/**
	 * <p>Removes all tasks whose cancelled field is set to 'true' from the assigned tasks queue.</p>
	 * 
	 * @param playerUUID the uuid of a player whose tasks will be removed. Not null.
	 */
	private void removeCancelledTasks(UUID playerUUID) {
		if (playerUUID == null) throw new NullPointerException();
		if (!playerTasks.containsKey(playerUUID)) return;
		List<BukkitTask> tasks = playerTasks.get(playerUUID);
		// Cancelled tasks are gathered first and removed after the loop, so the list is not
		// changed while iterating it.
		List<BukkitTask> cancelledTasks = new LinkedList<>();
		for (BukkitTask task : tasks) if (task.isCancelled()) cancelledTasks.add(task);
		tasks.removeAll(cancelledTasks);
	}
}
