/*
 * Reacts to full-screen ad events for one owner, with id choosing what the owner is and what
 * dismissal does. For id 0 the static AppOpenManager.isShowingAd flag goes true when the ad shows
 * and false on dismissal, so it covers the whole time that ad is on screen. Ids 1 to 3 act only on
 * dismissal, and any other id does nothing at either event.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.AppOpenManager;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.AutoRandomLocationActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MapsActivity;

/**
 * Id 0 tracks the app-open ad of AppOpenManager and fetches the next one after dismissal. Ids 1-3
 * drop the screen's used interstitial and then ask whether to leave the screen.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
  public final int id;
  /**
   * Cast to the class that the id names, so an owner of any other class fails with
   * ClassCastException at dismissal.
   */
  public final Object owner;

  public FullScreenCallback(int id, Object owner) {
    this.id = id;
    this.owner = owner;
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    if (id == 0) {
      AppOpenManager.isShowingAd = true;
    }
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    switch (id) {
      case 0: {
        AppOpenManager manager = (AppOpenManager) owner;
        // The spent ad is dropped before fetchAd, so the manager holds no used ad while the next
        // one loads.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
        break;
      }
      case 1: {
        AutoRandomLocationActivity activity = (AutoRandomLocationActivity) owner;
        activity.interstitialAd = null;
        // Called only after the ad is gone, so the ad and the exit dialog are never on screen
        // together.
        activity.showExitDialog();
        break;
      }
      case 2: {
        MainActivity activity = (MainActivity) owner;
        activity.mInterstitialAd = null;
        activity.showCloseDialog();
        break;
      }
      case 3: {
        MapsActivity activity = (MapsActivity) owner;
        activity.interstitialAd = null;
        activity.showExitDialog();
        break;
      }
    }
  }
}
