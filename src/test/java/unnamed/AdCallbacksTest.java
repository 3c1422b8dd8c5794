/*
 * Drives the AdLoadCallback and FullScreenContentCallback classes by hand against three activities
 * built with Robolectric. For each screen it loads an ad, fails a load and loads again, checking
 * the screen's ad field each time, then reports the ad as shown and dismissed. The app-open id is
 * checked last against the application's AppOpenManager. AppOpenManager.isShowingAd is static, so
 * the test clears it first and again at the end to keep other tests from seeing it set.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.AppOpenManager;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.MyApplication;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.AutoRandomLocationActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MapsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Ad callbacks by id: interstitial load 0-2 / full-screen 1-3 (AutoRandom, Main, Maps); full-screen 0 app-open. */
@RunWith(RobolectricTestRunner.class)
public class AdCallbacksTest {

    /**
     * Each screen gets the extra isFrom set to Custom and goes through Robolectric's setup, so it
     * is created and resumed before any callback touches it.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("isFrom", "Custom");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void loadFillsTheScreensAdFieldFailureClearsItDismissalAsksToLeave() {
        AppOpenManager.isShowingAd = false;
        AutoRandomLocationActivity auto = open(AutoRandomLocationActivity.class);
        MainActivity main = open(MainActivity.class);
        MapsActivity maps = open(MapsActivity.class);
        Activity[] screens = {auto, main, maps};
        // The screen index is the load callback's id, while the same screen's full-screen callback
        // uses id + 1: AutoRandom is 0 and 1, Main is 1 and 2, Maps is 2 and 3.
        for (int id = 0; id < 3; id++) {
            InterstitialAd ad = new InterstitialAd();
            new AdLoadCallback(screens[id], id).onAdLoaded(ad);
            assertSame(ad, adOf(screens[id]));
            new AdLoadCallback(screens[id], id).onAdFailedToLoad(new LoadAdError(3, "No fill"));
            assertNull(adOf(screens[id]));
            new AdLoadCallback(screens[id], id).onAdLoaded(ad);
            Dialog before = ShadowDialog.getLatestDialog();
            // Showing an interstitial must leave the static app-open flag false; id 0 is the one
            // expected to set it, as checked after the loop.
            new FullScreenCallback(id + 1, screens[id]).onAdShowedFullScreenContent();
            assertFalse(AppOpenManager.isShowingAd);
            new FullScreenCallback(id + 1, screens[id]).onAdDismissedFullScreenContent();
            assertNull(adOf(screens[id]));
            // Dismissal must raise a dialog that differs from the latest one before it and is
            // showing, so a dialog left over from an earlier screen can't pass.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotSame(before, dialog);
            assertTrue(dialog.isShowing());
        }
        new FullScreenCallback(0, ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager)
                .onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.isShowingAd);
        AppOpenManager.isShowingAd = false;
    }

    /**
     * Each screen keeps its interstitial in a field of its own: mInterstitialAd on MainActivity
     * and interstitialAd on the other two.
     */
    private static InterstitialAd adOf(Activity a) {
        return a instanceof MainActivity ? ((MainActivity) a).mInterstitialAd
                : a instanceof MapsActivity ? ((MapsActivity) a).interstitialAd
                : ((AutoRandomLocationActivity) a).interstitialAd;
    }
}
