/*
 * Wraps a MainActivity so DelayedTask can hand it to MapResumeTask; the reference is fixed at
 * construction.
 */
package unnamed;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * The activity MapResumeTask works on.
 */
public final class ActivityHolder {
  public final MainActivity activity;

  public ActivityHolder(MainActivity activity) {
    this.activity = activity;
  }
}
