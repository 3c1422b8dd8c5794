package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Passed to MobileAds.initialize by each screen; the screens need nothing on completion.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
  public final int id;

  public AdsInitListener(int id) {
    this.id = id;
  }

  @Override
  public final void onInitializationComplete(InitializationStatus initializationStatus) {
    // Nothing waits for the initialisation result.
  }
}
