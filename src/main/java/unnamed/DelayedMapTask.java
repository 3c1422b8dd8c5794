/*
 * Runnable and click listener shared by two callers, with id choosing the branch and owner cast to
 * that caller's type. For id 5 the task reposts itself on the activity's handler, so one instance
 * keeps cycling through randomLocations, moving the marker, camera and details, and forwarding
 * each place to MockLocationProvider while the static isMock flag is set. The same instance then
 * acts as the Start/Stop listener, which toggles isMock, restyles the controls and stops the
 * service.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.StepperWizardLight;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.AutoRandomLocationActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MockLocationProvider;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.ModelClass;

/**
 * id 26: after the map-type options have slid out, the panel closes and the view button returns.
 * id 5: the auto location loop, one place of randomLocations after another every
 * INTERVAL_MILLIS; on its first run it also becomes the Start/Stop listener of mockButton.
 */
public final class DelayedMapTask implements Runnable, View.OnClickListener {
  /**
   * Delay between places: 5000 ms gives a new place every five seconds.
   */
  public static final long INTERVAL_MILLIS = 5000;
  public final int id;
  public final Object owner;

  public DelayedMapTask(int id, Object owner) {
    this.id = id;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (id) {
      case 26:
        // Here the owner is an ActionClickListener, and the activity is reached through it.
        MainActivity mainActivity = ((ActionClickListener) owner).activity;
        MainActivity.showIn(mainActivity.viewButton);
        MainActivity.showOut(mainActivity.secondLayout);
        break;
      case 5:
        AutoRandomLocationActivity a = (AutoRandomLocationActivity) owner;
        // The loop ends with the screen; with no places there is nothing to show.
        if (a.isDestroyed() || a.randomLocations.isEmpty()) {
          return;
        }
        // run repeats, so the flag makes the button listener get set only once.
        if (!a.initialized) {
          a.initialized = true;
          a.mockButton.setOnClickListener(this);
        }
        // The modulo wraps the count round the list: with 3 places, counts 0, 1, 2, 3 show places
        // 0, 1, 2, 0.
        ModelClass place = (ModelClass) a.randomLocations.get(a.mapCount % a.randomLocations.size());
        a.currentLatLng = new LatLng(place.getLatitude(), place.getLongitude());
        // Removes the previous marker so only the current place is marked.
        if (a.marker != null) {
          a.marker.remove();
        }
        a.marker = a.map.addMarker(new MarkerOptions().position(a.currentLatLng).title(place.getPlace_name()));
        a.map.moveCamera(CameraUpdateFactory.newLatLngZoom(a.currentLatLng, 10.2f));
        a.setupdata(a.currentLatLng);
        // While mocking, each new place also goes to the service, so the mock location follows the
        // loop.
        if (AutoRandomLocationActivity.isMock) {
          startMock(a);
        }
        // The count advances after the place is shown, and the next run is posted; only the check
        // at the top ends the chain.
        a.mapCount++;
        a.handler.postDelayed(this, INTERVAL_MILLIS);
        break;
    }
  }

  /** Start/Stop of AutoRandomLocationActivity, as StartStopClickListener does on MainActivity. */
  @Override
  public final void onClick(View view) {
    AutoRandomLocationActivity a = (AutoRandomLocationActivity) owner;
    // Without mock location enabled, the setup wizard opens instead, with request code 1.
    if (!a.isMockLocationEnabled()) {
      a.startActivityForResult(new Intent(a, StepperWizardLight.class), 1);
    } else if (!AutoRandomLocationActivity.isMock) {
      startMock(a);
      AutoRandomLocationActivity.isMock = true;
      a.mockButton.setText("Stop");
      a.locationName.setBackgroundResource(R.drawable.bg_back_stop);
      a.mockButton.setBackgroundResource(R.drawable.bg_stop);
      a.preference(AutoRandomLocationActivity.isMock);
    } else {
      // isMock is cleared before the service stops, so a pending loop run no longer sends places.
      AutoRandomLocationActivity.isMock = false;
      a.mockButton.setText("Start");
      a.locationName.setBackgroundResource(R.drawable.bg_back_start);
      a.mockButton.setBackgroundResource(R.drawable.bg_start);
      a.preference(AutoRandomLocationActivity.isMock);
      a.stopService(new Intent(a, MockLocationProvider.class).setAction("StopService"));
    }
  }

  /** Sends the shown place to MockLocationProvider, which starts or moves the mock location. */
  public static void startMock(AutoRandomLocationActivity a) {
    // The StartService action with the shown place's lat and long extras goes to the service.
    Intent intent = new Intent(a, MockLocationProvider.class).setAction("StartService");
    intent.putExtra("lat", a.currentLatLng.latitude);
    intent.putExtra("long", a.currentLatLng.longitude);
    ServiceStarter.startForegroundService(a, intent);
  }
}
