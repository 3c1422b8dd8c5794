// Stand-in for the obfuscated Google Mobile Ads internal class zzgoq (the ads SDK is not served): monitor of one primitive's API on one keyset; it records what it watches.
package com.google.android.gms.internal.ads;

public final class zzgoq {
    public final zzgow keysetInfo;
    public final String primitive;
    public final String api;

    public zzgoq(zzgow keysetInfo, String primitive, String api) {
        this.keysetInfo = keysetInfo;
        this.primitive = primitive;
        this.api = api;
    }
}
