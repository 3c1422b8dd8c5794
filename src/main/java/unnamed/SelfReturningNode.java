/*
 * AbstractHolder subclass whose self() returns this instance; the constructor passes the parent
 * host and initial capacity straight to the superclass.
 */
package unnamed;

public final class SelfReturningNode extends AbstractHolder {
  @Override
  public final AbstractHolder self() {
    return this;
  }

  public SelfReturningNode(ParentHost parentHost, int initialCapacity) {
    super(parentHost, initialCapacity);
  }
}
