/*
 * Checks the path classes step by step. VectorPath scales its direction to a set length and moves
 * from a start point, decays carry values each step and can re-randomise its direction.
 * NaturalVectorPath adds grain, deviation and consistency and draws on its own Random, so a clone
 * with another Random must not disturb the original. Also checks NearestGrid's cell edges and
 * Vector's scaling and cloning.
 */
package studio.priravik.mathtools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class MathToolsTest {

    /**
     * Euclidean norm, used to confirm that randomised directions keep their magnitude.
     */
    private static double length(Vector vector) {
        return Math.sqrt(vector.getX() * vector.getX() + vector.getY() * vector.getY() + vector.getZ() * vector.getZ());
    }

    @Test
    void vectorPathStepsAlongItsDirection() {
        // Direction 3, 4, 0 scaled to length 10 gives a step of 6, 8. From the start 1, 1, the
        // first step lands on x 7, y 9.
        VectorPath path = new VectorPath(new Random(1), new Vector(3, 4, 0), 10, 1, 1, 1);
        // Each carry is multiplied by its factor on every step. 8 times 0.5 twice gives the 2
        // asserted after two steps.
        path.setCarries(new double[] {8}, new double[] {0.5});
        path.next();
        assertEquals(7, path.getX(), 1e-9);
        assertEquals(9, path.getY(), 1e-9);
        // The multiplier zeroes the y component, so the next step adds only 6 to x (7 to 13) and y
        // stays 9.
        path.setDirectionalMul(new Vector(1, 0, -1));
        path.next();
        assertEquals(13, path.getX(), 1e-9);
        assertEquals(9, path.getY(), 1e-9);
        assertEquals(2, path.getIterations());
        assertArrayEquals(new double[] {2}, path.getCarryValues());
        // Zero ranges leave the direction as it was (x stays 6). Non-zero ranges change it but
        // keep length 10.
        path.randomizeDirection(0, 0, 0);
        assertEquals(6, path.getDirection().getX(), 1e-9);
        path.randomizeDirection(1, 1, 1);
        assertNotEquals(6, path.getDirection().getX(), 1e-6);
        assertEquals(10, length(path.getDirection()), 1e-9);
        assertThrows(IllegalArgumentException.class, () -> path.setCarries(new double[1], new double[2]));
        // setDirection returns the path for chaining and, per the step asserted below, is not
        // rescaled to the length argument 1. The first step from the origin reaches y 2, and
        // cloning does not shift it.
        VectorPath longer = new VectorPath(new Random(1), new Vector(1, 0, 0), 1, 0, 0, 0).setDirection(new Vector(0, 2, 0));
        longer.clone();
        assertEquals(2, longer.next().getY(), 1e-9);
    }

    @Test
    void naturalPathWandersWithGrainAndDeviation() {
        NaturalVectorPath straight = new NaturalVectorPath(new Random(1), new Vector(1, 0, 0), new Vector(0, 0, 0), 2, 0, 0, 0, 1, 3);
        // A grain of 0.25 on x brings two steps of length 2 to x 3 instead of 4.
        straight.setGrain(0.25, 0, 0, 0, 0, 0);
        straight.next();
        straight.next();
        assertEquals(3, straight.getX(), 1e-9);
        // With deviation on y only, five steps turn the unit direction away from pure x while it
        // stays length 1.
        NaturalVectorPath wandering = new NaturalVectorPath(new Random(1), new Vector(1, 0, 0), new Vector(0, 1, 0), 1, 0, 0, 0, 1, 2);
        for (int i = 0; i < 5; i++) wandering.next();
        assertNotEquals(1, wandering.getDirection().getX(), 1e-3);
        assertEquals(1, length(wandering.getDirection()), 1e-9);
        assertEquals(0, wandering.getY(), 1e-9);
        // The constructor rejects consistency 2, 2, while setConsistency rejects 3, 2.
        assertThrows(IllegalArgumentException.class,
                () -> new NaturalVectorPath(new Random(), new Vector(1, 0, 0), new Vector(0, 0, 0), 1, 0, 0, 0, 2, 2));
        assertThrows(IllegalArgumentException.class, () -> wandering.setConsistency(3, 2));

        // Every call builds an identical path from seed 2, so two fresh runs must move the same
        // way.
        Supplier<NaturalVectorPath> fixedRun = () -> {
            NaturalVectorPath path = new NaturalVectorPath(new Random(2), new Vector(1, 0, 0), new Vector(1, 1, 1), 1, 0, 0, 0, 1, 2);
            path.setDirection(new Vector(0, 2, 0));
            path.setConsistency(2, 2);
            return path;
        };
        NaturalVectorPath original = fixedRun.get();
        // The clone gets its own Random and runs ten steps. The original must still match a fresh
        // twin afterwards, which shows they share neither random state nor position.
        NaturalVectorPath clone = original.clone();
        clone.setRandom(new Random(3));
        for (int i = 0; i < 10; i++) clone.next();
        original.next();
        // The first step follows the set direction 0, 2, 0 unchanged, so y is 2.
        assertEquals(2, original.getY(), 1e-9);
        original.next();
        original.next();
        NaturalVectorPath twin = fixedRun.get();
        for (int i = 0; i < 3; i++) twin.next();
        assertEquals(twin.getX(), original.getX(), 1e-9);
        assertEquals(twin.getY(), original.getY(), 1e-9);
        assertEquals(twin.getZ(), original.getZ(), 1e-9);
    }

    @Test
    void nearestGridGivesTheCellEdges() {
        // With cell size 10 and an x offset of 100, x 23 falls in the cell 120 to 130. y -23 falls
        // in -30 to -20.
        NearestGrid grid = new NearestGrid(23, -23, 100, 0, 10);
        assertEquals(120, grid.getLeft());
        assertEquals(130, grid.getRight());
        assertEquals(-30, grid.getBottom());
        assertEquals(-20, grid.getTop());
        // On exact boundaries, x 20 opens a cell (20 to 30) while y -20 closes one (-30 to -20).
        NearestGrid edge = new NearestGrid(20, -20, 0, 0, 10);
        assertEquals(20, edge.getLeft());
        assertEquals(30, edge.getRight());
        assertEquals(-30, edge.getBottom());
        assertEquals(-20, edge.getTop());
    }

    @Test
    void vectorKeepsItsTypeThroughMultiplyAndClone() {
        // Scaling 3, 4, 0 to length 10 gives 6, 8.
        Vector vector = new Vector(3, 4, 0).setLength(10);
        assertEquals(6, vector.getX(), 1e-9);
        assertEquals(8, vector.getY(), 1e-9);
        // The factors multiply to 1.5, so x becomes 9. The original keeps 6, which shows clone
        // copies and multiply accepts int, float and double.
        Vector scaled = vector.clone().multiply(2).multiply(1.5f).multiply(0.5);
        assertEquals(9, scaled.getX(), 1e-9);
        assertEquals(6, vector.getX(), 1e-9);
    }
}
