/*
 * Switches the MainActivity map to terrain tiles when tapped, and highlights option index 2
 * through the shared SatelliteClickListener.select.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * Terrain option.
 */
public final class TerrainClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public TerrainClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    SatelliteClickListener.select(activity, GoogleMap.MAP_TYPE_TERRAIN, 2);
  }
}
