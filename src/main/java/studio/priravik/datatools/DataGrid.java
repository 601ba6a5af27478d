/*
 * Stores a fixed-size 3D grid of objects whose coordinates begin at a chosen origin instead of at
 * zero. Each get or set subtracts the origin on every axis to reach the array index, then checks
 * that index against the array bounds. The sizes and the origin are fixed when the grid is built.
 */
package studio.priravik.datatools;

public class DataGrid<T> {
    private final T[][][] dataGrid;

    private int originX;
    private int originY;
    private int originZ;

    public DataGrid(int sizeX, int sizeY, int sizeZ, int originX, int originY, int originZ) {
        if(sizeX < 1 || sizeY < 1 || sizeZ < 1) {
            throw new IllegalArgumentException("sizes can't be smaller than 1");
        }
        // Generic arrays can't be created directly, so an Object array is cast. Cells start out
        // null, and because set refuses null, a null from get means that cell was never set.
        dataGrid = (T[][][])new Object[sizeX][sizeY][sizeZ];
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
    }

    public T get(int indexX, int indexY, int indexZ) {

        int x = getArrayIndexX(indexX);
        int y = getArrayIndexY(indexY);
        int z = getArrayIndexZ(indexZ);
        // Example: with origin x = -5 and size 10, coordinate -5 maps to index 0 and 4 maps to
        // index 9, while 5 maps to 10 and throws.
        if(indexOutOfRange(x, y, z)) {
            throw new IndexOutOfBoundsException();
        }
        return dataGrid[x][y][z];
    }

    public void set(int indexX, int indexY, int indexZ, T element) {
        if(element == null) {
            throw new NullPointerException();
        }
        int x = getArrayIndexX(indexX);
        int y = getArrayIndexY(indexY);
        int z = getArrayIndexZ(indexZ);
        if(indexOutOfRange(x, y, z)) {
            throw new IndexOutOfBoundsException();
        }
        dataGrid[x][y][z] = element;
    }

    public int getMinX() {
        return originX;
    }

    public int getMinY() {
        return originY;
    }

    public int getMinZ() {
        return originZ;
    }

    public int getMaxX() {
        // The bound is inclusive: origin -5 with size 10 gives a max of 4.
        return originX + getSizeX() - 1;
    }

    public int getMaxY() {
        return originY + getSizeY() - 1;
    }

    public int getMaxZ() {
        return originZ + getSizeZ() - 1;
    }

    /**
     * Takes array indices, not grid coordinates, so a caller holding coordinates must subtract the
     * origin first. Reading [0] is safe because the constructor requires every size to be at least
     * 1.
     */
    public boolean indexOutOfRange(int indexX, int indexY, int indexZ) {
        return (indexX < 0 || indexX >= dataGrid.length ||
                indexY < 0 || indexY >= dataGrid[0].length ||
                indexZ < 0 || indexZ >= dataGrid[0][0].length);
    }

    public int getSizeX() {
        return dataGrid.length;
    }

    public int getSizeY() {
        return dataGrid[0].length;
    }

    public int getSizeZ() {
        return dataGrid[0][0].length;
    }

    private int getArrayIndexX(int cardinalIndex) {
        return cardinalIndex - originX;
    }

    private int getArrayIndexY(int cardinalIndex) {
        return cardinalIndex - originY;
    }

    private int getArrayIndexZ(int cardinalIndex) {
        return cardinalIndex - originZ;
    }
}
