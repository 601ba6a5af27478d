/*
 * Holds elements with non-negative weights and picks one at random with a chance in proportion to
 * its weight. A running total is kept in step with the map on every add and remove, so pick never
 * has to sum the weights. After makeImmutable, adding an element or removing one that is present
 * throws.
 */
package studio.priravik.datatools;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class WeighedMap<T> {

    private double totalWeight = 0;
    private Map<T, Double> elements = new HashMap<>();
    private boolean immutable = false;

    public void add(T element, double weight) {
        if(element == null) {
            throw new NullPointerException();
        }
        if(immutable) {
            throw new IllegalStateException("method can't be called when object is immutable");
        }
        if(weight < 0) {
            throw new IllegalArgumentException("weight must be positive");
        }
        // Re-adding an element replaces its weight, so only the difference reaches the total:
        // changing a weight from 2 to 5 raises the total by 3.
        Double previous = elements.put(element, weight);
        if(previous != null) {
            totalWeight -= previous;
        }
        totalWeight += weight;
    }

    public double remove(T element) {
        // A null or absent element returns 0 before the immutability check, so it never throws,
        // even when the map is immutable.
        if(element == null || !elements.containsKey(element)) {
            return 0;
        }
        if(immutable) {
            throw new IllegalStateException("method can't be called when object is immutable");
        }
        double weight = elements.get(element);
        totalWeight -= weight;
        elements.remove(element);
        return weight;
    }

    public double get(T element) {
        if(element == null) {
            throw new NullPointerException();
        }
        if(!elements.containsKey(element)) {
            return 0;
        }
        return elements.get(element);
    }

    public T pick(Random rand) {

        if(rand == null) {
            throw new NullPointerException();
        }
        if(elements.size() == 0) {
            throw new IllegalStateException("list can't be empty when calling this method");
        }

        // Example: with weights a=1 and b=3 (total 4), a draw of 0.5 gives a pointer of 2. If a is
        // visited first the pointer drops to 1, then b takes it to -2, so b is returned. Which key
        // comes first follows HashMap order, but the chances still follow the weights.
        double pointer = rand.nextDouble() * totalWeight;

        for(T element : elements.keySet()) {
            pointer -= elements.get(element);
            if(pointer <= 0) {
                return element;
            }
        }

        // Reached only if rounding leaves the pointer above 0 after every weight has been
        // subtracted. In that case the last key in key-set order is returned.
        return (T) elements.keySet().toArray()[elements.size() - 1];
    }

    public int size() {
        return elements.size();
    }

    // once this object became immutable it can no longer be altered
    public void makeImmutable() {
        immutable = true;
    }

    public boolean isImmutable() {
        return immutable;
    }

}
