/*
 * Builds lookup tables that turn constants of zzgrl and zzgss into small case numbers, for
 * switches on those enums. Each array is sized by its enum's value count. Constants not listed
 * keep the value 0.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgrl;
import com.google.android.gms.internal.ads.zzgss;

public abstract class SwitchMapHolder {
    public static final int[] KEY_MATERIAL_TYPE_CASES = new int[zzgrl.values().length];
    public static final int[] OUTPUT_PREFIX_TYPE_CASES;

    static {
        // Each assignment has its own NoSuchFieldError guard. If a constant is absent at runtime,
        // its slot stays 0 and the remaining entries are still filled.
        try {
            KEY_MATERIAL_TYPE_CASES[zzgrl.SYMMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KEY_MATERIAL_TYPE_CASES[zzgrl.ASYMMETRIC_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        OUTPUT_PREFIX_TYPE_CASES = new int[zzgss.values().length];
        try {
            OUTPUT_PREFIX_TYPE_CASES[zzgss.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OUTPUT_PREFIX_TYPE_CASES[zzgss.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OUTPUT_PREFIX_TYPE_CASES[zzgss.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OUTPUT_PREFIX_TYPE_CASES[zzgss.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
