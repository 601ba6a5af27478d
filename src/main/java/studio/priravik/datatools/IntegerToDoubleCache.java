package studio.priravik.datatools;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Stores the values under a single key built from up to three integers.
 */
public class IntegerToDoubleCache<V> {

    private Map<List<Integer>, V> data;
    /**
     * Keys in insertion order; the head is the next key evicted.
     */
    private LinkedList<List<Integer>> insertionOrder;
    private int size;

    public IntegerToDoubleCache(int size) {
        if(size < 0) {
            throw new IllegalArgumentException("size can't be negative");
        }
        this.size = size;
        data = new HashMap<>();
        insertionOrder = new LinkedList<>();
    }

    /**
     * saves the value to the map
     *
     * @return value
     */
    public V save(int x, V value) {
        if(value == null) {
            throw new NullPointerException();
        }
        // Missing coordinates are filled with 0, so save(x, v) and save(x, 0, 0, v) share one key.
        // Locking happens in the three-argument overload.
        return save(x, 0, 0, value);
    }

    /**
     * saves the value to the map
     *
     * @return value
     */
    public V save(int x, int y, V value) {
        if(value == null) {
            throw new NullPointerException();
        }
        return save(x, y, 0, value);
    }

    /**
     * saves the value to the map
     *
     * @return value
     */
    public synchronized V save(int x, int y, int z, V value) {
        if(value == null) {
            throw new NullPointerException();
        }
        List<Integer> code = getCode(x, y, z);

        // A new key is appended; a key already held keeps its place. Once the map holds size
        // entries, the key recorded earliest is dropped first, regardless of reads.
        if(!data.containsKey(code)) {
            insertionOrder.add(code);
            if(data.size() >= size) {
                data.remove(insertionOrder.removeFirst());
            }
        }
        data.put(code, value);
        return value;
    }

    /**
     * @return {@code true} if the the value exists and is in the cache
     */
    public boolean contains(int x) {
        return contains(x, 0, 0);
    }

    /**
     * @return {@code true} if the the value exists and is in the cache
     */
    public boolean contains(int x, int y) {
        return contains(x, y, 0);
    }

    /**
     * @return {@code true} if the the value exists and is in the cache
     */
    public synchronized boolean contains(int x, int y, int z) {
        return data.containsKey(getCode(x, y, z));
    }

    /**
     * @return null if the value doesn't exist or isn't in the cache, else the cache
     */
    public V getCache(int x) {
        return getCache(x, 0, 0);
    }

    /**
     * @return null if the value doesn't exist or isn't in the cache, else the cache
     */
    public V getCache(int x, int y) {
        return getCache(x, y, 0);
    }

    /**
     * @return null if the value doesn't exist or isn't in the cache, else the cache
     */
    public synchronized V getCache(int x, int y, int z) {
        List<Integer> code = getCode(x, y, z);
        // Null values are never stored, so null here means the key was never saved or has been
        // evicted.
        V value = null;
        if(data.containsKey(code)) {
            value = data.get(code);
        }
        return value;
    }

    private List<Integer> getCode(int x, int y, int z) {
        // The key holds all three ints, so different coordinates never share one.
        return Arrays.asList(x, y, z);
    }
}
