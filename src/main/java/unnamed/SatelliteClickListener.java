package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * Satellite option. select is shared by the four map-type options.
 */
public final class SatelliteClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public SatelliteClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    select(activity, GoogleMap.MAP_TYPE_SATELLITE, 0);
  }

  /**
   * Sets the map type and marks option index (0 satellite, 1 hybrid, 2 terrain, 3 road map) in
   * the primary colour; the other three go back to gray.
   */
  public static void select(MainActivity a, int mapType, int index) {
    a.map.setMapType(mapType);
    ImageView[] icons = {a.satelliteIcon, a.hybridIcon, a.terrainIcon, a.roadMapIcon};
    TextView[] labels = {a.satelliteLabel, a.hybridLabel, a.terrainLabel, a.roadMapLabel};
    for (int i = 0; i < icons.length; i++) {
      int color = ContextCompat.getColor(a, i == index ? R.color.colorPrimary : R.color.gray);
      icons[i].setColorFilter(color);
      labels[i].setTextColor(color);
    }
  }
}
