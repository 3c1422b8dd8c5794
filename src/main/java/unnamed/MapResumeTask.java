package unnamed;

import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;

/**
 * Runnable that redraws the location marker on the activity's map, using the current position or,
 * failing that, the one saved in preferences.
 */
public final class MapResumeTask implements Runnable {
    public final ActivityHolder activityHolder;

    public MapResumeTask(ActivityHolder activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public final void run() {
        ActivityHolder holder = this.activityHolder;
        // Without a map, nothing is drawn here; the map is requested asynchronously instead.
        if (holder.activity.map != null) {
            if (holder.activity.currentLatLng != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("currentlatlong");
                sb.append(holder.activity.currentLatLng);
                Log.e("TAG", sb.toString());
                // A (0, 0) position means no real location yet; fall back to the saved one
                if (holder.activity.currentLatLng.latitude == 0.0d && holder.activity.currentLatLng.longitude == 0.0d) {
                    // A missing key yields "2.8"; stored text that is not a number makes
                    // parseDouble throw NumberFormatException, which is not caught here.
                    String latString = holder.activity.getSharedPreferences("mydata", 0).getString("lat", "2.8");
                    Objects.requireNonNull(latString);
                    double parseDouble = Double.parseDouble(latString);
                    String lonString = holder.activity.getSharedPreferences("mydata", 0).getString("longi", "2.8");
                    Objects.requireNonNull(lonString);
                    LatLng latLng = new LatLng(parseDouble, Double.parseDouble(lonString));
                    Marker marker = holder.activity.marker;
                    // Removed before the new marker is added so at most one marker stays on the
                    // map.
                    if (marker != null) {
                        marker.remove();
                    }
                    // Storing the saved position means a later run takes the non-zero branch
                    // instead of reading preferences again.
                    holder.activity.currentLatLng = latLng;
                    Log.e("MARKER", "on Resume lm2" + latLng.latitude);
                    holder.activity.lat = latLng.latitude;
                    holder.activity.lon = latLng.longitude;
                    Log.e("MARKER", "on Resume lm2lm2" + latLng.latitude);
                    ActivityHolder holder2 = this.activityHolder;
                    holder2.activity.marker = holder2.activity.map.addMarker(new MarkerOptions().position(latLng).title(" I am Here").visible(true));
                    // Zoom level 10.2, the same in all three branches.
                    holder.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10.2f));
                    holder.activity.initPulseAnimation();
                    holder.activity.drawPulseCircle(latLng);
                    holder.activity.tv_lat.setText("" + holder.activity.lat);
                    holder.activity.tv_lon.setText("" + holder.activity.lon);
                    // Runs after lat/lon and the text views are set, so all of them carry the same
                    // position.
                    holder.activity.setupdata(latLng);
                } else {
                    // Fresh LatLng with the same coordinates; currentLatLng itself is left
                    // unchanged in this branch.
                    LatLng latLng2 = new LatLng(holder.activity.currentLatLng.latitude, holder.activity.currentLatLng.longitude);
                    ActivityHolder holder3 = this.activityHolder;
                    holder3.activity.lat = holder3.activity.currentLatLng.latitude;
                    ActivityHolder holder4 = this.activityHolder;
                    holder4.activity.lon = holder4.activity.currentLatLng.longitude;
                    Marker marker2 = holder.activity.marker;
                    if (marker2 != null) {
                        marker2.remove();
                    }
                    ActivityHolder holder5 = this.activityHolder;
                    holder5.activity.marker = holder5.activity.map.addMarker(new MarkerOptions().position(latLng2).title(" I am Here").visible(true));
                    holder.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng2, 10.2f));
                    holder.activity.initPulseAnimation();
                    holder.activity.drawPulseCircle(latLng2);
                    holder.activity.tv_lat.setText("" + holder.activity.lat);
                    holder.activity.tv_lon.setText("" + holder.activity.lon);
                    holder.activity.setupdata(latLng2);
                }
            } else {
                // Same fallback as the (0, 0) case: keys "lat" and "longi", default "2.8" for
                // each.
                String latString3 = holder.activity.getSharedPreferences("mydata", 0).getString("lat", "2.8");
                Objects.requireNonNull(latString3);
                double parseDouble2 = Double.parseDouble(latString3);
                String lonString3 = holder.activity.getSharedPreferences("mydata", 0).getString("longi", "2.8");
                Objects.requireNonNull(lonString3);
                LatLng latLng3 = new LatLng(parseDouble2, Double.parseDouble(lonString3));
                Marker marker3 = holder.activity.marker;
                if (marker3 != null) {
                    marker3.remove();
                }
                holder.activity.currentLatLng = latLng3;
                holder.activity.lat = latLng3.latitude;
                holder.activity.lon = latLng3.longitude;
                Log.e("MARKER", "on Resume lm2" + latLng3.latitude);
                ActivityHolder holder6 = this.activityHolder;
                holder6.activity.marker = holder6.activity.map.addMarker(new MarkerOptions().position(latLng3).title(" I am Here").visible(true));
                Log.e("MARKER", "on Resume marker" + holder.activity.marker);
                holder.activity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng3, 10.2f));
                holder.activity.initPulseAnimation();
                holder.activity.drawPulseCircle(latLng3);
                Log.e("MARKER", "on Resume lat" + holder.activity.lat);
                holder.activity.tv_lat.setText("" + holder.activity.lat);
                holder.activity.tv_lon.setText("" + holder.activity.lon);
                holder.activity.setupdata(latLng3);
            }
        } else {
            System.out.println("is else call===");
            ActivityHolder holder7 = this.activityHolder;
            // The fragment is looked up again on every run in which the map is still null.
            holder7.activity.mapFragment = (SupportMapFragment) holder.activity.getSupportFragmentManager().findFragmentById(R.id.map);
            holder.activity.mapFragment.getMapAsync(new MapReadyCallback(1, this));
        }
        try {
            // Any exception is printed and swallowed so the rest of the resume is not interrupted.
            MapsInitializer.initialize(holder.activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
