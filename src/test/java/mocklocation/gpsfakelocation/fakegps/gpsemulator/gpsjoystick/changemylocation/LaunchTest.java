package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Launch: splash to home, consent and ads, app-open ads on activity starts. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        UserMessagingPlatform.getConsentInformation(app).reset();
        AppOpenManager.isShowingAd = false;
    }

    @Test
    public void launcherSplashOpensHomeAfterSixSeconds() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals(GoActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeAsksConsentThenInitialisesAds() {
        assertFalse(UserMessagingPlatform.getConsentInformation(app).canRequestAds());
        GoActivity go = Robolectric.buildActivity(GoActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertTrue(go.consentInformation.canRequestAds());
        assertTrue(go.consentRequested.get());
    }

    @Test
    public void appOpenAdShowsOnceOnActivityStartThenFetchesAnother() {
        AppOpenManager manager = ((MyApplication) app).appOpenManager;
        assertNull(manager.appOpenAd);
        Robolectric.buildActivity(SplashScreen.class).setup(); // none loaded: fetch
        ShadowLooper.idleMainLooper(1, SECONDS);
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        AppOpenManager.isShowingAd = true; // one already on screen: no second show, no fetch
        Robolectric.buildActivity(SplashScreen.class).setup();
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertSame(first, manager.appOpenAd);
        AppOpenManager.isShowingAd = false;
        Robolectric.buildActivity(SplashScreen.class).setup(); // shown, dismissed, next one fetched
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }
}
