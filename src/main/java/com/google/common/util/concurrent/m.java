package com.google.common.util.concurrent;

import unnamed.ListenerEvent;
import unnamed.StringUtil;

public final class m implements ListenerEvent {
  public final Service.State from;

  public m(Service.State from) {
    this.from = from;
  }

  /**
   * Dispatches the event to the listener using the appropriate handler.
   */
  @Override
  public final void notifyListener(Object listener) {
    ((Service.Listener) listener).stopping(from);
  }

  /**
   * Returns a description of an event to include in exceptions and logs.
   */
  @Override
  public final String toString() {
    String valueOf = String.valueOf(from);
    return StringUtil.concat("stopping({from = ", valueOf, "})", valueOf.length() + 19);
  }
}
