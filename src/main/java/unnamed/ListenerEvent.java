package unnamed;

/** An event that knows which listener method to call. */
public interface ListenerEvent {
  void notifyListener(Object listener);
}
