/*
 * Wraps the location permission check and request for an activity. The check looks at fine
 * location only, while the request asks for fine and coarse together.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests the location permissions.
 */
public final class PermissionHelper {
  /**
   * Passed with the request and handed back to the activity's onRequestPermissionsResult, where it
   * tells this request apart from others.
   */
  public static final int REQUEST_CODE = 34;

  /** PackageManager.PERMISSION_GRANTED (0) when fine location is granted, else -1. */
  public static int checkPermission(Activity activity) {
    return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
  }

  public static void requestPermission(Activity activity) {
    ActivityCompat.requestPermissions(activity, new String[] {
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
        REQUEST_CODE);
  }
}
