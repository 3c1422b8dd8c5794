/*
 * Builds four static manager objects once, when the class is loaded, and maps hash-type and
 * output-prefix-type enum values onto zzgej and zzgek constants. The mapping goes by ordinal, and
 * any ordinal without a mapping throws GeneralSecurityException. The class is abstract and has
 * only static members, so it is used without an instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgec;
import com.google.android.gms.internal.ads.zzgej;
import com.google.android.gms.internal.ads.zzgek;
import com.google.android.gms.internal.ads.zzgem;
import com.google.android.gms.internal.ads.zzgen;
import com.google.android.gms.internal.ads.zzgeo;
import com.google.android.gms.internal.ads.zzgep;
import com.google.android.gms.internal.ads.zzgeq;
import com.google.android.gms.internal.ads.zzgjy;
import com.google.android.gms.internal.ads.zzgkc;
import com.google.android.gms.internal.ads.zzgky;
import com.google.android.gms.internal.ads.zzglc;
import com.google.android.gms.internal.ads.zzglo;
import com.google.android.gms.internal.ads.zzglp;
import com.google.android.gms.internal.ads.zzgmd;
import com.google.android.gms.internal.ads.zzgqy;
import com.google.android.gms.internal.ads.zzgss;
import com.google.android.gms.internal.ads.zzguk;

import java.security.GeneralSecurityException;

public abstract class HmacAeadKeyTemplates {
    public static final zzglc aeadKeyManager;
    public static final zzgky aeadKeyTypeManager;
    public static final zzgkc macKeyManager;
    public static final zzgjy macKeyTypeManager;

    static {
        // Both type managers below get this one type URL, built once from the AesCtrHmacAeadKey
        // string.
        zzguk typeUrl = zzgmd.zza("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
        // If any call in this block throws, class initialization fails and the class cannot be
        // used.
        aeadKeyManager = zzglc.zzb(zzgen.zza, zzgem.class, zzglp.class);
        aeadKeyTypeManager = zzgky.zzb(zzgeo.zza, typeUrl, zzglp.class);
        macKeyManager = zzgkc.zza(zzgep.zza, zzgec.class, zzglo.class);
        macKeyTypeManager = zzgjy.zzb(zzgeq.zza, typeUrl, zzglo.class);
    }

    /**
     * Ordinals 1 to 5 each map to one zzgej constant; ordinal 0 or anything above 5 throws, with
     * hashType.zza() in the message.
     */
    public static zzgej parseHashType(zzgqy hashType) throws GeneralSecurityException {
        switch (hashType.ordinal()) {
            case 1:
                return zzgej.zza;
            case 2:
                return zzgej.zzd;
            case 3:
                return zzgej.zzc;
            case 4:
                return zzgej.zze;
            case 5:
                return zzgej.zzb;
            default:
                throw new GeneralSecurityException("Unable to parse HashType: " + hashType.zza());
        }
    }

    /**
     * Ordinals 2 and 4 both give zzgek.zzb; ordinal 0 or anything above 4 throws, with
     * prefixType.zza() in the message.
     */
    public static zzgek parseOutputPrefixType(zzgss prefixType) throws GeneralSecurityException {
        switch (prefixType.ordinal()) {
            case 1:
                return zzgek.zza;
            case 2:
            case 4:
                return zzgek.zzb;
            case 3:
                return zzgek.zzc;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.zza());
        }
    }
}
