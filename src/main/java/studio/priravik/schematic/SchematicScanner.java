package studio.priravik.schematic;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * <p>Abstracts away searching operations for blocks in a schematic container.</p>
*/
public class SchematicScanner <T> {
	
	/**
	 *  <p>Schematic files associated to this scanner. This cannot be changed once set in the
	 *  constructor.</p>
	 */
	private Schematic<T> schematic;
	
	/**
	 * <p>These elements' types can be occupied by real world blocks. These elements might not currently
	 * be in the schematic, but may be added in the future. </p>
	 */
	private Set<T> mediums;
	
	/**
	 * <p>These elements' type can't be occupied by real world blocks but can be used to cover real 
	 * world blocks. These elements might not currently be in the schematic, but may be added in the
	 * future.</p>
	 */
	private Set<T> grounds;
	
	/**
	 * <p>Instantiates a schematic scanner with no marked grounds or mediums.</p>
	 * 
	 * @param schematic the schematic this scanner is associated with.
	 */
	public SchematicScanner(Schematic<T> schematic) {
		// Both constructors leave mediums and grounds non-null, so findGround always takes its
		// defined-ground branch.
		if (schematic == null) throw new NullPointerException();
		this.schematic = schematic;
		mediums = new HashSet<T>();
		grounds = new HashSet<T>();
	}
	
	/**
	 * <p>Instantiates a schematic scanner with marked schematic grounds and mediums.</p>
	 * 
	 * <p><b><i>Mediums</i></b> and <b><i>grounds</i></b> are important. Mediums should be types that can 
	 * be occupied by real world blocks, and grounds should be types that can't be occupied, 
	 * but can be used to cover real world blocks.</p>
	 * 
	 * <p>Explicitly designating grounds and mediums is optional, but enhances the utility of this 
	 * scanner. If any element is added to this scanner's associated schematic, it's the user's
	 * responsibility to update this scanner.</p>
	 * 
	 * @param schematic the schematic associated with this scanner.
	 * @param mediums the medium element types.
	 * @param grounds the ground element types.
	 */
	public SchematicScanner(Schematic<T> schematic, Set<T> mediums, Set<T> grounds) {
		if (schematic == null || mediums == null || grounds == null) 
			throw new NullPointerException();
		this.schematic = schematic;
		// The given sets are kept as they are, so changes the caller makes to them later affect
		// scanning.
		this.mediums = mediums;
		this.grounds = grounds;
	}
	
	/**
	 * <p>Checks for a hierarchy of schematic block above another block and tells the scanner's user
	 * whether that is true.</p>
	 * 
	 * <p>Delegates to {@link #findGround(int, int, int, int, int)}.</p>
	 * 
	 * @param x x coordinate.
	 * @param z z coordinate.
	 * @param fromY y coordinate where searching will start. This level is inclusive.
	 * @param toY y coordinate where searching will stop. This level is exclusive.
	 * @param minCeil hierarchical counting of medium elements stacked in the same column, should
	 * 	it reach a set value, will stop the scanning algorithm and return it's last coordinate.
	 * @return the y coordinate of the found ground, or null if none was found.
	 */
	public Integer findDefinedGround(int x, int z, int fromY, int toY, int minCeil) {
		return findGround(x, z, fromY, toY, minCeil);
	}
	
