// Stand-in for the obfuscated Google Mobile Ads internal class zzgek (the ads SDK is not served): variant (output prefix) parameter of an AEAD key.
package com.google.android.gms.internal.ads;

public final class zzgek {
    public static final zzgek zza = new zzgek("TINK");
    public static final zzgek zzb = new zzgek("CRUNCHY");
    public static final zzgek zzc = new zzgek("NO_PREFIX");

    private final String name;

    private zzgek(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
