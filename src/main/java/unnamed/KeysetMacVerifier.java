/*
 * Checks a MAC tag against data by trying keyset entries, first those chosen by the tag's first
 * five bytes, then those under zzgck.zza. The first entry whose own zza check passes ends the
 * search, after entry.zza() is called on it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgck;
import com.google.android.gms.internal.ads.zzgdc;
import com.google.android.gms.internal.ads.zzgdg;
import com.google.android.gms.internal.ads.zzgdk;
import com.google.android.gms.internal.ads.zzgkk;
import com.google.android.gms.internal.ads.zzgkp;
import com.google.android.gms.internal.ads.zzgoq;
import com.google.android.gms.internal.ads.zzgor;
import com.google.android.gms.internal.ads.zzgow;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class KeysetMacVerifier implements zzgdc {
    public final zzgdk keysetHandle;
    public final zzgoq computeMonitor;
    public final zzgoq verifyMonitor;

    public KeysetMacVerifier(zzgdk keysetHandle) {
        this.keysetHandle = keysetHandle;
        // When zzf() is false, both monitors are zzgkk.zza; otherwise each is built from the
        // monitoring client and keyset info, tagged "mac" with "compute" or "verify".
        if (!keysetHandle.zzf()) {
            this.computeMonitor = zzgkk.zza;
            this.verifyMonitor = zzgkk.zza;
        } else {
            zzgor monitoringClient = zzgkp.zza().zzb();
            zzgow keysetInfo = zzgkk.zza(keysetHandle);
            computeMonitor = monitoringClient.zza(keysetInfo, "mac", "compute");
            verifyMonitor = monitoringClient.zza(keysetInfo, "mac", "verify");
        }
    }

    @Override
    public final void zza(byte[] tag, byte[] data) throws GeneralSecurityException {
        // A tag must be longer than the 5-byte prefix: 5 bytes throws, while a 6-byte tag uses
        // bytes 0 to 4 as the prefix.
        if(tag.length <= 5) {
            throw new GeneralSecurityException("tag too short");
        } else {
            // Tries the keys matching the tag's 5-byte prefix first, then the fallback keys
            byte[] prefix = Arrays.copyOf(tag, 5);

            for (zzgdg entry : this.keysetHandle.zze(prefix)) {
                // A failure from one entry is swallowed so the next entry is tried; only when
                // every entry in both lists fails is "invalid MAC" thrown.
                try {
                    ((zzgdc) entry.zzd()).zza(tag, data);
                    entry.zza();
                    return;
                } catch (GeneralSecurityException e) {}
            }

            for (zzgdg entry : this.keysetHandle.zze(zzgck.zza)) {
                try {
                    ((zzgdc) entry.zzd()).zza(tag, data);
                    entry.zza();
                    return;
                } catch (GeneralSecurityException e) {}
            }

            throw new GeneralSecurityException("invalid MAC");
        }
    }
}
