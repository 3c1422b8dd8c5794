/*
 * Robolectric tests of how the app reads the device position. Each test starts from a shadow
 * LocationManager with both GPS and network enabled. Each provider holds a fix: GPS at 48.8584,
 * 2.2945 with 20 m accuracy, and network at 41.9, 12.5 with 50 m. Tests then switch providers off
 * or swap fixes. GpsService is expected to read GPS first, then network, and otherwise give zeros
 * and a toast. MainActivity.getLocationWithCheckNetworkAndGPS1 is expected to return the more
 * accurate fix.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** Device location reads: GpsService and MainActivity.getLocationWithCheckNetworkAndGPS1. */
@RunWith(RobolectricTestRunner.class)
public class GpsServiceTest {
    Application app = RuntimeEnvironment.getApplication();
    ShadowLocationManager lm = shadowOf(app.getSystemService(LocationManager.class));
    /**
     * JUnit builds a new instance per test, so every test gets its own Location objects.
     */
    Location gps = fix(GPS_PROVIDER, 48.8584, 2.2945, 20), net = fix(NETWORK_PROVIDER, 41.9, 12.5, 50);

    /**
     * Builds a fix with only provider, coordinates and accuracy set; MainActivityTest reuses it
     * for its GPS fix.
     */
    static Location fix(String provider, double lat, double lon, float accuracy) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(accuracy);
        return l;
    }

    @Before
    public void setUp() {
        // Both fine and coarse location permissions are granted before any provider is read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        lm.setProviderEnabled(GPS_PROVIDER, true);
        lm.setProviderEnabled(NETWORK_PROVIDER, true);
        lm.setLastKnownLocation(GPS_PROVIDER, gps);
        lm.setLastKnownLocation(NETWORK_PROVIDER, net);
    }

    @Test
    public void gpsOnReadsTheGpsFix() {
        GpsService service = new GpsService(app);
        assertTrue(service.canGetLocation());
        assertEquals(48.8584, service.getLatitude(), 0);
        assertEquals(2.2945, service.getLongitude(), 0);
    }

    @Test
    public void networkOnlyReadsNetworkAndNoProviderGivesZero() {
        // With GPS off, the network fix is expected, so latitude 41.9.
        lm.setProviderEnabled(GPS_PROVIDER, false);
        assertEquals(41.9, new GpsService(app).getLatitude(), 0);
        // With both providers off, the service cannot locate and reports zero coordinates and the
        // toast text.
        lm.setProviderEnabled(NETWORK_PROVIDER, false);
        GpsService none = new GpsService(app);
        assertFalse(none.canGetLocation());
        assertEquals(0.0, none.getLatitude() + none.getLongitude(), 0);
        assertEquals("No Service Provider Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bestFixIsTheMoreAccurateGpsOnATieNullWithNeither() {
        // GPS accuracy 20 is smaller than network 50, so the GPS fix wins: latitude 48.8584.
        assertEquals(48.8584, MainActivity.getLocationWithCheckNetworkAndGPS1(app).getLatitude(), 0);
        // GPS at 80 against network at 50 makes the network fix (41.9) the more accurate one.
        lm.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 48.8584, 2.2945, 80));
        assertEquals(41.9, MainActivity.getLocationWithCheckNetworkAndGPS1(app).getLatitude(), 0);
        // An equal accuracy of 50 on both keeps the GPS fix.
        lm.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 48.8584, 2.2945, 50));
        assertEquals(48.8584, MainActivity.getLocationWithCheckNetworkAndGPS1(app).getLatitude(), 0);
        // With no last known fix on either provider, the helper returns null.
        lm.setLastKnownLocation(GPS_PROVIDER, null);
        lm.setLastKnownLocation(NETWORK_PROVIDER, null);
        assertNull(MainActivity.getLocationWithCheckNetworkAndGPS1(app));
    }
}
