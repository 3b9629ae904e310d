/*
 * A static facade that passes each map helper unchanged to MapCapacityUtils or MapBuilders and
 * returns raw Map types.
 */
package app.maps;

import java.util.Map;

public final class MapUtilsKt extends CollectionBase {
    public static int mapCapacity(int expectedSize) {
        return MapCapacityUtils.mapCapacity(expectedSize);
    }

    public static Map emptyMap() {
        return MapBuilders.emptyMap();
    }

    public static Map toMap(Iterable iterable) {
        return MapBuilders.toMap(iterable);
    }

    public static Map copyMap(Map map) {
        return MapBuilders.copyMap(map);
    }

    public static Map copyMapUnmodifiable(Map map) {
        return MapBuilders.copyMapUnmodifiable(map);
    }
}
