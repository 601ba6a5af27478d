package studio.priravik.schematic;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Represents a Schematic that can be used concurrently more safely than
 * normal.
 */
public class AtomicSchematic<T> extends Schematic<T>
{
	/** contents of this schematic, read and written in place of the base class's array */
	protected AtomicReference<T>[][][] contents = new AtomicReference[sizeX][sizeY][sizeZ];
	
	/** info containers containing data about this schematic */
	protected List<AtomicSchematic<String>> stringMeta;
	
	/** info containers containing data about this schematic */
	protected List<AtomicSchematic<Integer>> integerMeta;
	
	/** info containers containing data about this schematic */
	protected List<AtomicSchematic<Double>> doubleMeta;
	
	/** info containers containing data about this schematic */
	protected List<AtomicSchematic<Boolean>> booleanMeta;
	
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
	 * @param initial the initial block to occupy the schematic.
	 * */
	public AtomicSchematic(String name, 
			int sizeX, 
			int sizeY,
			int sizeZ,
			int originX,
			int originY,
			int originZ,
			T initial)
	{
		// The superclass runs first, so a null name or a size below 1 throws before any cell is
		// allocated.
		super(name, sizeX, sizeY, sizeZ, originX, originY, originZ);
		//full initial contents
		for (int x = 0; x < sizeX; x++)
		for (int y = 0; y < sizeY; y++)
		for (int z = 0; z < sizeZ; z++)
		{
			// Each cell gets its own reference starting at the same initial object, so swapping
			// one cell never touches another. The field is sized by the sizes passed in, which the
			// superclass has set before it is created.
			contents[x][y][z] = new AtomicReference<T>(initial);
		}
				
		//info
		this.stringMeta = new ArrayList<AtomicSchematic<String>>(0);
		// These lists hide the superclass lists of the same names, so only the overrides below can
		// see them.
		this.integerMeta = new ArrayList<AtomicSchematic<Integer>>(0);
		this.doubleMeta = new ArrayList<AtomicSchematic<Double>>(0);
		this.booleanMeta = new ArrayList<AtomicSchematic<Boolean>>(0);
	}/*end constructor*/
	
	@Override
	public boolean set(T block, int x, int y, int z)
	{
		if(!insideSchematic(x, y, z))
			return false;
		
		contents[x + origin.x][y + origin.y][z + origin.z].set(block);
		return true;
	}/*end set(...)*/
	
	@Override
	public void set(T content)
	{
		for (int x = 0; x < sizeX(); x++)
		for (int y = 0; y < sizeY(); y++)
		for (int z = 0; z < sizeZ(); z++)
		{
			contents[x][y][z].set(content);
		}
	}/*end set()*/
	
	@Override
	public T getContent(int x, int y, int z)
	{
		//check position is real
		if(!insideSchematic(x, y, z))
			throw new IndexOutOfBoundsException("Coordinates outside Schematic: "+x+" "+y+" "+z);
		//get
		return contents[x + origin.x][y + origin.y][z + origin.z].get();
	}/*end getContent(...)*/
	
	/**
	 * Copies the current value of every cell into a new array.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public T[][][] toArray()
	{
		T[][][] array = (T[][][]) new Object[sizeX][sizeY][sizeZ];
		for (int x = 0; x < sizeX(); x++)
		for (int y = 0; y < sizeY(); y++)
		for (int z = 0; z < sizeZ(); z++)
		{
			array[x][y][z] = contents[x][y][z].get();
		}
		return array;
	}/*end toArray()*/
	
	/**
	 * Creates (and stores) a grid used to attach more metadata to this Schematic.
	 * @return an opaque reference to what should be the grid created. will be
	 * a number starting from 0, counting upwards.
	 */
	@Override
	public int createStringMetaGrid()
	{
		//real size
		int index = stringMeta.size();
		
		//add info
		AtomicSchematic<String> info = new AtomicSchematic<String>(
				"["+getName()+"]_string_meta_grid_"+index, sizeX(), sizeY(), sizeZ(), 0, 0, 0, "");
		// The id is the list size read before this add. Nothing here removes grids, so ids always
		// equal list positions 0, 1, 2 and so on. The grid's origin is 0,0,0, so its coordinates
		// are array indices regardless of this schematic's origin.
		stringMeta.add(info);
		
		// The caller must keep this id; the grid has no other handle.
		return index;
	}/*end createStringMetaGrid()*/
	
