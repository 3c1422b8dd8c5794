package unnamed;

/** Reads a type's place in the hierarchy: its raw class, superclass and interfaces. */
public abstract class TypeHierarchyWalker {
  public TypeHierarchyWalker() {}

  public abstract Iterable interfacesOf(Object type);

  public abstract Class rawClassOf(Object type);

  /** The supertype, or null when there is none. */
  public abstract Object superclassOf(Object type);
}
