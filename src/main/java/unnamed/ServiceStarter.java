package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * Starts a service as a foreground service (a plain start below API 26).
 */
public final class ServiceStarter {
  public static void startForegroundService(Context context, Intent intent) {
    ContextCompat.startForegroundService(context, intent);
  }

  public static void startForegroundServiceCompat(Context context, Intent intent) {
    startForegroundService(context, intent);
  }
}
