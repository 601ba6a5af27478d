package studio.priravik.schematic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;

import studio.priravik.mathtools.Calculator;

/**
 * Represents a grouping of tiles by the structure of X, Y,
 * and Z axes. This grouping has a given maximum size.
 *
 * @param <T> contents of this Schematic.
 */
public class Schematic<T>
{
	/** size of X positions in this schematic */
	protected final int sizeX;
	
	/** size of Y positions in this schematic */
	protected final int sizeY;
	
	/** size of Z positions in this schematic */
	protected final int sizeZ;
	
	/** name of this schematic */
	protected String name = "schematic";
	
	/** contents of this schematic */
	protected final T[][][] contents;
	
	/** info containers containing data about this schematic */
	protected List<Schematic<String>> stringMeta;
	
	/** info containers containing data about this schematic */
	protected List<Schematic<Integer>> integerMeta;
	
	/** info containers containing data about this schematic */
	protected List<Schematic<Double>> doubleMeta;
	
	/** info containers containing data about this schematic */
	protected List<Schematic<Boolean>> booleanMeta;
	
	/** offset of the origin within the contents of this schematic */
	protected Address origin;
	
	protected Location worldLoc;
	
	/** visual parameter for visual-based scanners */
	protected Set<T> grounds = new HashSet<>();
	
	/** visual parameter for visual-based scanners */
	protected Set<T> mediums = new HashSet<>();
	
	/**
	 * Creates a new Schematic.
	 * 
	 * @param name name of schematic
	 * @param sizeX size of X coordinates
	 * @param sizeY size of Y coordinates.
	 * @param sizeZ size of Z coordinates.
	 * @param originX X coord of the schematic's origin.
	 * @param originY Y coord of the schematic's origin.
	 * @param originZ Z coord of the schematic's origin.
	 * */
	@SuppressWarnings("unchecked")
	public Schematic(String name, 
			int sizeX, 
			int sizeY,
			int sizeZ,
			int originX,
			int originY,
			int originZ)
	{
		// The name check comes before any assignment, so a failed construction leaves no partly
		// built object.
		if(name == null)
			throw new NullPointerException();
		// Sizes of at least 1 keep every axis non-empty. The origin is not checked and may lie
		// outside the array; coordinate 0 is then itself outside the schematic.
		if(sizeX < 1 || sizeY < 1 || sizeZ < 1)
			throw new IllegalArgumentException("invalid size");
		
		this.name = name;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.sizeZ = sizeZ;
				
		// Java cannot create a generic array, so an Object array is cast. The runtime type stays
		// Object[][][], so binding toArray's result to a concrete array type such as
		// BlockData[][][] throws ClassCastException.
		contents = (T[][][]) new Object[sizeX][sizeY][sizeZ];
		
		// Stored cell = coordinate + origin. Example: with sizeX 16 and origin.x 4, x runs from -4
		// to 11 and is stored at indices 0 to 15.
		origin = new Address(originX, originY, originZ);
		
		//info
		this.stringMeta = new ArrayList<Schematic<String>>(0);
		this.integerMeta = new ArrayList<Schematic<Integer>>(0);
		this.doubleMeta = new ArrayList<Schematic<Double>>(0);
		this.booleanMeta = new ArrayList<Schematic<Boolean>>(0);
	}/*end constructor*/
	
	/**
	 * Gets the size of x coordinates in this Schematic.
	 * @return size of x coordinates in this Schematic.
	 */
	public int sizeX()
		{return sizeX;}
	
	/**
	 * Gets the size of Y coordinates in this Schematic.
	 * @return size of y coordinates in this Schematic.
	 */
	public int sizeY()
		{return sizeY;}
	
	/**
	 * Gets the size of Z coordinates in this Schematic.
	 * @return size of z coordinates in this Schematic.
	 */
	public int sizeZ()
		{return sizeZ;}
	
	/**
	 * Copies all contents of the given Schematic into this Schematic.
	 * Positions outside this Schematic are skipped. Does not copy meta grids.
	 * @param source a non-null Schematic.
	 */
	public void pasteFrom(Schematic<T> source)
	{
		//get real
		if(source == null)
			throw new NullPointerException();
		
		//full copy
		for (int x = source.minX(); x < source.maxX(); x++)
		for (int y = source.minY(); y < source.maxY(); y++)
		for (int z = source.minZ(); z < source.maxZ(); z++)
		{
			set(source.getContent(x, y, z), x, y, z);
		}
	}/*end pasteFrom(...)*/
	
