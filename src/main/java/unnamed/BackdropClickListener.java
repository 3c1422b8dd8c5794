package unnamed;

import android.view.View;

/**
 * Makes the backdrop take clicks, so taps on it do not reach the map below.
 */
public final class BackdropClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View v) {
    // Swallowed on purpose.
  }
}
