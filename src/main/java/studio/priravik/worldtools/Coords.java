package studio.priravik.worldtools;

import com.google.common.base.Objects;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * <p>Tools to manipulate coordinates in a more
 * convenient, readable and intuitive way.</p>
 *
 */
public class Coords extends Location {
	
	/**
	 * <p>Creates coordinates from a world and
	 * x, y, z values.</p>
	 * 
	 * @param world the world.
	 * @param x x coordinate.
	 * @param y y coordinate.
	 * @param z z coordinate.
	 */
	public Coords(World world, double x, double y, double z) {
		super(world, x, y, z);
	}
	
	/**
	 * <p>Creates a coordinate abstract class from
	 * a location.</p>
	 * 
	 * @param location any object of type Location.
	 */
	public Coords(Location location) {
		// Only world and position are copied; the yaw and pitch of the given location are not
		// kept.
		super(
				location.getWorld(),
				location.getX(),
				location.getY(),
				location.getZ());
	}
	
	/**
	 * <p>Calculates and returns, not by modifying
	 * member data, this coordinate's chunk x position.</p>
	 * 
	 * @return this coordinates' chunk x position
	 * 	light chunk coordinates definition
	 * 	(9/16 = 0, 18/16 = 1).
	 */
	public int getChunkX() {
		int chunkX = 0;
		int x = getBlockX();
		// For non-negative x this is x/16. For example, 18 gives 1.
		if (x >= 0) chunkX = (x - (x%16))/16;
		// For negative x this rounds down. For example, -1 and -16 give -1, and -17 gives -2.
		if (x < 0) { x = Math.abs(x); chunkX = -((x + 15)/16); }
		return chunkX;
	}
	
	/**
	 * <p>Calculates and returns, not by modifying
	 * member data, this coordinate's chunk z position.</p>
	 * 
	 * @return this coordinates' chunk z position
	 * 	light chunk coordinates definition
	 * 	(9/16 = 0, 18/16 = 1).
	 */
	public int getChunkZ() {
		int chunkZ = 0;
		int z = getBlockZ();
		if (z >= 0) chunkZ = (z - (z%16))/16;
		if (z < 0) { z = Math.abs(z); chunkZ = -((z + 15)/16); }
		return chunkZ;
	}
	
	/**
	 * <p>Modifies this coordinate so that it ends up
	 * having it's internal chunk coordinate set to <b>chunkX</b>.</p>
	 * 
	 * @param chunkX new chunk x coordinate
	 * @return this object.
	 */
	public Coords setChunkX(int chunkX) {
		// Moving by whole chunks keeps the in-chunk offset. For example, x 18 moved to chunk 3
		// becomes 50.
		int difference = (chunkX - getChunkX()) * 16;
		double x = getX() + difference;
		setX(x);
		return this;
	}
	
	/**
	 * <p>Modifies this coordinate so that it ends up
	 * having it's internal chunk coordinate set to <b>chunkZ</b>.</p>
	 * 
	 * @param chunkZ new chunk z coordinate
	 * @return this object.
	 */
	public Coords setChunkZ(int chunkZ) {
		int difference = (chunkZ - getChunkZ()) * 16;
		double z = getZ() + difference;
		setZ(z);
		return this;
	}
	
	/**
	 * <p>Returns the coordinates of the chunk this coordinates
	 * belongs to. They will be global coordinates and represent
	 * the top left corner, looking down at the top of the chunk,
	 * of the chunk this coordinates belong to.</p>
	 * 
	 * @return the chunk this coordinates belong to.
	 */
	public Coords getChunkCoords() {
		// The returned y is always 0, whatever this position's y is.
		return new Coords(
				getWorld(),
				getChunkX() * 16,
				0,
				getChunkZ() * 16);
	}
	
	/**
	 * <p>Returns the in-chunk x coordinate, an integer
	 * from [0,15] range. 0, and 16 are equal to global
	 * x coordinates, not in chunk.</p>
	 * 
	 * @return 0 if global x is multiple of 16 and equals 0,
	 *  else it's the difference between global x and the global 
	 *  coordinates of the current chunk's origin.
	 */
	public int getInChunkX() {
		int x = 0;
		if (getX() >= 0) x = getBlockX() - (getChunkX() * 16);
		if (getX() < 0) {
			// For negative x the offset is counted from the chunk's upper edge. For example, -1
			// gives 15, -16 gives 0, and -17 gives 15.
			int inverse = getBlockX() - ((getChunkX() + 1) * 16);
			x = 16 + inverse;
		}
		return x;
	}
	
	/**
	 * <p>Returns the in-chunk z coordinate, an integer
	 * from [0,15] range. 0, and 16 are equal to global
	 * z coordinates, not in chunk.</p>
	 * 
	 * @return 0 if global z is multiple of 16 and equals 0,
	 *  else it's the difference between global z and the global 
	 *  coordinates of the current chunk's origin.
	 */
	public int getInChunkZ() {
		int z = 0;
		if (getZ() >= 0) z = getBlockZ() - (getChunkZ() * 16);
		if (getZ() < 0) {
			int inverse = getBlockZ() - ((getChunkZ() + 1) * 16);
			z = 16 + inverse;
		}
		return z;
	}
	
	@Override
	public int hashCode() {
		// The hash uses the same block coordinates as equals, so positions that equals treats
		// as the same block hash alike.
		return Objects.hashCode(
				getBlockX(),
				getBlockY(),
				getBlockZ());
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) return false;
		// Only another Coords can be equal. Matching compares world and block x, y, z, not
		// exact doubles.
		if (other instanceof Coords) {
			Coords compared = (Coords) other;
			// A null world matches only another null world.
			boolean world = false; if (getWorld() != null)
				 world = getWorld().equals(compared.getWorld());
			else world = getWorld() == compared.getWorld();
			return world
					&& getBlockX() == compared.getBlockX()
					&& getBlockY() == compared.getBlockY()
					&& getBlockZ() == compared.getBlockZ();
		} else return false;
	}
	
}
