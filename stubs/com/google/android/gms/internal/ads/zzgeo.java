// Stand-in for the obfuscated Google Mobile Ads internal class zzgeo (the ads SDK is not served): parameters parser function.
package com.google.android.gms.internal.ads;

public final class zzgeo {
    public static final SerializationFunction zza = serialized -> ((zzglp) serialized).value;
}
