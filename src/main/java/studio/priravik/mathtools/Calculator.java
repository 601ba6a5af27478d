package studio.priravik.mathtools;

/**
 * Numeric helpers shared by the toolkit.
 */
public class Calculator {

    /**
     * @return the greatest of the three values
     */
    public static double max(double a, double b, double c) {
        return Math.max(a, Math.max(b, c));
    }
}
