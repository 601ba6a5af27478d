// Stand-in for the Bukkit API (see README).
package org.bukkit.command;

public interface CommandExecutor {
	/** @return false to have the server show the command's usage */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
