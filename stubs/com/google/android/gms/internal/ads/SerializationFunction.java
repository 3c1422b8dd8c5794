// Stand-in for the obfuscated Google Mobile Ads internal classes (the ads SDK is not served): type of the serializer and parser functions zzgen..zzgeq.
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface SerializationFunction {
    Object apply(Object value) throws GeneralSecurityException;
}
