// Stand-in for the Bukkit API (see README): a plug-in of the running server.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public abstract class JavaPlugin {
	private final Server server = Bukkit.getServer();
	private final Logger logger = Logger.getLogger(getClass().getName());

	public void onEnable() {}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}
}
