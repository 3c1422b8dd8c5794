// Stand-in for the obfuscated Google Mobile Ads internal class zzguk (the ads SDK is not served): bytes of a key type URL.
package com.google.android.gms.internal.ads;

public final class zzguk {
    public final byte[] bytes;

    public zzguk(byte[] bytes) {
        this.bytes = bytes;
    }
}
