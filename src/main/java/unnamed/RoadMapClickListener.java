/*
 * Switches the MainActivity map to the normal road map when tapped, and highlights option index 3
 * through the shared SatelliteClickListener.select.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * Road map option.
 */
public final class RoadMapClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public RoadMapClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    SatelliteClickListener.select(activity, GoogleMap.MAP_TYPE_NORMAL, 3);
  }
}
