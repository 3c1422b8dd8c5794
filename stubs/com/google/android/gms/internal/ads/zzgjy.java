// Stand-in for the obfuscated Google Mobile Ads internal class zzgjy (the ads SDK is not served): key parser (stores its arguments).
package com.google.android.gms.internal.ads;

public final class zzgjy {
    public final Object[] args;

    private zzgjy(Object[] args) {
        this.args = args;
    }

    public static zzgjy zzb(SerializationFunction function, zzguk typeUrl, Class<?> serializationClass) {
        return new zzgjy(new Object[] {function, typeUrl, serializationClass});
    }
}
