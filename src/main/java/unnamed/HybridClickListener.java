/*
 * Switches the MainActivity map to hybrid tiles when its option is tapped, and highlights option
 * index 1 through the shared SatelliteClickListener.select.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * Hybrid option.
 */
public final class HybridClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public HybridClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    SatelliteClickListener.select(activity, GoogleMap.MAP_TYPE_HYBRID, 1);
  }
}
