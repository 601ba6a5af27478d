/*
 * Exercises Schematic's origin-relative addressing, conditional set and replace, copying and
 * iteration. It also covers typed meta grids, AtomicSchematic's filled cells and default meta
 * values, SchematicScanner's ground search in a single column, and SchematicChunkData's writes and
 * reads within one chunk. Expected values are read straight from the assertions.
 */
package studio.priravik.schematic;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.material.MaterialData;
import org.junit.jupiter.api.Test;

class SchematicTest
{
	@Test
	void schematicKeepsContentsRelativeToItsOrigin()
	{
		// Origin 1 shifts coordinates to start at -1, and maxX 3 is exclusive, so valid x is -1 to
		// 2. That is why setting at x 3 returns false.
		Schematic<String> schematic = new Schematic<>("s", 4, 4, 4, 1, 1, 1);
		assertEquals(-1, schematic.minX());
		assertEquals(3, schematic.maxX());
		assertTrue(schematic.set("a", -1, 2, 0));
		assertFalse(schematic.set("a", 3, 0, 0));
		// is succeeds when the content matches any of the listed values.
		assertTrue(schematic.is(-1, 2, 0, "b", "a"));
		assertFalse(schematic.is(5, 2, 0, "a"));
		// replace writes only over one of the listed values. It fails once the cell holds "c", and
		// it fails on the empty cell at 0, 1, 1.
		assertTrue(schematic.replace("c", -1, 2, 0, "a"));
		assertFalse(schematic.replace("d", -1, 2, 0, "a"));
		assertFalse(schematic.replace("s", 0, 1, 1, "a"));
		assertNull(schematic.getContent(0, 1, 1));
		Object[][][] array = schematic.toArray();
		// The array is indexed from 0, so the cell at -1, 2, 0 sits at 0, 3, 1.
		assertEquals("c", array[0][3][1]);
		// A point at x 8 lies 5 past maxX 3. A point inside gives 0.
		assertEquals(5.0, schematic.distance(8, 0, 0));
		assertEquals(0.0, schematic.distance(0, 0, 0));
		// With origin 0 the same cell reads as 0, 3, 1. x -1 is now outside, and x 4 makes
		// getContent throw.
		schematic.setOrigin(0, 0, 0);
		assertEquals("c", schematic.getContent(0, 3, 1));
		assertFalse(schematic.insideSchematic(-1, 0, 0));
		assertThrows(IndexOutOfBoundsException.class, () -> schematic.getContent(4, 0, 0));
		
		Schematic<String> copy = new Schematic<>("copy", 4, 4, 4, 0, 0, 0);
		copy.set("fill");
		// pasteFrom copies empty cells too, so 0, 0, 0 loses its fill.
		copy.pasteFrom(schematic);
		assertEquals("c", copy.getContent(0, 3, 1));
		assertNull(copy.getContent(0, 0, 0));
		List<String> visited = new ArrayList<>();
		// forEach visits all 64 cells, empty ones included, passing each voxel with its
		// coordinates.
		copy.forEach((voxel, x, y, z) -> visited.add(voxel + x + y + z));
		assertEquals(64, visited.size());
		assertTrue(visited.contains("c031"));
	}
	
	@Test
	void metaGridsAreCreatedByIdPerType()
	{
		Schematic<String> schematic = new Schematic<>("s", 2, 2, 2, 1, 1, 1);
		// Ids count from 0 separately for each value type.
		assertEquals(0, schematic.createStringMetaGrid());
		assertEquals(1, schematic.createStringMetaGrid());
		assertEquals(0, schematic.createIntegerMetaGrid());
		assertEquals(0, schematic.createDoubleMetaGrid());
		assertEquals(0, schematic.createBooleanMetaGrid());
		schematic.setStringMeta(1, 1, 1, 1, "m");
		schematic.setIntegerMeta(0, 1, 0, 1, 7);
		schematic.setDoubleMeta(0, 0, 1, 0, 2.5);
		schematic.setBooleanMeta(0, 0, 0, 0, true);
		assertEquals("m", schematic.getStringMeta(1, 1, 1, 1));
		assertNull(schematic.getStringMeta(0, 1, 1, 1));
		assertEquals(7, schematic.getIntegerMeta(0, 1, 0, 1));
		assertEquals(2.5, schematic.getDoubleMeta(0, 0, 1, 0));
		assertTrue(schematic.getBooleanMeta(0, 0, 0, 0));
		// Only integer grid 0 exists, so id 1 is refused. In this test meta coordinates 0 and 1
		// are accepted and y 2 is refused, with IllegalArgumentException rather than an index
		// error.
		assertThrows(IllegalArgumentException.class, () -> schematic.getIntegerMeta(1, 0, 0, 0));
		assertThrows(IllegalArgumentException.class, () -> schematic.setDoubleMeta(0, 2, 0, 0, 1));
	}
	
