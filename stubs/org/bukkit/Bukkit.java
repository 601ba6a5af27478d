// Stand-in for the Bukkit API (see README): the one running server and the members this project calls.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	private Bukkit() {}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server running) {
		server = running;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static BlockData createBlockData(Material material) {
		return material.createBlockData();
	}

	/** Takes a namespaced name such as "minecraft:oak_wood". */
	public static BlockData createBlockData(String data) {
		return Material.valueOf(data.substring(data.indexOf(':') + 1).toUpperCase()).createBlockData();
	}
}
