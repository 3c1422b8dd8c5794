/*
 * One listener class serving two unrelated callbacks, picked by the interface it is registered
 * under. id is stored, but neither method reads it.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Id 16 logs a failed consent info update. Ids 0 and 20 pad an edge-to-edge screen's root view by
 * the system bars.
 */
public final class ConsentFailureListener implements
    ConsentInformation.OnConsentInfoUpdateFailureListener, OnApplyWindowInsetsListener {
  public final int id;

  public ConsentFailureListener(int id) {
    this.id = id;
  }

  @Override
  public final void onConsentInfoUpdateFailure(FormError formError) {
    // Only logged under the GoActivity tag; nothing is retried.
    Log.w("GoActivity", "Consent info update failed: " + formError.getMessage());
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    // Replaces the view's earlier padding with the bar sizes; a 24px status bar, for example,
    // gives top padding 24.
    view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
    // Returned unconsumed, so child views still receive the insets.
    return insets;
  }
}