	@Test
	void atomicSchematicReadsAndWritesItsOwnCells()
	{
		// Every cell starts as "x". The size 20 along x spans a wide axis.
		AtomicSchematic<String> schematic = new AtomicSchematic<>("a", 20, 2, 2, 0, 0, 0, "x");
		assertEquals("x", schematic.getContent(19, 1, 1));
		assertTrue(schematic.set("y", 19, 1, 1));
		assertEquals("y", schematic.getContent(19, 1, 1));
		Object[][][] array = schematic.toArray();
		assertEquals("y", array[19][1][1]);
		schematic.set("z");
		assertTrue(schematic.is(0, 0, 0, "z"));
		// Fresh meta grids here read "", 0, 0.0 and false. Unset string meta in Schematic reads
		// null instead.
		assertEquals("", schematic.getStringMeta(schematic.createStringMetaGrid(), 0, 0, 0));
		assertEquals(0, schematic.getIntegerMeta(schematic.createIntegerMetaGrid(), 0, 0, 0));
		assertEquals(0.0, schematic.getDoubleMeta(schematic.createDoubleMetaGrid(), 0, 0, 0));
		assertFalse(schematic.getBooleanMeta(schematic.createBooleanMetaGrid(), 0, 0, 0));
		schematic.setIntegerMeta(0, 1, 1, 1, 4);
		assertEquals(4, schematic.getIntegerMeta(0, 1, 1, 1));
	}
	
	@Test
	void scannerFindsTheGroundInAColumn()
	{
		// y 0 stone, y 1 and 2 air, y 3 a leaf, y 4 empty
		Schematic<String> column = new Schematic<>("c", 1, 5, 1, 0, 0, 0);
		column.set("stone", 0, 0, 0);
		column.set("air", 0, 1, 0);
		column.set("air", 0, 2, 0);
		column.set("leaf", 0, 3, 0);
		// The first set holds medium values, the second ground values.
		SchematicScanner<String> scanner = column.getScanner(Set.of("air"), Set.of("stone"));
		// y 1 is air over stone, so it is both ground and defined ground. y 2 is air over air and
		// y 0 has nothing below.
		assertTrue(scanner.isGround(0, 1, 0));
		assertTrue(scanner.isDefinedGround(0, 1, 0));
		assertFalse(scanner.isGround(0, 2, 0));
		assertFalse(scanner.isDefinedGround(0, 0, 0));
		// From y 1 the result is 2, from y 3 it is 1.
		assertEquals(2, scanner.verticalConsistency(0, 1, 0));
		assertEquals(1, scanner.verticalConsistency(0, 3, 0));
		// The first ground up from y 0 is at 1. With the last or the third argument changed as
		// shown, no ground is found.
		assertEquals(1, scanner.findGround(0, 0, 0, 5, 0));
		assertEquals(1, scanner.findDefinedGround(0, 0, 0, 5, 0));
		assertNull(scanner.findGround(0, 0, 0, 5, 1));
		assertNull(scanner.findGround(0, 0, 2, 5, 0));
		// Out of range, isGround throws an index error while verticalConsistency throws
		// IllegalArgumentException.
		assertThrows(IndexOutOfBoundsException.class, () -> scanner.isGround(0, 5, 0));
		assertThrows(IllegalArgumentException.class, () -> scanner.verticalConsistency(0, 5, 0));
		
		Schematic<String> top = new Schematic<>("t", 1, 2, 1, 0, 0, 0);
		top.set("stone", 0, 0, 0);
		top.set("air", 0, 1, 0);
		// When the only air is the top row, no ground is reported.
		assertNull(top.getScanner(Set.of("air"), Set.of("stone")).findGround(0, 0, 0, 2, 0));
	}
	
	@Test
	void chunkDataWritesAndReadsInsideTheChunk()
	{
		// A chunk buffer that takes Material, MaterialData or BlockData and reports a maximum
		// height of 256.
		SchematicChunkData chunk = new SchematicChunkData();
		BlockData glass = Material.GLASS.createBlockData();
		chunk.setBlock(1, 2, 3, Material.STONE);
		chunk.setBlock(1, 3, 3, new MaterialData(Material.SAND));
		chunk.setBlock(1, 4, 3, glass);
		// Region ends are exclusive, so 0 to 2 fills x and z 0 to 1 and leaves 2, 0, 2 empty. An
		// empty cell reads as null data but AIR type.
		chunk.setRegion(0, 0, 0, 2, 1, 2, Material.DIRT);
		// The region 14 to 18 is clipped to the chunk, and the stone at x 16 is dropped without
		// error.
		chunk.setRegion(14, 0, 14, 18, 1, 18, glass);
		chunk.setRegion(5, 0, 5, 6, 1, 6, new MaterialData(Material.CLAY));
		chunk.setBlock(16, 2, 3, Material.STONE);
		assertEquals(256, chunk.getMaxHeight());
		assertEquals(Material.STONE, chunk.getType(1, 2, 3));
		assertEquals(Material.SAND, chunk.getType(1, 3, 3));
		// setBlock keeps the very BlockData instance given.
		assertSame(glass, chunk.getBlockData(1, 4, 3));
		assertEquals(Material.DIRT, chunk.getType(1, 0, 1));
		assertEquals(glass, chunk.getBlockData(15, 0, 15));
		assertEquals(Material.CLAY, chunk.getType(5, 0, 5));
		assertNull(chunk.getBlockData(2, 0, 2));
		assertEquals(Material.AIR, chunk.getType(2, 0, 2));
		// Reads outside the chunk throw, and so does a region whose start exceeds its end.
		assertThrows(IllegalArgumentException.class, () -> chunk.getType(16, 2, 3));
		assertThrows(IllegalArgumentException.class, () -> chunk.setRegion(2, 0, 0, 1, 1, 1, Material.DIRT));
	}
}
