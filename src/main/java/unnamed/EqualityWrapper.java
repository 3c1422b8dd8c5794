/*
 * Wrapper that compares wrapped values for equality and adds the class's hash to the value's hash,
 * so the two hashes differ.
 */
package unnamed;

public final class EqualityWrapper extends Wrapper {
  @Override
  public final boolean equals(Object object) {
    if (object instanceof EqualityWrapper) {
      return this.value.equals( ((EqualityWrapper) object).value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return EqualityWrapper.class.hashCode() + this.value.hashCode();
  }

  public EqualityWrapper(Object object) {
    super(object);
  }
}
