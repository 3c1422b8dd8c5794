// Stand-in for the obfuscated Google Mobile Ads internal class zzgky (the ads SDK is not served): parameters parser (stores its arguments).
package com.google.android.gms.internal.ads;

public final class zzgky {
    public final Object[] args;

    private zzgky(Object[] args) {
        this.args = args;
    }

    public static zzgky zzb(SerializationFunction function, zzguk typeUrl, Class<?> serializationClass) {
        return new zzgky(new Object[] {function, typeUrl, serializationClass});
    }
}
