// Stand-in for the Bukkit API (see README): the materials this project names.
package org.bukkit;

import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.MemoryBlockData;

public enum Material {
	/**
	 * Only these names exist here, so valueOf throws for any other Bukkit material.
	 */
	ACACIA_SAPLING, AIR, ALLIUM, ANDESITE, AZURE_BLUET, BAMBOO, BEDROCK, BIRCH_SAPLING, BLUE_ORCHID,
	BRAIN_CORAL, BROWN_MUSHROOM, BUBBLE_CORAL, CACTUS, CAVE_AIR, CLAY, COAL_ORE, COARSE_DIRT, COCOA,
	CORNFLOWER, DANDELION, DARK_OAK_LEAVES, DARK_OAK_SAPLING, DEAD_BUSH, DIAMOND_ORE, DIORITE, DIRT,
	EMERALD_ORE, FARMLAND, FERN, FIRE_CORAL, GLASS, GOLD_ORE, GRANITE, GRASS, GRASS_BLOCK, GRAVEL,
	GRAY_CONCRETE_POWDER, IRON_ORE, JUNGLE_LEAVES, JUNGLE_LOG, JUNGLE_SAPLING, JUNGLE_WOOD, KELP,
	KELP_PLANT, LAPIS_ORE, LARGE_FERN, LAVA, LIGHT_GRAY_CONCRETE_POWDER, LILAC, LILY_OF_THE_VALLEY,
	LILY_PAD, OAK_LEAVES, OAK_LOG, OAK_SAPLING, OAK_WOOD, ORANGE_TULIP, OXEYE_DAISY, PEONY,
	PINK_TULIP, POPPY, REDSTONE_ORE, RED_MUSHROOM, RED_SAND, RED_SANDSTONE, RED_TULIP, ROSE_BUSH,
	SAND, SANDSTONE, SEAGRASS, SEA_PICKLE, SMOOTH_RED_SANDSTONE, SMOOTH_SANDSTONE, SNOW,
	SPRUCE_SAPLING, STONE, SUGAR_CANE, SUNFLOWER, TALL_GRASS, TUBE_CORAL, TUBE_CORAL_BLOCK,
	TUBE_CORAL_FAN, VINE, WATER, WHITE_TULIP;

	/** New block data of this material in its default state, of the type its states need. */
	public BlockData createBlockData() {
		switch (this) {
		case LILAC: case PEONY: case ROSE_BUSH: case SUNFLOWER: case TALL_GRASS: case LARGE_FERN:
			return new MemoryBlockData.Half(this);
		case COCOA:
			return new MemoryBlockData.Pod(this);
		case VINE:
			return new MemoryBlockData.Faces(this);
		case OAK_LEAVES: case JUNGLE_LEAVES: case DARK_OAK_LEAVES:
			return new MemoryBlockData.Leaf(this);
		// These get no states here, unlike the server's data for, say, saplings or water.
		default:
			return new MemoryBlockData(this);
		}
	}
}
