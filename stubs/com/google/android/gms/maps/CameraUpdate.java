// Stand-in for the Google Maps Android SDK class CameraUpdate (needs Google Play services, cannot run here):
// a change that GoogleMap.moveCamera/animateCamera applies to the current camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public final class CameraUpdate {
    final UnaryOperator<CameraPosition> change;

    CameraUpdate(UnaryOperator<CameraPosition> change) {
        this.change = change;
    }
}
