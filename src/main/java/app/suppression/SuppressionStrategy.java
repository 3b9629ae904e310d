package app.suppression;

/** How suppressed exceptions are attached to their cause. */
public interface SuppressionStrategy {
}
