// Stand-in for the obfuscated Google Mobile Ads internal class zzgep (the ads SDK is not served): key serializer function.
package com.google.android.gms.internal.ads;

public final class zzgep {
    public static final SerializationFunction zza = key -> new zzglo(key);
}
