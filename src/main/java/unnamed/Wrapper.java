package unnamed;

/** Holds one value, set once. */
public abstract class Wrapper {
  public final Object value;

  public Wrapper(Object value) {
    this.value = value;
  }
}
