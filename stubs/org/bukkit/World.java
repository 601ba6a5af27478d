// Stand-in for the Bukkit API (see README): a world's blocks kept in memory, air where never set.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;

public class World {
	private final String name;
	private final Map<List<Integer>, BlockData> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(blocks, x, y, z);
	}
}
