/*
 * Routes home-screen, drawer and exit-dialog taps through one handler chosen by id, which either
 * starts a screen, opens the store page or opens the drawer. Ids 0, 7 and 10 first check location
 * access and ask for it when it is off. Ids 5 to 8 close the drawer after acting. An id outside 0
 * to 10 does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.GoActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.AutoRandomLocationActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.FamousPlaceActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MapsActivity;

/**
 * Home screen buttons (0-2, 4, 9, 10), drawer items (5-8) and the exit dialog's rate button (3).
 * Drawer items also close the drawer.
 */
public final class MenuClickListener implements View.OnClickListener {
  public final GoActivity activity;
  public final int id;

  public MenuClickListener(GoActivity activity, int id) {
    this.activity = activity;
    this.id = id;
  }

  @Override
  public final void onClick(View view) {
    GoActivity a = activity;
    // Example: id 7 with location on opens MainActivity with isFrom Custom, then reaches the range
    // check below and closes the drawer.
    switch (id) {
      case 0:
      case 7:
      case 10:
        // Without location on and permitted, ask for it instead of opening the map.
        if (!GoActivity.isLocationEnabled(a)) {
          GoActivity.requestLocationAccess(a);
        } else if (id == 10) {
          GoActivity.openMainActivity(a);
        } else {
          // Neither "Flag" nor "Maps": MainActivity starts at the device position.
          a.startActivity(new Intent(a, MainActivity.class).putExtra("isFrom", "Custom"));
        }
        break;
      case 1:
      case 6:
        a.startActivity(new Intent(a, MapsActivity.class));
        break;
      case 2:
        a.startActivity(new Intent(a, AutoRandomLocationActivity.class));
        break;
      case 8:
        a.startActivity(new Intent(a, FamousPlaceActivity.class));
        break;
      case 3:
      case 4:
      case 5:
        // Ids 3, 4 and 5 all open the app's own store page, using a market: link built from its
        // package name.
        a.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + a.getPackageName())));
        break;
      case 9:
        a.drawerLayout.openDrawer(GravityCompat.START);
        break;
    }
    // Runs after the switch, so a drawer item starts its screen before the drawer closes; id 9
    // opens the drawer and is outside this range.
    if (id >= 5 && id <= 8) {
      a.drawerLayout.closeDrawer(GravityCompat.START);
    }
  }
}
