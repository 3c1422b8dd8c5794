/*
 * A WeakReference queued on the given ReferenceQueue that also keeps a precomputed hash and a link
 * to the next entry. Its key is the referent, so getKey returns null once that is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class KeyedWeakReference extends WeakReference implements LinkedEntry {

  public final int hash;
  public final LinkedEntry next;

  public KeyedWeakReference(ReferenceQueue queue, Object referent, int hash, LinkedEntry next) {
    super(referent, queue);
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
    return get();
  }

}
