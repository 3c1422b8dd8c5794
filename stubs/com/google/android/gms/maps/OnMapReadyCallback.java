// Stand-in for the Google Maps Android SDK class OnMapReadyCallback (needs Google Play services, cannot run
// here): receives the map from SupportMapFragment.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
