/*
 * Relays location updates to SingleShotLocationProvider.LocationCallback, like
 * SingleShotLocationAdapter. Each update is copied into GPSCoordinates and handed on.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.location.Location;
import android.location.LocationListener;

public final class SingleShotLocationRelay implements LocationListener {
    public final SingleShotLocationProvider.LocationCallback callback;

    public SingleShotLocationRelay(SingleShotLocationProvider.LocationCallback  callback) {
        this.callback = callback;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Only latitude and longitude are kept; other Location fields such as accuracy and time
        // are not forwarded.
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        SingleShotLocationProvider.GPSCoordinates coordinates = new SingleShotLocationProvider.GPSCoordinates(lat, lng);
        this.callback.onNewLocationAvailable(coordinates);
    }
}
