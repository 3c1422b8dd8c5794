// Stand-in for the obfuscated Google Mobile Ads internal class zzgke (the ads SDK is not served): a wrapped handle.
package com.google.android.gms.internal.ads;

public class zzgke {
}
