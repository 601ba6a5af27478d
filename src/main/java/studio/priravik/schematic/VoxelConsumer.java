package studio.priravik.schematic;

/**
 * <p>An operation to be performed on a specific schematic element.</p>
 */
@FunctionalInterface
public interface VoxelConsumer <V> {
	
	/**
	 * <p>Performs an operation on a specific schematic element.</p>
	 * 
	 * @param voxel an element of the schematic. Can be any type.
	 * @param x an x coordinate within schematic bounds.
	 * @param y an y coordinate within schematic bounds.
	 * @param z an z coordinate within schematic bounds.
	 */
	public abstract void accept(V voxel, int x, int y, int z);
}