	/**
	 * Coordinates are relative to the origin. An outside position is reported by returning false
	 * rather than by throwing, which lets pasteFrom skip cells silently.
	 */
	public boolean set(T block, int x, int y, int z)
	{
		if(!insideSchematic(x, y, z))
			return false;
		
		contents[x + origin.x][y + origin.y][z + origin.z] = block;
		return true;
	}/*end set(...)*/
	
	
	/**
	 * This loop uses raw array indices and ignores the origin, so every cell is filled whatever
	 * the origin is.
	 */
	public void set(T content)
	{
		for (int x = 0; x < sizeX(); x++)
		for (int y = 0; y < sizeY(); y++)
		for (int z = 0; z < sizeZ(); z++)
		{
			contents[x][y][z] = content;
		}
	}/*end set()*/
	
	/**
	 * @param grounds not null
	 */
	public void setGrounds(Set<T> grounds)
	{
		// The given set is stored itself, not a copy, so later changes by the caller show up in
		// isGround.
		if(grounds == null) throw new NullPointerException();
		this.grounds = grounds;
	}/*end setGrounds(..)*/
	
	/**
	 * @param mediums not null
	 */
	public void setMediums(Set<T> mediums)
	{
		// The given set is stored itself, not a copy, so later changes by the caller show up in
		// isMedium.
		if(mediums == null) throw new NullPointerException();
		this.mediums = mediums;
	}/*end setMediums(..)*/
	
	/**
	 * Sets the origin of this schematic
	 * @param x origin's x axis.
	 * @param y origin's y axis.
	 * @param z origin's z axis.
	 */
	public void setOrigin(int x, int y, int z)
	{
		// Only the origin moves; the stored cells stay put. Every coordinate therefore shifts:
		// raising origin.x by 1 makes the cell formerly at x appear at x - 1.
		this.origin.x = x;
		this.origin.y = y;
		this.origin.z = z;
	}/*end setOrigin(...)*/
	
	/**
	 * Checks if contains the given collection of blocks
	 * at the given position relative to the origin of this schematic.
	 * @param x coordinate on X axis.
	 * @param y coordinate on Y axis.
	 * @param z coordinate on Z axis.
	 * @param any any block.
	 * @return true iff the content at this position equals one of the given blocks.
	 */
	public boolean is(int x, int y, int z, T... any)
	{
		// A null array is rejected, but an empty one is allowed and simply yields false.
		if(any == null) 
			throw new NullPointerException();
		//this position is unknown
		if(!insideSchematic(x, y, z))
			return false;
		//no blocks here
		if(getContent(x, y, z) == null)
			return false;
		//check against contents
		for (T t : any)
		{
			// An empty cell was already ruled out above, so equals is always called on a non-null
			// value here.
			if(getContent(x, y, z).equals(t))
				return true;
		}
		//is no match
		return false;
	}/*end is(...)*/
	
	/**
	 * Relative to the origin of the Schematic, not to the Chunk's location.
	 * @param x coordinate on X axis.
	 * @param y coordinate on Y axis.
	 * @param z coordinate on Z axis.
	 * @return type of the block at this position.
	 */
	public T getContent(int x, int y, int z)
	{
		//check position is real
		if(!insideSchematic(x, y, z))
		{
			// The message lists the exclusive bounds from min and max, so a maximum shown here is
			// itself outside.
			throw new IndexOutOfBoundsException("Coordinates outside Schematic: "+x+" "+y+" "+z+" constraints "
					+ minX() + " -> " + maxX() + " " + minY() + " -> " + maxY() + " " + minZ() + " -> " + maxZ());
		}
		//get
		return contents[x + origin.x][y + origin.y][z + origin.z];
	}/*end getContent(...)*/
	
