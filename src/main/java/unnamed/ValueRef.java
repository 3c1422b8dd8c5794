package unnamed;

/** Holds an entry's value; get() is null while no value is set. */
public interface ValueRef {
  Object get();
}
