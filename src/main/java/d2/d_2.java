package d2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

/** A component: the interface it provides, the dependencies it declares and its factory. */
public final class d_2<T> {
  private final Class<T> a;
  private final Set<q_2> b;
  private final Function<e_2, T> c;

  private d_2(Class<T> anInterface, Set<q_2> dependencies, Function<e_2, T> factory) {
    this.a = anInterface;
    this.b = dependencies;
    this.c = factory;
  }

  /** A builder of a component that provides the interface. */
  public static <T> b_2<T> c(Class<T> anInterface) {
    return new b_2<T>(anInterface);
  }

  /** Creates the instance from the container. */
  public T d(e_2 container) {
    return c.apply(container);
  }

  public static final class b_2<T> {
    private final Class<T> a;
    private final Set<q_2> b = new HashSet<>();
    private Function<e_2, T> c;

    private b_2(Class<T> anInterface) {
      this.a = anInterface;
    }

    /** Declares a dependency. */
    public b_2<T> b(q_2 dependency) {
      b.add(dependency);
      return this;
    }

    /** Sets the factory that creates the instance from a container. */
    public b_2<T> e(Function<e_2, T> factory) {
      this.c = factory;
      return this;
    }

    /** Builds the component. */
    public d_2<T> c() {
      return new d_2<T>(a, Collections.unmodifiableSet(new HashSet<>(b)), c);
    }
  }
}
