// Stand-in for the obfuscated Google Mobile Ads internal class zzglc (the ads SDK is not served): parameters serializer (stores its arguments).
package com.google.android.gms.internal.ads;

public final class zzglc {
    public final Object[] args;

    private zzglc(Object[] args) {
        this.args = args;
    }

    public static zzglc zzb(SerializationFunction function, Class<?> parametersClass, Class<?> serializationClass) {
        return new zzglc(new Object[] {function, parametersClass, serializationClass});
    }
}
