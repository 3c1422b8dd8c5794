package unnamed;

import com.google.common.util.concurrent.AggregateState;

import java.util.Set;

/** Atomic access to AggregateState's seenExceptions and remaining count. */
public abstract class AtomicHelper {
  /** Sets seenExceptions to update if it is still expect; true when it was set. */
  public abstract boolean compareAndSetSeenExceptions(AggregateState state, Set expect, Set update);

  /** Decrements remaining and returns the new count. */
  public abstract int decrementAndGetRemainingCount(AggregateState state);
}
