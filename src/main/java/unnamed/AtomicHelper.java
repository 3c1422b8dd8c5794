package unnamed;

import com.google.common.util.concurrent.v;

import java.util.Set;

/** Atomic access to v's seen exceptions (h) and remaining count (i). */
public abstract class AtomicHelper {
  /** Sets h to update if it is still expect; true when it was set. */
  public abstract boolean compareAndSetSeenExceptions(v state, Set expect, Set update);

  /** Decrements i and returns the new count. */
  public abstract int decrementAndGetRemainingCount(v state);
}
