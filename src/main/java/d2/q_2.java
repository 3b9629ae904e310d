package d2;

/** A dependency of a component on an interface: one required instance, or the set of them. */
public final class q_2 {
  private static final int REQUIRED = 1;
  private static final int SET = 2;

  private final Class<?> a;
  private final int b;

  private q_2(Class<?> anInterface, int type) {
    this.a = anInterface;
    this.b = type;
  }

  /** A required instance of the interface. */
  public static q_2 h(Class<?> anInterface) {
    return new q_2(anInterface, REQUIRED);
  }

  /** The set of every instance of the interface, possibly empty. */
  public static q_2 i(Class<?> anInterface) {
    return new q_2(anInterface, SET);
  }
}
