/*
 * Relays location updates to SingleShotLocationProvider.LocationCallback. Each update is reduced
 * to latitude and longitude, wrapped in GPSCoordinates and passed on once per call.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.location.Location;
import android.location.LocationListener;

public final class SingleShotLocationAdapter implements LocationListener {
    public final SingleShotLocationProvider.LocationCallback callback;

    public SingleShotLocationAdapter(SingleShotLocationProvider.LocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Only the two coordinates survive; accuracy, time and provider of the Location are
        // dropped.
        SingleShotLocationProvider.GPSCoordinates coordinates = new SingleShotLocationProvider.GPSCoordinates(location.getLatitude(), location.getLongitude());
        this.callback.onNewLocationAvailable(coordinates);
    }
}
