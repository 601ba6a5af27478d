/*
 * Exercises three containers. DataGrid's offset addressing and bounds checks,
 * IntegerToDoubleCache's eviction of its oldest key, and WeighedMap's weighted random picks and
 * its immutable mode. Each test builds its own instance, so no state is shared.
 */
package studio.priravik.datatools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Random;

import org.junit.jupiter.api.Test;

class DataToolsTest {

    @Test
    void dataGridAddressesCellsByCoordinate() {
        // Per the asserted getters, the last three arguments are the minimum corner. Here x runs 5
        // to 14 and y runs -5 to 4.
        DataGrid<String> grid = new DataGrid<>(10, 10, 10, 5, -5, 0);
        grid.set(14, 4, 0, "far");
        grid.set(5, -5, 9, "near");
        assertEquals("far", grid.get(14, 4, 0));
        assertEquals("near", grid.get(5, -5, 9));
        assertNull(grid.get(6, 0, 0));
        assertEquals(5, grid.getMinX());
        assertEquals(14, grid.getMaxX());
        assertEquals(-5, grid.getMinY());
        assertEquals(4, grid.getMaxY());
        // 15 is one past maxX and 4 is one below minX. Both throw, and null values are refused.
        assertThrows(IndexOutOfBoundsException.class, () -> grid.get(15, 0, 0));
        assertThrows(IndexOutOfBoundsException.class, () -> grid.set(4, 0, 0, "x"));
        assertThrows(NullPointerException.class, () -> grid.set(5, 0, 0, null));
    }

    @Test
    void cacheDropsItsOldestKey() {
        // With capacity 2, saving keys 1, 2, 3, 4 in turn drops 1 and then 2. Saves that differ
        // only in the later coordinates share the first key's slot.
        IntegerToDoubleCache<String> cache = new IntegerToDoubleCache<>(2);
        cache.save(1, "a");
        cache.save(1, 0, 0, "b");
        cache.save(2, 5, "c");
        cache.save(3, "d");
        cache.save(4, "e");
        assertFalse(cache.contains(1));
        assertNull(cache.getCache(2, 5));
        assertEquals("d", cache.getCache(3, 0, 0));
        // Re-saving key 3 does not refresh its age, so saving 5 next evicts 3 rather than 4.
        cache.save(3, "f");
        cache.save(5, "g");
        assertFalse(cache.contains(3));
        assertEquals("e", cache.getCache(4));
        assertTrue(cache.contains(5, 0));
        cache.save(0, 1, 0, "y");
        // The large third coordinate must not overwrite the entry stored at 0, 1.
        cache.save(0, 0, 3000000, "z");
        assertEquals("y", cache.getCache(0, 1));
    }

    @Test
    void weighedMapPicksByWeight() {
        WeighedMap<String> map = new WeighedMap<>();
        map.add("light", 1);
        map.add("heavy", 2);
        // A second add replaces the weight (get later returns 3). The weights are light 1, heavy 3
        // and none 0.
        map.add("heavy", 3);
        map.add("none", 0);
        Random rand = new Random(1);
        int heavy = 0;
        for (int i = 0; i < 4000; i++) {
            String picked = map.pick(rand);
            assertNotEquals("none", picked);
            if (picked.equals("heavy")) heavy++;
        }
        // Heavy should win 3 of every 4 picks: 3000 of 4000, within 150. A zero weight is never
        // picked.
        assertEquals(3000, heavy, 150);
        // remove returns the removed weight. After it, only heavy can be picked.
        assertEquals(1, map.remove("light"));
        assertEquals("heavy", map.pick(rand));
        map.makeImmutable();
        assertEquals(3, map.get("heavy"));
        assertEquals(0, map.get("light"));
        assertThrows(IllegalStateException.class, () -> map.add("light", 1));
        assertThrows(IllegalStateException.class, () -> map.remove("heavy"));
        assertThrows(IllegalArgumentException.class, () -> new WeighedMap<String>().add("x", -1));
        // Negative weights are refused, and picking from an empty map throws.
        assertThrows(IllegalStateException.class, () -> new WeighedMap<String>().pick(rand));
    }
}
