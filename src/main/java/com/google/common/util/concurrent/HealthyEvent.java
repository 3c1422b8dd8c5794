package com.google.common.util.concurrent;

public final class HealthyEvent implements ListenerCallQueue.Event<ServiceManager.Listener> {
  /**
   * Dispatches the event to the listener using the appropriate handler.
   */
  @Override
  public final void call(ServiceManager.Listener listener) {
    listener.healthy();
  }

  /**
   * Returns a description of an event to include in exceptions and logs.
   */
  @Override
  public final String toString() {
    return "healthy()";
  }
}
