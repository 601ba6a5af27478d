package studio.priravik.worldtools;

/**
 * <p>Stores double objects in a chunk size 3d array.</p>
 * 
 * <p>A chunk is 16 x 256 x 16.</p>
 * 
 * <p>Values for coordinates outside the assigned chunk
 * are not stored.</p>
 * 
 * <p>Remember that coordinate X will refer to:
 * <b>mod(coordinate_X, 16)</b></p>
 */
public class ChunkDoubleContainer {
	
	// [x][y][z]
	private final double[][][] DATA = new double[16][256][16];
	
	/**
	 * Until setChunk is called the chunk is 0,0, so writes are accepted only for x and z in 0..15.
	 */
	private int chunkX;
	private int chunkZ;
	
	
	/**
	 * <p>Obtains the value at location (x,y,z) without
	 * altering it.</p>
	 * 
	 * <p><b>Values must be within the chunk</b></p>
	 * 
	 * @param x any x coordinate.
	 * @param y any y coordinate from 0 to 255.
	 * @param z any z coordinate.
	 * @return (x,y,z) value.
	 */
	public double get(int x, int y, int z) {
		// get throws for y outside 0..255, while the setters silently ignore it. get does not
		// check the chunk.
		if (y < 0 || y > 255) throw new IllegalArgumentException();
		// Subtracting the floor multiple of 16 maps any x into 0..15. For example, x -1 gives -1 -
		// (-16) = 15, and x 37 gives 37 - 32 = 5.
		x = x - ((x >> 4) << 4);
		z = z - ((z >> 4) << 4);
		return DATA[x][y][z];
	}
	
	/**
	 * <p>Stores <b>value</b> at coordinates (x,y,z).</p>
	 * 
	 * <p>Coordinates must be inside the chunk, defined by
	 * {@link #setChunk(int, int)}.</p>
	 * 
	 * <p>Y must be between 0 and 255.</p>
	 * 
	 * @param x x coordinate, will assume this chunks' x coordinate.
	 * @param y y coordinate, limited to 255.
	 * @param z z coordinate, will assume this chunks' z coordinate
	 * @param value value to store.
	 */
	public synchronized void set(int x, int y, int z, double value) {
		// Writes outside the height range or the assigned chunk are dropped without error.
		if (y < 0 || y > 255) return;
		if (!isInsideChunk(x, z)) return;
		x = x - ((x >> 4) << 4);
		z = z - ((z >> 4) << 4);
		DATA[x][y][z] = value;
	}
	
	/**
	 * <p>Stores <b>value</b> at destination only if it's 
	 * greater than the assigned value.</p>
	 * 
	 * @param x x coordinate.
	 * @param y y coordinate.
	 * @param z z coordinate.
	 * @param value value to set if greater than (x,y,z) assigned value.
	 */
	public synchronized void setGreatest(int x, int y, int z, double value) {
		if (y < 0 || y > 255) return;
		if (!isInsideChunk(x, z)) return;
		x = x - ((x >> 4) << 4);
		z = z - ((z >> 4) << 4);
		// Cells start at 0.0, so without a prior setAll a negative value never lands here.
		if (DATA[x][y][z] < value)
			DATA[x][y][z] = value;
	}
	
	/**
	 * <p>Stores <b>value</b> at destination only if it's 
	 * smaller than the assigned value.</p>
	 * 
	 * @param x x coordinate.
	 * @param y y coordinate.
	 * @param z z coordinate.
	 * @param value value to set if smaller than (x,y,z) assigned value.
	 */
	public synchronized void setSmallest(int x, int y, int z, double value) {
		if (y < 0 || y > 255) return;
		if (!isInsideChunk(x, z)) return;
		x = x - ((x >> 4) << 4);
		z = z - ((z >> 4) << 4);
		// Cells start at 0.0, so without a prior setAll a positive value never lands here.
		if (DATA[x][y][z] > value)
			DATA[x][y][z] = value;
	}
	
	/**
	 * <p>Sets the entire data of this 3d array to the
	 * same value.</p>
	 * 
	 * @param value the value to store.
	 */
	public void setAll(double value) {
		for (int x = 0; x < 16; x++)
			for (int y = 0; y < 256; y++)
				for (int z = 0; z < 16; z++)
					DATA[x][y][z] = value;
	}
	
	/**
	 * <p>Assigns a chunk to this array.</p>
	 * 
	 * @param chunkX x coordinate of a chunk.
	 * @param chunkZ z coordinate of a chunk.
	 */
	public void setChunk(int chunkX, int chunkZ) {
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}
	
	/**
	 * <p>Returns true if coordinates are within
	 * defined chunk.</p>
	 * 
	 * @param x x coordinate
	 * @param z z coordinate
	 * @return true if coordinates are within this
	 * 	cache's area of action; false otherwise.
	 */
	private boolean isInsideChunk(int x, int z) {
		// Chunk 2 covers x 32..47, and chunk -1 covers x -16..-1.
		return (x >= (chunkX << 4) && x < (chunkX << 4) + 16)
				&& (z >= (chunkZ << 4) && z < (chunkZ << 4) + 16);
	}
}
