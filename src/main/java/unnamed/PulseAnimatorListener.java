package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * Starts the pulse again when one ends, so it repeats until drawPulseCircle removes this listener.
 */
public final class PulseAnimatorListener extends AnimatorListenerAdapter {
  public final int id;
  public final MainActivity activity;

  public PulseAnimatorListener(int id, MainActivity activity) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    activity.pulseAnimator.start();
  }
}
