/*
 * Checks that TaskHandler runs repeating tasks per player or for the plugin. Each task gets its
 * BukkitTask before it runs (used to cancel itself) and its player when assigned. Per-player,
 * all-player and plugin-wide cancellation are checked apart. Time advances only when the test
 * ticks the server's scheduler.
 */
package studio.priravik.tasktools;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.junit.jupiter.api.Test;

class TaskHandlerTest {

	private final Server server = new Server("world");
	/**
	 * An empty anonymous JavaPlugin serves as the owner of the tasks.
	 */
	private final TaskHandler handler = new TaskHandler(new JavaPlugin() {});
	private final Player player = new Player(new Location(server.getWorld("world"), 0, 64, 0), message -> {});

	/** Counts its runs and cancels itself on run number limit. */
	private static final class Counter implements SelfCancelling, PlayerAssigned {
		/**
		 * With limit -1 the counter never cancels itself, since runs only grows from 1.
		 */
		private final int limit;
		private int runs;
		private BukkitTask task;
		private Player player;

		private Counter(int limit) {
			this.limit = limit;
		}

		@Override
		public void run() {
			if (++runs == limit) task.cancel();
		}

		@Override
		public void setTask(BukkitTask task) {
			this.task = task;
		}

		@Override
		public void setPlayer(Player player) {
			this.player = player;
		}

		@Override
		public Player getPlayer() {
			return player;
		}
	}

	private void tick(int times) {
		// Each call advances the scheduler one tick, so task periods count in these steps.
		for (int i = 0; i < times; i++) server.getScheduler().tick();
	}

	@Test
	void playerTasksRepeatUntilCancelled() {
		Counter endless = new Counter(-1);
		Counter twice = new Counter(2);
		// Over 6 ticks the period-2 task runs 3 times, and the period-1 task stops itself after 2
		// runs.
		handler.start(player, endless, 2);
		handler.start(player, twice, 1);
		assertSame(player, endless.getPlayer());
		tick(6);
		assertEquals(3, endless.runs);
		assertEquals(2, twice.runs);
		// After that self-cancel, the handler reports 2 overall but 1 for the player.
		assertEquals(2, handler.size());
		assertEquals(1, handler.size(player));
		// cancel returns how many tasks it stopped. Afterwards endless stays at 3 runs and a
		// second cancel finds none.
		assertEquals(1, handler.cancel(player));
		tick(2);
		assertEquals(3, endless.runs);
		assertEquals(0, handler.size(player));
		assertEquals(0, handler.cancel(player));
	}

	@Test
	void pluginTasksAreCancelledApartFromPlayerTasks() {
		Counter pluginTask = new Counter(-1);
		Counter playerTask = new Counter(-1);
		handler.start(pluginTask, 1);
		handler.start(player, playerTask, 1);
		handler.start(new Player(player.getLocation(), message -> {}), new Counter(-1), 1);
		// Both players' tasks are cancelled before any tick, while the plugin task keeps running
		// until cancelAllPluginTasks.
		assertEquals(2, handler.cancelAllPlayers());
		tick(1);
		assertEquals(1, pluginTask.runs);
		assertEquals(0, playerTask.runs);
		handler.cancelAllPluginTasks();
		tick(1);
		assertEquals(1, pluginTask.runs);
		// A negative period is refused.
		assertThrows(IllegalArgumentException.class, () -> handler.start(player, playerTask, -1));
	}
}
