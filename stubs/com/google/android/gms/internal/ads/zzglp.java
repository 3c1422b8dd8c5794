// Stand-in for the obfuscated Google Mobile Ads internal class zzglp (the ads SDK is not served): serialized parameters: holds the serialized value.
package com.google.android.gms.internal.ads;

public final class zzglp {
    public final Object value;

    public zzglp(Object value) {
        this.value = value;
    }
}
