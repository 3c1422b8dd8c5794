/*
 * Tests TypeTokenHierarchyWalker in the two kinds chosen by its constructor argument. The classes
 * walker works on raw Class objects, and the tokens walker works on Guava TypeTokens with type
 * arguments resolved. Both must give a null superclass for an interface and for Object. The token
 * kind also takes superclasses and interfaces from the bounds of type variables and wildcards.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.common.collect.ImmutableList;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TypeTokenHierarchyWalkerTest {
    /**
     * Its generic superclass is ArrayList<String>, which gives a token with a bound type argument.
     */
    static class Strings extends ArrayList<String> {}

    /**
     * T's bounds give a class, Number, and an interface, Comparable<T>. R is bounded only by an
     * interface. wild has the upper bound Number.
     */
    static class Bounds<T extends Number & Comparable<T>, R extends Runnable> {
        List<? extends Number> wild;
    }

    private final TypeTokenHierarchyWalker classes = new TypeTokenHierarchyWalker(1);
    private final TypeTokenHierarchyWalker tokens = new TypeTokenHierarchyWalker(0);

    @Test
    public void classKindWalksClasses() {
        assertSame(ArrayList.class, classes.rawClassOf(ArrayList.class));
        assertSame(AbstractList.class, classes.superclassOf(ArrayList.class));
        assertNull(classes.superclassOf(List.class));
        assertNull(classes.superclassOf(Object.class));
        assertEquals(Arrays.asList(ArrayList.class.getInterfaces()), classes.interfacesOf(ArrayList.class));
    }

    @Test
    public void tokenKindResolvesTypeArguments() {
        TypeToken<?> list = TypeToken.of(Strings.class.getGenericSuperclass());
        assertSame(ArrayList.class, tokens.rawClassOf(list));
        assertEquals("java.util.AbstractList<java.lang.String>", tokens.superclassOf(list).toString());
        // List is ArrayList's first declared interface, so it must come back as List<String> with
        // the argument carried through.
        assertEquals("java.util.List<java.lang.String>", ((List<?>) tokens.interfacesOf(list)).get(0).toString());
        assertNull(tokens.superclassOf(TypeToken.of(List.class)));
        assertNull(tokens.superclassOf(TypeToken.of(Object.class)));
    }

    @Test
    public void tokenKindUsesBoundsOfVariablesAndWildcards() throws Exception {
        TypeVariable<?>[] vars = Bounds.class.getTypeParameters();
        TypeToken<?> t = TypeToken.of(vars[0]);
        assertEquals(TypeToken.of(Number.class), tokens.superclassOf(t));
        assertEquals(ImmutableList.of(TypeToken.of(vars[0].getBounds()[1])), tokens.interfacesOf(t));
        // R's only bound is the interface Runnable, so it has no superclass.
        assertNull(tokens.superclassOf(TypeToken.of(vars[1])));
        Type wild = ((ParameterizedType) Bounds.class.getDeclaredField("wild").getGenericType()).getActualTypeArguments()[0];
        assertEquals(TypeToken.of(Number.class), tokens.superclassOf(TypeToken.of(wild)));
        assertEquals(ImmutableList.of(), tokens.interfacesOf(TypeToken.of(wild)));
    }
}
