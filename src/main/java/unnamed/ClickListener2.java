package unnamed;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * Hybrid option.
 */
public final class ClickListener2 implements View.OnClickListener {
  public final MainActivity activity;

  public ClickListener2(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    ClickListener.select(activity, GoogleMap.MAP_TYPE_HYBRID, 1);
  }
}
