package studio.priravik.schematic;

import java.util.stream.IntStream;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.material.MaterialData;

/**
 * A ChunkData-like class for generating the full contents of a chunk based
 * on a Schematic.
 */
public class SchematicChunkData implements ChunkGenerator.ChunkData
{
	/** data container for the duration of this chunk data object's usage*/
	private Schematic<BlockData> schematic = new Schematic<>("ChunkData_Schematic_container", 
			16, 256, 16, 0, 0, 0);
	
	/**
	 * The origin is 0,0,0, so this is 256, and chunk-local coordinates map straight onto array
	 * indices.
	 */
	@Override
	public int getMaxHeight()
		{return schematic.maxY();}
	
	@Override
	public void setBlock(int x, int y, int z, Material material)
	{
		//checks
		if(material == null) throw new NullPointerException();
		// Positions outside the 16 by 256 by 16 box are dropped without error.
		if(!schematic.insideSchematic(x, y, z)) return;
		
		//just make data out of type
		BlockData blockData = material.createBlockData();
		// Each call creates fresh block data from the material, so only the material's default
		// state is stored.
		schematic.set(blockData, x, y, z);
	}/*end setBlock(...)*/

	@Override
	@Deprecated
	public void setBlock(int x, int y, int z, MaterialData materialData)
	{
		//checks
		if(materialData == null) throw new NullPointerException();
		if(!schematic.insideSchematic(x, y, z)) return;
		
		//just make this into a material
		BlockData blockData = materialData.getItemType().createBlockData();
		// Only the item type is kept; any extra data carried by the MaterialData is discarded.
		schematic.set(blockData, x, y, z);
	}/*end setBlock(...)*/
	
	@Override
	public void setBlock(int x, int y, int z, BlockData blockData)
	{
		//checks
		if(blockData == null) throw new NullPointerException();
		if(!schematic.insideSchematic(x, y, z)) return;
	
		//just set
		schematic.set(blockData, x, y, z);
	}/*end setBlock(...)*/
	
	@Override
	public void setRegion(int minX, int minY, int minZ, int maxX, int maxY, int maxZ, Material material)
	{
		if(material == null) throw new NullPointerException();
		// The max values are exclusive in IntStream.range, so equal min and max set nothing. Parts
		// of the region outside the chunk are skipped by setBlock.
		if(minX > maxX || minY > maxY || minZ > maxZ) 
			throw new IllegalArgumentException("a minimum values is greater than a maximum value");
		
		//O(n^3) set
		IntStream.range(minX, maxX).forEach(
		x -> IntStream.range(minY, maxY).forEach(
		y -> IntStream.range(minZ, maxZ).forEach(
		z -> setBlock(x, y, z, material))
		));
	}/*end setRegion(...)*/
	
	@Override
	@Deprecated
	public void setRegion(int minX, int minY, int minZ, int maxX, int maxY, int maxZ, MaterialData materialData)
	{
		if(materialData == null) throw new NullPointerException();
		// The same exclusive upper bounds apply: min 0 and max 16 covers indices 0 to 15.
		if(minX > maxX || minY > maxY || minZ > maxZ)
			throw new IllegalArgumentException("a minimum values is greater than a maaximum value");
		
		//O(n^3) set
		IntStream.range(minX, maxX).forEach(
		x -> IntStream.range(minY, maxY).forEach(
		y -> IntStream.range(minZ, maxZ).forEach(
		z -> setBlock(x, y, z, materialData))
		));
	}/*end setRegion(...)*/
	
	@Override
	public void setRegion(int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockData blockData)
	{
		if(blockData == null) throw new NullPointerException();
		// The same BlockData instance is stored in every cell of the region, not a copy.
		if(minX > maxX || minY > maxY || minZ > maxZ)
			throw new IllegalArgumentException("a minimum values is greater than a maximum value");
		
		//O(n^3) set
		IntStream.range(minX, maxX).forEach(
		x -> IntStream.range(minY, maxY).forEach(
		y -> IntStream.range(minZ, maxZ).forEach(
		z -> setBlock(x, y, z, blockData))
		));
	}/*end setRegion(...)*/
	
	@Override
	public Material getType(int x, int y, int z)
	{
		//checks
		if(!schematic.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside chunk");
	
		// A cell that was never set holds null and reads as air.
		BlockData content = schematic.getContent(x, y, z);
		return content == null ? Material.AIR : content.getMaterial();
	}/*end getType(...)*/
	
	/**
	 * This method always throws, whatever the position.
	 */
	@Override
	@Deprecated
	public MaterialData getTypeAndData(int x, int y, int z)
		{throw new UnsupportedOperationException("returning this type is unsupported");}
	
	@Override
	public BlockData getBlockData(int x, int y, int z)
	{
		//checks
		if(!schematic.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside chunk");
	
		// Returns null for a cell that was never set.
		return schematic.getContent(x, y, z);
	}/*end getBlockData(...)*/
	
	@Override
	@Deprecated
	public byte getData(int x, int y, int z)
		{throw new UnsupportedOperationException("deprecated method");}

}/*end SchematicChunkData*/
