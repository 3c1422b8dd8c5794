/*
 * Tests of the MockLocationProvider service, over a LocationManager shadow that adds the
 * platform's test providers. In that shadow, a provider must be added before it can be enabled,
 * located or removed. A location set on it becomes the provider's last known fix, and removal
 * clears it. One test drives start, the notification's stop action and the service stop; the other
 * checks that refusal, a start without an action and a null intent do not crash.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MockLocationProviderTest.TestProviders.class)
public class MockLocationProviderTest {

    /** The platform's test providers, which Robolectric leaves out: a test fix is the last known one until removal. */
    @Implements(LocationManager.class)
    public static class TestProviders extends ShadowLocationManager {
        /**
         * Names of the providers added as test providers; a name can only be used after
         * addTestProvider has put it here.
         */
        final Set<String> mocks = new HashSet<>();
        boolean refused; // the app is not the selected mock location app

        @Implementation
        protected void addTestProvider(String p, boolean a, boolean b, boolean c, boolean d, boolean e, boolean f, boolean g, int h, int i) {
            // When refused, throws the SecurityException the platform gives an app that is not the
            // selected mock location app.
            if (refused) throw new SecurityException("not allowed to perform MOCK_LOCATION");
            mocks.add(p);
        }

        @Implementation
        protected void setTestProviderEnabled(String p, boolean on) {
            // Each call on a provider first requires that it was added as a test provider.
            check(p);
            setProviderEnabled(p, on);
        }

        @Implementation
        protected void setTestProviderLocation(String p, Location l) {
            check(p);
            // A test location becomes the provider's last known fix, which the tests read back
            // through getLastKnownLocation.
            setLastKnownLocation(p, l);
        }

        @Implementation
        protected void removeTestProvider(String p) {
            check(p);
            mocks.remove(p);
            // Removal also drops the fix, so a stopped mock leaves no last known location.
            setLastKnownLocation(p, null);
        }

        void check(String p) {
            // Using a provider that was never added throws IllegalArgumentException, so a call
            // before addTestProvider fails loudly.
            if (!mocks.contains(p)) throw new IllegalArgumentException("provider " + p + " is not a test provider");
        }
    }

    @Test
    public void notificationStopEndsMocking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true);
        app.getSharedPreferences("mydata", 0).edit().putBoolean("mock", true).apply();
        ServiceController<MockLocationProvider> sc = Robolectric.buildService(MockLocationProvider.class,
                new Intent(app, MockLocationProvider.class).setAction("StartService").putExtra("lat", 41.9).putExtra("long", 12.5))
                .create().startCommand(0, 1);
        // The "StartService" intent with lat 41.9 and long 12.5 puts that point on the GPS
        // provider.
        assertEquals(12.5, lm.getLastKnownLocation(GPS_PROVIDER).getLongitude(), 0);
        // An ActionReceiver given an empty intent starts no service.
        new ActionReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).peekNextStartedService());

        Notification n = shadowOf(sc.get()).getLastForegroundNotification();
        // Sending the notification's first action, then idling, yields a start of the service with
        // action "StopService".
        n.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("StopService", stop.getAction());
        // Delivering that stop intent makes the service stop itself and leave the foreground,
        // clear the flag and stored "mock", and remove the fix.
        sc.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(sc.get()).isStoppedBySelf());
        assertTrue(shadowOf(sc.get()).isForegroundStopped());
        assertFalse(MockLocationProvider.isMock || app.getSharedPreferences("mydata", 0).getBoolean("mock", true));
        assertNull(lm.getLastKnownLocation(GPS_PROVIDER));
        // Ten seconds later the fix is still gone, and no ACTION_CLOSE_SYSTEM_DIALOGS broadcast
        // was sent.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(lm.getLastKnownLocation(GPS_PROVIDER));
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .noneMatch(i -> Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(i.getAction())));
    }

    /** A refused test provider is only reported; a start without an action or a sticky restart's null intent mocks. */
    @Test
    public void refusedProviderPlainStartAndStickyRestartDoNotCrash() {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true);
        TestProviders providers = Shadow.extract(lm);
        providers.refused = true;
        MockLocationProvider service = Robolectric.buildService(MockLocationProvider.class).create().get();
        Intent rome = new Intent().putExtra("lat", 41.9).putExtra("long", 12.5);
        // A refused test provider leaves no fix and shows a toast starting with "Exception".
        service.onStartCommand(rome, 0, 1);
        assertNull(lm.getLastKnownLocation(GPS_PROVIDER));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Exception"));
        providers.refused = false;
        // Once allowed, an intent with no action still mocks Rome.
        service.onStartCommand(rome, 0, 2);
        assertEquals(12.5, lm.getLastKnownLocation(GPS_PROVIDER).getLongitude(), 0);
        // A null intent, as on a sticky restart, does not throw and the Rome fix is still in
        // place.
        service.onStartCommand(null, 0, 3);
        assertEquals(41.9, lm.getLastKnownLocation(GPS_PROVIDER).getLatitude(), 0);
    }
}
