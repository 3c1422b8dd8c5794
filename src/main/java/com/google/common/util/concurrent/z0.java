package com.google.common.util.concurrent;

import unnamed.ListenerEvent;

public final class z0 implements ListenerEvent {
  /**
   * Dispatches the event to the listener using the appropriate handler.
   */
  @Override
  public final void notifyListener(Object listener) {
    ((ServiceManager.Listener) listener).healthy();
  }

  /**
   * Returns a description of an event to include in exceptions and logs.
   */
  @Override
  public final String toString() {
    return "healthy()";
  }
}
