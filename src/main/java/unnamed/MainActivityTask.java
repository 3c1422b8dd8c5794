/*
 * Is posted to run after the map-type panel has opened, then slides the hybrid, road map, terrain
 * and satellite options into view by handing each option's layout to MainActivity.showIn.
 */
package unnamed;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * Runs after the map-type panel has opened: the four options slide in.
 */
public final class MainActivityTask implements Runnable {
  public final MainActivity activity;
  public final int id;

  public MainActivityTask(MainActivity activity, int id) {
    this.activity = activity;
    this.id = id;
  }

  @Override
  public final void run() {
    MainActivity.showIn(activity.hybridLayout);
    MainActivity.showIn(activity.roadMapLayout);
    MainActivity.showIn(activity.terrainLayout);
    MainActivity.showIn(activity.satelliteLayout);
  }
}
