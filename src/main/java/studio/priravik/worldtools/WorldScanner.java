package studio.priravik.worldtools;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Scans a {@link World} for various stuff.
 */
public class WorldScanner {

	/**
	 * These sets decide what counts as open space and as soil in every scan below.
	 */
	private Set<Material> air;
	private Set<Material> soil;
	private Random rand;

	/**
	 * Default constructor a {@link WorldScanner}.
	 * 
	 * @param rand    the {@link Random} object to use
	 * @param air     a set of air block
	 * @param soil    a set of soil block
	 */
	public WorldScanner(Random rand, Set<Material> air, Set<Material> soil) {
		if (rand == null || air == null || soil == null)
			throw new NullPointerException();
		// The caller's sets are stored as given, not copied, so later changes to them affect
		// scanning. The setters copy instead.
		this.air = air;
		this.soil = soil;
		this.rand = rand;
	}

	/**
	 * Default constructor a {@link WorldScanner} with default air and soil settings.
	 * 
	 * @param rand    the {@link Random} object to use
	 */
	public WorldScanner(Random rand) {
		if (rand == null)
			throw new NullPointerException();
		// Snow is counted as air, so soil under a snow layer still passes isSoilGround.
		this.air = new HashSet<>(4);
		this.air.add(Material.AIR);
		this.air.add(Material.CAVE_AIR);
		this.air.add(Material.SNOW);
		this.soil = new HashSet<>();
		this.soil.add(Material.DIRT);
		this.soil.add(Material.GRASS_BLOCK);
		this.soil.add(Material.COARSE_DIRT);
		this.soil.add(Material.FARMLAND);
		this.rand = rand;
	}

	/**
	 * Setter for the air {@link Material}.
	 * 
	 * @param air
	 */
	public void setAir(Set<Material> air) {
		if (air == null)
			throw new NullPointerException();
		// Copied so that later changes to the caller's set do not reach this scanner.
		this.air = new HashSet<>(air);
	}

	/**
	 * Setter for the soil {@link Material}.
	 * 
	 * @param soil
	 */
	public void setSoil(Set<Material> soil) {
		if (soil == null)
			throw new NullPointerException();
		this.soil = new HashSet<>(soil);
	}

	/**
	 * Getter for the air {@link Material}.
	 * 
	 * @return a {@link Set}
	 */
	public Set<Material> getAir() {
		// Returns a copy, so changes by the caller leave the scanner's set untouched.
		return new HashSet<>(this.air);
	}

	/**
	 * Getter for the soil {@link Material}.
	 * 
	 * @return a {@link Set}
	 */
	public Set<Material> getSoil() {
		return new HashSet<>(this.soil);
	}

	/**
	 * Compute a pseudo random set of coordinates for construction of a plant.
	 * 
	 * @param shape  the ForestShape of the computed location
	 * @param center the location to use
	 * @param range  The range of X and Z offsets
	 * @return Location Random location for the given center and range parameters
	 */
	public Location findTreeSpot(Location center, ForestShape shape, int range) {
		if (center == null || shape == null)
			throw new NullPointerException();
		if (range < 0)
			throw new IllegalArgumentException();
		// Up to ten random horizontal picks, each scanned within 10 blocks of the center's Y. For
		// center Y 64, the scan covers y 54 to 73. Returns null when all ten attempts fail.
		final int MAX_ATTEMPTS = 10;
		final int VERTICAL_RANGE = 10;
		Location spot = null;
		int i = 0;
		boolean found = false;
		while (i < MAX_ATTEMPTS && !found) {
			switch (shape) {
			case CENTER:
				spot = pinSpotInCenterOut(center, range);
				break;
			case FLAT:
				spot = pinSpot(center, range);
				break;
			case RING:
				spot = pinSpotInRing(center, range);
				break;
			}
			spot = findTreeGround(spot, (int) center.getY() - VERTICAL_RANGE, (int) center.getY() + VERTICAL_RANGE);
			if (spot != null)
				found = true;
			i++;
		}
		return spot;
	}

