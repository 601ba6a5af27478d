/*
 * Checks the world helpers against a Server with one world. Covered are Element's block data, ids
 * and material lookups; SmallPlant schematics; WorldScanner's ground and spot searches over blocks
 * the tests place; ForestShape lookup; Coords' chunk arithmetic and equality; Region containment;
 * ChunkDoubleContainer's per-chunk values; and ChunkDoubleSurfaceCache's validity. All tests share
 * the world field, so blocks placed by one test may still be present in another.
 */
package studio.priravik.worldtools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Bisected;
import org.bukkit.block.data.MultipleFacing;
import org.bukkit.block.data.type.Cocoa;
import org.bukkit.block.data.type.Leaves;
import org.junit.jupiter.api.Test;

import studio.priravik.schematic.Schematic;

class WorldToolsTest {

	private final World world = new Server("world").getWorld("world");

	@Test
	void elementsHoldTheirBlockData() {
		// Each element's data must equal freshly built data with the same property set: the
		// lilac's top half, cocoa facing east, a vine on the north face and oak leaves at distance
		// 1.
		Bisected top = (Bisected) Material.LILAC.createBlockData();
		top.setHalf(Bisected.Half.TOP);
		assertEquals(top, Element.FLOWER_LILAC_TOP.getData());
		assertNotEquals(top, Element.FLOWER_LILAC_BOTTOM.getData());
		Cocoa east = (Cocoa) Material.COCOA.createBlockData();
		east.setFacing(BlockFace.EAST);
		assertEquals(east, Element.COCOA_EAST.getData());
		MultipleFacing north = (MultipleFacing) Material.VINE.createBlockData();
		north.setFace(BlockFace.NORTH, true);
		assertEquals(north, Element.VINE_NORTH.getData());
		Leaves leaves = (Leaves) Material.OAK_LEAVES.createBlockData();
		leaves.setDistance(1);
		assertEquals(leaves, Element.OAK_LEAVES.getData());

		// fromId round-trips an id and returns null for -1 and for values().length.
		assertEquals(0, Element.AIR.getId());
		assertEquals(Element.JUNGLE_BARK, Element.fromId(Element.JUNGLE_BARK.getId()));
		assertNull(Element.fromId(Element.values().length));
		assertNull(Element.fromId(-1));
		// fromMaterial maps TALL_GRASS to the bottom half and OAK_WOOD to OAK_BARK, and gives null
		// for SNOW.
		assertEquals(Element.TALL_GRASS_BOTTOM, Element.fromMaterial(Material.TALL_GRASS));
		assertEquals(Element.OAK_BARK, Element.fromMaterial(Material.OAK_WOOD));
		assertNull(Element.fromMaterial(Material.SNOW));
		// is tests membership in its arguments, so with none it is false.
		assertTrue(Element.SAND.is(Element.DIRT, Element.SAND));
		assertFalse(Element.SAND.is());
	}

	@Test
	void plantSchematicsHoldTheirBlocksGroundsAndMediums() {
		// The lilac is two cells tall with the bottom half at y 0, grows on grass blocks and
		// accepts cave air as medium.
		Schematic<Element> lilac = SmallPlant.FLOWER_LILAC.getSchematic();
		assertEquals(2, lilac.sizeY());
		assertEquals(Element.FLOWER_LILAC_BOTTOM, lilac.getContent(0, 0, 0));
		assertEquals(Element.FLOWER_LILAC_TOP, lilac.getContent(0, 1, 0));
		assertTrue(lilac.isGround(Element.GRASS_BLOCK));
		assertTrue(lilac.isMedium(Element.CAVE_AIR));
		assertEquals(5, SmallPlant.BAMBOO_TALL.getSchematic().sizeY());
		assertTrue(SmallPlant.BAMBOO_TALL.getSchematic().is(0, 4, 0, Element.BAMBOO));
		// Grounds differ by plant: cactus on red sand but not dirt, dead bush on sand, lily pad on
		// water.
		assertTrue(SmallPlant.CACTUS.getSchematic().isGround(Element.RED_SAND));
		assertFalse(SmallPlant.CACTUS.getSchematic().isGround(Element.DIRT));
		assertTrue(SmallPlant.DEAD_BUSH.getSchematic().isGround(Element.SAND));
		assertTrue(SmallPlant.LILY_PAD.getSchematic().isGround(Element.WATER));
		assertTrue(SmallPlant.FLOWER_POPPY.getSchematic().is(0, 0, 0, Element.FLOWER_POPPY));
	}