	/**
	 * Every meta method is overridden together because each uses this class's own lists.
	 * Overriding only some of them would split grids between two separate lists.
	 */
	@Override
	public void setStringMeta(int grid, int x, int y, int z, String info)
	{
		//check grid exists
		if(stringMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		AtomicSchematic<String> metaGrid = stringMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//set
		metaGrid.set(info, x, y, z);
	}/*end setStringMeta(...)*/
	
	/**
	 * A negative grid id passes the size check and then fails inside List.get with
	 * IndexOutOfBoundsException rather than IllegalArgumentException.
	 */
	@Override
	public String getStringMeta(int grid, int x, int y, int z)
	{
		//check grid exists
		if(stringMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		AtomicSchematic<String> metaGrid = stringMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//get
		return metaGrid.getContent(x, y, z);
	}/*end getStringMeta(...)*/
	
	/**
	 * Valid string grid ids run from 0 to this value minus one.
	 */
	@Override
	public int sizeOfStringMeta()
	{
		return stringMeta.size();
	}/*end sizeOfStringMeta()*/
	
	@Override
	public int createIntegerMetaGrid()
	{
		//real size
		int index = integerMeta.size();
		
		//add info
		AtomicSchematic<Integer> info = new AtomicSchematic<Integer>("["+getName()+"]_integer_meta_grid_"+index,
				sizeX(), sizeY(), sizeZ(), 0, 0, 0,  0);
		// Ids are counted per type, so the first integer grid is 0 even if string grids already
		// exist.
		integerMeta.add(info);
				
		return index;
	}/*end createIntegerMetaGrid()*/
	
	@Override
	public void setIntegerMeta(int grid, int x, int y, int z, int info)
	{
		//check grid exists
		if(integerMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		AtomicSchematic<Integer> metaGrid = integerMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//set
		metaGrid.set(info, x, y, z);
	}/*end setIntegerMeta(...)*/
			
	/**
	 * The int return unboxes the stored Integer, so a cell holding null throws
	 * NullPointerException.
	 */
	@Override
	public int getIntegerMeta(int grid, int x, int y, int z)
	{		
		//check grid exists
		if(integerMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		AtomicSchematic<Integer> metaGrid = integerMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//get
		return metaGrid.getContent(x, y, z);
	}/*end getIntegerMeta(...)*/
	
	@Override
	public int sizeOfIntegerMeta()
	{
		return integerMeta.size();
	}/*end sizeOfIntegerMeta()*/
	
	@Override
	public int createDoubleMetaGrid()
	{
		//real size
		int index = doubleMeta.size();
				
		//add info
		AtomicSchematic<Double> info = new AtomicSchematic<Double>("["+getName()+"]_double_meta_grid_"+index,
				sizeX(), sizeY(), sizeZ(), 0, 0, 0, 0.0);
		doubleMeta.add(info);
				
		return index;
	}/*end createDoubleMetaGrid()*/
	
	@Override
	public void setDoubleMeta(int grid, int x, int y, int z, double info)
	{
		//check grid exists
		if(doubleMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		AtomicSchematic<Double> metaGrid = doubleMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//set
		metaGrid.set(info, x, y, z);
	}/*end setDoubleMeta(...)*/
	
	/**
	 * The double return unboxes the stored Double, so a cell holding null throws
	 * NullPointerException.
	 */
	@Override
	public double getDoubleMeta(int grid, int x, int y, int z)
	{
		//check grid exists
		if(doubleMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		AtomicSchematic<Double> metaGrid = doubleMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//get
		return metaGrid.getContent(x, y, z);
	}/*end getDoubleMeta(...)*/
	
	@Override
	public int sizeOfDoubleMeta()
	{
		return doubleMeta.size();
	}/*end sizeOfDoubleMeta()*/
	
	@Override
	public int createBooleanMetaGrid()
	{
		//real size
		int index = booleanMeta.size();
				
		//add info
		AtomicSchematic<Boolean> info = new AtomicSchematic<Boolean>("["+getName()+"]_boolean_meta_grid_"+index,
				sizeX(), sizeY(), sizeZ(), 0, 0, 0, false);
		booleanMeta.add(info);
				
		return index;
	}/*end createBooleanMetaGrid()*/
	
	@Override
	public void setBooleanMeta(int grid, int x, int y, int z, boolean info)
	{
		//check grid exists
		if(booleanMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		AtomicSchematic<Boolean> metaGrid = booleanMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//set
		metaGrid.set(info, x, y, z);
	}/*end setBooleanMeta(...)*/
	
	/**
	 * The boolean return unboxes the stored Boolean, so a cell holding null throws
	 * NullPointerException.
	 */
	@Override
	public boolean getBooleanMeta(int grid, int x, int y, int z)
	{
		//check grid exists
		if(booleanMeta.size() <= grid)
			throw new IllegalArgumentException("no such grid");
		//get grid
		AtomicSchematic<Boolean> metaGrid = booleanMeta.get(grid);
		//check position is in grid
		if(!metaGrid.insideSchematic(x, y, z))
			throw new IllegalArgumentException("outside grid");
		//get
		return metaGrid.getContent(x, y, z);
	}/*end getBooleanMeta(...)*/
	
	@Override
	public int sizeOfBooleanMeta()
	{
		return booleanMeta.size();
	}/*end sizeOfBooleanMeta()*/
	
}//end AtomicSchematic
