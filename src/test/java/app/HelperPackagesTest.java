/*
 * Robolectric tests for three helpers: map capacity and map builders, attaching a suppressed
 * exception, and a property that sets and reads the alpha of a view group's children.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import app.animation.ChildrenAlphaProperty;
import app.maps.MapUtilsKt;
import app.throwable.ThrowableHelper;

import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelperPackagesTest {
    @Test
    @SuppressWarnings("unchecked")
    public void mapCapacityAndBuilders() {
        // The expected capacities fit count / 0.75 + 1, with 12 giving 17 and 0 giving 1, capped
        // at Integer.MAX_VALUE for 1 << 30.
        assertEquals(1, MapUtilsKt.mapCapacity(0));
        assertEquals(17, MapUtilsKt.mapCapacity(12)); // 12 entries stay under 0.75 * 17
        assertEquals(Integer.MAX_VALUE, MapUtilsKt.mapCapacity(1 << 30));
        assertTrue(MapUtilsKt.emptyMap().isEmpty());

        // A repeated key keeps its first position but takes its last value, so the key order is z,
        // a and z maps to 3.
        Map<String, Integer> built = MapUtilsKt.toMap(Arrays.asList(
                new SimpleEntry<>("z", 1), new SimpleEntry<>("a", 2), new SimpleEntry<>("z", 3)));
        assertArrayEquals(new Object[] {"z", "a"}, built.keySet().toArray());
        assertEquals(Integer.valueOf(3), built.get("z"));

        Map<String, Integer> source = new LinkedHashMap<>(built);
        Map<String, Integer> copy = MapUtilsKt.copyMap(source);
        Map<String, Integer> frozen = MapUtilsKt.copyMapUnmodifiable(source);
        // The copy stays separate from the source, and the unmodifiable copy keeps "z" after the
        // source drops it, so both are snapshots.
        copy.put("b", 4);
        source.remove("z");
        assertEquals(3, copy.size());
        assertArrayEquals(new Object[] {"z", "a"}, frozen.keySet().toArray());
        // The unmodifiable copy rejects writes.
        assertThrows(UnsupportedOperationException.class, () -> frozen.put("c", 5));
    }

    @Test
    public void addSuppressedAttachesAndRethrowsNullFailure() {
        Exception cause = new Exception("cause");
        Exception other = new IllegalStateException("other");
        // The second exception ends up as the first one's only suppressed exception.
        new ThrowableHelper().addSuppressed(cause, other);
        assertArrayEquals(new Throwable[] {other}, cause.getSuppressed());

        // A null suppressed exception throws NullPointerException whose message ends with
        // "exception".
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new ThrowableHelper().addSuppressed(cause, null));
        assertTrue(e.getMessage().endsWith("exception"));
    }

    @Test
    public void childrenAlphaSetsEveryChildAndReadsBack() {
        LinearLayout group = new LinearLayout(RuntimeEnvironment.getApplication());
        group.addView(new View(group.getContext()));
        group.addView(new View(group.getContext()));
        // Children start at alpha 1, and get reads that back.
        assertEquals(1f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0f);

        // Setting the property changes every child, not only the group.
        ChildrenAlphaProperty.CHILDREN_ALPHA.set(group, 0.25f);
        assertEquals(0.25f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0f);
        assertEquals(0.25f, group.getChildAt(0).getAlpha(), 0f);
        assertEquals(0.25f, group.getChildAt(1).getAlpha(), 0f);
    }
}
