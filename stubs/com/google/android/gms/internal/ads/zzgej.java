// Stand-in for the obfuscated Google Mobile Ads internal class zzgej (the ads SDK is not served): hash type parameter of an AEAD key.
package com.google.android.gms.internal.ads;

public final class zzgej {
    public static final zzgej zza = new zzgej("SHA1");
    public static final zzgej zzb = new zzgej("SHA224");
    public static final zzgej zzc = new zzgej("SHA256");
    public static final zzgej zzd = new zzgej("SHA384");
    public static final zzgej zze = new zzgej("SHA512");

    private final String name;

    private zzgej(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
