package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Returns false so the map does its default on a marker tap (centre it, show its info window).
 */
public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
  public final LatLng latLng;

  public MarkerClickListener(LatLng latLng) {
    this.latLng = latLng;
  }

  @Override
  public final boolean onMarkerClick(Marker marker) {
    return false;
  }
}
