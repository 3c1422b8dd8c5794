/*
 * Treats a tap on a map marker's info window as a start/stop toggle for the mock location service.
 * Without mock location enabled it opens the setup wizard. If mocking is active it clears the
 * shared flag, saves false and stops the service. Otherwise it starts the service at the marker's
 * point and opens the main screen with that point.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.StepperWizardLight;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MapsActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MockLocationProvider;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.ModelClass;

public final class MarkerInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
  public final MapsActivity activity;

  public MarkerInfoWindowClickListener(MapsActivity mapsActivity) {
    this.activity = mapsActivity;
  }

  @Override
  public final void onInfoWindowClick(Marker marker) {
    MapsActivity mapsActivity = this.activity;
    // The wizard is started for a result with request code 1, and nothing else runs on this tap.
    if (!mapsActivity.isMockLocationEnabled()) {
      mapsActivity.startActivityForResult(new Intent(mapsActivity, StepperWizardLight.class), 1);
      return;
    }
    // isMock is a static field of MapsActivity, so its state is shared across every listener
    // instance and activity, and a tap while mocking stops instead of starting again.
    if (MapsActivity.isMock) {
      MapsActivity.isMock = false;
      mapsActivity.preference(Boolean.FALSE);
      mapsActivity.stopService(new Intent(mapsActivity, MockLocationProvider.class).setAction(
          "StopService"));
      return;
    }

    Toast.makeText(mapsActivity, "Mock location successfully set", Toast.LENGTH_SHORT)
        .show();
    Intent intent = new Intent(mapsActivity, MainActivity.class);
    // The marker's tag must hold a ModelClass; a missing tag fails on the next line and a tag of
    // another type fails on this cast.
    ModelClass modelClass = (ModelClass) marker.getTag();

    // The main screen receives the point under the keys lat and lon, which differ from the keys
    // the service reads below.
    intent.putExtra("lat", modelClass.getLatitude());
    intent.putExtra("lon", modelClass.getLongitude());
    intent.putExtra("isFrom", "Maps");
    System.out.println(new StringBuilder().append(("lattt1===")).append(
        modelClass.getLatitude()).toString());
    System.out.println(new StringBuilder().append(("longgg1===")).append(
        modelClass.getLongitude()).toString());
    // The service reads the point as "lat" and "long". API 26 and up needs a foreground-service
    // start.
    Intent service = new Intent(mapsActivity, MockLocationProvider.class)
        .putExtra("lat", modelClass.getLatitude()).putExtra("long", modelClass.getLongitude());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ServiceStarter.startForegroundServiceCompat(mapsActivity, service.setAction("StartService"));
    } else {
      mapsActivity.startService(service.setAction("StartService"));
    }
    mapsActivity.preference(MapsActivity.isMock);
    mapsActivity.startActivity(intent);
  }
}
