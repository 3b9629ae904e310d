package app.suppression;

/** Attaches suppressed exceptions through Throwable's methods looked up by reflection. */
public class ReflectiveSuppressionStrategy implements SuppressionStrategy {
}
