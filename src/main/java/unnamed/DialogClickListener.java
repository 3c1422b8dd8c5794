package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.GoActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.GpsService;

/**
 * "Yes" of a confirmation: ids 0 and 3 close their screen, ids 1 and 2 open the location
 * settings.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
  public final int id;
  public final Object owner;

  public DialogClickListener(int id, Object owner) {
    this.id = id;
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (id) {
      case 0:
      case 3:
        ((Activity) owner).finish();
        break;
      case 1:
        ((GoActivity) owner).startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        break;
      case 2:
        // The service is built with new, so its own context is not attached: start from the
        // context it was given, which may not be an activity.
        ((GpsService) owner).mContext.startActivity(new Intent(
            Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        break;
    }
  }
}
