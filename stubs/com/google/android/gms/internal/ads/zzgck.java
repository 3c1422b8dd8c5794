// Stand-in for the obfuscated Google Mobile Ads internal class zzgck (the ads SDK is not served): the empty output prefix of raw keys.
package com.google.android.gms.internal.ads;

public final class zzgck {
    public static final byte[] zza = new byte[0];
}
