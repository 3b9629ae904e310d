/*
 * Static helpers that build insertion-ordered LinkedHashMaps from entries or from another map,
 * plus a shared empty map.
 */
package app.maps;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Map builders; every map made here keeps the order its entries came in. */
public final class MapBuilders {
    private MapBuilders() {
    }

    public static Map emptyMap() {
        // The shared empty map refuses put and every other change.
        return Collections.emptyMap();
    }

    /** Builds a map of the Map.Entry elements; a later entry with the same key replaces the earlier one. */
    public static Map toMap(Iterable iterable) {
        // A Collection's size presizes the map so it does not rehash while filling; other
        // iterables start at the default capacity.
        final Map map = iterable instanceof Collection
                ? new LinkedHashMap(MapCapacityUtils.mapCapacity(((Collection) iterable).size()))
                : new LinkedHashMap();
        for (Object element : iterable) {
            final Map.Entry entry = (Map.Entry) element;
            // A non-Map.Entry element throws ClassCastException. A repeated key keeps its first
            // position, and only its value is replaced.
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }

    /** A modifiable copy of the map. */
    public static Map copyMap(Map map) {
        return new LinkedHashMap(map);
    }

    /** A copy of the map that refuses changes; later changes to the source are not seen. */
    public static Map copyMapUnmodifiable(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
