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
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MockLocationProviderTest.TestProviders.class)
public class MockLocationProviderTest {

    /** The platform's test providers, which Robolectric leaves out: a test fix is the last known one until removal. */
    @Implements(LocationManager.class)
    public static class TestProviders extends ShadowLocationManager {
        final Set<String> mocks = new HashSet<>();

        @Implementation
        protected void addTestProvider(String p, boolean a, boolean b, boolean c, boolean d, boolean e, boolean f, boolean g, int h, int i) {
            mocks.add(p);
        }

        @Implementation
        protected void setTestProviderEnabled(String p, boolean on) {
            check(p);
            setProviderEnabled(p, on);
        }

        @Implementation
        protected void setTestProviderLocation(String p, Location l) {
            check(p);
            setLastKnownLocation(p, l);
        }

        @Implementation
        protected void removeTestProvider(String p) {
            check(p);
            mocks.remove(p);
            setLastKnownLocation(p, null);
        }

        void check(String p) {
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
        assertEquals(12.5, lm.getLastKnownLocation(GPS_PROVIDER).getLongitude(), 0);
        new ActionReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).peekNextStartedService());

        Notification n = shadowOf(sc.get()).getLastForegroundNotification();
        n.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("StopService", stop.getAction());
        sc.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(sc.get()).isStoppedBySelf());
        assertTrue(shadowOf(sc.get()).isForegroundStopped());
        assertFalse(MockLocationProvider.isMock || app.getSharedPreferences("mydata", 0).getBoolean("mock", true));
        assertNull(lm.getLastKnownLocation(GPS_PROVIDER));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(lm.getLastKnownLocation(GPS_PROVIDER));
    }
}
