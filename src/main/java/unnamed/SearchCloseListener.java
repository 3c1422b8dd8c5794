/*
 * Finishes the search panel's closing animation by making searchOpenedView invisible. Doing this
 * in onAnimationEnd, not before the animation starts, keeps the panel visible while the reveal
 * shrinks it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;

/**
 * Hides the search panel once its closing reveal has shrunk it to nothing.
 */
public final class SearchCloseListener extends AnimatorListenerAdapter {
  public final MainActivity activity;
  public final Animator animator;

  public SearchCloseListener(MainActivity activity, Animator animator) {
    this.activity = activity;
    this.animator = animator;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    activity.searchOpenedView.setVisibility(View.INVISIBLE);
  }
}
