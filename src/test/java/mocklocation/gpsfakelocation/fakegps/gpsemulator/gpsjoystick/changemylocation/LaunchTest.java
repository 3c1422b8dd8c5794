/*
 * Robolectric tests of app start: the launcher's splash timing, consent before the banner ad
 * loads, and the app-open ad cycle driven by activity starts. reset clears stored consent and the
 * static AppOpenManager.isShowingAd before each test, since both outlive a single test. The Banner
 * shadow replaces AdView.loadAd only in the test whose Config installs it. It records into a
 * static list, so that test clears the list before building the screen.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;

/** Launch: splash to home, consent and ads, app-open ads on activity starts. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Without this, a consent answer stored by an earlier test would make canRequestAds true
        // before the consent test starts.
        UserMessagingPlatform.getConsentInformation(app).reset();
        AppOpenManager.isShowingAd = false;
    }

    @Test
    public void launcherSplashOpensHomeAfterSixSeconds() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // Nothing is started at 5 s and the home screen is started by 6 s, which pins the splash
        // delay to more than 5 s and at most 6 s.
        ShadowLooper.idleMainLooper(5, SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals(GoActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Notes whether consent allowed ads when each banner was requested. */
    @Implements(AdView.class)
    public static class Banner extends ShadowViewGroup {
        /**
         * Static, because each AdView gets its own shadow instance and the test reads the results
         * through the class.
         */
        static final List<Boolean> consentAtLoad = new ArrayList<>();

        @Implementation
        protected void loadAd(AdRequest request) {
            // The consent state is read at the moment of the load call, so a banner requested
            // before consent allowed ads records false.
            consentAtLoad.add(UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).canRequestAds());
        }
    }

    @Test
    @Config(instrumentedPackages = "com.google.android.gms.ads", shadows = Banner.class)
    public void homeAsksConsentThenInitialisesAdsAndLoadsTheBanner() {
        assertFalse(UserMessagingPlatform.getConsentInformation(app).canRequestAds());
        Banner.consentAtLoad.clear();
        GoActivity go = Robolectric.buildActivity(GoActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertTrue(go.consentInformation.canRequestAds());
        assertTrue(go.consentRequested.get());
        // A single true means exactly one banner load, made after consent; a load before consent
        // or a second load would change the list.
        assertEquals(Collections.singletonList(true), Banner.consentAtLoad);
    }

    @Test
    public void appOpenAdShowsOnceOnActivityStartThenFetchesAnother() {
        // The application is cast to MyApplication to reach its appOpenManager, so the test
        // application must be that class.
        AppOpenManager manager = ((MyApplication) app).appOpenManager;
        assertNull(manager.appOpenAd);
        Robolectric.buildActivity(SplashScreen.class).setup(); // none loaded: fetch
        ShadowLooper.idleMainLooper(1, SECONDS);
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        AppOpenManager.isShowingAd = true; // one already on screen: no second show, no fetch
        Robolectric.buildActivity(SplashScreen.class).setup();
        ShadowLooper.idleMainLooper(1, SECONDS);
        // Same instance: with an ad already on screen the start neither showed nor fetched a
        // replacement.
        assertSame(first, manager.appOpenAd);
        AppOpenManager.isShowingAd = false;
        Robolectric.buildActivity(SplashScreen.class).setup(); // shown, dismissed, next one fetched
        ShadowLooper.idleMainLooper(1, SECONDS);
        // After the ad is shown and dismissed the flag is false again, and a new ad object has
        // been fetched in place of the first.
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }
}