	/**
	 * Compute a pseudo random set of coordinates for construction of a plant.
	 * 
	 * @param shape  the ForestShape of the computed location
	 * @param center the location to use
	 * @param range  The range of X and Z offsets
	 * @return Location Random location for the given center and range parameters
	 */
	public Location findGrassSpot(Location center, ForestShape shape, int range) {
		if (center == null || shape == null)
			throw new NullPointerException();
		// findTreeSpot has no such check; there a center without a World gives null after ten
		// attempts.
		if (center.getWorld() == null)
			throw new IllegalArgumentException("center must contain a World");
		if (range < 0)
			throw new IllegalArgumentException();
		final int MAX_ATTEMPTS = 10;
		final int VERTICAL_RANGE = 10;
		Location spot = null;
		int i = 0;
		boolean found = false;
		while (i < MAX_ATTEMPTS && !found) {
			switch (shape) {
			case CENTER:
				spot = pinSpotInCenterOut(center, range);
				break;
			case FLAT:
				spot = pinSpot(center, range);
				break;
			case RING:
				spot = pinSpotInRing(center, range);
				break;
			}
			spot = findGrassGround(spot, (int) center.getY() - VERTICAL_RANGE, (int) center.getY() + VERTICAL_RANGE);
			if (spot != null)
				found = true;
			i++;
		}
		return spot;
	}

	/**
	 * Compute a pseudo random set of coordinates for construction of a plant. This
	 * performs a rough normal distribution of points inside the given {@code range}
	 * centered on the midpoint of the {@code center} {@link Location}.
	 * 
	 * @param center the location to use
	 * @param range  The range of X and Z offsets
	 * @return Location Random location for the given center and range parameters
	 */
	public Location pinSpotInCenterOut(Location center, int range) {
		if (center == null)
			throw new NullPointerException();
		if (range < 0)
			throw new IllegalArgumentException();
		double direction = Math.PI * rand.nextDouble() * 2;
		// Picks a radius band: 0 to 32 gives range/4, 33 to 65 gives range/2, and 66 to 99 keeps
		// the full range. With range 20, the distance stays below 5, 10 or 20, so spots cluster
		// toward the center.
		int random = rand.nextInt(100);
		int adjustedRange = range;
		if (random < 33)
			adjustedRange = range / 4;
		else if (random < 66) // then < 100
			adjustedRange = range / 2;
		// nextInt excludes its bound, so the distance reaches at most adjustedRange - 1. Any range
		// below 4 can give range/4 = 0, and then the spot is the center itself.
		int distance = adjustedRange > 0 ? rand.nextInt(adjustedRange) : 0;
		// The casts truncate toward zero, giving whole-block offsets; the fractional part of the
		// center's X and Z is kept.
		int x = (int) (Math.sin(direction) * distance);
		int z = (int) (Math.cos(direction) * distance);
		return new Location(center.getWorld(), center.getX() + x, center.getY(), center.getZ() + z);
	}

	/**
	 * Compute a pseudo random set of coordinates for construction of a plant. This
	 * performs a rough normal distribution of points inside the given {@code range}
	 * centered out of the midpoint of the {@code center} {@link Location}.
	 * 
	 * @param center the location to use
	 * @param range  The range of X and Z offsets
	 * @return Location Random location for the given center and range parameters
	 */
	public Location pinSpotInRing(Location center, int range) {
		if (center == null)
			throw new NullPointerException();
		if (range < 0)
			throw new IllegalArgumentException();
		double direction = Math.PI * rand.nextDouble() * 2;
		// The offset lies between -range/6 and range/3 - range/6 - 1. With range 30 that is -5 to
		// 4, so the distance is 25 to 34. For a range below 3 the offset is 0 and the distance
		// equals the range.
		int offset = (range / 3) > 0 ? rand.nextInt(range / 3) - (range / 6) : 0;
		int distance = range + offset;
		int x = (int) (Math.sin(direction) * distance);
		int z = (int) (Math.cos(direction) * distance);
		return new Location(center.getWorld(), center.getX() + x, center.getY(), center.getZ() + z);
	}

	/**
	 * Compute a pseudo random set of coordinates for construction of a plant..
	 * 
	 * @param center the location to use
	 * @param range  The range of X and Z offsets
	 * @return Location Random location for the given center and range parameters
	 */
	public Location pinSpot(Location center, int range) {
		if (center == null)
			throw new NullPointerException();
		if (range < 0)
			throw new IllegalArgumentException();
		double direction = Math.PI * rand.nextDouble() * 2;
		// The distance is uniform in 0 to range - 1. Equal odds per radius put more spots per area
		// near the center.
		int distance = range > 0 ? rand.nextInt(range) : 0;
		int x = (int) (Math.sin(direction) * distance);
		int z = (int) (Math.cos(direction) * distance);
		return new Location(center.getWorld(), center.getX() + x, center.getY(), center.getZ() + z);
	}

