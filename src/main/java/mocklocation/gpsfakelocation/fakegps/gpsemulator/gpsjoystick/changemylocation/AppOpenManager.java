/*
 * Shows an app-open full-screen ad across all of the application's activities. The constructor
 * registers this manager for activity lifecycle callbacks. From then on, every started activity
 * becomes currentActivity and triggers showAdIfAvailable. That call either shows the held
 * appOpenAd over that activity or, when none is held and no ad is showing, starts a load through
 * fetchAd. The static isShowingAd flag is shared by every instance and blocks both showing and
 * refetching while it is true.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import unnamed.AppOpenAdLoadCallback;
import unnamed.FullScreenCallback;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";
    public final Context context;
    public AppOpenAd appOpenAd = null;
    public AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so one value is shared by all instances; while true, showAdIfAvailable neither shows
     * nor fetches.
     */
    public static boolean isShowingAd = false;
    /**
     * Holds the most recently started or resumed activity; the destruction of any activity resets
     * it to null.
     */
    public Activity currentActivity;
    public final MyApplication application;


    /**
     * Constructor
     */
    public AppOpenManager(MyApplication myApplication, Context context) {
        this.application = myApplication;

        // From here on, every activity start in the application passes through onActivityStarted.
        this.application.registerActivityLifecycleCallbacks(this);
        this.context = context;
    }

    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // A new callback object is made for each load and given this manager.
        loadCallback =
                new AppOpenAdLoadCallback(this);
        AdRequest request = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource, and the ad is requested for portrait
        // orientation with the application as context.
        String testID = context.getResources().getString(R.string.openAppAd);
        AppOpenAd.load(
                application, testID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // Any non-null ad counts as available; no age or state is checked.
        return appOpenAd != null;
    }

    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable()) {

            Log.d(LOG_TAG, "Will show ad.");

            // The callback is attached before show() so the ad's full-screen events reach a
            // FullScreenCallback built with this manager.
            FullScreenCallback callback = new FullScreenCallback(0, this);
            appOpenAd.setFullScreenContentCallback(callback);
            appOpenAd.show(currentActivity);
        } else {

            Log.d(LOG_TAG, "Can not show ad.");
            // Load a new ad unless one is currently showing.
            if (!isShowingAd) {
                // Reached only when no ad is held or one is showing; in the first case this starts
                // a new load.
                fetchAd();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // Every activity start, including a return to an activity, attempts a show, so a held ad
        // can appear on any screen transition.
        showAdIfAvailable();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

}
