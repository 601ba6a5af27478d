package studio.priravik.worldtools;

/**
 * Positions are doubles, so callers may ask about points that do not sit on block corners.
 */
public interface CoordinateToDoubleMap {

	/**
	 * <p>Obtains a global value through inference from world coordinates.</p>
	 * 
	 * @param x x axis coordinate (east increasing).
	 * @param y y axis coordinate (up increasing).
	 * @param z z axis coordinates (south increasing).
	 * @return the value, as a double, specified at the given coordinate.
	 */
	public double get(double x, double y, double z);
}