	@Test
	void worldScannerFindsSoilGround() {
		// dirt at y 63 at x 0 and 2, stone at x 1, a leaf at y 70 over x 0
		world.getBlockAt(0, 63, 0).setBlockData(Material.DIRT.createBlockData());
		world.getBlockAt(2, 63, 0).setBlockData(Material.DIRT.createBlockData());
		world.getBlockAt(1, 63, 0).setBlockData(Material.STONE.createBlockData());
		world.getBlockAt(0, 70, 0).setBlockData(Material.OAK_LEAVES.createBlockData());
		WorldScanner scanner = new WorldScanner(new Random(1));
		Location dirt = new Location(world, 0, 0, 0);
		// Stone below x 1 counts as ground but not soil. Dirt below x 0 counts as soil.
		assertTrue(scanner.isGround(new Location(world, 1, 64, 0)));
		assertFalse(scanner.isSoilGround(new Location(world, 1, 64, 0)));
		assertTrue(scanner.isSoilGround(new Location(world, 0, 64, 0)));
		// From y 64 over x 0, under the leaf at 70, the result is 5.
		assertEquals(5, scanner.verticalConsistency(new Location(world, 0, 64, 0)));
		// The found location is the cell above the dirt, y 64. Starting the range at 65 misses it.
		assertEquals(64, scanner.findSoilGround(dirt, 0, 100).getY());
		assertEquals(64, scanner.findGrassGround(dirt, 0, 100).getY());
		// Over x 0 the leaf gives no tree ground. Over x 2, with nothing above, it is 64.
		assertNull(scanner.findTreeGround(dirt, 0, 100));
		assertNull(scanner.findSoilGround(dirt, 65, 100));
		// A null world gives null here, while findGrassSpot throws for one.
		assertNull(scanner.findSoilGround(new Location(null, 0, 0, 0), 0, 100));
		assertEquals(64, scanner.findTreeGround(new Location(world, 2, 0, 0), 0, 100).getY());
		// snow on dirt at x 3
		world.getBlockAt(3, 63, 0).setBlockData(Material.DIRT.createBlockData());
		world.getBlockAt(3, 64, 0).setBlockData(Material.SNOW.createBlockData());
		// Snow lying on dirt still yields tree ground at 64, the snow's own cell.
		assertEquals(64, scanner.findTreeGround(new Location(world, 3, 0, 0), 0, 100).getY());
	}

	@Test
	void worldScannerFindsSpotsAroundACentre() {
		// An 81 by 81 grass plane at y 63 gives every search a surface at 64.
		for (int x = -40; x <= 40; x++)
			for (int z = -40; z <= 40; z++)
				world.getBlockAt(x, 63, z).setBlockData(Material.GRASS_BLOCK.createBlockData());
		WorldScanner scanner = new WorldScanner(new Random(7));
		Location centre = new Location(world, 0, 66, 0);
		for (ForestShape shape : ForestShape.values()) {
			// For every shape, a radius of 30 must give a spot at y 64 within 35 of the centre.
			Location tree = scanner.findTreeSpot(centre, shape, 30);
			assertEquals(64, tree.getY());
			assertTrue(Math.hypot(tree.getX(), tree.getZ()) < 35);
			assertEquals(64, scanner.findGrassSpot(centre, shape, 30).getY());
		}
		for (int i = 0; i < 50; i++) {
			Location flat = scanner.pinSpot(centre, 20);
			Location centred = scanner.pinSpotInCenterOut(centre, 20);
			assertTrue(Math.hypot(flat.getX(), flat.getZ()) < 20 && Math.hypot(centred.getX(), centred.getZ()) < 20);
			// Ring spots for radius 30 must fall between 23 and 35 from the centre.
			Location ring = scanner.pinSpotInRing(centre, 30);
			assertTrue(Math.hypot(ring.getX(), ring.getZ()) > 23 && Math.hypot(ring.getX(), ring.getZ()) < 35);
		}
		// Centred at y 30, below the grass, with radius 5, no tree spot is found.
		assertNull(scanner.findTreeSpot(new Location(world, 0, 30, 0), ForestShape.FLAT, 5));
		assertThrows(IllegalArgumentException.class, () -> scanner.findGrassSpot(new Location(null, 0, 0, 0), ForestShape.RING, 5));
	}

	@Test
	void forestShapeExistsIgnoringCase() {
		// "ring" matches RING, so the lookup ignores case.
		assertTrue(ForestShape.exists("ring"));
		assertFalse(ForestShape.exists("square"));
	}

