// Stand-in for the obfuscated Google Mobile Ads internal class zzgdk (the ads SDK is not served): keyset handle: its entries and whether it is monitored.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class zzgdk {
    public final List<zzgdg> entries;
    private final boolean monitored;

    public zzgdk(List<zzgdg> entries, boolean monitored) {
        this.entries = entries;
        this.monitored = monitored;
    }

    /** Whether monitoring is on for this keyset. */
    public boolean zzf() {
        return monitored;
    }

    /** The entries whose output prefix equals the given bytes, in keyset order. */
    public List<zzgdg> zze(byte[] prefix) {
        List<zzgdg> found = new ArrayList<>();
        for (zzgdg entry : entries) {
            if (Arrays.equals(entry.zza(), prefix)) {
                found.add(entry);
            }
        }
        return found;
    }
}
