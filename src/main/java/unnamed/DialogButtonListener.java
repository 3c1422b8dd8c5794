/*
 * One listener class for both buttons of the exit dialog; id picks whether a click dismisses the
 * dialog or finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MapsActivity;

/**
 * Exit confirmation of MapsActivity: 1 "Yes" finishes, 0 "No" dismisses the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
  public final MapsActivity activity;
  public final int id;

  public DialogButtonListener(MapsActivity activity, int id) {
    this.activity = activity;
    this.id = id;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Any other id does nothing.
    switch (id) {
      case 0:
        dialog.dismiss();
        break;
      case 1:
        activity.finish();
        break;
    }
  }
}
