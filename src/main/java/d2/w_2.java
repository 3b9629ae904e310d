package d2;

import h2.b_2;

/** Provider that creates its instance on the first get() and returns that same instance after. */
public class w_2<T> implements b_2<T> {
  private volatile b_2<T> a;
  private volatile T b;

  public w_2(b_2<T> provider) {
    this.a = provider;
  }

  @Override
  public T get() {
    T result = b;
    if (result == null) {
      synchronized (this) {
        result = b;
        if (result == null) {
          result = a.get();
          b = result;
          a = null;
        }
      }
    }
    return result;
  }
}
