// Stand-in for the obfuscated Google Mobile Ads internal class zzgmd (the ads SDK is not served): turns a printable type URL into bytes.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;

public final class zzgmd {
    public static zzguk zza(String typeUrl) {
        return new zzguk(typeUrl.getBytes(StandardCharsets.US_ASCII));
    }
}
