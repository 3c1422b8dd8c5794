// Stand-in for the obfuscated Google Mobile Ads internal class zzgor (the ads SDK is not served): monitoring client that makes monitors.
package com.google.android.gms.internal.ads;

public final class zzgor {
    public zzgoq zza(zzgow keysetInfo, String primitive, String api) {
        return new zzgoq(keysetInfo, primitive, api);
    }
}
