package order;

import java.util.Comparator;

import app.checks.Preconditions;

/**
 * A natural order object for a comparator that forwards invocations to the {@link Comparable#compareTo(Object)}
 * method defined in a specified {@link Comparable} object.
 */
final class NaturalOrder implements Comparator<Comparable<Object>> {
    
    /**
     * A static object of a natural order comparator for general use.
     */
    @SuppressWarnings("rawtypes")
    public static final NaturalOrder INSTANCE = new NaturalOrder();
    
    /**
     * Default class constructor, defined as private. Use the INSTANCE field to get an instance of an object.
     */
    private NaturalOrder() {
        
    }
    
    /**
     * Forwards invocations to the {@link Comparable#compareTo(Object)} method.
     */
    public int compare(Comparable<Object> a, Comparable<Object> b) {
        // The arguments go through Preconditions.checkParameterNotNull before any comparison is made.
        Preconditions.checkParameterNotNull(a, "a");
        Preconditions.checkParameterNotNull(b, "b");
        
        return a.compareTo(b);
    }
    
    /**
     * reversed() returns the shared ReverseOrder instance, and that instance's reversed() returns
     * this one. Reversing twice therefore gives back this same object, not a wrapped comparator.
     */
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return ReverseOrder.INSTANCE;
    }
}
