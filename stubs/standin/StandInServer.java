// Stand-in for a Minecraft server (see README): it loads the plug-in from plugin.yml, as a server
// does, and one player types commands on standard input. It is no server: no network, no
// generation, no physics, no other plug-ins.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {
	private StandInServer() {}

	/** Arguments: the names of the worlds to create, "world" when none is given. */
	public static void main(String[] args) throws Exception {
		String[] worlds = args.length == 0 ? new String[] {"world"} : args;
		Server server = new Server(worlds);
		enable(server);
		Player player = new Player(new Location(server.getWorld(worlds[0]), 0.5, 64, 0.5), System.out::println);
		// One thread runs both the ticks and the typed commands, so they never overlap.
		ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
		thread.scheduleAtFixedRate(server.getScheduler()::tick, 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				String typed = line.trim().replaceFirst("^/", "");
				if (typed.equals("stop")) break;
				if (!typed.isEmpty()) thread.submit(() -> type(server, player, typed)).get();
			}
		} finally {
			thread.shutdownNow();
		}
	}

	/** Reads plugin.yml from the classpath, declares its commands, then creates and enables its main class. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin enable(Server server) throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		commands.forEach((name, properties) -> server.addPluginCommand(new PluginCommand(name, properties.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		System.out.println("[" + description.get("name") + "] Enabled " + description.get("name") + " v" + description.get("version"));
		return plugin;
	}

	/** Runs one line that the player typed: the server's own commands, else a plug-in command. */
	static void type(Server server, Player player, String line) {
		String[] words = line.split("\\s+");
		try {
			switch (words[0]) {
			case "tp":
				World world = server.getWorld(words[1]);
				if (world == null) throw new IllegalArgumentException("no world named " + words[1]);
				player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
				player.sendMessage("Teleported to " + words[1] + " " + words[2] + " " + words[3] + " " + words[4]);
				break;
			case "setblock":
				Block block = block(player, words);
				block.setBlockData(Material.valueOf(words[4].toUpperCase()).createBlockData());
				player.sendMessage("Set " + words[1] + " " + words[2] + " " + words[3] + " to " + block.getBlockData());
				break;
			case "getblock":
				player.sendMessage(block(player, words).getBlockData().toString());
				break;
			default:
				server.dispatchCommand(player, line);
			}
		} catch (RuntimeException e) {
			player.sendMessage("Could not run '" + line + "': " + e);
		}
	}

	private static Block block(Player player, String[] words) {
		return player.getLocation().getWorld().getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}
}
