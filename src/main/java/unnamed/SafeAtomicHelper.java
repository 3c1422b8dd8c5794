/*
 * Gives AggregateState its two atomic operations through field updaters that the caller supplies.
 * One is a compare-and-set on seenExceptions and the other a decrement of remaining, and both act
 * directly on the state object's own fields.
 */
package unnamed;

import com.google.common.util.concurrent.AggregateState;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** AtomicHelper through field updaters on AggregateState.seenExceptions and remaining. */
public final class SafeAtomicHelper extends AtomicHelper {
  public final AtomicReferenceFieldUpdater<AggregateState, Set> seenExceptionsUpdater;
  public final AtomicIntegerFieldUpdater<AggregateState> remainingCountUpdater;

  public SafeAtomicHelper(AtomicReferenceFieldUpdater seenExceptionsUpdater,
      AtomicIntegerFieldUpdater remainingCountUpdater) {
    this.seenExceptionsUpdater = seenExceptionsUpdater;
    this.remainingCountUpdater = remainingCountUpdater;
  }

  @Override
  public boolean compareAndSetSeenExceptions(AggregateState state, Set expect, Set update) {
    // True only when seenExceptions still holds expect. Example: a swap from null to a set
    // succeeds once, and a second swap from null then fails.
    return seenExceptionsUpdater.compareAndSet(state, expect, update);
  }

  @Override
  public int decrementAndGetRemainingCount(AggregateState state) {
    // Returns the count after decrementing, so 2 becomes 1.
    return remainingCountUpdater.decrementAndGet(state);
  }
}
