/*
 * Checks the NaturalOrder and ReverseOrder singletons as raw comparators: sorting one fixed list
 * both ways, that reversed() maps each to the other's shared INSTANCE, and that a null argument
 * throws NullPointerException.
 */
package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class OrderTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Integer> sorted(Comparator order) {
        // Integer.MIN_VALUE catches a comparator that subtracts: MIN_VALUE minus 7 wraps to a
        // large positive number and would sort it last.
        List<Integer> list = new ArrayList<>(Arrays.asList(3, Integer.MIN_VALUE, 7, 0));
        list.sort(order);
        return list;
    }

    @Test
    public void sortsBothWaysAndReversesToEachOther() {
        assertEquals(Arrays.asList(Integer.MIN_VALUE, 0, 3, 7), sorted(NaturalOrder.INSTANCE));
        assertEquals(Arrays.asList(7, 3, 0, Integer.MIN_VALUE), sorted(ReverseOrder.INSTANCE));
        assertSame(ReverseOrder.INSTANCE, NaturalOrder.INSTANCE.reversed());
        assertSame(NaturalOrder.INSTANCE, NaturalOrder.INSTANCE.reversed().reversed());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void refusesNullArguments() {
        // The double cast turns a boxed Integer into a Comparable<Object> that the raw comparators
        // accept.
        Comparable<Object> one = (Comparable<Object>) (Comparable<?>) 1;
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> NaturalOrder.INSTANCE.compare(one, null));
        // The message names b, the second parameter, which is the one passed as null here.
        assertEquals("Parameter specified as non-null is null: b", e.getMessage());
        assertThrows(NullPointerException.class, () -> ReverseOrder.INSTANCE.compare(null, one));
    }
}
