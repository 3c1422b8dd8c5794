// Stand-in for the obfuscated Google Mobile Ads internal class zzgkc (the ads SDK is not served): key serializer (stores its arguments).
package com.google.android.gms.internal.ads;

public final class zzgkc {
    public final Object[] args;

    private zzgkc(Object[] args) {
        this.args = args;
    }

    public static zzgkc zza(SerializationFunction function, Class<?> keyClass, Class<?> serializationClass) {
        return new zzgkc(new Object[] {function, keyClass, serializationClass});
    }
}
