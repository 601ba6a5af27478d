/*
 * Enables the plugin on a Server built with worlds "world" and "other". The tests drive select and
 * transferfrom through dispatchCommand and compare every chat line the player receives with the
 * prefixed format. Each test gets a fresh server and player from the setup method, and the
 * messages list collects their output.
 */
package studio.priravik.plugin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;
import studio.priravik.worldtools.Element;

class PluginTest
{
	private final List<String> messages = new ArrayList<>();
	private Server server;
	private Player player;
	
	@BeforeEach
	void loadPlugin() throws Exception
	{
		server = new Server("world", "other");
		StandInServer.enable(server);
		// The player starts at 40, 70, 56, which is chunk 2, 3 of "world". messages::add records
		// each line sent to them.
		player = new Player(new Location(server.getWorld("world"), 40, 70, 56), messages::add);
	}
	
	/**
	 * Builds the line Chat.send produces with a red "CT" prefix and grey text, so expected replies
	 * can be written as plain text.
	 */
	private static String chat(String text)
	{
		return ChatColor.RED + "[CT] " + ChatColor.GRAY + text;
	}
	
	@Test
	void enablingBindsBothCommandsToOneExecutor()
	{
		CommandExecutor select = server.getPluginCommand("select").getExecutor();
		assertInstanceOf(TransferCommand.class, select);
		// One shared executor is what lets transferfrom see the selections that select stored.
		assertSame(select, server.getPluginCommand("transferfrom").getExecutor());
	}
	
	@Test
	void withoutItsCommandsThePluginLogsSevere()
	{
		// This server is never passed to the enable call used in setup. Per the test's name, the
		// plugin finds no commands and must log at SEVERE.
		new Server("world");
		Plugin plugin = new Plugin();
		List<LogRecord> logged = new ArrayList<>();
		// The filter adds each record to the list and returns false, so records are captured
		// instead of printed.
		plugin.getLogger().setFilter(record -> !logged.add(record));
		plugin.onEnable();
		assertEquals(Level.SEVERE, logged.get(0).getLevel());
	}
	
	@Test
	void selectNamesTheChunkThePlayerStandsIn()
	{
		server.dispatchCommand(player, "select");
		player.teleport(new Location(server.getWorld("other"), -0.5, 64, -17));
		server.dispatchCommand(player, "select");
		// x -0.5 floors to chunk -1 and z -17 floors to chunk -2.
		assertEquals(List.of(chat("Selected chunk 2, 3 in world."), chat("Selected chunk -1, -2 in other.")), messages);
	}
	
	@Test
	void transferCopiesEveryBlockOfTheSameChunkInTheOtherWorld()
	{
		World world = server.getWorld("world");
		World other = server.getWorld("other");
		// The lilac halves sit at y 254 and 255 inside chunk 2, 3 of "other", which checks that
		// the copy reaches the top height. Dirt at y 0 in "world" must become air. Glass at x 50
		// lies in chunk 3 and must survive.
		other.getBlockAt(33, 254, 49).setBlockData(Element.FLOWER_LILAC_BOTTOM.getData());
		other.getBlockAt(33, 255, 49).setBlockData(Element.FLOWER_LILAC_TOP.getData());
		world.getBlockAt(34, 0, 50).setBlockData(Material.DIRT.createBlockData());
		world.getBlockAt(50, 64, 50).setBlockData(Material.GLASS.createBlockData());
		server.dispatchCommand(player, "select");
		// Moving to "other" before transferring shows the target is the stored selection, not the
		// player's current chunk.
		player.teleport(new Location(other, 0, 64, 0));
		server.dispatchCommand(player, "transferfrom other");
		
		assertEquals(Element.FLOWER_LILAC_TOP.getData(), world.getBlockAt(33, 255, 49).getBlockData());
		assertEquals(Element.FLOWER_LILAC_BOTTOM.getData(), world.getBlockAt(33, 254, 49).getBlockData());
		assertEquals(Material.AIR, world.getBlockAt(34, 0, 50).getType());
		assertEquals(Material.GLASS, world.getBlockAt(50, 64, 50).getType());
		// Index 1, because index 0 holds the select reply.
		assertEquals(chat("Transferred chunk 2, 3 from other to world."), messages.get(1));
	}
	
	@Test
	void errorsAreAnsweredInChat()
	{
		List<String> console = new ArrayList<>();
		// console::add is a sender that is not a Player, so it gets the players-only reply.
		server.dispatchCommand(console::add, "select");
		// Before any select, the player has no selection.
		server.dispatchCommand(player, "transferfrom other");
		server.dispatchCommand(player, "select");
		server.dispatchCommand(player, "transferfrom nowhere");
		// Zero or two arguments make onCommand return false. The usage text then arrives without
		// the chat prefix.
		server.dispatchCommand(player, "transferfrom");
		server.dispatchCommand(player, "transferfrom other world");
		assertEquals(List.of(chat("Only players can use this command.")), console);
		assertEquals(List.of(chat("Select a chunk first with /select."), chat("Selected chunk 2, 3 in world."),
				chat("No world named nowhere."), "/transferfrom <world>", "/transferfrom <world>"), messages);
	}
}
