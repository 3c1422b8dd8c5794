package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the notification's Stop action (extra "action" = "action1") and stops mocking through
 * the service's "StopService" action.
 */
public class ActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action1".equals(intent.getStringExtra("action"))) {
            context.startService(new Intent(context, MockLocationProvider.class).setAction("StopService"));
        }
    }
}
