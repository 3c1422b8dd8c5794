/*
 * Tests AutoRandomLocationActivity, which steps a map through ten random places on a timer and can
 * mock the place shown. assertShows checks that place i has the single marker and the camera and,
 * when mocked, checks the service start. The main test reaches the screen from home, stubs the
 * geocoder, and advances the looper one DelayedMapTask.INTERVAL_MILLIS per place. It then toggles
 * mocking. The other tests cover Start without mock location and the back flow.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Address;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import unnamed.DelayedMapTask;

@RunWith(RobolectricTestRunner.class)
public class AutoRandomLocationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Place i is on the map; when mocked it was also sent to MockLocationProvider. */
    private void assertShows(AutoRandomLocationActivity auto, int i, boolean mocked) {
        ModelClass place = (ModelClass) auto.randomLocations.get(i);
        LatLng at = new LatLng(place.getLatitude(), place.getLongitude());
        // Exactly one marker, so the previous place's marker must have been removed.
        assertEquals(1, auto.map.getMarkers().size());
        assertEquals(at, auto.map.getMarkers().get(0).getPosition());
        assertEquals(at, auto.map.getCameraPosition().target);
        Intent start = shadowOf(app).getNextStartedService();
        // getNextStartedService removes the intent it returns, so each call consumes one start;
        // null means MockLocationProvider was not started since the last check.
        assertEquals(mocked, start != null);
        if (mocked) {
            assertEquals(new ComponentName(app, MockLocationProvider.class), start.getComponent());
            // The service reads the coordinates from the extras "lat" and "long".
            assertEquals(at, new LatLng(start.getDoubleExtra("lat", 0), start.getDoubleExtra("long", 0)));
        }
    }

    /** Job: ten random places are shown in turn; Start mocks the shown one and follows, Stop ends it. */
    @Test
    public void autoLocationShowsPlacesInTurnAndMocksTheShownOne() {
        // Shared setup from MapsActivityTest; without it Start opens the wizard, as the second
        // test shows.
        MapsActivityTest.allowMockLocation(app);
        GoActivity home = Robolectric.buildActivity(GoActivity.class).setup().get();
        home.autoLocationButton.performClick();
        AutoRandomLocationActivity auto = Robolectric.buildActivity(AutoRandomLocationActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(10, auto.randomLocations.size());
        assertEquals("Start", auto.mockButton.getText().toString());
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 Main Square");
        address.setLocality("Town");
        address.setFeatureName("1");
        // The stubbed geocoder returns this one address, which is shown as address line, locality
        // and feature name joined by commas.
        shadowOf(auto.geocoder).setFromLocation(Collections.singletonList(address));

        // Drops services started during setup, so the first assertShows sees none.
        shadowOf(app).clearStartedServices();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertShows(auto, 0, false);
        assertEquals("1 Main Square,Town,1", auto.locationName.getText().toString());
        // One interval later the display has moved on to place 1.
        ShadowLooper.idleMainLooper(DelayedMapTask.INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
        assertShows(auto, 1, false);

        auto.mockButton.performClick();
        assertEquals("Stop", auto.mockButton.getText().toString());
        // Start mocks the place already shown, place 1, at once, and each later step sends the
        // newly shown place.
        assertShows(auto, 1, true);
        ShadowLooper.idleMainLooper(DelayedMapTask.INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
        assertShows(auto, 2, true);

        // Drains earlier stopped-service records, so the next one read belongs to the Stop click.
        while (shadowOf(app).getNextStoppedService() != null) { }
        auto.mockButton.performClick();
        assertEquals("Start", auto.mockButton.getText().toString());
        assertFalse(AutoRandomLocationActivity.isMock);
        assertEquals("StopService", shadowOf(app).getNextStoppedService().getAction());
    }

    @Test
    public void startWithoutMockLocationOpensTheWizard() {
        // Mock location is not allowed here, so Start must open the wizard for a result and the
        // label stays Start.
        AutoRandomLocationActivity auto = Robolectric.buildActivity(AutoRandomLocationActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        auto.mockButton.performClick();
        assertEquals(StepperWizardLight.class.getName(),
                shadowOf(auto).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals("Start", auto.mockButton.getText().toString());
    }

    @Test
    public void backShowsTheAdThenAsksBeforeClosing() {
        AutoRandomLocationActivity auto = Robolectric.buildActivity(AutoRandomLocationActivity.class).setup().get();
        auto.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back leaves interstitialAd null and brings up the confirm dialog, whose positive button
        // finishes the activity.
        assertNull(auto.interstitialAd);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(auto.isFinishing());
    }
}