	/**
	 * Finds forest ground. That is, soil ground with plenty of air above it.
	 * 
	 * @param loc the location to scan
	 * @return the line Y location of a new Tree founded, null if unfortunate
	 */
	public Location findTreeGround(Location loc, int fromY, int toY) {
		if (loc == null)
			throw new NullPointerException();
		if (loc.getWorld() == null)
			return null;
		Location scan = loc.clone();
		// The start is clamped to 0, and the scan stops before toY and before 256. It scans
		// upward, so it returns the lowest match, on a clone with Y set.
		for (int y = (fromY > 0) ? fromY : 0; y < toY && y < 256; y++) {
			scan.setY(y);
			// More than 8 means at least nine blocks of the same type directly above the air
			// block. Grass ground needs only two.
			if (isSoilGround(scan) && verticalConsistency(scan) > 8)
				return scan;
		}
		return null;
	}

	/**
	 * Finds soil ground. That is, soil with air above it.
	 * 
	 * @param loc the location to scan
	 * @return the line Y location of a new Ground founded, null if unfortunate
	 */
	public Location findSoilGround(Location loc, int fromY, int toY) {
		if (loc == null)
			throw new NullPointerException();
		if (loc.getWorld() == null)
			return null;
		Location scan = loc.clone();
		for (int y = (fromY > 0) ? fromY : 0; y < toY && y < 256; y++) {
			scan.setY(y);
			if (isSoilGround(scan))
				return scan;
		}
		return null;
	}

	/**
	 * Finds grass ground. That is, soil with a couple of blocks of air above it.
	 * 
	 * @param loc the location to scan
	 * @return the line Y location of a new Grass founded, null if unfortunate
	 */
	public Location findGrassGround(Location loc, int fromY, int toY) {
		if (loc == null)
			throw new NullPointerException();
		if (loc.getWorld() == null)
			return null;
		Location scan = loc.clone();
		for (int y = (fromY > 0) ? fromY : 0; y < toY && y < 256; y++) {
			scan.setY(y);
			// More than 1 means at least two blocks of the same type above the air block.
			if (isSoilGround(scan) && verticalConsistency(scan) > 1)
				return scan;
		}
		return null;
	}

	/**
	 * Tests if the given {@code loc} in terms of {@link Material}s is considered on
	 * the ground. That is, if the {@link Material} at the location is an air from the
	 * {@link WorldScanner#air air} set, and the {@link Material} under is not a
	 * from the {@link WorldScanner#air air} set.
	 * 
	 * @param loc the {@link Location} to test
	 * @return true if the conditions are met, false otherwise
	 */
	public boolean isGround(Location loc) {
		if (loc == null)
			throw new NullPointerException();
		if (loc.getWorld() == null)
			return false;
		Location scan = loc.clone();
		Material atLoc = scan.getBlock().getType();
		scan.add(0, -1, 0);
		Material underLoc = scan.getBlock().getType();
		// The block at loc must be air and the block below it must not be, so loc is the first
		// open block above a surface.
		if (air.contains(atLoc) && !air.contains(underLoc))
			return true;
		return false;
	}

	/**
	 * Tests if the given {@code loc} in terms of {@link Material}s is considered on
	 * the ground and on soil:
	 * <ul>
	 * <li>If the {@link Material} at the location is an air from the
	 * {@link WorldScanner#air air} set,</li>
	 * <li>and if the {@link Material} under is a in the
	 * {@link WorldScanner#soil soil} set.</li>
	 * </ul>
	 * 
	 * @param loc the {@link Location} to test
	 * @return true if the conditions are met, false otherwise
	 */
	public boolean isSoilGround(Location loc) {
		if (loc == null)
			throw new NullPointerException();
		if (loc.getWorld() == null)
			return false;
		Location scan = loc.clone();
		Material atLoc = scan.getBlock().getType();
		scan.add(0, -1, 0);
		Material underLoc = scan.getBlock().getType();
		if (air.contains(atLoc) && soil.contains(underLoc))
			return true;
		return false;
	}

	/**
	 * Counts how many blocks directly above {@code loc} have the same
	 * {@link Material} as {@code loc}; when {@code loc} is in the air set, any block
	 * of the air set counts.
	 * 
	 * @param loc the location to scan
	 * @return the height of vertical consistency.
	 */
	public int verticalConsistency(Location loc) {
		if (loc == null)
			throw new NullPointerException();
		if (loc.getWorld() == null)
			return 0;
		Material atLoc = loc.getBlock().getType();
		Location scan = loc.clone();
		int counter = 0;
		boolean done = false;
		// The block at loc is not counted. Counting stops at the first different block, or when
		// the loop counter reaches 256. For air at y 64 with air through y 70 and a leaf at y 71,
		// the result is 6.
		for (int y = ((int) scan.getY() > 0) ? (int) scan.getY() : 0; y < 256 && !done; y++) {
			scan.add(0, 1, 0);
			Material above = scan.getBlock().getType();
			if (above.equals(atLoc) || air.contains(atLoc) && air.contains(above))
				counter++;
			else
				done = true;
		}
		return counter;
	}

}
