/*
 * Supplies a type-hierarchy walker with the interfaces, superclass and raw class of a node, where
 * kind picks the node type. Kind 0 treats nodes as Guava TypeTokens and resolves generic
 * supertypes against the token; any other value treats nodes as plain Classes. For a type variable
 * or wildcard, its interface bounds count as interfaces and a first bound that is a class serves
 * as the superclass.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

public final class TypeTokenHierarchyWalker extends TypeHierarchyWalker {
  /**
   * Fixed at construction; every method casts its argument by it, so passing the other node type
   * throws ClassCastException.
   */
  public final int kind;

  public TypeTokenHierarchyWalker(int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public final Iterable interfacesOf(Object object) {
    // Type variables and wildcards report their interface bounds as interfaces. Other types use
    // the raw class's generic interfaces.
    switch (kind) {
      case 0:
        TypeToken token = (TypeToken) object;

        Type type = token.getType();
        ImmutableList list;

        if (type instanceof TypeVariable) {
          list = boundsAsInterfaces(((TypeVariable) type).getBounds());
        } else if (type instanceof WildcardType) {
          list = boundsAsInterfaces(((WildcardType) type).getUpperBounds());
        } else {
          ImmutableList.Builder builder = ImmutableList.builder();
          Type[] genericInterfaces = token.getRawType().getGenericInterfaces();
          int i = 0;

          while (true) {
            int j = genericInterfaces.length;
            if (i >= j) {
              return builder.build();
            }

            Type interfaceType = genericInterfaces[i];
            // resolveType substitutes the token's type arguments, so for List<String> the declared
            // interface Collection<E> comes back as Collection<String>.
            builder.add(token.resolveType(interfaceType));
            ++i;
          }
        }

        return list;
      default:
        // Plain classes give their directly declared interfaces, in declaration order, as raw
        // Classes.
        return Arrays.asList(((Class) object).getInterfaces());
    }
  }

  @Override
  public final Class rawClassOf(Object object) {
    switch (kind) {
      case 0:
        return ((TypeToken) object).getRawType();
      default:
        return (Class) object;
    }
  }

  @Override
  public final Object superclassOf(Object object) {
    switch (kind) {
      case 0:
        TypeToken token = (TypeToken) object;

        Type type = token.getType();
        if (type instanceof TypeVariable) {
          // Java allows a class bound only in first place, so only the first bound needs checking;
          // an interface there means no superclass.
          TypeToken bound = TypeToken.of(((TypeVariable) type).getBounds()[0]);
          if (bound.getRawType().isInterface()) {
            return null;
          } else { return bound; }
        } else if (type instanceof WildcardType) {
          // A wildcard always reports at least one upper bound, Object when none is written, so
          // index 0 exists and a lower-bounded wildcard gets Object as its superclass.
          TypeToken upperBound = TypeToken.of(((WildcardType) type).getUpperBounds()[0]);

          if (upperBound.getRawType().isInterface()) {
            return null;
          } else { return upperBound; }
        } else {
          Type genericSuperclass = token.getRawType().getGenericSuperclass();

          // Object, interfaces, primitives and void have no generic superclass, which ends the
          // walk upward.
          if (genericSuperclass == null) {
            return null;
          } else {
            return token.resolveType(genericSuperclass);
          }
        }
        default:
          return ((Class) object).getSuperclass();
    }
  }

  /** The tokens of the given bounds whose raw type is an interface, in order. */
  private static ImmutableList boundsAsInterfaces(Type[] bounds) {
    ImmutableList.Builder builder = ImmutableList.builder();
    for (Type bound : bounds) {
      TypeToken boundType = TypeToken.of(bound);
      // Class bounds are dropped here because superclassOf already reports the first one.
      if (boundType.getRawType().isInterface()) {
        builder.add(boundType);
      }
    }
    return builder.build();
  }
}
