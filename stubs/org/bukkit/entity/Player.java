// Stand-in for the Bukkit API (see README): a player whose messages go to the given output.
package org.bukkit.entity;

import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final UUID uniqueId = UUID.randomUUID();
	private final Consumer<String> output;
	private Location location;

	public Player(Location location, Consumer<String> output) {
		this.location = location;
		this.output = output;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	@Override
	public void sendMessage(String message) {
		output.accept(message);
	}
}
