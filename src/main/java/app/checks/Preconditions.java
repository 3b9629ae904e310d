/*
 * Static checks that throw at once: a null parameter gives NullPointerException and a null
 * expression result gives IllegalStateException; areEqual compares two values that may be null.
 */
package app.checks;

public final class Preconditions {
    private Preconditions() {
    }

    /** Refuses a null argument, naming the parameter. */
    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** Refuses a null result of the named expression. */
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal; a null against a non-null is unequal without calling equals.
        return first == null ? second == null : first.equals(second);
    }
}