	/**
	 * <p>Checks for a hierarchy of schematic block above another block and tells the scanner's user
	 * whether that is true.</p>
	 * 
	 * <p>If other element types can support elements placed on them, using this method will return
	 * the level at which elements can be placed.</p>
	 * 
	 * 
	 * @param x x coordinate.
	 * @param z z coordinate.
	 * @param fromY y coordinate where searching will start. This level is inclusive.
	 * @param toY y coordinate where searching will stop. This level is exclusive.
	 * @param minCeil hierarchical counting of elements stacked in the same column, stopping if it 
	 * 	gets above this level.
	 * @return the y coordinate of the found ground, or null if none was found.
	 */
	public Integer findGround(int x, int z, int fromY, int toY, int minCeil) {
		// Zero is accepted. A match needs more than minCeil matching elements above the ground, so
		// 0 still needs one.
		if (minCeil < 0) throw new IllegalArgumentException("minCeil must be positive");
		int minY = schematic.minY();
		int maxY = schematic.maxY();
		// The scan is clamped to the schematic: fromY inclusive, maxY exclusive. For example,
		// fromY -5, toY 300, minY 0, maxY 256 scans 0..255. If fromY >= toY the loop is empty and
		// the result is null.
		for (int scanY = Math.max(fromY, minY); scanY < Math.min(toY, maxY); scanY++) {
			// isDefinedGround and isGround throw for positions outside the schematic, and the top
			// layer has nothing above it to count, so such levels are skipped here.
			if (!schematic.insideSchematic(x, scanY, z) || !schematic.insideSchematic(x, scanY+1, z)) continue;
			// verticalConsistency runs only after the ground test passes. With minCeil 2, at least
			// three equal elements must start at scanY+1. The lowest matching level wins.
			if (grounds != null && isDefinedGround(x,scanY,z) && verticalConsistency(x, scanY+1, z) > minCeil) return scanY;
			if (grounds == null && isGround(x,scanY,z) && verticalConsistency(x, scanY+1, z) > minCeil) return scanY;
		}
		return null;
	}
	
	/**
	 * <p>Returns true if the element occuping (x,y,z) is a medium element, and if a ground
	 * element is directly beneath that.</p>
	 * 
	 * @param x x coordinate.
	 * @param y y coordinate.
	 * @param z z coordinate.
	 * @return true if the element occuping (x,y,z) is a medium and directly on top of a ground;
	 * 	false in all other cases.
	 */
	public boolean isDefinedGround(int x, int y, int z) {
		// A position outside the schematic throws rather than returning false.
		if (!schematic.insideSchematic(x, y, z)) throw new IndexOutOfBoundsException(
				"coordinates must be inside schematic");
		// Nothing lies under the bottom layer, so it can never be ground.
		if (!schematic.insideSchematic(x, y-1, z)) return false;
		T atLoc = schematic.getContent(x,y,z);
		T underLoc = schematic.getContent(x,y-1,z);
		return mediums.contains(atLoc) && grounds.contains(underLoc);
	}
	
	/**
	 * <p>Returns true if the element occuping (x,y,z) is a medium element, and if an element that
	 * is not a medium is directly beneath that.</p>
	 * 
	 * @param x x coordinate.
	 * @param y y coordinate.
	 * @param z z coordinate.
	 * @return true if the element occuping (x,y,z) is a medium and directly on top of a non-medium;
	 * 	false in all other cases.
	 */
	public boolean isGround(int x, int y, int z) {
		if (!schematic.insideSchematic(x, y, z)) throw new IndexOutOfBoundsException(
				"coordinates must be inside schematic");
		if (!schematic.insideSchematic(x, y-1, z)) return false;
		T atLoc = schematic.getContent(x,y,z);
		T underLoc = schematic.getContent(x,y-1,z);
		// Anything that is not a medium counts as support, including types in neither set.
		return mediums.contains(atLoc) && !mediums.contains(underLoc);
	}
	
	/**
	 * <p>Vertically counts how many elements of the same type follow each other, upwards, in the
	 * same column.</p>
	 * 
	 * <p>The count includes the element at the starting y value.</p>
	 * 
	 * @param x x coordinate.
	 * @param y y coordinate.
	 * @param z z coordinate.
	 * @return an integer representing the number of items of the same type that immediately follow each
	 * 	other, in the same column, upwards.
	 */
	public int verticalConsistency(int x, int y, int z) {
		// Unlike the ground checks, this throws IllegalArgumentException for a position outside
		// the schematic.
		if (!schematic.insideSchematic(x,y,z)) throw new IllegalArgumentException(
				"coordinates must be inside the schematic");
		T atLoc = schematic.getContent(x, y, z);
		int counter = 0;
		boolean done = false;
		// The count stops at the first differing element or at maxY. For example, stone at y
		// 10..12 and something else at 13 gives 3 from y 10.
		for (int scanY = y; scanY < schematic.maxY() && !done; scanY++) {
			// Objects.equals lets a run of null elements match, and an empty cell end a run.
			if (Objects.equals(schematic.getContent(x,scanY,z), atLoc))
				counter++;
			else done = true;
		}
		return counter;
	}
}
