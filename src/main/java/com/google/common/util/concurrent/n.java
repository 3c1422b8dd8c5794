package com.google.common.util.concurrent;

import unnamed.ListenerEvent;
import unnamed.StringUtil;

public final class n implements ListenerEvent {
  public final Service.State from;
  public final Throwable cause;

  public n(Service.State from, Throwable cause) {
    this.from = from;
    this.cause = cause;
  }

  /**
   * Dispatches the event to the listener using the appropriate handler.
   */
  @Override
  public final void notifyListener(Object listener) {
    ((Service.Listener) listener).failed(from, cause);
  }

  /**
   * Returns a description of an event to include in exceptions and logs.
   */
  @Override
  public final String toString() {
    String valueOf = String.valueOf(from);
    String valueOf2 = String.valueOf(cause);
    int length = valueOf.length() + 27;
    return StringUtil.newBuilder(valueOf2.length() + length, "failed({from = ", valueOf, ", cause = ", valueOf2)
        .append("})")
        .toString();
  }
}
