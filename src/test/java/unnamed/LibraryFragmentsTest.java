/*
 * Checks small helpers: an unsigned lexicographic byte comparator, a table-driven interpolator,
 * equality of a value wrapper, a weak reference that keeps its hash after its key is collected,
 * and nodes that read their value through a reference.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.ref.ReferenceQueue;

import org.junit.Test;

public class LibraryFragmentsTest {

    @Test
    public void comparatorIsUnsignedAndPutsShorterPrefixFirst() {
        LexicographicBytesComparator c = LexicographicBytesComparator.INSTANCE;
        // 0x80 is -128 as a signed byte, so it can only sort after 0x7F if bytes are compared
        // unsigned.
        assertTrue(c.compare(new byte[]{0x7F}, new byte[]{(byte) 0x80}) < 0);
        assertTrue(c.compare(new byte[]{1, 2}, new byte[]{1, 2, 0}) < 0);
        assertTrue(c.compare(new byte[]{2}, new byte[]{1, 9}) > 0);
        assertEquals(0, c.compare(new byte[]{1, (byte) 0xFF}, new byte[]{1, (byte) 0xFF}));
    }

    @Test
    public void interpolatorClampsAndReadsTheRightSegment() {
        TableInterpolator t = new TableInterpolator(new float[]{0f, 0.1f, 0.2f, 0.6f, 1f}) {};
        assertEquals(0f, t.getInterpolation(-0.5f), 0f);
        assertEquals(1f, t.getInterpolation(1.5f), 0f);
        // Five values make four segments of width 0.25. Input 0.6 lands in the third segment at
        // fraction 0.4, between 0.2 and 0.6, which gives 0.36.
        assertEquals(0.2f + 0.4f * 0.4f, t.getInterpolation(0.6f), 1e-5f);
    }

    @Test
    public void equalityWrapperEqualsOnlyItsOwnKindWithEqualValue() {
        EqualityWrapper a = new EqualityWrapper("v");
        EqualityWrapper b = new EqualityWrapper(new String("v"));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new EqualityWrapper("w"));
        // An anonymous Wrapper subclass holding the same value must still be unequal, so equality
        // checks the kind as well as the value.
        assertNotEquals(a, new Wrapper("v") {});
    }

    @Test
    public void weakReferenceKeepsHashAfterKeyIsCollected() throws Exception {
        ReferenceQueue<Object> queue = new ReferenceQueue<>();
        KeyedWeakReference ref = new KeyedWeakReference(queue, new Object(), 7, null) {};
        // Nothing else holds the referent, so GC is requested up to 20 times, 50 ms apart, until
        // the reference is enqueued.
        for (int i = 0; i < 20 && queue.poll() == null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(ref.getKey());
        assertEquals(7, ref.getHash());
    }

    @Test
    public void nodeReadsValueThroughItsReference() {
        ValueNode node = new ValueNode("k", 1, null);
        assertNull(node.getValue());
        node.valueRef = () -> "v";
        assertEquals("v", node.getValue());
        SelfReturningNode self = new SelfReturningNode(new ParentHost(), 4);
        assertSame(self, self.self());
    }
}
