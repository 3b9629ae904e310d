/*
 * Attaches one Throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection, with the method looked up once in a lazily initialized nested holder class. When the
 * running platform has no such method, the call does nothing. Any failure, checked or not, is
 * rethrown without wrapping.
 */
package app.throwable;

import app.checks.Preconditions;
import app.maps.ClassArrays;
import app.suppression.ReflectiveSuppressionStrategy;
import app.suppression.SuppressionStrategy;

import java.lang.reflect.Method;

public class ThrowableHelper {

    /**
     * Both arguments are checked before the call; a failure inside the reflective call arrives as
     * an InvocationTargetException and is rethrown as that, not unwrapped.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Preconditions.checkParameterNotNull(cause, "cause");
            Preconditions.checkParameterNotNull(exception, "exception");
            final Method addSuppressedMethod = MethodCache.ADD_SUPPRESSED;
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A new strategy object is returned on each call.
     */
    public SuppressionStrategy getStrategy() {
        return new ReflectiveSuppressionStrategy();
    }

    /**
     * The static block runs when MethodCache is first used, on the first addSuppressed call, and
     * leaves each Method null when Throwable has no matching public method.
     */
    private static final class MethodCache {
        public static final MethodCache INSTANCE = new MethodCache();
        public static final Method ADD_SUPPRESSED;
        public static final Method GET_SUPPRESSED;

        // Looks up Throwable.addSuppressed(Throwable) and Throwable.getSuppressed() reflectively
        static {
            final Method[] throwableMethods = Throwable.class.getMethods();
            Preconditions.checkExpressionNotNull(throwableMethods, "throwableMethods");
            Method addSuppressedMethod = null;

            for (final Method method : throwableMethods) {
                if (Preconditions.areEqual(method.getName(), "addSuppressed")) {
                    final Class[] parameterTypes = method.getParameterTypes();
                    Preconditions.checkExpressionNotNull(parameterTypes, "it.parameterTypes");
                    // Only the overload whose parameter list matches Throwable is taken.
                    if (Preconditions.areEqual(ClassArrays.single(parameterTypes), Throwable.class)) {
                        addSuppressedMethod = method;
                        break;
                    }
                }
            }

            ADD_SUPPRESSED = addSuppressedMethod;
            Method getSuppressedMethod = null;
            for (final Method method : throwableMethods) {
                // Matched by name alone, since getSuppressed takes no parameters.
                if (Preconditions.areEqual(method.getName(), "getSuppressed")) {
                    getSuppressedMethod = method;
                    break;
                }
            }
            GET_SUPPRESSED = getSuppressedMethod;
        }
    }

    /**
     * Because T is erased, the cast is unchecked and the original throwable, even a checked one,
     * propagates unchanged; the RuntimeException return type only lets callers write throw
     * rethrow(...) so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
