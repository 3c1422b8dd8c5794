package unnamed;

import com.google.common.util.concurrent.AggregateState;

import java.util.Set;

/** AtomicHelper that locks on the state object, for when field updaters cannot be made. */
public final class FallbackAtomicHelper extends AtomicHelper {
  @Override
  public boolean compareAndSetSeenExceptions(AggregateState state, Set expect, Set update) {
    synchronized (state) {
      if (state.seenExceptions == expect) {
        state.seenExceptions = update;
        return true;
      }
      return false;
    }
  }

  @Override
  public int decrementAndGetRemainingCount(AggregateState state) {
    synchronized (state) {
      return --state.remaining;
    }
  }
}
