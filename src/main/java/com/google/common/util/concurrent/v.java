package com.google.common.util.concurrent;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.AbstractFutureBase;
import unnamed.AtomicHelper;
import unnamed.FallbackAtomicHelper;
import unnamed.SafeAtomicHelper;

public abstract class v extends AbstractFutureBase {

  public static final Logger LOGGER = Logger.getLogger(v.class.getName());

  public static final AtomicHelper ATOMIC_HELPER;

  public volatile Set h;

  public volatile int i;

  // Prefer field updaters on h and i; fall back if they cannot be created.
  static {
    AtomicHelper helper;
    Throwable thrownAtomicReferenceFieldUpdaterFailure;
    try {
      helper = new SafeAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(
          v.class, Set.class, "h"),
          AtomicIntegerFieldUpdater.newUpdater(v.class, "i"));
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
