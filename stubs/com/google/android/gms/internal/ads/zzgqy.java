// Stand-in for the obfuscated Google Mobile Ads internal class zzgqy (the ads SDK is not served): hash type, numbered as in the key format.
package com.google.android.gms.internal.ads;

public enum zzgqy {
    UNKNOWN_HASH(0), SHA1(1), SHA384(2), SHA256(3), SHA512(4), SHA224(5), UNRECOGNIZED(-1);

    private final int number;

    zzgqy(int number) {
        this.number = number;
    }

    public int zza() {
        return number;
    }
}