	@Test
	void coordsGiveChunkAndInChunkPositions() {
		// x -17 floors to chunk -2 with offset 15 (-17 minus -32). z 18 is chunk 1, offset 2. The
		// chunk corner has y 0.
		Coords coords = new Coords(world, -17, 70, 18);
		assertEquals(-2, coords.getChunkX());
		assertEquals(1, coords.getChunkZ());
		assertEquals(15, coords.getInChunkX());
		assertEquals(2, coords.getInChunkZ());
		assertEquals(new Coords(world, -32, 0, 16), coords.getChunkCoords());
		// -16 is exactly the start of chunk -1, at offset 0.
		assertEquals(0, new Coords(world, -16, 0, 0).getInChunkX());
		assertEquals(-1, new Coords(world, -16, 0, 0).getChunkX());
		// Setting the chunk keeps the in-chunk offset: chunk 3 gives 48 + 15 = 63 and chunk -1
		// gives -16 + 2 = -14. The setters chain.
		coords.setChunkX(3).setChunkZ(-1);
		assertEquals(63, coords.getX());
		assertEquals(-14, coords.getZ());
		// Equality compares block positions and world, so 63.9 equals 63 while another world
		// differs.
		assertEquals(new Coords(world, 63.9, 70, -14), coords);
		assertNotEquals(new Coords(new World("other"), 63, 70, -14), coords);
		// -0.5 floors to block -1, which is chunk -1 at offset 15. -16.5 floors to block -17,
		// which is chunk -2.
		Coords fractional = new Coords(world, -0.5, 64, -0.5);
		assertEquals(-1, fractional.getChunkX());
		assertEquals(-1, fractional.getChunkZ());
		assertEquals(15, fractional.getInChunkX());
		assertEquals(15, fractional.getInChunkZ());
		assertEquals(-2, new Coords(world, -16.5, 64, 0).getChunkX());
		assertNotEquals(new Coords(world, 0.5, 64, -0.5), fractional);
		// 0.5 floors to block 0 and so differs. Equal coordinates also give equal hash codes.
		assertEquals(new Coords(world, -1, 64, -1), fractional);
		assertEquals(new Coords(world, -1, 64, -1).hashCode(), fractional.hashCode());
	}

	@Test
	void regionContainsLocations() {
		// Size 10 from the origin: 9.9 is inside and x 10 is outside. A different or null world
		// makes contains false.
		Region region = new Region("r", world, 10, 10, 10, 0, 0, 0);
		assertTrue(region.contains(new Location(world, 5, 0, 9.9)));
		assertFalse(region.contains(new Location(world, 10, 5, 5)));
		assertFalse(region.contains(new Location(new World("other"), 5, 5, 5)));
		assertFalse(region.contains(new Location(null, 5, 5, 5)));
		// containsIgnoreWorld accepts a location whose world is null.
		assertTrue(region.containsIgnoreWorld(new Location(null, 10, 5, 5)));
		Region clone = region.clone();
		assertEquals(10, clone.getMaxX());
		// The clone keeps the bounds and the same World instance.
		assertSame(world, clone.getWorld());
	}

	@Test
	void chunkDoubleContainerKeepsOneChunk() {
		ChunkDoubleContainer container = new ChunkDoubleContainer();
		// Chunk -1, 2 covers x -16 to -1 and z 32 to 47. setAll gives every cell 5.
		container.setChunk(-1, 2);
		container.setAll(5);
		container.set(-1, 10, 40, 1);
		// x 15 lies outside the chunk and y 256 above it, so these writes leave 5. A read at y 256
		// throws instead.
		container.set(15, 11, 40, 2);
		container.set(-1, 256, 40, 2);
		// setGreatest keeps the larger value: 4 leaves 5 and 6 replaces it. setSmallest keeps the
		// smaller: 3 replaces 5 and 7 leaves it.
		container.setGreatest(-2, 0, 32, 4);
		container.setGreatest(-2, 1, 32, 6);
		container.setSmallest(-3, 0, 32, 3);
		container.setSmallest(-3, 1, 32, 7);
		assertEquals(1, container.get(-1, 10, 40));
		assertEquals(5, container.get(-1, 11, 40));
		assertEquals(5, container.get(-2, 0, 32));
		assertEquals(6, container.get(-2, 1, 32));
		assertEquals(3, container.get(-3, 0, 32));
		assertEquals(5, container.get(-3, 1, 32));
		assertThrows(IllegalArgumentException.class, () -> container.get(0, 256, 0));
	}

	@Test
	void surfaceCacheTellsValidValues() {
		ChunkDoubleSurfaceCache cache = new ChunkDoubleSurfaceCache();
		// -3 and 13 share in-chunk x 13, and 20 and 4 share in-chunk z 4. So this save makes 13, 4
		// valid and a later save there overwrites it.
		cache.save(-3, 20, 0.0);
		assertTrue(cache.valid(13, 4));
		assertFalse(cache.valid(0, 0));
		assertEquals(0.0, cache.get(-3, 20));
		cache.save(13, 4, 2.5);
		assertEquals(2.5, cache.get(-3, 20));
		// reset clears validity. A stored 0.0 still counts as valid before that.
		cache.reset();
		assertFalse(cache.valid(13, 4));
	}
}