	/**
	 * Attempts to set the content for this Schematic if it's contents are
	 * located in a region that's replaceable.
	 * @param content the Tile-stack to set this.
	 * @param x X axis coord relative to the origin of this Schematic.
	 * @param y Y axis coord relative to the origin of this Schematic.
	 * @param z Z axis coord relative to the origin of this Schematic.
	 * @param replaceableBlocks a combination of things that may be replaced by content.
	 * @return true iff content was set to something new, false if no change occurred or
	 * not able to replace.
	 */
	public boolean replace(T content, int x, int y, int z, @SuppressWarnings("unchecked") T... replaceableBlocks)
	{
		//error
		if(content == null) throw new NullPointerException();
		// With no candidates there is nothing to match, so the cell is left untouched.
		if(replaceableBlocks.length == 0) return false;
		
		//check position is real
		if(!insideSchematic(x, y, z))
			return false;
		//no blocks here
		if(getContent(x, y, z) == null)
			return false;
		
		//check if it may be replaced
		for (T replace: replaceableBlocks)
		{
			//replace them
			if(getContent(x, y, z).equals(replace))	
			{
				set(content, x, y, z);
				// True means a candidate matched and was overwritten, even if the new content
				// equals the old.
				return true;
			}
		}/*end replaceable-for-loop*/
		return false;
	}/*end replace()*/
	
	
	/**
	 * Gets the distance from the given coordinates to the bounds of this Schematic.
	 * Returns 0 if inside this Schematic's boundary.
	 * @param x x coordinate
	 * @param y y coordinate
	 * @param z z coordinate
	 * @return the distance from the bounds of this Schematic to the given coordinates.
	 */
	public double distance(double x, double y, double z)
	{
		// Per axis, the gap is the largest of the distance below min, zero, and the distance above
		// max. Example: minX 0, maxX 16, x 20 gives a gap of 4; x 5 gives 0. The max bounds are
		// exclusive, yet they are used here as the edge.
		double xh = Calculator.max(minX() - x, 0.0, x - maxX());
		double yh = Calculator.max(minY() - y, 0.0, y - maxY());
		double zh = Calculator.max(minZ() - z, 0.0, z - maxZ());
		
		//get magnitude
		return Math.sqrt(Math.pow(xh, 2) + Math.pow(yh, 2) + Math.pow(zh, 2));
	}/*end distance()*/
	
	/**
	 * Makes a shallow copy of this Schematic as a 3D array of T objects.
	 * @return this Schematic in array form.
	 */
	public T[][][] toArray()
	{
		//just copy
		return contents.clone();
	}/*end toArray(...)*/
	
	/**
	 * @return
	 * a clone of the origin of this Schematic.
	 */
	Address getOrigin()
		{return origin.clone();}
	/**
	 * Gets the absolute X position of this Schematic's origin.
	 * @return the absolute X position of this Schematic's origin.
	 */
	public int getOriginX()
		{return origin.x;}
	
	/**
	 * Gets the absolute Y position of this Schematic's origin.
	 * @return the absolute Y position of this Schematic's origin.
	 */
	public int getOriginY()
		{return origin.y;}
	
	/**
	 * Gets the absolute z position of this Schematic's origin.
	 * @return the absolute Z position of this Schematic's origin.
	 */
	public int getOriginZ()
		{return origin.z;}
	
	/**
	 * Gets name of this schematic
	 * @return name of this schematic
	 */
	public String getName()
		{return name;}
	
	/**
	 * Determines if the given tile is one of the grounds of this Schematic.
	 * @param tile a tile.
	 * @return true iff the given tile is contained in the grounds.
	 */
	public boolean isGround(T tile)
		{return grounds.contains(tile);}
	
	/**
	 * Determines if the given tile is one of the mediums of this Schematic.
	 * @param tile a tile.
	 * @return true iff the given tile is contained in the mediums.
	 */
	public boolean isMedium(T tile)
		{return mediums.contains(tile);}
	
	/**
	 * Checks if the given coordinates fit inside this Schematic.
	 * @param x coordinate relative to the origin of this Schematic.
	 * @param y coordinate relative to the origin of this Schematic.
	 * @param z coordinate relative to the origin of this Schematic.
	 * @return true iff these coordinates fit inside this Schematic.
	 */
	public boolean insideSchematic(int x, int y, int z)
	{
		// Adding the origin turns the relative coordinate into an array index; only indices from 0
		// to size minus 1 pass. Every read and write goes through this check.
		return 			x + origin.x >= 0 && x + origin.x < sizeX
					&&  y + origin.y >= 0 && y + origin.y  < sizeY
					&&  z + origin.z >= 0 && z + origin.z  < sizeZ;
	}/*end insideSchematic(..)*/
	
