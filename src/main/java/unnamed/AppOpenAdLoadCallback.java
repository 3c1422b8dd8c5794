/*
 * Load callback for an app-open ad on behalf of AppOpenManager: success writes the ad into the
 * manager's appOpenAd field, and failure leaves that field as it was.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.AppOpenManager;

/**
 * Hands a loaded app-open ad to the manager; a failed load is only logged.
 */
public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
  public final AppOpenManager manager;

  public AppOpenAdLoadCallback(AppOpenManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onAdLoaded(AppOpenAd appOpenAd) {
    manager.appOpenAd = appOpenAd;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    // Logged under the AppOpenManager tag; nothing is retried here.
    Log.d("AppOpenManager", "App open ad failed to load: " + loadAdError.getMessage());
  }
}
