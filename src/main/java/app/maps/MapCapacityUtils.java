/*
 * Computes the initial hash map capacity for an expected entry count; MapBuilders.toMap uses it.
 */
package app.maps;

public final class MapCapacityUtils {
    /** Largest power of two an int holds; a capacity past it cannot grow further. */
    private static final int MAX_POWER_OF_TWO = 1 << 30;

    private MapCapacityUtils() {
    }

    /**
     * Capacity for a hash map that holds expectedSize entries at the default load factor (0.75)
     * without resizing.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < MAX_POWER_OF_TWO) {
            // For example, 10 gives 10 / 0.75 + 1 = 14.33, cut to 14. Sizes below 3 just add one,
            // so 0 gives 1 and 2 gives 3.
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
