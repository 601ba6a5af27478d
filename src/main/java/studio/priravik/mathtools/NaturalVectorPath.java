/*
 * Turns the straight path into a wandering one. Each step moves by the direction after per-sign
 * damping and the per-axis multiplier, then turns the direction by a set of rotation angles. Those
 * angles are redrawn at random within maxDeviation only after a run of steps whose length is drawn
 * between minConsistency and maxConsistency, so the path bends steadily for a while and then
 * changes course. maxDeviation is itself scaled by deviationMultiplier on every step.
 */
package studio.priravik.mathtools;

import java.util.Random;

public class NaturalVectorPath extends VectorPath {

    /**
     * maxDeviation bounds the rotation angle drawn for each axis, and its components shrink or
     * grow on every step. currentDeviation holds the angles applied on every step until the next
     * redraw.
     */
    private Vector maxDeviation = new Vector(0, 0, 0);
    private Vector currentDeviation = new Vector(0, 0, 0);
    private double[] grain = new double[6];
    private int minConsistency = 1;
    private int maxConsistency = 2;
    /**
     * currentIterations counts the steps since the last redraw, and maxIterations is the current
     * run length. Starting at 0 and 1 with a zero deviation means the first two steps keep the
     * initial direction and the third step draws the first deviation.
     */
    private int currentIterations = 0;
    private int maxIterations = 1;
    private Vector deviationMultiplier = new Vector(1, 1, 1);

    /**
     * Unlike setConsistency, this constructor requires max to be strictly greater than min. The
     * given maxDeviation is stored as-is and is scaled in place on every step.
     */
    public NaturalVectorPath(Random rand, Vector direction, Vector maxDeviation, double distance, double x, double y, double z, int minConsistency, int maxConsistency) {
        super(rand, direction, distance, x, y, z);
        if(maxDeviation == null) {
            throw new NullPointerException();
        }
        if(minConsistency < 0 || maxConsistency < 0) {
            throw new IllegalArgumentException("minConsistency and maxConsistency have to be positive numbers.");
        }
        if(maxConsistency <= minConsistency) {
            throw new IllegalArgumentException("maxConsistency must be larger than minConsistency.");
        }
        this.maxDeviation = maxDeviation;
        this.minConsistency = minConsistency;
        this.maxConsistency = maxConsistency;
    }

    /**
     * Sets per-direction damping factors; each step component is scaled by |1 - grain|.
     *
     * @return (method chaining)
     */
    public NaturalVectorPath setGrain(double xp, double xn, double yp, double yn, double zp, double zn) {
        /*
         * 0 = x+
         * 1 = x-
         * 2 = y+
         * 3 = y-
         * 4 = z+
         * 5 = z-
         */

        grain[0] = xp;
        grain[1] = xn;
        grain[2] = yp;
        grain[3] = yn;
        grain[4] = zp;
        grain[5] = zn;
        return this;
    }

    public double[] getGrain() {
        return grain.clone();
    }

    @Override
    public NaturalVectorPath next() {
        // The calculation works on copies of the components, so grain and directionalMul change
        // only how far this step moves, never the stored direction.
        double nextDirectionX = direction.getX();
        double nextDirectionY = direction.getY();
        double nextDirectionZ = direction.getZ();


        if(nextDirectionX > 0) {
            // Example: an x component of 2 with grain[0] = 0.25 moves 1.5. A grain of 1 stops
            // movement that way, and a grain of 2 leaves the component unchanged, since |1 - 2| =
            // 1.
            nextDirectionX *= Math.abs(1 - grain[0]);
        }
        if(nextDirectionX < 0) {
            nextDirectionX *= Math.abs(1 - grain[1]);
        }
        if(nextDirectionY > 0) {
            nextDirectionY *= Math.abs(1 - grain[2]);
        }
        if(nextDirectionY < 0) {
            nextDirectionY *= Math.abs(1 - grain[3]);
        }
        if(nextDirectionZ > 0) {
            nextDirectionZ *= Math.abs(1 - grain[4]);
        }
        if(nextDirectionZ < 0) {
            nextDirectionZ *= Math.abs(1 - grain[5]);
        }


        nextDirectionX *= directionalMul.getX();
        nextDirectionY *= directionalMul.getY();
        nextDirectionZ *= directionalMul.getZ();

        this.x += nextDirectionX;
        this.y += nextDirectionY;
        this.z += nextDirectionZ;

        // The turn comes after the move, so it first affects the next step.
        applyDeviation();
        this.totalIterations++;
        this.currentIterations++;
        super.updateCarries();
        return this;
    }

