package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * Grows the pulse circle with the animated value (metres) and fades its fill as the pulse runs.
 */
public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final int id;
  public final MainActivity activity;

  public PulseUpdateListener(int id, MainActivity activity) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    MainActivity a = activity;
    a.pulseCircle.setRadius((float) animation.getAnimatedValue());
    int alpha = (int) ((1f - animation.getAnimatedFraction()) * 255);
    a.pulseCircle.setFillColor(Color.argb(alpha, a.pulseRgb[0], a.pulseRgb[1], a.pulseRgb[2]));
  }
}
