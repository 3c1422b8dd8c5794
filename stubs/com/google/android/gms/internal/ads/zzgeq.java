// Stand-in for the obfuscated Google Mobile Ads internal class zzgeq (the ads SDK is not served): key parser function.
package com.google.android.gms.internal.ads;

public final class zzgeq {
    public static final SerializationFunction zza = serialized -> ((zzglo) serialized).value;
}
