/*
 * Redraws the map state when run: it picks a position, replaces the single marker, moves the
 * camera there, restarts the pulse effect, and updates the latitude and longitude text fields and
 * the activity's data. The position is the activity's currentLatLng, unless that is null or
 * exactly (0, 0). In those cases the "lat" and "longi" strings saved in the "mydata" preferences
 * are parsed instead. All state is read from and written back to the activity reached through the
 * holder. If the activity has no map yet, the task looks up the map fragment and requests the map
 * asynchronously, passing itself to the callback.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;

public final class MapResumeTask implements Runnable {
    /**
     * Gives access to the activity whose map, marker, coordinates and text fields this task reads
     * and overwrites.
     */
    public final ActivityHolder activityHolder;

    public MapResumeTask(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public final void run() {
        ActivityHolder holder = this.activityHolder;
        // Drawing needs a map, so without one the outer else branch only asks for it and draws
        // nothing on this run.
        if (holder.activity.map != null) {
            if (holder.activity.currentLatLng != null) {
                Log.e("TAG", "currentlatlong" + holder.activity.currentLatLng);
                // A (0, 0) position means no real location yet; fall back to the saved one
                if (holder.activity.currentLatLng.latitude == 0.0d && holder.activity.currentLatLng.longitude == 0.0d) {
                    // If no "lat" is saved, the default "2.8" is used. A stored value that is not
                    // a number makes parseDouble throw NumberFormatException.
                    String latString = holder.activity.getSharedPreferences("mydata", Context.MODE_PRIVATE).getString("lat", "2.8");
                    Objects.requireNonNull(latString);
                    double savedLat = Double.parseDouble(latString);
                    String lonString = holder.activity.getSharedPreferences("mydata", Context.MODE_PRIVATE).getString("longi", "2.8");
                    Objects.requireNonNull(lonString);
                    LatLng latLng = new LatLng(savedLat, Double.parseDouble(lonString));
                    Marker marker = holder.activity.marker;
                    if (marker != null) {
                        // The old marker is removed before addMarker below, so the map keeps only
                        // one marker.
                        marker.remove();
                    }
                    // The restored position is written back, so a later run sees a non-zero
                    // currentLatLng and takes the else branch.
                    holder.activity.currentLatLng = latLng;
                    Log.e("MARKER", "on Resume lm2" + latLng.latitude);
                    holder.activity.lat = latLng.latitude;
                    holder.activity.lon = latLng.longitude;
                    Log.e("MARKER", "on Resume lm2lm2" + latLng.latitude);
                    holder.activity.marker = holder.activity.map.addMarker(new MarkerOptions().position(latLng).title(" I am Here").visible(true));
                    holder.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.2f));
                    // In every branch, initPulseAnimation runs before drawPulseCircle is given the
                    // new position.
                    holder.activity.initPulseAnimation();
                    holder.activity.drawPulseCircle(latLng);
                    holder.activity.tv_lat.setText("" + holder.activity.lat);
                    holder.activity.tv_lon.setText("" + holder.activity.lon);
                    holder.activity.setupdata(latLng);
                } else {
                    // The current position is copied into a new LatLng and mirrored into lat and
                    // lon, so the text fields show the same values.
                    LatLng latLng = new LatLng(holder.activity.currentLatLng.latitude, holder.activity.currentLatLng.longitude);
                    holder.activity.lat = holder.activity.currentLatLng.latitude;
                    holder.activity.lon = holder.activity.currentLatLng.longitude;
                    Marker marker = holder.activity.marker;
                    if (marker != null) {
                        marker.remove();
                    }
                    holder.activity.marker = holder.activity.map.addMarker(new MarkerOptions().position(latLng).title(" I am Here").visible(true));
                    holder.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.2f));
                    holder.activity.initPulseAnimation();
                    holder.activity.drawPulseCircle(latLng);
                    holder.activity.tv_lat.setText("" + holder.activity.lat);
                    holder.activity.tv_lon.setText("" + holder.activity.lon);
                    holder.activity.setupdata(latLng);
                }
            } else {
                // With no current position at all, this does the same restore as the (0, 0) case.
                // It reads the saved strings with the same "2.8" defaults and also stores the
                // result as currentLatLng.
                String latString = holder.activity.getSharedPreferences("mydata", Context.MODE_PRIVATE).getString("lat", "2.8");
                Objects.requireNonNull(latString);
                double savedLat = Double.parseDouble(latString);
                String lonString = holder.activity.getSharedPreferences("mydata", Context.MODE_PRIVATE).getString("longi", "2.8");
                Objects.requireNonNull(lonString);
                LatLng latLng = new LatLng(savedLat, Double.parseDouble(lonString));
                Marker marker = holder.activity.marker;
                if (marker != null) {
                    marker.remove();
                }
                holder.activity.currentLatLng = latLng;
                holder.activity.lat = latLng.latitude;
                holder.activity.lon = latLng.longitude;
                Log.e("MARKER", "on Resume lm2" + latLng.latitude);
                holder.activity.marker = holder.activity.map.addMarker(new MarkerOptions().position(latLng).title(" I am Here").visible(true));
                Log.e("MARKER", "on Resume marker" + holder.activity.marker);
                holder.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.2f));
                holder.activity.initPulseAnimation();
                holder.activity.drawPulseCircle(latLng);
                Log.e("MARKER", "on Resume lat" + holder.activity.lat);
                holder.activity.tv_lat.setText("" + holder.activity.lat);
                holder.activity.tv_lon.setText("" + holder.activity.lon);
                holder.activity.setupdata(latLng);
            }
        } else {
            System.out.println("is else call===");
            // The fragment is looked up by its layout id. getMapAsync delivers the map later
            // through MapReadyCallback, which receives the code 1 and this task.
            holder.activity.mapFragment = (SupportMapFragment) holder.activity.getSupportFragmentManager().findFragmentById(R.id.map);
            holder.activity.mapFragment.getMapAsync(new MapReadyCallback(1, this));
        }
        // This runs after either branch. Any exception from initialisation is printed and
        // swallowed, so run returns normally.
        try {
            MapsInitializer.initialize(holder.activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
