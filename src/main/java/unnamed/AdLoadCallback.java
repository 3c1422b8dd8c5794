/*
 * One interstitial load callback shared by three screens, where id picks which screen's field
 * receives the result. Both outcomes go through setAd, so a failed load also clears any ad held
 * before.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.AutoRandomLocationActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MapsActivity;

/**
 * Keeps the loaded interstitial in the screen's ad field, or null when loading fails.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {
  public final Activity activity;
  public final int id;

  public AdLoadCallback(Activity activity, int id) {
    this.activity = activity;
    this.id = id;
  }

  @Override
  public final void onAdLoaded(InterstitialAd interstitialAd) {
    setAd(interstitialAd);
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    // Storing null replaces an earlier ad, so a stale one is not kept.
    setAd(null);
  }

  /**
   * id 0 is AutoRandomLocationActivity, 1 MainActivity and 2 MapsActivity; activity must match its
   * id or the cast throws, and any other id drops the ad.
   */
  private void setAd(InterstitialAd ad) {
    switch (id) {
      case 0:
        ((AutoRandomLocationActivity) activity).interstitialAd = ad;
        break;
      case 1:
        ((MainActivity) activity).mInterstitialAd = ad;
        break;
      case 2:
        ((MapsActivity) activity).interstitialAd = ad;
        break;
    }
  }
}
