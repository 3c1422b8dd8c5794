// Stand-in for the obfuscated Google Mobile Ads internal class zzgss (the ads SDK is not served): output prefix type of a key, numbered as in the key format.
package com.google.android.gms.internal.ads;

public enum zzgss {
    UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4), UNRECOGNIZED(-1);

    private final int number;

    zzgss(int number) {
        this.number = number;
    }

    public int zza() {
        return number;
    }
}
