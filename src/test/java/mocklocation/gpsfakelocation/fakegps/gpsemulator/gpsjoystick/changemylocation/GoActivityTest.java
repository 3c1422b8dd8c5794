/*
 * Tests the home screen under Robolectric with both location permissions granted and the GPS and
 * network providers on, so location-gated buttons open their screens instead of asking for access.
 * Every tap goes through click, which lets the drawer animation settle and returns the next
 * started intent. This way each tap's intent is checked before the next tap.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;

import androidx.core.view.GravityCompat;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.AutoRandomLocationActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.FamousPlaceActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MapsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Home screen: its buttons, the drawer and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class GoActivityTest {
    /**
     * Must match the app's package name, because the store and share links are built from it.
     */
    private static final String PKG = "mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation";
    private GoActivity go;

    @Before
    public void setUp() {
        // Set up before the activity is built, so its location checks see permissions granted and
        // both providers on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        go = Robolectric.buildActivity(GoActivity.class).setup().get();
    }

    /**
     * Idles the main looper four times in 300 ms steps and scrolls the drawer after each step, so
     * an open or close slide finishes before the drawer state is checked.
     */
    private Intent click(android.view.View v) {
        v.performClick();
        for (int i = 0; i < 4; i++) { // the drawer slides as the frames draw
            ShadowLooper.idleMainLooper(300, MILLISECONDS);
            go.drawerLayout.computeScroll();
        }
        // getNextStartedActivity takes the intent off the queue and returns null when the tap
        // started nothing.
        return shadowOf(go).getNextStartedActivity();
    }

    private static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    private static void assertStorePage(Intent i) {
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=" + PKG, i.getDataString());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        Intent custom = click(go.findViewById(R.id.btnCustomLocation));
        assertEquals(MainActivity.class.getName(), target(custom));
        // The custom location must not be tagged Flag or Maps; its exact tag is not pinned here.
        assertNotEquals("Flag", custom.getStringExtra("isFrom"));
        assertNotEquals("Maps", custom.getStringExtra("isFrom"));
        assertEquals(MapsActivity.class.getName(), target(click(go.findViewById(R.id.btnRandomPlace))));
        assertEquals(AutoRandomLocationActivity.class.getName(), target(click(go.findViewById(R.id.btnAutoLocation))));
        assertStorePage(click(go.findViewById(R.id.btnRateUs)));
    }

    @Test
    public void drawerOpensAndEachItemOpensItsScreenAndClosesIt() {
        // items and screens are matched by index, and null marks the rate item, whose intent is
        // the store page and not a screen.
        int[] items = {R.id.menuRandomIp, R.id.menuChangeIp, R.id.menuCustomIP, R.id.menuRateApp};
        String[] screens = {MapsActivity.class.getName(), MainActivity.class.getName(),
                FamousPlaceActivity.class.getName(), null};
        for (int i = 0; i < items.length; i++) {
            // The drawer is reopened for each item because the previous item closed it.
            click(go.findViewById(R.id.imgMenu));
            assertTrue(go.drawerLayout.isDrawerOpen(GravityCompat.START));
            Intent opened = click(go.findViewById(items[i]));
            if (screens[i] == null) assertStorePage(opened); else assertEquals(screens[i], target(opened));
            // Checked after click has idled the looper, because closeDrawer animates.
            assertFalse(go.drawerLayout.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void backShowsExitDialogWithShareRateAndExit() {
        // Back shows the exit dialog; the activity stays unfinished until exit is pressed.
        go.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Share goes through a chooser, and the wrapped ACTION_SEND intent carries the app name
        // and a Play Store link to this package.
        Intent chooser = click(dialog.findViewById(R.id.btnshareapp));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(go.getString(R.string.app_name) + " Is very much useful click here to install "
                + "http://play.google.com/store/apps/details?id=" + PKG, share.getStringExtra(Intent.EXTRA_TEXT));
        assertStorePage(click(dialog.findViewById(R.id.btnrateapp)));
        assertFalse(go.isFinishing());
        // Exit both dismisses the dialog and finishes the activity.
        dialog.findViewById(R.id.btnexit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(go.isFinishing());
    }
}
