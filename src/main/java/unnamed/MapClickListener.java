/*
 * Turns a map tap into MainActivity's chosen location. It writes the point to currentLatLng, lat
 * and lon, swaps the marker, redraws the pulse and the coordinate text, and hands the point to
 * setupdata. While MainActivity.isMock is set, it only shows a centred toast and changes nothing.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * A tap on the map makes that point the location, unless a mock location is running.
 */
public final class MapClickListener implements GoogleMap.OnMapClickListener {
  public final MainActivity activity;

  public MapClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onMapClick(LatLng point) {
    MainActivity a = activity;
    if (MainActivity.isMock) {
      Toast toast = Toast.makeText(a, "Stop Mock Location", Toast.LENGTH_SHORT);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
      return;
    }
    a.currentLatLng = point;
    a.lat = point.latitude;
    a.lon = point.longitude;
    // Only one marker is kept, so the old one is removed first; the null check covers the first
    // tap, when no marker exists yet.
    if (a.marker != null) {
      a.marker.remove();
    }
    a.marker = a.map.addMarker(new MarkerOptions().position(point).title(" I am Here").visible(true));
    a.drawPulseCircle(point);
    a.tv_lat.setText(String.valueOf(a.lat));
    a.tv_lon.setText(String.valueOf(a.lon));
    a.setupdata(point);
  }
}
