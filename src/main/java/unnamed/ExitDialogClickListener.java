package unnamed;

import android.app.Dialog;
import android.view.View;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.GoActivity;

/**
 * Exit button of the home screen's exit dialog: dismisses it and closes the app.
 */
public final class ExitDialogClickListener implements View.OnClickListener {
  public final int id;
  public final GoActivity activity;
  public final Dialog dialog;

  public ExitDialogClickListener(int id, GoActivity activity, Dialog dialog) {
    this.id = id;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    activity.finishAffinity();
  }
}
