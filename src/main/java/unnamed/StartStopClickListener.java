/*
 * Toggles the mock location service from the main screen's button for the activity's current
 * point. With no point yet it only shows a wait message, and without mock location enabled it
 * opens the setup wizard. Otherwise the static isMock flag picks start or stop, and each path
 * updates the button text, both backgrounds and the saved preference to match.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.StepperWizardLight;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MockLocationProvider;

public final class StartStopClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public StartStopClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    MainActivity mainActivity = this.activity;

    // Every later step reads currentLatLng, so a null point ends the tap after the message.
    if (mainActivity.currentLatLng == null) {
      Toast.makeText(mainActivity, "Getting rendom location wait for sometime.. ",
          Toast.LENGTH_SHORT)
          .show();
    } else {
      System.out.println(new StringBuilder().append(("lat long===")).append(
          mainActivity.currentLatLng.latitude).toString());
      if (!mainActivity.isMockLocationEnabled()) {
        mainActivity.startActivityForResult(new Intent(mainActivity, StepperWizardLight.class), 1);
      } else if (!MainActivity.isMock) {
        Intent intent = new Intent(mainActivity, MockLocationProvider.class);

        intent.putExtra("lat", mainActivity.currentLatLng.latitude);
        intent.putExtra("long", mainActivity.currentLatLng.longitude);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          ServiceStarter.startForegroundService(mainActivity, intent.setAction("StartService"));
        } else {
          mainActivity.startService(intent.setAction("StartService"));
        }
        // The started point is copied into the activity's lat and lon fields before the flag flips
        // to true, and the preference is then saved with that new value.
        LatLng latLng = mainActivity.currentLatLng;

        mainActivity.lat = latLng.latitude;
        mainActivity.lon = latLng.longitude;

        MainActivity.isMock = true;
        mainActivity.mockButton.setText("Stop");
        mainActivity.locationName.setBackgroundResource(R.drawable.bg_back_stop);
        mainActivity.mockButton.setBackgroundResource(R.drawable.bg_stop);
        mainActivity.preference(MainActivity.isMock);
      } else {
        // Stopping resets the flag, button and backgrounds and saves the preference first, then
        // stops the service with an intent carrying the StopService action.
        MainActivity.isMock = false;
        mainActivity.mockButton.setText("Start");
        mainActivity.locationName.setBackgroundResource(R.drawable.bg_back_start);
        mainActivity.mockButton.setBackgroundResource(R.drawable.bg_start);
        mainActivity.preference(MainActivity.isMock);
        mainActivity.stopService(new Intent(mainActivity, MockLocationProvider.class).setAction("StopService"));
      }
    }
  }
}
