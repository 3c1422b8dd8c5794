package com.google.common.util.concurrent;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AtomicHelper;
import unnamed.FallbackAtomicHelper;
import unnamed.SafeAtomicHelper;

/** The exceptions seen so far and the count of inputs still running, of a future made of others. */
public abstract class AggregateState extends AbstractFuture.TrustedFuture {

  public static final Logger LOGGER = Logger.getLogger(AggregateState.class.getName());

  public static final AtomicHelper ATOMIC_HELPER;

  public volatile Set seenExceptions;

  public volatile int remaining;

  // Prefer field updaters on seenExceptions and remaining; fall back if they cannot be created.
  static {
    AtomicHelper helper;
    Throwable thrownAtomicReferenceFieldUpdaterFailure;
    try {
      helper = new SafeAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(
          AggregateState.class, Set.class, "seenExceptions"),
          AtomicIntegerFieldUpdater.newUpdater(AggregateState.class, "remaining"));
      thrownAtomicReferenceFieldUpdaterFailure = null;
    } catch (Throwable atomicReferenceFieldUpdaterFailure) {
      thrownAtomicReferenceFieldUpdaterFailure = atomicReferenceFieldUpdaterFailure;
      helper = new FallbackAtomicHelper();
    }
    ATOMIC_HELPER = helper;

    if (thrownAtomicReferenceFieldUpdaterFailure != null) {
      LOGGER.log(Level.SEVERE, "SafeAtomicHelper is broken!", thrownAtomicReferenceFieldUpdaterFailure);
    }
  }
}
