// Stand-in for the obfuscated Google Mobile Ads internal class zzgkp (the ads SDK is not served): registry holding the monitoring client.
package com.google.android.gms.internal.ads;

public final class zzgkp {
    private static final zzgkp REGISTRY = new zzgkp();
    private final zzgor client = new zzgor();

    public static zzgkp zza() {
        return REGISTRY;
    }

    public zzgor zzb() {
        return client;
    }
}