    /**
     * @return the x, y and z coordinates of the next step
     */
    public double[] peekNext() {
        // Adds the raw direction with no damping, multiplier or turn. It matches the move next()
        // makes only when every damping factor and multiplier is 1.
        double peekX = this.x + this.direction.getX();
        double peekY = this.y + this.direction.getY();
        double peekZ = this.z + this.direction.getZ();
        return new double[] {peekX, peekY, peekZ};

    }

    public void setDeviationMultiplier(Vector multiplier) {
        if(multiplier == null) {
            throw new NullPointerException();
        }
        this.deviationMultiplier = multiplier;
    }

    private void applyDeviation() {

        // A new deviation is drawn once the counter passes maxIterations. Since next() increments
        // the counter after this call, each drawn deviation is applied maxIterations + 1 times.
        if(currentIterations > maxIterations) {

            double randX = (rand.nextDouble() * 2 - 1) * maxDeviation.getX();
            double randY = (rand.nextDouble() * 2 - 1) * maxDeviation.getY();
            double randZ = (rand.nextDouble() * 2 - 1) * maxDeviation.getZ();

            this.currentIterations = 0;
            // Since max >= min, the bound is at least 1. Example: min 2 and max 4 give nextInt(3)
            // + 2, a value from 2 to 4.
            this.maxIterations = rand.nextInt(maxConsistency - minConsistency + 1) + minConsistency;

            this.currentDeviation.setX(randX);
            this.currentDeviation.setY(randY);
            this.currentDeviation.setZ(randZ);
        }
        // The rotation runs on every step, so the turns add up: an x angle of 0.1 with zero y and
        // z, held for three steps, turns the direction 0.3 radians about x. The order X, Y, Z
        // matters because rotations don't commute.
        direction.rotateAroundX(currentDeviation.getX());
        direction.rotateAroundY(currentDeviation.getY());
        direction.rotateAroundZ(currentDeviation.getZ());

        // The scaling is component-wise and compounds. A multiplier of 0.5 on x halves the x bound
        // every step, leaving 1/8 of it after three steps. The current deviation stays the same
        // until the next redraw.
        maxDeviation.multiply(deviationMultiplier);
    }

    /**
     * Equal values are allowed here, which gives a fixed run length. The new range applies from
     * the next redraw on.
     */
    public NaturalVectorPath setConsistency(int min, int max) {
        if(min < 0 || max < min) {
            throw new IllegalArgumentException("values outside bounds");
        }
        this.minConsistency = min;
        this.maxConsistency = max;
        return this;
    }

    public Vector getMaxDeviation() {
        return maxDeviation.clone();
    }

    public NaturalVectorPath setMaxDeviation(Vector deviation) {
        if(deviation == null) {
            throw new NullPointerException();
        }
        this.maxDeviation = deviation;
        return this;
    }

    public void setRandom(Random random) {
        if(random == null) {
            throw new NullPointerException();
        }
        this.rand = random;
    }

    private void multiplyDeviation(Vector multiplier) {
        maxDeviation.multiply(multiplier);
        currentDeviation.multiply(multiplier);
    }

    @Override
    public NaturalVectorPath clone() {
        // 0 and 1 only pass the constructor's check, which refuses an equal min and max that
        // setConsistency accepts; the consistency is copied below.
        NaturalVectorPath clone = new NaturalVectorPath(rand, direction.clone(), maxDeviation, distance, x, y, z, 0, 1);

        // The clone gets its own copies of the deviation vectors, grain, direction, multipliers
        // and carry arrays, so stepping it leaves the original unchanged. Only rand is shared, so
        // draws from either path advance the same generator.
        clone.maxDeviation = maxDeviation.clone();
        clone.deviationMultiplier = deviationMultiplier.clone();
        clone.grain = grain.clone();
        clone.currentDeviation = currentDeviation.clone();
        clone.currentIterations = currentIterations;
        clone.maxConsistency = maxConsistency;
        clone.maxIterations = maxIterations;
        clone.minConsistency = minConsistency;
        clone.direction = direction.clone();
        clone.rand = rand;
        clone.directionalMul = directionalMul.clone();
        clone.carryValues = carryValues.clone();
        clone.carryMultipliers = carryMultipliers.clone();
        clone.totalIterations = totalIterations;
        clone.distance = distance;

        return clone;

    }

}
