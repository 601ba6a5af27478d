// Stand-in for the Bukkit API (see README): one position of a world's in-memory blocks.
package org.bukkit.block;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public class Block {
	private final Map<List<Integer>, BlockData> blocks;
	private final List<Integer> position;

	public Block(Map<List<Integer>, BlockData> blocks, int x, int y, int z) {
		this.blocks = blocks;
		this.position = List.of(x, y, z);
	}

	public Material getType() {
		return getBlockData().getMaterial();
	}

	public BlockData getBlockData() {
		BlockData data = blocks.get(position);
		return data == null ? Material.AIR.createBlockData() : data;
	}

	/** Positions outside the world's heights, 0 to 255, keep their air. */
	public void setBlockData(BlockData data) {
		if (position.get(1) >= 0 && position.get(1) < 256) blocks.put(position, data);
	}
}
