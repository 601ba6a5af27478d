package studio.priravik.plugin;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Sends the plugin's messages, each behind the plugin's prefix.
 */
public class Chat
{
	private final String prefix;
	private final ChatColor prefixColor;
	private final ChatColor textColor;
	
	public Chat(String prefix, ChatColor prefixColor, ChatColor textColor)
	{
		this.prefix = prefix;
		this.prefixColor = prefixColor;
		this.textColor = textColor;
	}
	
	/**
	 * Sends the message as "[prefix] text", the prefix and the text each in its colour.
	 */
	public void send(CommandSender receiver, String message)
	{
		receiver.sendMessage(prefixColor + "[" + prefix + "] " + textColor + message);
	}
}
