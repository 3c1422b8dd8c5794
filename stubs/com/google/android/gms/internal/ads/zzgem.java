// Stand-in for the obfuscated Google Mobile Ads internal class zzgem (the ads SDK is not served): AEAD key parameters (a type token only).
package com.google.android.gms.internal.ads;

public final class zzgem {
}
