package studio.priravik.plugin;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The java plugin that needs to be executed by the running Bukkit
 * server.
 */
public class Plugin extends JavaPlugin
{
	/**
	 * Enables this plugin.
	 */
	@Override
	public void onEnable()
	{
		// The prefix and both colours are fixed when the plugin is enabled and are shared by every
		// message the executor sends.
		Chat chat = new Chat("CT", ChatColor.RED, ChatColor.GRAY);
		// One executor instance serves both commands, so any state it keeps between "select" and
		// "transferfrom" is shared.
		CommandExecutor executor = new TransferCommand(this, chat);
		
		//get commands
		PluginCommand select = this.getServer().getPluginCommand("select");
		// Bukkit returns null for a command that is not declared in this plugin's plugin.yml.
		PluginCommand transferFrom = this.getServer().getPluginCommand("transferfrom");
		
		//commands no-longer exist
		if(select == null || transferFrom == null)
		{
			// Returning here leaves the plugin enabled but with neither command handled.
			this.getLogger().log(Level.SEVERE, "Couldn't retrieve the plugin's commands.");
			return;
		}
		
		//set commands executors
		select.setExecutor(executor);
		// Both commands are bound only after both were found, so they are never half-registered.
		transferFrom.setExecutor(executor);
	}
}
