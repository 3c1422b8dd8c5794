// Stand-in for the obfuscated Google Mobile Ads internal class zzgdg (the ads SDK is not served): one keyset entry: its output prefix and its primitive.
package com.google.android.gms.internal.ads;

public final class zzgdg {
    private final byte[] prefix;
    private final Object primitive;

    public zzgdg(byte[] prefix, Object primitive) {
        this.prefix = prefix;
        this.primitive = primitive;
    }

    /** The output prefix identifies the entry. */
    public byte[] zza() {
        return prefix;
    }

    public Object zzd() {
        return primitive;
    }
}
