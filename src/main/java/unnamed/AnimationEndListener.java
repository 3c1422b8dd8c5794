package unnamed;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of the rotate and slide-in animations; they need nothing done at their events.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
  public final int id;

  public AnimationEndListener(int id) {
    this.id = id;
  }
}
