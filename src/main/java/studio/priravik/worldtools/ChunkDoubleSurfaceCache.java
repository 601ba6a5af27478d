package studio.priravik.worldtools;

/** 
 * <p>Stores double values on a chunk size 2d array.
 * 
 * <p>A chunk is 16 x 16, at vertical height of zero. These
 * will be index as [i][j].</p>
 * 
 * @see ChunkDoubleContainer
 */
public class ChunkDoubleSurfaceCache {
	
	/**
	 * The data starts at zero, so VALID is what tells a stored zero apart from an unset cell.
	 */
	private final double[][] DATA = new double[16][16];
	private final boolean[][] VALID = new boolean[16][16];
	
	public ChunkDoubleSurfaceCache() {}
	
	/**
	 * <p>Specifies if a value of this map is valid
	 * or not.</p>
	 * 
	 * <p>The underlying data is instantiated to zeros, not null</p>
	 * 
	 * @param x any x coordinate.
	 * @param z any z coordinate.
	 * @return true if the element at this position has a valid value;
	 * 	false otherwise.
	 */
	public boolean valid(int x, int z) {
		// Any chunk folds onto the same 16 x 16 grid. For example, x -3 maps to 13, so coordinates
		// 16 apart share one cell.
		x = x - ((x >> 4) << 4);
		z = z - ((z >> 4) << 4);
		return VALID[x][z];
	}
	
	/**
	 * <p>Obtains the value at location (x,z) without
	 * altering it.</p>
	 * 
	 * <p>Chunk's coordinates will be inferred.</p>
	 * 
	 * @param x any x coordinate.
	 * @param z any z coordinate.
	 * @return the value stored at that position.
	 */
	public double get(int x, int z) {
		x = x - ((x >> 4) << 4);
		z = z - ((z >> 4) << 4);
		return DATA[x][z];
	}
	
	/**
	 * <p>Stores <b>data</b> at coordinates
	 * (x,z) and marks it as valid.</p>
	 * 
	 * @param x x coordinate.
	 * @param z z coordinate.
	 * @param data value to store.
	 */
	public void save(int x, int z, double data) {
		x = x - ((x >> 4) << 4);
		z = z - ((z >> 4) << 4);
		DATA[x][z] = data;
		VALID[x][z] = true;
	}
	
	/**
	 * <p>Marks all stored values as invalid.</p>
	 */
	public void reset() {
		// Only the flags are cleared; get still returns the old values, so check valid first.
		for (int i = 0; i < 16; i++)
			for (int j = 0; j < 16; j++)
				VALID[i][j] = false;
	}
}
