// Stand-in for the obfuscated Google Mobile Ads internal class zzgen (the ads SDK is not served): parameters serializer function.
package com.google.android.gms.internal.ads;

public final class zzgen {
    public static final SerializationFunction zza = parameters -> new zzglp(parameters);
}
