/*
 * Checks that SingleShotLocationAdapter and SingleShotLocationRelay each turn one simulated GPS
 * fix into a callback carrying its latitude and longitude. Both are registered as listeners on the
 * Robolectric LocationManager with zero minimum time and distance on the main looper. A single fix
 * is then simulated through the shadow manager, and the main looper is idled so that both
 * listeners have run before the check.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SingleShotLocationTest {

    @Test
    public void updatesReachTheCallbackAsCoordinates() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        List<String> received = new ArrayList<>();
        SingleShotLocationProvider.LocationCallback callback = c -> received.add(c.latitude + "," + c.longitude);
        for (LocationListener listener : new LocationListener[]{
                new SingleShotLocationAdapter(callback), new SingleShotLocationRelay(callback)}) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, listener, Looper.getMainLooper());
        }
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        fix.setAltitude(300);
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // There are two identical entries, one per listener. The altitude of 300 never appears
        // because the callback lambda records only "latitude,longitude".
        assertEquals(List.of("48.8584,2.2945", "48.8584,2.2945"), received);
    }
}
