/*
 * Static pass-throughs to three View window-insets calls, each marked not to be inlined so the
 * calls stay in this helper class rather than in their callers.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.DoNotInline;

public abstract class InsetsApiHelper {
  @DoNotInline
  public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
    return view.dispatchApplyWindowInsets(insets);
  }

  @DoNotInline
  public static WindowInsets applyInsets(View view, WindowInsets insets) {
    return view.onApplyWindowInsets(insets);
  }

  @DoNotInline
  public static void requestInsets(View view) {
    view.requestApplyInsets();
  }
}
