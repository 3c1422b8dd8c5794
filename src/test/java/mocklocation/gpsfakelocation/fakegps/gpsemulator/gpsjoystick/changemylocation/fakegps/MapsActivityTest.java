/*
 * Robolectric tests of the random-places map. The screen loads places through LoadCitiesTask, with
 * its background part run inline, and shows one tagged marker per place in database order. Tapping
 * a marker's info window either starts the mock service and reopens MainActivity at that place, or
 * opens the setup wizard when mock locations are not allowed. Back goes through the interstitial
 * ad and then an exit dialog.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.Marker;

import java.util.List;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.*;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // LoadCitiesTask's background part runs inside execute(); its result still goes through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A static flag that survives between tests, so it is reset before each.
        MapsActivity.isMock = false;
    }

    static void allowMockLocation(Application app) {
        // Mock locations count as allowed only with developer settings on and the MOCK_LOCATION
        // app op allowed.
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MOCK_LOCATION,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** Job: Random Place shows a tagged marker per place; its info window opens MainActivity there. */
    @Test
    public void randomPlacesShowAsMarkersAndOpenMainActivity() {
        allowMockLocation(app);
        GoActivity home = Robolectric.buildActivity(GoActivity.class).setup().get();
        home.randomPlaceButton.performClick();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The progress dialog is shown while cities load and is gone once the result is delivered.
        assertTrue(ShadowDialog.getShownDialogs().contains(maps.progressDialog));
        assertFalse(maps.progressDialog.isShowing());

        // Markers are compared against a fresh load of the same database, entry by entry in order,
        // with each tag holding the place.
        List<ModelClass> places = new DatabaseAccess(app).loadAll();
        List<Marker> markers = maps.map.getMarkers();
        assertEquals(places.size(), markers.size());
        for (int i = 0; i < places.size(); i++) {
            ModelClass tag = (ModelClass) markers.get(i).getTag();
            assertEquals(places.get(i).getPlace_name(), tag.getPlace_name());
            assertEquals(places.get(i).getLatitude(), markers.get(i).getPosition().latitude, 0);
            assertEquals(places.get(i).getLongitude(), markers.get(i).getPosition().longitude, 0);
        }
        ModelClass place = places.get(2);
        // The info window text lists latitude, longitude, country and place name, each on its own
        // line.
        TextView info = maps.map.getInfoWindowAdapter().getInfoContents(markers.get(2)).findViewById(R.id.txtInfo);
        assertEquals("\n latitude : " + place.getLatitude() + "\n longitude : " + place.getLongitude()
                + "\n country : " + place.getCountry_name() + "\n place name : " + place.getPlace_name(),
                info.getText().toString());

        // With mock allowed, the tap toasts and opens MainActivity with isFrom=Maps. It also
        // starts the service; note the keys: "lon" for the activity, "long" for the service.
        maps.map.performInfoWindowClick(markers.get(2));
        assertEquals("Mock location successfully set", ShadowToast.getTextOfLatestToast());
        Intent open = shadowOf(maps).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Maps", open.getStringExtra("isFrom"));
        assertEquals(place.getLatitude(), open.getDoubleExtra("lat", 0), 0);
        assertEquals(place.getLongitude(), open.getDoubleExtra("lon", 0), 0);
        Intent mock = shadowOf(app).getNextStartedService();
        assertEquals(MockLocationProvider.class.getName(), mock.getComponent().getClassName());
        assertEquals(place.getLatitude(), mock.getDoubleExtra("lat", 0), 0);
        assertEquals(place.getLongitude(), mock.getDoubleExtra("long", 0), 0);
        Robolectric.buildActivity(MainActivity.class, open).setup(); // it stops the mock at its launch
        ModelClass next = places.get(6);
        maps.map.performInfoWindowClick(markers.get(6)); // back on the map, another place is set
        // A second place can be set after returning: two toasts in all, and MainActivity opens at
        // the new point.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Mock location successfully set", ShadowToast.getTextOfLatestToast());
        open = shadowOf(maps).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(next.getLatitude(), open.getDoubleExtra("lat", 0), 0);
        assertEquals(next.getLongitude(), open.getDoubleExtra("lon", 0), 0);
    }

    @Test
    public void infoWindowTapWithoutMockLocationOpensTheWizard() {
        // Mock locations were never allowed here, so the tap opens the wizard for a result and
        // shows no toast.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        maps.map.performInfoWindowClick(maps.map.getMarkers().get(0));
        assertEquals(StepperWizardLight.class.getName(),
                shadowOf(maps).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backShowsTheAdThenAsksBeforeClosing() {
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        // After back and idling, the ad field is null and the exit dialog is up; No closes it
        // without finishing.
        maps.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(maps.interstitialAd);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(exit.isShowing());
        assertFalse(maps.isFinishing());

        // A second back asks again, and Yes finishes the activity.
        maps.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(maps.isFinishing());
    }
}
