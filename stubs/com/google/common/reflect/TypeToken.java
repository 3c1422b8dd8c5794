// Stand-in for Guava's com.google.common.reflect.TypeToken: the library fragment
// unnamed/TypeTokenHierarchyWalker calls the obfuscated members a (the type), b(Type[]) and j(Type),
// which no published Guava has. This class replaces Guava's at compile and run time; it is concrete and
// made only through of(). Type variables are resolved with Guava's public TypeResolver.
package com.google.common.reflect;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public class TypeToken<T> {
    public final Type a;

    private TypeToken(Type type) {
        a = type;
    }

    public static <T> TypeToken<T> of(Class<T> type) {
        return new TypeToken<>(type);
    }

    public static TypeToken<?> of(Type type) {
        return new TypeToken<>(type);
    }

    // The tokens of the given bounds whose raw type is an interface, in order: a class bound is the
    // superclass, not an interface.
    public static ImmutableList<TypeToken<?>> b(Type[] types) {
        ImmutableList.Builder<TypeToken<?>> builder = ImmutableList.builder();
        for (Type type : types) {
            if (rawTypeOf(type).isInterface()) builder.add(of(type));
        }
        return builder.build();
    }

    // supertype with the type variables of this token's raw class replaced by this token's type arguments.
    public TypeToken<?> j(Type supertype) {
        if (!(a instanceof ParameterizedType)) return of(supertype);
        TypeVariable<?>[] variables = getRawType().getTypeParameters();
        Type[] arguments = ((ParameterizedType) a).getActualTypeArguments();
        TypeResolver resolver = new TypeResolver();
        for (int i = 0; i < variables.length; i++) resolver = resolver.where(variables[i], arguments[i]);
        return of(resolver.resolveType(supertype));
    }

    public final Type getType() {
        return a;
    }

    @SuppressWarnings("unchecked")
    public final Class<? super T> getRawType() {
        return (Class<? super T>) rawTypeOf(a);
    }

    private static Class<?> rawTypeOf(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        if (type instanceof TypeVariable) return rawTypeOf(((TypeVariable<?>) type).getBounds()[0]);
        if (type instanceof WildcardType) return rawTypeOf(((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawTypeOf(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        throw new IllegalArgumentException("Unsupported type " + type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeToken && a.equals(((TypeToken<?>) o).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a instanceof Class ? ((Class<?>) a).getName() : a.toString();
    }
}
