package unnamed;

import android.view.View;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * The fab brings the camera back to the current location, once there is one.
 */
public final class CurrentLocationClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public CurrentLocationClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    if (activity.currentLatLng != null) {
      activity.moveTo(activity.currentLatLng, 10.2f);
    }
  }
}
