package d2;

import java.util.Set;

/** Container a component's factory takes its dependencies from. */
public interface e_2 {
  /** The instance of the interface. */
  <T> T a(Class<T> anInterface);

  /** Every instance of the interface. */
  <T> Set<T> d(Class<T> anInterface);
}
