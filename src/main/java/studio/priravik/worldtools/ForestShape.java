/*
 * Lists three forest shapes; exists compares a string to their names case-insensitively and throws
 * on null.
 */
package studio.priravik.worldtools;

public enum ForestShape {
    FLAT,
    CENTER,
    RING;

    public static boolean exists(String shape){
        if(shape == null) throw new NullPointerException();
        for (ForestShape forestShape : ForestShape.values()){
            if(shape.toUpperCase().equals(forestShape.toString())){
                return true;
            }
        }
        return false;
    }
}
