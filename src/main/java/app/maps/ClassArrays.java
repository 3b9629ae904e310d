/*
 * Returns the single element of a Class array. An empty array gives NoSuchElementException, and
 * two or more elements give IllegalArgumentException.
 */
package app.maps;

import java.util.NoSuchElementException;

public final class ClassArrays {
    private ClassArrays() {
    }

    /** The only element of the array; an empty array or one of several elements is refused. */
    public static Class single(Class[] array) {
        switch (array.length) {
            case 0:
                throw new NoSuchElementException("Array is empty.");
            case 1:
                return array[0];
            default:
                throw new IllegalArgumentException("Array has more than one element.");
        }
    }
}
