package unnamed;

import com.google.common.primitives.UnsignedBytes;

import java.util.Comparator;

/**
 * Orders byte arrays element by element as unsigned values.
 */
public enum LexicographicBytesComparator implements Comparator<byte[]> {
    INSTANCE;

    @Override
    public final int compare(byte[] bArr, byte[] bArr2) {
        int min = Math.min(bArr.length, bArr2.length);
        for (int i = 0; i < min; i++) {
            // Unsigned, so 0x80 sorts after 0x7F.
            int compare = UnsignedBytes.compare(bArr[i], bArr2[i]);
            if (compare != 0) {
                return compare;
            }
        }
        // On a shared prefix the shorter array comes first: {1,2} vs {1,2,0} gives -1.
        return bArr.length - bArr2.length;
    }

    @Override
    public final String toString() {
        return "UnsignedBytes.lexicographicalComparator() (pure Java version)";
    }
}
