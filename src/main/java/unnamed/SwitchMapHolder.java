package unnamed;

import com.google.android.gms.internal.ads.zzgrl;
import com.google.android.gms.internal.ads.zzgss;

/**
 * Maps enum ordinals to dense case numbers; ordinals left unset stay 0.
 */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$google$android$gms$internal$ads$zzgrl = new int[zzgrl.values().length];
    public static final int[] $SwitchMap$com$google$android$gms$internal$ads$zzgss;

    static {
        try {
            // NoSuchFieldError is caught so the class still loads if this constant is absent from
            // the enum at runtime.
            $SwitchMap$com$google$android$gms$internal$ads$zzgrl[zzgrl.SYMMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzgrl[zzgrl.ASYMMETRIC_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Array length follows the enum size at runtime, so every ordinal is in range.
        $SwitchMap$com$google$android$gms$internal$ads$zzgss = new int[zzgss.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzgss[zzgss.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzgss[zzgss.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzgss[zzgss.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$ads$zzgss[zzgss.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
