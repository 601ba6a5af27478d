// Stand-in for the Bukkit API (see README): whoever types a command.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
