package com.google.common.util.concurrent;

/** A node of the lock-order graph, named after its lock; r0 reports "a -> b" from two names. */
public class s0 {
  public final String c;

  public s0(String c) {
    this.c = c;
  }
}
