/*
 * Robolectric tests of the map screen, driven through its views and map the way a user would. Each
 * test starts with a GPS fix at PARIS, a three-entry gazetteer served by a shadow Geocoder, and
 * reset static mock and ad flags. The screen opens through open(), which builds the activity and
 * runs two seconds of main looper time. Tests then tap the map, search, switch map types, start
 * and stop mocking, and press back. assertOneMarkerAt is the shared check that the single marker
 * and the coordinate labels agree.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.AppOpenManager;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.GoActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.StepperWizardLight;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The test provider shadow lets starting the mock service set the GPS last known location, which
 * the start/stop test reads back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.Places.class, MockLocationProviderTest.TestProviders.class})
public class MainActivityTest {

    /** Geocoder over a small gazetteer (Robolectric's own never answers the blocking name lookup). */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static so the shadow instances Robolectric creates can see it; setUp refills it before
         * every test.
         */
        static List<Address> all;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Matches only on exact double equality, so a tap at 1.5, 2.5 finds no address and the
            // screen shows "Unknown".
            return find(a -> a.getLatitude() == lat && a.getLongitude() == lon, max);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max, double a, double b, double c, double d) {
            // Case-sensitive substring match that ignores the bounding box: "Rome" matches both
            // "Rome" and "Romeo Hill", while "Paris" matches one entry.
            return find(x -> x.getFeatureName().contains(name), max);
        }

        static List<Address> find(Predicate<Address> p, int max) {
            // Keeps gazetteer order and cuts the result to max entries.
            return all.stream().filter(p).limit(max).collect(Collectors.toList());
        }
    }

    // PARIS matches the GPS fix set in setUp; ROME matches the coordinates other tests save or
    // tap.
    static final LatLng PARIS = new LatLng(48.8584, 2.2945), ROME = new LatLng(41.9, 12.5);
    Application app = RuntimeEnvironment.getApplication();
    LocationManager lm = app.getSystemService(LocationManager.class);

    // The address line is "<name> street", which is why the screen shows names such as "Paris
    // street,Paris".
    static Address place(String name, LatLng p) {
        Address a = new Address(Locale.US);
        a.setFeatureName(name);
        a.setAddressLine(0, name + " street");
        a.setLatitude(p.latitude);
        a.setLongitude(p.longitude);
        return a;
    }

    @Before
    public void setUp() {
        // The pulse restarts itself forever: frames only come as the clock moves.
        ShadowChoreographer.setPaused(true);
        // These statics outlive a test within the same JVM, so each test starts them from false.
        MainActivity.isMock = false;
        MainActivity.issearch = false;
        AppOpenManager.isShowingAd = false;
        Places.all = Arrays.asList(place("Paris", PARIS), place("Rome", ROME), place("Romeo Hill", new LatLng(10, 20)));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager slm = shadowOf(lm);
        slm.setProviderEnabled(GPS_PROVIDER, true);
        slm.setProviderEnabled(NETWORK_PROVIDER, true);
        // Only GPS gets a fix (accuracy 5); the network provider is enabled but holds none.
        slm.setLastKnownLocation(GPS_PROVIDER, GpsServiceTest.fix(GPS_PROVIDER, PARIS.latitude, PARIS.longitude, 5));
    }

    static void idle(int ms) {
        // Moves the clock in 100 ms steps, running the tasks due at each step. A value that is not
        // a multiple of 100 rounds up: idle(150) runs two steps, 200 ms.
        for (int t = 0; t < ms; t += 100) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    MainActivity open(Intent intent) {
        // setup() runs create, start and resume. The two seconds of idling then let posted and
        // delayed work run before the test looks at the screen.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(2000);
        return m;
    }

    MainActivity open() {
        // Default launch carries the extra isFrom=Custom, the same extra the update-listener test
        // uses.
        return open(new Intent(app, MainActivity.class).putExtra("isFrom", "Custom"));
    }

    static void assertOneMarkerAt(MainActivity m, LatLng p) {
        assertEquals(1, m.map.getMarkers().size());
        Marker marker = m.map.getMarkers().get(0);
        assertEquals(" I am Here", marker.getTitle());
        assertEquals(p, marker.getPosition());
        assertEquals(String.valueOf(p.latitude), m.tv_lat.getText().toString());
        assertEquals(String.valueOf(p.longitude), m.tv_lon.getText().toString());
    }

    void allowMock(int mode) {
        // Mock locations count as allowed only with developer settings on plus the MOCK_LOCATION
        // app-op mode. Callers pass MODE_ALLOWED or MODE_ERRORED.
        Settings.Secure.putInt(app.getContentResolver(), "development_settings_enabled", 1);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MOCK_LOCATION,
                android.os.Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void customLocationOpensAtTheDevicePosition() {
        GoActivity go = Robolectric.buildActivity(GoActivity.class).setup().get();
        // The change-location menu item starts MainActivity; the custom location button's intent
        // is then used to open it.
        go.findViewById(R.id.menuChangeIp).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(go).getNextStartedActivity().getComponent().getClassName());
        go.findViewById(R.id.btnCustomLocation).performClick();
        MainActivity m = open(shadowOf(go).getNextStartedActivity());
        assertOneMarkerAt(m, PARIS);
        assertEquals(PARIS, m.map.getCircles().get(0).getCenter());
        // The name comes from the reverse lookup of PARIS, so it is the address line, then the
        // feature name.
        assertEquals("Paris street,Paris", m.locationName.getText().toString());
    }

    @Test
    public void leavingTheScreenEndsItsLocationUpdates() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("isFrom", "Custom")).setup();
        idle(2000);
        // Opening the screen registers its gps listener for updates; pause, stop and destroy must
        // remove it.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().contains(c.get().gps));
        c.pause().stop().destroy();
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(c.get().gps));
    }

    @Test
    public void withoutAFixTheSavedPositionIsUsed() {
        // With no GPS fix, the position saved as the strings "lat" and "longi" in "mydata" (Rome)
        // is used.
        shadowOf(lm).setLastKnownLocation(GPS_PROVIDER, null);
        app.getSharedPreferences("mydata", 0).edit().putString("lat", "41.9").putString("longi", "12.5").apply();
        assertOneMarkerAt(open(), ROME);
    }

    @Test
    public void withoutPermissionTheHomeScreenAsksFirst() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GoActivity go = Robolectric.buildActivity(GoActivity.class).setup().get();
        go.findViewById(R.id.btnCustomLocation).performClick();
        // Without permission, the button only starts the permission request; no MainActivity start
        // follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(go).getNextStartedActivity().getAction());
        assertNull(shadowOf(go).getNextStartedActivity());
        assertTrue(Arrays.asList(shadowOf(go).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void mapTapMovesTheLocationUnlessMocking() {
        MainActivity m = open();
        LatLng sea = new LatLng(1.5, 2.5);
        // A tap moves the marker and currentLatLng. The sea point has no gazetteer entry, so the
        // name is "Unknown".
        m.map.performMapClick(sea);
        assertOneMarkerAt(m, sea);
        assertEquals(sea, m.currentLatLng);
        assertEquals("Unknown", m.locationName.getText().toString());
        // While mocking, a tap is refused with a toast and the marker stays at the sea point.
        MainActivity.isMock = true;
        m.map.performMapClick(ROME);
        assertEquals("Stop Mock Location", ShadowToast.getTextOfLatestToast());
        assertOneMarkerAt(m, sea);
    }

    @Test
    public void searchByNameMovesThereAndClearCloses() {
        MainActivity m = open();
        // "Rome" matches two gazetteer entries; the search is expected to land on Rome, the first
        // one.
        m.searchEdit.setText("Rome");
        m.searchButton.performClick();
        assertEquals(View.VISIBLE, m.searchOpenedView.getVisibility());
        assertOneMarkerAt(m, ROME);
        assertEquals(ROME, m.map.getCameraPosition().target);
        assertEquals("Rome street,Rome", m.locationName.getText().toString());
        // The 500 ms idle lets the clear finish before the empty text and hidden panel are
        // checked.
        m.clearButton.performClick();
        idle(500);
        assertEquals("", m.searchEdit.getText().toString());
        assertEquals(View.INVISIBLE, m.searchOpenedView.getVisibility());
    }

    @Test
    public void searchNeedsTextAMatchAndNoMocking() {
        MainActivity m = open();
        // Blank text, a name with no match, and a valid name while mocking each give their toast.
        // In every case the marker stays at PARIS.
        String[][] cases = {{" ", "Enter Search Text"}, {"Atlantis", "Please enter valid place."}, {"Rome", "Stop Mock Location"}};
        for (String[] c : cases) {
            // isMock is set only for the Rome case, so the first two cases fail for their own
            // reason.
            MainActivity.isMock = c[0].equals("Rome");
            m.searchEdit.setText(c[0]);
            m.searchButton.performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertOneMarkerAt(m, PARIS);
        }
    }

    @Test
    public void toolbarSearchMovesToOneOrAPickAndToastsNone() {
        MainActivity m = open();
        SearchView search = (SearchView) ((Toolbar) m.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // One match moves the camera straight there at zoom 10.5.
        search.setQuery("Paris", true);
        assertEquals(PARIS, m.map.getCameraPosition().target);
        assertEquals(10.5f, m.map.getCameraPosition().zoom, 0);
        // Two matches open a picker dialog whose list holds the address lines; picking item 1
        // moves to Romeo Hill and closes the dialog.
        search.setQuery("Rome", true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, list.getCount());
        assertEquals("Romeo Hill street", list.getItemAtPosition(1));
        list.performItemClick(null, 1, 1);
        assertEquals(new LatLng(10, 20), m.map.getCameraPosition().target);
        assertFalse(dialog.isShowing());
        // No match gives the place_not_found toast.
        search.setQuery("Atlantis", true);
        assertEquals(app.getString(R.string.place_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapTypePanelOpensSetsTypesClosesAndFabRecentres() {
        MainActivity m = open();
        // The map-type button opens the second panel and hides itself; the one-second idle lets
        // the opening finish.
        m.viewButton.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, m.secondLayout.getVisibility());
        assertEquals(View.GONE, m.viewButton.getVisibility());
        assertTrue(m.fab.getBottom() < m.mainCard.getTop()); // the card stays clear of the recentre button
        View[] options = {m.satelliteLayout, m.hybridLayout, m.terrainLayout, m.roadMapLayout};
        TextView[] labels = {m.satelliteLabel, m.hybridLabel, m.terrainLabel, m.roadMapLabel};
        int[] types = {GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_TERRAIN, GoogleMap.MAP_TYPE_NORMAL};
        int primary = ContextCompat.getColor(m, R.color.colorPrimary);
        // Each option sets its map type and colours only its own label with colorPrimary; all four
        // labels are checked after every click.
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, options[i].getVisibility());
            options[i].performClick();
            assertEquals(types[i], m.map.getMapType());
            for (int j = 0; j < 4; j++) assertEquals(i == j, labels[j].getCurrentTextColor() == primary);
        }
        // imageView closes the panel and brings the map-type button back.
        m.imageView.performClick();
        idle(1000);
        assertEquals(View.GONE, m.secondLayout.getVisibility());
        assertEquals(View.VISIBLE, m.viewButton.getVisibility());
        m.viewButton.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, m.satelliteLayout.getVisibility());
        // After the camera is moved to Rome, the recentre button returns it to the device fix at
        // PARIS.
        m.map.moveCamera(CameraUpdateFactory.newLatLngZoom(ROME, 3));
        m.fab.performClick();
        assertEquals(PARIS, m.map.getCameraPosition().target);
    }

    @Test
    public void startMocksTheChosenPointAndStopEndsIt() {
        MainActivity.isMock = true; // left on by an earlier visit: opening the screen resets it
        MainActivity m = open();
        m.map.performMapClick(ROME);
        assertOneMarkerAt(m, ROME);
        // With mock allowed, Start turns into Stop and starts MockLocationProvider. The test runs
        // that service from the started intent.
        allowMock(AppOpsManager.MODE_ALLOWED);
        m.mockButton.performClick();
        assertEquals("Stop", m.mockButton.getText().toString());
        ServiceController<MockLocationProvider> service = Robolectric.buildService(MockLocationProvider.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Mock Location is On", n.extras.getString(Notification.EXTRA_TITLE));
        // The service's test provider made the chosen point, Rome, the GPS last known location.
        Location fix = lm.getLastKnownLocation(GPS_PROVIDER);
        assertEquals(ROME, new LatLng(fix.getLatitude(), fix.getLongitude()));
        m.mockButton.performClick();
        assertEquals("Start", m.mockButton.getText().toString());
        // Stop clears isMock and stores "mock" as false; the default of true makes a missing key
        // fail too.
        assertFalse(MainActivity.isMock || app.getSharedPreferences("mydata", 0).getBoolean("mock", true));
        assertEquals(MockLocationProvider.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // Destroying the service removes the test provider, and with it the GPS fix.
        assertNull(lm.getLastKnownLocation(GPS_PROVIDER));
    }

    @Test
    public void startWaitsForALocationAndNeedsMockLocationsAllowed() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("isFrom", "Custom")).setup().get();
        // No idling after setup, so there is no location yet and Start only asks the user to wait.
        m.mockButton.performClick();
        assertEquals("Getting rendom location wait for sometime.. ", ShadowToast.getTextOfLatestToast());
        idle(2000);
        // Mock locations are not allowed yet (developer settings off), so Start opens the
        // StepperWizardLight setup wizard.
        m.mockButton.performClick();
        assertEquals(StepperWizardLight.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        // An errored app-op mode also counts as not allowed: the wizard opens again and no service
        // is started.
        allowMock(AppOpsManager.MODE_ERRORED);
        m.mockButton.performClick();
        assertEquals(StepperWizardLight.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void backShowsTheAdThenOneConfirmationWhoseYesFinishes() {
        MainActivity m = open();
        assertNotNull(m.mInterstitialAd);
        // Back does not ask at once while an ad is loaded. After 100 ms the ad field is null and
        // one confirmation is shown, whose Yes finishes the activity.
        m.onBackPressed();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        idle(100);
        assertNull(m.mInterstitialAd);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(m.isFinishing());
    }

    @Test
    public void backWithoutAnAdAsksAtOnce() {
        MainActivity m = open();
        // With no ad, back shows the confirmation at once.
        m.mInterstitialAd = null;
        m.onBackPressed();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
