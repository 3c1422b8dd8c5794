package unnamed;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.SplashScreen;

/**
 * Runs after the splash delay: opens the home screen and finishes the splash.
 */
public final class SplashDelayRunnable implements Runnable {
  public final int id;
  public final SplashScreen activity;

  public SplashDelayRunnable(int id, SplashScreen activity) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.startActivity(activity.goActivityIntent);
    activity.finish();
  }
}
