// Stand-in for the obfuscated Google Mobile Ads internal class zzgrl (the ads SDK is not served): key material type.
package com.google.android.gms.internal.ads;

public enum zzgrl {
    UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE, UNRECOGNIZED
}