	/**
	 * Applies the given function to every position in this Schematic, with origin
	 * of the Schematic as the offset for the positions in the function.
	 * @param action a function to be applied.
	 */
	public void forEach(VoxelConsumer<? super T> action)
	{
		// Rejecting a null action up front means an empty schematic still fails the same way.
		if(action == null) 
			throw new NullPointerException();
		
		//just loop over every item
		for (int x = minX(); x < maxX(); x++)
		for (int y = minY(); y < maxY(); y++)
		for (int z = minZ(); z < maxZ(); z++)
		{
			// Positions are origin-relative, visited with x outermost and z innermost.
			action.accept(getContent(x, y, z), x, y, z);
		}/*end for-loop*/
	}/*end forEach(...)*/
	
	/**
	 * Creates a new scanning object for iterating over the contents of this Schematic.
	 * @return a new scanning utility for this particular Schematic.
	 */
	public SchematicScanner<T> getScanner()
		{return new SchematicScanner<T>(this);}
	
	/**
	 * Gets the least X coordinate supported by this Schematic.
	 * @return the least X coordinate supported by this Schematic.
	 */
	public int minX()
		{return -origin.x;}
	
	/**
	 * Gets the maximum X coordinate supported by this Schematic.
	 * @return the maximum X coordinate supported by this Schematic.
	 */
	public int maxX()
		{return sizeX - origin.x;}
	
	/**
	 * Gets the least Y coordinate supported by this Schematic.
	 * @return the least Y coordinate supported by this Schematic.
	 */
	public int minY()
		{return -origin.y;}
	
	/**
	 * Gets the maximum Y coordinate supported by this Schematic.
	 * @return the maximum Y coordinate supported by this Schematic.
	 */
	public int maxY()
		{return sizeY - origin.y;}
	
	/**
	 * Gets the least Z coordinate supported by this Schematic.
	 * @return the least Z coordinate supported by this Schematic.
	 */
	public int minZ()
		{return -origin.z;}
	
	/**
	 * Gets the maximum Z coordinate supported by this Schematic.
	 * @return the maximum Z coordinate supported by this Schematic.
	 */
	public int maxZ()
		{return sizeZ - origin.z;}
	
	/**
	 * Creates a new scanning object for iterating over the contents of this Schematic
	 * with the given mediums and grounds.
	 * 
	 * @param mediums medium tiles for the scanner.
	 * @param grounds ground tiles for the scanner.
	 *  
	 * @return a new scanning utility for this particular Schematic.
	 */
	public SchematicScanner<T> getScanner(Set<T> mediums, Set<T> grounds)
		{return new SchematicScanner<T>(this, mediums, grounds);}
	
	/**
	 * Data object for containing the coordinates of a position
	 */
	public static final class Address
	{
		/** a coordinate */
		int x, y, z;
		
		/**
		 * Creates new address.
		 * @param x a coordinate
		 * @param y a coordinate
		 * @param z a coordinate
		 */
		Address(int x, int y, int z)
		{
			// The fields are package-visible and mutable; setOrigin writes them directly, which is
			// why getOrigin hands out a clone.
			this.x = x;
			this.y = y;
			this.z = z;
		}/*end constructor*/
		
		@Override
		public boolean equals(Object o)
		{
			// instanceof is false for null, so equals(null) returns false.
			if(! (o instanceof Address)) return false;
			Address a = (Address) o;
			//check each element
			return this == a
					|| x == a.x
					&& y == a.y
					&& z == a.z;
		}/*end equals(...)*/
		
		@Override
		public Address clone()
			{return new Address(x, y, z);}
		
	}/*end Address*/
	
	/**
	 * Creates a new grid used to attach more metadata to this Schematic.
	 * @return an opaque reference to what should be the grid created. will be
	 * a number starting from 0, counting upwards.
	 */
	public int createStringMetaGrid()
	{
		//real size
		int index = stringMeta.size();
		
		//add info
		Schematic<String> info = new Schematic<>("["+getName()+"]_string_meta_grid_"+index, sizeX(), sizeY(), sizeZ(),
				0, 0, 0);
		// The id is the list size read before this add, so ids equal list positions. The grid's
		// origin is 0,0,0, so meta coordinates are array indices and ignore this schematic's
		// origin. Its cells start as null.
		stringMeta.add(info);
		
		// Ids are counted separately for each meta type.
		return index;
	}/*end createStringMetaGrid()*/
	
