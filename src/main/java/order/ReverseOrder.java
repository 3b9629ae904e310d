package order;

import java.util.Comparator;

import app.checks.Preconditions;

/**
 * A reverse natural order object for a comparator that forwards invocations to the {@link
 * Comparable#compareTo(Object)} method defined in a specified {@link Comparable} object.
 */
final class ReverseOrder implements Comparator<Comparable<Object>> {
    
    /**
     * A static object of a reverse natural order comparator for general use.
     */
    @SuppressWarnings("rawtypes")
    public static final ReverseOrder INSTANCE = new ReverseOrder();
    
    /**
     * Default class constructor, defined as private. Use the INSTANCE field to get an instance of an object.
     */
    private ReverseOrder() {
        
    }
    
    /**
     * Forwards invocations to the {@link Comparable#compareTo(Object)} method with the arguments swapped, which
     * gives the reverse order.
     */
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        Preconditions.checkParameterNotNull(a, "a");
        Preconditions.checkParameterNotNull(b, "b");
        
        // The arguments are swapped instead of negating a.compareTo(b). Negation would break for
        // Integer.MIN_VALUE, because -(-2147483648) overflows back to -2147483648.
        return b.compareTo(a);
    }
    
    /**
     * This pairs with NaturalOrder.reversed(), so reversing twice returns the original singleton
     * and never a new wrapper.
     */
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return NaturalOrder.INSTANCE;
    }
}
