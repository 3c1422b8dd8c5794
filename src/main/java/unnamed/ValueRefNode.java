package unnamed;

/** An entry whose value is read through a ValueRef. */
public interface ValueRefNode {
  ValueRef getValueRef();

  Object getValue();
}
