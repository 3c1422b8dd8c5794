package unnamed;

/** A part of a ParentHost, created with its initial capacity. */
public abstract class AbstractHolder {
  public final ParentHost host;
  public final int initialCapacity;

  public AbstractHolder(ParentHost host, int initialCapacity) {
    this.host = host;
    this.initialCapacity = initialCapacity;
  }

  /** This holder, typed as its concrete subclass. */
  public abstract AbstractHolder self();
}
