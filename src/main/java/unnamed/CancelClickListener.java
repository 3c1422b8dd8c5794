package unnamed;

import android.content.DialogInterface;

/**
 * "No" of the GPS settings alerts: cancels the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
  public final int id;

  public CancelClickListener(int id) {
    this.id = id;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
