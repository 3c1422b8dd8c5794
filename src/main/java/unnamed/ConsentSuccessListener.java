package unnamed;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.GoActivity;

/**
 * After the consent info update, initialises ads and loads the home banner once when consent
 * allows ad requests.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
  public final int id;
  public final GoActivity activity;

  public ConsentSuccessListener(int id, GoActivity activity) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onConsentInfoUpdateSuccess() {
    if (activity.consentInformation.canRequestAds() && !activity.consentRequested.getAndSet(true)) {
      MobileAds.initialize(activity);
      activity.adView.loadAd(new AdRequest.Builder().build());
    }
  }
}
