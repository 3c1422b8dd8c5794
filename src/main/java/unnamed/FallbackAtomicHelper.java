package unnamed;

import com.google.common.util.concurrent.v;

import java.util.Set;

/** AtomicHelper that locks on the state object, for when field updaters cannot be made. */
public final class FallbackAtomicHelper extends AtomicHelper {
  @Override
  public boolean compareAndSetSeenExceptions(v state, Set expect, Set update) {
    synchronized (state) {
      if (state.h == expect) {
        state.h = update;
        return true;
      }
      return false;
    }
  }

  @Override
  public int decrementAndGetRemainingCount(v state) {
    synchronized (state) {
      return --state.i;
    }
  }
}
