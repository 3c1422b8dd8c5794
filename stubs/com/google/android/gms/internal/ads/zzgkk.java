// Stand-in for the obfuscated Google Mobile Ads internal class zzgkk (the ads SDK is not served): monitoring utilities: the no-op monitor and keyset info.
package com.google.android.gms.internal.ads;

public final class zzgkk {
    /** The monitor used when monitoring is off: it watches nothing. */
    public static final zzgoq zza = new zzgoq(null, null, null);

    public static zzgow zza(zzgdk keysetHandle) {
        return new zzgow(keysetHandle.entries);
    }
}
