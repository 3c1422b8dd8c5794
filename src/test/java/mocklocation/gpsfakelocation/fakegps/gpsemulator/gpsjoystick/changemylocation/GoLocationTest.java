/*
 * Robolectric tests for the home screen's Go button. setUp clears the static MainActivity.isMock
 * flag and builds a resumed GoActivity. allowLocation grants both location permissions and sets
 * provider states on the shadow LocationManager, and it must run before a click if Go is to
 * proceed. One test follows a successful Go through the started intent into MainActivity and
 * checks the coordinates it shows. The other checks the permission request first, then the GPS-off
 * dialog.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database.*;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GoLocationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GoActivity home;

    @Before
    public void setUp() {
        // isMock is static, so a value left by an earlier test in the same JVM would carry over;
        // resetting it gives each test the same start.
        MainActivity.isMock = false;
        home = Robolectric.buildActivity(GoActivity.class).setup().get();
    }

    /**
     * gps chooses only the GPS provider's state, because the network provider is always switched
     * on, so passing false models "permission granted but GPS off".
     */
    private void allowLocation(boolean gps) {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** Job: Go opens MainActivity at a random database place and shows its coordinates. */
    @Test
    public void goOpensMainActivityAtADatabasePlace() {
        allowLocation(true);
        home.goButton.performClick();
        Intent go = shadowOf(home).getNextStartedActivity();
        assertEquals("Maps", go.getStringExtra("isFrom"));
        // Both extras must together match one loaded place, so a Go that picked coordinates from
        // outside the database fails here.
        double lat = go.getDoubleExtra("lat", 0), lon = go.getDoubleExtra("lon", 0);
        assertTrue(new DatabaseAccess(app).loadAll().stream()
                .anyMatch(p -> p.getLatitude() == lat && p.getLongitude() == lon));
        // The intent Go started is replayed into MainActivity, which is how the lat and lon extras
        // reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, go).setup().get();
        // The map comes 1 s after resume; the pulse animation then never lets the looper go idle,
        // so run task by task up to a fixed time.
        long end = SystemClock.uptimeMillis() + 1500;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // A zero duration means nothing is queued, which also ends the loop; tasks due after end,
        // such as later animation frames, are left unrun.
        for (long t; (t = looper.getNextScheduledTaskTime().toMillis()) != 0 && t <= end; ) {
            looper.runOneTask();
        }
        // The text is compared with String.valueOf of the same double, so the view must show the
        // value in Java's default form; a rounded or reformatted value would fail.
        assertEquals(String.valueOf(lat), main.tv_lat.getText().toString());
        assertEquals(String.valueOf(lon), main.tv_lon.getText().toString());
    }

    /** Without permission Go asks for it; with permission but GPS off it offers the settings. */
    @Test
    public void goWithoutLocationAsksForIt() {
        // No permission is granted yet, so the click must only request permissions, coarse then
        // fine in exactly that order, and show no dialog.
        home.goButton.performClick();
        assertArrayEquals(new String[]{ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        allowLocation(false);
        home.goButton.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS Not Enabled", shadowOf(alert).getTitle().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the button click run before the started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }
}
