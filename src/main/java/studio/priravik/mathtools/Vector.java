/*
 * Extends the Bukkit vector with in-place rescaling to a given length. Its clone and scalar
 * multiply return this subtype, so calls chain without casts.
 */
package studio.priravik.mathtools;

import javax.annotation.Nonnull;

public class Vector extends org.bukkit.util.Vector {

    public Vector(double x, double y, double z) {
        super(x, y, z);
    }

    public Vector setLength(double length) {
        // Example: (3,4,0) with length 10 has a magnitude of 5, so the scale is 2 and the result
        // is (6,8,0). A zero vector divides by zero here.
        double scale = length / Math.sqrt(Math.pow(this.x, 2) + Math.pow(this.y, 2) + Math.pow(this.z, 2));

        x *= scale;
        y *= scale;
        z *= scale;

        return this;
    }

    @Override
    @Nonnull
    public Vector clone() {
        return new Vector(x, y, z);
    }

    @Override
    @Nonnull
    public Vector multiply(double m) {
        super.multiply(m);
        return this;
    }

    @Override
    @Nonnull
    public Vector multiply(int m) {
        super.multiply(m);
        return this;
    }

    @Override
    @Nonnull
    public Vector multiply(float m) {
        super.multiply(m);
        return this;
    }
}
