/*
 * Moves a point through space one step at a time: each next() adds the direction, scaled per axis
 * by directionalMul, to the position. The constructor and randomizeDirection rescale the direction
 * to the step distance, but setDirection stores its vector as given. Carry values change
 * geometrically alongside the position, each multiplied once per step by its own multiplier. The
 * vector and array getters return copies, while the setters store the objects passed in.
 */
package studio.priravik.mathtools;

import java.util.Arrays;
import java.util.Random;

public class VectorPath {

    protected Random rand;
    protected Vector directionalMul = new Vector(1, 1, 1);
    protected Vector direction;
    protected double distance = 1;
    protected double x;
    protected double y;
    protected double z;
    protected int totalIterations = 0;
    protected double[] carryValues;
    protected double[] carryMultipliers;

    /**
     * setLength rescales the given vector in place and returns it, so the caller's vector takes on
     * the step distance too. A distance of 0 is accepted.
     */
    public VectorPath(Random rand, Vector direction, double distance, double x, double y, double z) {
        if(rand == null || direction == null) {
            throw new NullPointerException();
        }
        if(distance < 0) {
            throw new IllegalArgumentException();
        }
        this.direction = direction.setLength(distance);
        this.distance = distance;
        this.rand = rand;
        this.x = x;
        this.y = y;
        this.z = z;
        this.carryValues = new double[0];
        this.carryMultipliers = new double[0];
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vector getDirection() {
        return direction.clone();
    }

    public Vector getDirectionalMul() {
        return directionalMul.clone();
    }

    public int getIterations() {
        return totalIterations;
    }

    public double[] getCarryValues() {
        return Arrays.copyOf(carryValues, carryValues.length);
    }

    public double[] getCarryMultipliers() {
        return Arrays.copyOf(carryMultipliers, carryMultipliers.length);
    }

    public VectorPath setX(double x) {
        this.x = x;
        return this;
    }

    public VectorPath setY(double y) {
        this.y = y;
        return this;
    }

    public VectorPath setZ(double z) {
        this.z = z;
        return this;
    }

    public VectorPath setDirection(Vector direction) {
        if(direction == null) {
            throw new NullPointerException();
        }
        this.direction = direction;
        return this;
    }

    public VectorPath setDirectionalMul(Vector mul) {
        if(mul == null) {
            throw new NullPointerException();
        }
        this.directionalMul = mul;
        return this;
    }

    /**
     * The arrays are stored, not copied, so the caller's arrays change in place on every step.
     */
    public VectorPath setCarries(double[] values, double[] muls) {
        if(values == null || muls == null) {
            throw new NullPointerException();
        }
        if(values.length != muls.length) {
            throw new IllegalArgumentException("length of values and multipliers must be the same");
        }
        this.carryValues = values;
        this.carryMultipliers = muls;
        return this;
    }

    public VectorPath randomizeDirection(double valX, double valY, double valZ) {

        // Each angle is uniform in [-π, π) and then scaled by its factor, so a factor of 0.5 gives
        // [-π/2, π/2) and 0 leaves that axis alone.
        direction.rotateAroundX((2 * Math.PI * rand.nextDouble() - Math.PI) * valX);
        direction.rotateAroundY((2 * Math.PI * rand.nextDouble() - Math.PI) * valY);
        direction.rotateAroundZ((2 * Math.PI * rand.nextDouble() - Math.PI) * valZ);

        direction.setLength(distance);
        return this;
    }

    public VectorPath next() {
        // Example: a direction (2,0,0) with directionalMul (0.5,1,1) moves x by 1.
        this.x += direction.getX() * directionalMul.getX();
        this.y += direction.getY() * directionalMul.getY();
        this.z += direction.getZ() * directionalMul.getZ();
        this.updateCarries();
        this.totalIterations++;
        return this;
    }

    /**
     * Only the step count is reset; the position, direction and carries keep their values.
     */
    public VectorPath resetIterations() {
        this.totalIterations = 0;
        return this;
    }

    public Random getRandom() {
        return rand;
    }

    protected void updateCarries() {
        // apply carry values
        for(int i = 0; i < carryValues.length; i++) {
            // Example: a value of 1 with multiplier 0.5 becomes 0.5, then 0.25, and so on each
            // step. A multiplier of 1 holds the value constant.
            carryValues[i] = carryValues[i] * carryMultipliers[i];
        }
    }

    @Override
    public VectorPath clone() {

        // Direction, directionalMul and rand are shared with the original; only the carry arrays
        // are copied. The constructor is given a copy to rescale, so the original's direction
        // keeps its length.
        VectorPath clone = new VectorPath(rand, direction.clone(), distance, x, y, z);

        clone.directionalMul = directionalMul;
        clone.direction = direction;
        clone.rand = rand;
        clone.carryValues = carryValues.clone();
        clone.totalIterations = totalIterations;
        clone.carryMultipliers = carryMultipliers.clone();

        return clone;
    }


}
