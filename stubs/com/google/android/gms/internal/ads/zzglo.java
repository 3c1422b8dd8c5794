// Stand-in for the obfuscated Google Mobile Ads internal class zzglo (the ads SDK is not served): serialized key: holds the serialized value.
package com.google.android.gms.internal.ads;

public final class zzglo {
    public final Object value;

    public zzglo(Object value) {
        this.value = value;
    }
}
