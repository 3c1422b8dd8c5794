// Stand-in for the obfuscated Google Mobile Ads internal class zzgec (the ads SDK is not served): AEAD key (a type token only).
package com.google.android.gms.internal.ads;

public final class zzgec {
}
