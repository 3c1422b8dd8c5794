/*
 * Immutable link in a hash chain: key, hash and next entry are fixed at construction, so changing
 * a chain means building new nodes.
 */
package unnamed;

/** A chain entry holding its key strongly. */
public abstract class BaseNode implements LinkedEntry {
  public final Object key;
  public final int hash;
  public final LinkedEntry next;

  public BaseNode(Object key, int hash, LinkedEntry next) {
    this.key = key;
    this.hash = hash;
    this.next = next;
  }

  @Override
  public final LinkedEntry getNext() {
    return next;
  }

  @Override
  public final int getHash() {
    return hash;
  }

  @Override
  public final Object getKey() {
    return key;
  }
}