	/**
	 * Sets metadata for this Schematic's position. Ordinary clients should not use these
	 * statistics, as they have no predetermined meaning.
	 * @param grid a reference to the grid created for this schematic.
	 * @param x position coordinate around this Schematic.
	 * @param y position coordinate around this Schematic.
	 * @param z position coordinate around this Schematic.
	 * @param metaData the metadata to attach for this piece of data.
	 */
	public void setStringMeta(int grid, int x, int y, int z, String metaData)
	{
		//check grid exists
		if(stringMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		Schematic<String> metaGrid = stringMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//set
		metaGrid.set(metaData, x, y, z);
	}/*end setStringMeta(...)*/
	
	/**
	 * Gets metadata for this Schematic's position.
	 * @param grid a reference to the grid created for this schematic.
	 * @param x position coordinate around this Schematic.
	 * @param y position coordinate around this Schematic.
	 * @param z position coordinate around this Schematic.
	 * @return the metadata attached to this piece of data
	 */
	public String getStringMeta(int grid, int x, int y, int z)
	{
		//check grid exists
		if(stringMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		Schematic<String> metaGrid = stringMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//get
		return metaGrid.getContent(x, y, z);
	}/*end getStringMeta(...)*/
	
	/**
	 * Determines the number of String metadata grids
	 * @return the number of String metadata grids
	 */
	public int sizeOfStringMeta()
		{return stringMeta.size();}
	
	/**
	 * Creates a new grid used to attach more metadata to this Schematic.
	 * @return an opaque reference to what should be the grid created. will be
	 * a number starting from 0, counting upwards.
	 */
	public int createIntegerMetaGrid()
	{
		//real size
		int index = integerMeta.size();
		
		//add info
		Schematic<Integer> info = new Schematic<>("["+getName()+"]_integer_meta_grid_"+index, sizeX(), sizeY(), sizeZ(),
				0, 0, 0);
		// Cells of a new grid are null, so getIntegerMeta throws NullPointerException when
		// unboxing a cell that was never set.
		integerMeta.add(info);
		
		return index;
	}/*end createIntegerMetaGrid()*/
	
	/**
	 * Sets metadata for this Schematic's position. Ordinary clients should not use these
	 * statistics, as they have no predetermined meaning.
	 * @param grid a reference to the grid created for this schematic.
	 * @param x position coordinate around this Schematic.
	 * @param y position coordinate around this Schematic.
	 * @param z position coordinate around this Schematic.
	 * @param metaData the metadata to attach for this piece of data.
	 */
	public void setIntegerMeta(int grid, int x, int y, int z, int metaData)
	{
		//check grid exists
		if(integerMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		Schematic<Integer> metaGrid = integerMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//set
		metaGrid.set(metaData, x, y, z);
	}/*end setIntegerMeta(...)*/
	
	/**
	 * Gets metadata for this Schematic's position. Ordinary clients should not use these
	 * statistics, as they have no predetermined meaning.
	 * @param grid a reference to the grid created for this schematic.
	 * @param x position coordinate around this Schematic.
	 * @param y position coordinate around this Schematic.
	 * @param z position coordinate around this Schematic.
	 * @return the metadata attached to this piece of data
	 */
	public int getIntegerMeta(int grid, int x, int y, int z)
	{		
		//check grid exists
		if(integerMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		Schematic<Integer> metaGrid = integerMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//get
		return metaGrid.getContent(x, y, z);
	}/*end getIntegerMeta(...)*/
	
	/**
	 * Determines the number of Integer metadata grids
	 * @return the number of Integer metadata grids
	 */
	public int sizeOfIntegerMeta()
		{return integerMeta.size();}
	
	/**
	 * Creates a new grid used to attach more metadata to this Schematic.
	 * @return an opaque reference to what should be the grid created. will be
	 * a number starting from 0, counting upwards.
	 */
	public int createDoubleMetaGrid()
	{
		//real size
		int index = doubleMeta.size();
		
		//add info
		Schematic<Double> info = new Schematic<>("["+getName()+"]_double_meta_grid_"+index, sizeX(), sizeY(), sizeZ(),
				0, 0, 0);
		// Cells of a new grid are null, so getDoubleMeta throws NullPointerException when unboxing
		// a cell that was never set.
		doubleMeta.add(info);
		
		return index;
	}/*end createDoubleMetaGrid()*/
	
	/**
	 * Sets metadata for this Schematic's position. Ordinary clients should not use these
	 * statistics, as they have no predetermined meaning.
	 * @param grid a reference to the grid created for this schematic.
	 * @param x position coordinate around this Schematic.
	 * @param y position coordinate around this Schematic.
	 * @param z position coordinate around this Schematic.
	 * @param metaData the metadata to attach for this piece of data.
	 */
	public void setDoubleMeta(int grid, int x, int y, int z, double metaData)
	{
		//check grid exists
		if(doubleMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		Schematic<Double> metaGrid = doubleMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//set
		metaGrid.set(metaData, x, y, z);
	}/*end setDoubleMeta(...)*/
	
	/**
	 * Gets metadata for this Schematic's position. Ordinary clients should not use these
	 * statistics, as they have no predetermined meaning.
	 * @param grid a reference to the grid created for this schematic.
	 * @param x position coordinate around this Schematic.
	 * @param y position coordinate around this Schematic.
	 * @param z position coordinate around this Schematic.
	 * @return the metadata attached to this piece of data
	 */
	public double getDoubleMeta(int grid, int x, int y, int z)
	{		
		//check grid exists
		if(doubleMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		Schematic<Double> metaGrid = doubleMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//get
		return metaGrid.getContent(x, y, z);
	}/*end getDoubleMeta(...)*/
	
	/**
	 * Determines the number of Double metadata grids
	 * @return the number of Double metadata grids
	 */
	public int sizeOfDoubleMeta()
		{return doubleMeta.size();}
	
	/**
	 * Creates a new grid used to attach more metadata to this Schematic.
	 * @return an opaque reference to what should be the grid created. will be
	 * a number starting from 0, counting upwards.
	 */
	public int createBooleanMetaGrid()
	{
		//real size
		int index = booleanMeta.size();
		
		//add info
		Schematic<Boolean> info = new Schematic<>("["+getName()+"]_boolean_meta_grid_"+index, sizeX(), sizeY(), sizeZ(),
			0, 0, 0);
		// Cells of a new grid are null, so getBooleanMeta throws NullPointerException when
		// unboxing a cell that was never set.
		booleanMeta.add(info);
		
		return index;
	}/*end createBooleanMetaGrid()*/
	
	/**
	 * Sets metadata for this Schematic's position. Ordinary clients should not use these
	 * statistics, as they have no predetermined meaning.
	 * @param grid a reference to the grid created for this schematic.
	 * @param x position coordinate around this Schematic.
	 * @param y position coordinate around this Schematic.
	 * @param z position coordinate around this Schematic.
	 * @param info the metadata to attach for this piece of data.
	 */
	public void setBooleanMeta(int grid, int x, int y, int z, boolean info)
	{
		//check grid exists
		if(booleanMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		Schematic<Boolean> metaGrid = booleanMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//set
		metaGrid.set(info, x, y, z);
	}/*end setBooleanMeta(...)*/
	
	/**
	 * Gets metadata for this Schematic's position. Ordinary clients should not use these
	 * statistics, as they have no predetermined meaning.
	 * @param grid a reference to the grid created for this schematic.
	 * @param x position coordinate around this Schematic.
	 * @param y position coordinate around this Schematic.
	 * @param z position coordinate around this Schematic.
	 * @return the metadata attached to this piece of data
	 */
	public boolean getBooleanMeta(int grid, int x, int y, int z)
	{
		//check grid exists
		if(booleanMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		Schematic<Boolean> metaGrid = booleanMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//get
		return metaGrid.getContent(x, y, z);
	}/*end getBooleanMeta(...)*/
	
	/**
	 * Determines the number of Boolean metadata grids
	 * @return the number of Boolean metadata grids
	 */
	public int sizeOfBooleanMeta()
		{return booleanMeta.size();}
	
}/*end Schematic*/
