/*
 * Orders byte arrays lexicographically, reading each byte as unsigned, so 0xFF sorts after 0x01
 * and a shorter array that is a prefix of a longer one sorts first.
 */
package unnamed;

import com.google.common.primitives.UnsignedBytes;

import java.util.Comparator;

public enum LexicographicBytesComparator implements Comparator<byte[]> {
    INSTANCE;

    @Override
    public final int compare(byte[] left, byte[] right) {
        int min = Math.min(left.length, right.length);
        for (int i = 0; i < min; i++) {
            int compare = UnsignedBytes.compare(left[i], right[i]);
            if (compare != 0) {
                return compare;
            }
        }
        // All shared positions are equal, so the length difference decides: {1,2} against {1,2,3}
        // gives -1.
        return left.length - right.length;
    }

    @Override
    public final String toString() {
        return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
    }
}
