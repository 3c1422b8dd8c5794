package com.google.common.util.concurrent;

/** A node of the lock-order graph, named after its lock; ExampleStackTrace reports "a -> b" from two names. */
public class LockGraphNode {
  public final String lockName;

  public LockGraphNode(String lockName) {
    this.lockName = lockName;
  }
}
