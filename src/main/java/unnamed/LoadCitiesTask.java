/*
 * Loads places for MapsActivity in three steps. onPreExecute shows a progress dialog on the main
 * thread, doInBackground reads every place from the database on a worker thread, and onPostExecute
 * stores the list and then asks for the map. Because the map is requested only after places is
 * set, the onMapReady call that this request triggers finds the list already there.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database.DatabaseAccess;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MapsActivity;

/**
 * Loads every place off the main thread behind a progress dialog, then asks for the map, so
 * onMapReady finds both places and progressDialog set.
 */
public final class LoadCitiesTask extends AsyncTask<String, Void, ArrayList> {
  public final int id;
  public final MapsActivity activity;

  public LoadCitiesTask(int id, MapsActivity activity) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  protected final void onPreExecute() {
    // Kept on the activity, where onMapReady can reach it; nothing in this task dismisses it.
    activity.progressDialog = new ProgressDialog(activity);
    activity.progressDialog.setMessage("Loading places...");
    activity.progressDialog.show();
  }

  @Override
  protected final ArrayList doInBackground(String... params) {
    // This is the only step off the main thread, and it touches no views, only the application
    // context.
    return new DatabaseAccess(activity.getApplicationContext()).loadAll();
  }

  @Override
  protected final void onPostExecute(ArrayList result) {
    activity.places = result;
    ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
        .getMapAsync(activity);
  }
}
