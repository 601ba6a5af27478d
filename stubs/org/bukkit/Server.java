// Stand-in for the Bukkit server (see README): worlds, plug-in commands and the scheduler, in memory.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	/** Creates the named worlds, all air, and makes this the running server. */
	public Server(String... worldNames) {
		for (String name : worldNames) worlds.put(name, new World(name));
		Bukkit.setServer(this);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Declares a plug-in command, as plugin.yml does. */
	public void addPluginCommand(PluginCommand command) {
		commands.put(command.getName(), command);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Runs a plug-in command line for the sender: the executor gets the words after the name, and
	 * the command's usage is shown when it returns false.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		return true;
	}
}
