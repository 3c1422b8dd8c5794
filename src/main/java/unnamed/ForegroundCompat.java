package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

import androidx.annotation.RequiresApi;

/**
 * Starts a service in the foreground with the location type, which API 29+ accepts.
 */
public final class ForegroundCompat {
  @RequiresApi(29)
  public static void startForegroundCompat(Service service, Notification notification) {
    service.startForeground(16, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
  }
}
