package studio.priravik.mathtools;

/**
 *         Stores the bounds of the grid the point is in relative to the gridCoords
 */
public class NearestGrid {

    private int bottom;
    private int top;
    private int left;
    private int right;

    /**
     * Stores the bounds of the grid the point is in relative to the gridCoords
     *
     * @param x           = the x-coordinate of the point
     * @param y           = the y-coordinate of the point
     * @param xOffset     = the x-coordinate of the grid
     * @param yOffset     = the y-coordinate of the grid
     * @param gridSize    = the size of each cell
     */
    public NearestGrid(int x, int y, int xOffset, int yOffset, int gridSize) {

        // Java's % keeps the dividend's sign, hence separate branches. With gridSize 10: x=23
        // gives left 20 and right 30, while x=-23 gives left -30 and right -20. A multiple such as
        // 20 becomes the left edge, while -20 becomes the right edge. A gridSize of 0 throws
        // ArithmeticException.
        if(x >= 0) {
            right = x + gridSize - ((x + gridSize) % gridSize) + xOffset;
            // The offset is added after rounding, so the cell edges are based on x alone.
            left = x - (x % gridSize) + xOffset;

        } else {
            right = x - (x % gridSize) + xOffset;
            left = x - gridSize - ((x - gridSize) % gridSize) + xOffset;

        }

        if(y >= 0) {
            top = y + gridSize - ((y + gridSize) % gridSize) + yOffset;
            bottom = y - (y % gridSize) + yOffset;
        } else {
            top = y - (y % gridSize) + yOffset;
            bottom = y - gridSize - ((y - gridSize) % gridSize) + yOffset;
        }
    }

    public int getBottom() {
        return bottom;
    }

    public int getTop() {
        return top;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }
}
