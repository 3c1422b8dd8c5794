package com.google.common.util.concurrent;

public final class StoppingEvent implements ListenerCallQueue.Event<Service.Listener> {
  public final Service.State from;

  public StoppingEvent(Service.State from) {
    this.from = from;
  }

  /**
   * Dispatches the event to the listener using the appropriate handler.
   */
  @Override
  public final void call(Service.Listener listener) {
    listener.stopping(from);
  }

  /**
   * Returns a description of an event to include in exceptions and logs.
   */
  @Override
  public final String toString() {
    return "stopping({from = " + from + "})";
  }
}
