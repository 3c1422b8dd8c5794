/*
 * An IllegalStateException whose message names one lock-ordering edge, "a -> b", taken from two
 * LockGraphNodes, and whose stack trace is cut down to the caller's frames. The constructor walks
 * the captured trace from the top and keeps everything from the first frame outside
 * IGNORED_CLASSES.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableSet;

import java.util.Arrays;

@SuppressWarnings("serial")
public class ExampleStackTrace extends IllegalStateException {

  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
  public static final ImmutableSet<String> IGNORED_CLASSES =
      ImmutableSet.of(
          CycleDetectingLockFactory.class.getName(),
          ExampleStackTrace.class.getName(),
          LockGraphNode.class.getName());

  public ExampleStackTrace(LockGraphNode preceding, LockGraphNode following) {
    super(preceding.lockName + " -> " + following.lockName);
    StackTraceElement[] original = getStackTrace();
    int originalLength = original.length;
    // WithExplicitOrdering is tested before the ignored set because its nested class name is not
    // in it; meeting it first empties the trace, and if every frame is ignored the trace is left
    // whole.
    for (int i = 0; i < originalLength; i++) {
      if (CycleDetectingLockFactory.WithExplicitOrdering.class.getName().equals(original[i].getClassName())) {
        setStackTrace(EMPTY_STACK_TRACE);
        break;
      }
      String cn = original[i].getClassName();
      if (!IGNORED_CLASSES.contains(cn)) {
        setStackTrace(Arrays.copyOfRange(original, i, originalLength));
        break;
      }
    }
  }
}
