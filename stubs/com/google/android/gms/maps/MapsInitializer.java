// Stand-in for the Google Maps Android SDK class MapsInitializer (needs Google Play services, cannot run
// here): there is nothing to load, so initialisation always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

import java.util.Objects;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    // Returns ConnectionResult.SUCCESS (0).
    public static synchronized int initialize(Context context) {
        Objects.requireNonNull(context, "Context is null");
        return 0;
    }
}
