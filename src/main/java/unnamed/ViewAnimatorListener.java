package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * At the end of a slide-out the view is taken out of the layout.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
  public final int id;
  public final View view;

  public ViewAnimatorListener(int id, View view) {
    this.id = id;
    this.view = view;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    view.setVisibility(View.GONE);
  }
}
