// Stand-in for the obfuscated Google Mobile Ads internal class zzgow (the ads SDK is not served): keyset info given to monitoring.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzgow {
    public final List<zzgdg> entries;

    public zzgow(List<zzgdg> entries) {
        this.entries = entries;
    }
}
