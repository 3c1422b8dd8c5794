package unnamed;

/** The owner of the holders and nodes; new nodes start with unsetValueRef. */
public class ParentHost {
  public static final ValueRef unsetValueRef = () -> null;
}
