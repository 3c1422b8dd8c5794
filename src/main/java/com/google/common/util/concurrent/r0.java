package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableSet;

import java.util.Arrays;

import unnamed.StringUtil;

@SuppressWarnings("serial")
public class r0 extends IllegalStateException {

  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
  public static final ImmutableSet<String> IGNORED_CLASSES =
      ImmutableSet.of(
          CycleDetectingLockFactory.class.getName(),
          r0.class.getName(),
          s0.class.getName());

  public r0(s0 preceding, s0 following) {
    super(StringUtil.concat(
        preceding.c,
        " -> ",
        following.c,
        StringUtil.addLength(
            StringUtil.addLength(
                4, preceding.c),
            following.c)));
    StackTraceElement[] original = getStackTrace();
    int originalLength = original.length;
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
