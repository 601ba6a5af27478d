// Stand-in for the Bukkit API (see README): the chunk writes and reads of a world generator.
package org.bukkit.generator;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.material.MaterialData;

/**
 * Bukkit's ChunkGenerator also has generation methods to override; this stub declares only
 * ChunkData.
 */
public abstract class ChunkGenerator {
	public interface ChunkData {
		int getMaxHeight();

		void setBlock(int x, int y, int z, Material material);

		@Deprecated
		void setBlock(int x, int y, int z, MaterialData material);

		void setBlock(int x, int y, int z, BlockData blockData);

		void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, Material material);

		@Deprecated
		void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, MaterialData material);

		void setRegion(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax, BlockData blockData);

		Material getType(int x, int y, int z);

		@Deprecated
		MaterialData getTypeAndData(int x, int y, int z);

		BlockData getBlockData(int x, int y, int z);

		@Deprecated
		byte getData(int x, int y, int z);
	}
}
