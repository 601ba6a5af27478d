/*
 * Serves two commands with one executor. "select" stores, per player UUID, the corner of the chunk
 * the player stands in. "transferfrom <world>" reads that corner back and copies block data from
 * the named world into the selection's world at the same block coordinates. The selections map is
 * the only shared state, so transferfrom only works after the same player has run select.
 * Non-player senders, a missing selection and an unknown world each get a chat reply. A wrong
 * argument count returns false, and Bukkit answers that with the command's usage text.
 */
package studio.priravik.plugin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import studio.priravik.worldtools.Coords;

/**
 * Handles "select", which selects the chunk the player stands in, and "transferfrom", which
 * copies the same chunk of another world into the selected chunk.
 */
public class TransferCommand implements CommandExecutor
{
	private final JavaPlugin plugin;
	private final Chat chat;
	
	/** the corner of the chunk each player selected, by player */
	private final Map<UUID, Coords> selections = new HashMap<>();
	
	public TransferCommand(JavaPlugin plugin, Chat chat)
	{
		this.plugin = plugin;
		this.chat = chat;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(!(sender instanceof Player))
		{
			chat.send(sender, "Only players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		
		// Any command name other than "select" falls through to the transferfrom path, so
		// registering this executor for a third command would run the copy.
		if(command.getName().equals("select"))
		{
			// The chunk is taken by flooring. A player at x 40, z 56 selects chunk 2, 3, and one
			// at x -0.5, z -17 selects chunk -1, -2.
			Coords chunk = new Coords(player.getLocation()).getChunkCoords();
			// A later select by the same player replaces the earlier one. Entries are never
			// removed.
			selections.put(player.getUniqueId(), chunk);
			chat.send(player, "Selected chunk " + chunk.getChunkX() + ", " + chunk.getChunkZ() + " in "
					+ chunk.getWorld().getName() + ".");
			return true;
		}
		
		//transferfrom <world>
		if(args.length != 1)
			return false;
		// The lookup is by UUID. Moving after select does not change the target; the stored corner
		// is used.
		Coords target = selections.get(player.getUniqueId());
		if(target == null)
		{
			chat.send(player, "Select a chunk first with /select.");
			return true;
		}
		World source = plugin.getServer().getWorld(args[0]);
		if(source == null)
		{
			chat.send(player, "No world named " + args[0] + ".");
			return true;
		}
		
		//copy every block, state and all
		int originX = target.getBlockX();
		// The loops cover the 16 by 16 columns from the chunk corner at heights 0 to 255. For
		// chunk 2, 3 that is x 32 to 47 and z 48 to 63.
		int originZ = target.getBlockZ();
		for (int x = originX; x < originX + 16; x++)
		for (int y = 0; y < 256; y++)
		for (int z = originZ; z < originZ + 16; z++)
		{
			// Every target block is overwritten, air included, so target blocks that are air in
			// the source are cleared. Properties such as a flower's upper half come across with
			// the data.
			target.getWorld().getBlockAt(x, y, z).setBlockData(source.getBlockAt(x, y, z).getBlockData());
		}
		chat.send(player, "Transferred chunk " + target.getChunkX() + ", " + target.getChunkZ() + " from "
				+ source.getName() + " to " + target.getWorld().getName() + ".");
		return true;
	}
}
