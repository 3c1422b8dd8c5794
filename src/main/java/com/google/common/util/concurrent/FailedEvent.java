package com.google.common.util.concurrent;

public final class FailedEvent implements ListenerCallQueue.Event<Service.Listener> {
  public final Service.State from;
  public final Throwable cause;

  public FailedEvent(Service.State from, Throwable cause) {
    this.from = from;
    this.cause = cause;
  }

  /**
   * Dispatches the event to the listener using the appropriate handler.
   */
  @Override
  public final void call(Service.Listener listener) {
    listener.failed(from, cause);
  }

  /**
   * Returns a description of an event to include in exceptions and logs.
   */
  @Override
  public final String toString() {
    return "failed({from = " + from + ", cause = " + cause + "})";
  }
}
