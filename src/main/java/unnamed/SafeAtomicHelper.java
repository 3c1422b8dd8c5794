package unnamed;

import com.google.common.util.concurrent.v;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** AtomicHelper through field updaters on v.h and v.i. */
public final class SafeAtomicHelper extends AtomicHelper {
  public final AtomicReferenceFieldUpdater<v, Set> seenExceptionsUpdater;
  public final AtomicIntegerFieldUpdater<v> remainingCountUpdater;

  public SafeAtomicHelper(AtomicReferenceFieldUpdater seenExceptionsUpdater,
      AtomicIntegerFieldUpdater remainingCountUpdater) {
    this.seenExceptionsUpdater = seenExceptionsUpdater;
    this.remainingCountUpdater = remainingCountUpdater;
  }

  @Override
  public boolean compareAndSetSeenExceptions(v state, Set expect, Set update) {
    return seenExceptionsUpdater.compareAndSet(state, expect, update);
  }

  @Override
  public int decrementAndGetRemainingCount(v state) {
    return remainingCountUpdater.decrementAndGet(state);
  }
}
