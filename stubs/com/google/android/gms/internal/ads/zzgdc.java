// Stand-in for the obfuscated Google Mobile Ads internal class zzgdc (the ads SDK is not served): MAC primitive that verifies a tag.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface zzgdc {
    /** Returns when tag is a valid MAC of data; throws otherwise. */
    void zza(byte[] tag, byte[] data) throws GeneralSecurityException;
}
