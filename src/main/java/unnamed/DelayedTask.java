package unnamed;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * Posted on resume: redraws the location on the map through MapResumeTask.
 */
public final class DelayedTask implements Runnable {
  public final MainActivity activity;
  public final int id;

  public DelayedTask(MainActivity activity, int id) {
    this.activity = activity;
    this.id = id;
  }

  @Override
  public final void run() {
    new MapResumeTask(new ActivityHolder(activity)).run();
  }
}
