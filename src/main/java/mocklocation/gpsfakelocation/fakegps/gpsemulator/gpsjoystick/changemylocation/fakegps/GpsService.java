/*
 * Reads a device position once, from the platform LocationManager, when an instance is
 * constructed. The constructor uses GPS if that provider is enabled, or else the network provider.
 * It registers this object for updates no more often than once a minute or every 10 m, and takes
 * latitude and longitude from that provider's last known fix. If neither provider is enabled it
 * shows a toast and canGetLocation stays false. The update callbacks are empty, so the getters
 * keep returning the fix captured at construction.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import unnamed.DialogClickListener;
import unnamed.CancelClickListener;

public class GpsService extends Service implements LocationListener {
    /**
     * Static and set true in onCreate. Nothing in this class sets it back to false.
     */
    public static boolean start;
    public final Context mContext;
    /**
     * True when GPS or network was enabled at construction, even if no fix was found.
     */
    public boolean locationAvailable = false;
    public boolean gpsEnabled = false;
    public Location location;
    protected LocationManager locationManager;
    public double latitude;
    public double longitude;
    /**
     * Passed as minDistance in metres, so updates are not sent for moves under 10 m.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    /**
     * 1000 * 60 * 1 = 60000 ms, the minimum time between updates.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;



    /**
     * A SecurityException from missing location permission is printed and leaves latitude and
     * longitude at 0.0. Any other exception is also caught, so construction never fails.
     */
    public GpsService(Context context) {
        this.mContext = context;

        try {
            this.locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
            gpsEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (!gpsEnabled && !networkEnabled) {
                Toast.makeText(mContext,"No Service Provider Available",Toast.LENGTH_SHORT).show();
            } else {
                this.locationAvailable = true;
                if (gpsEnabled)
                {

                    if (location == null)
                    {
                        try {
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,MIN_TIME_BW_UPDATES,MIN_DISTANCE_CHANGE_FOR_UPDATES,this );
                            if (locationManager != null)
                            {
                                // The last known fix can be null when this provider has no earlier
                                // fix. In that case the coordinates stay at 0.0.
                                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (location != null)
                                {
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                }
                            }

                        }
                        catch (SecurityException e)
                        {
                            e.printStackTrace();
                        }

                    }
                }
                else {
                    // Reached only when GPS is off, which makes the network provider the fallback.
                    if (networkEnabled) {
                        try {

                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                            if (locationManager != null) {
                                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            }
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                        catch (SecurityException e)
                        {
                            e.printStackTrace();
                        }

                    }
                    }

                }
            } catch(Exception e){
                e.printStackTrace();
            }

        }

    public boolean canGetLocation() {
        return this.locationAvailable;
    }
    /**
     * Prefers the stored Location. Without one, it returns the field, which is 0.0 unless the
     * constructor set it. getLongitude works the same way.
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        return latitude;
    }
    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }
        return longitude;
    }

    /**
     * Needs mContext to be able to host a dialog window. "Yes" goes to DialogClickListener with
     * this service, and "No" goes to CancelClickListener.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog=new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS Not Enabled");
        alertDialog.setMessage("Do you wants to turn On GPS");
        alertDialog.setPositiveButton("Yes", new DialogClickListener(2,this));
        alertDialog.setNegativeButton("No", new CancelClickListener(1));
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        start =true;
        final Handler handler=new Handler();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
