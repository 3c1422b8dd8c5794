/*
 * Runs a foreground service that feeds a chosen coordinate into the GPS test provider of
 * LocationManager. onStartCommand stores the coordinate from the start intent in static fields,
 * builds the update task and runs it once; that calls addmockmo, which registers the test provider
 * if needed and publishes the point. It then posts a notification with a Stop action and enters
 * the foreground. pushLocation republishes through the Location built by addmockmo, so it needs a
 * start first. Teardown goes through shutdown, reached from onDestroy, or stopservice, reached
 * from a "StopService" action; both remove the test provider and clear the static start flag.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;

import unnamed.ForegroundCompat;

public class MockLocationProvider extends Service {

    protected LocationManager locationManager;
    public Handler handler;
    /**
     * Created in addmockmo and reused by pushLocation, so it stays null until the first start
     * command.
     */
    public Location mockLocation;
    /**
     * Static so other code can read it without a service reference. It is set true on every start
     * command and cleared by shutdown and stopservice.
     */
    public static boolean start;
    public Runnable updateTask;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * After stopservice this always reads false. apply updates the in-memory preferences at once,
     * and an absent key yields the default false.
     */
    public static boolean isMock;
    /**
     * Static so that a start without extras, or the null intent of a sticky restart, reuses the
     * last point. addmockmo also writes them.
     */
    public static double latitude, longitude;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    // A plain stopService (the Start/Stop button) reaches only here: stop mocking with the service.
    @Override
    public void onDestroy() {
        shutdown();
        super.onDestroy();
    }

    public boolean isProviderEnabled() {
        // Returns false until onStartCommand has assigned locationManager.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * A "StopService" action tears the service down. Any other start that carries extras replaces
     * the stored coordinates, and a start without extras, or the null intent of a sticky restart,
     * reuses the last static values.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // This is set even for the stop action, where stopservice clears it again before
        // returning.
        start = true;

        // Notification channels exist only from API 26, and the channel id used here must match
        // the builder's id further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel = new NotificationChannel("fakelocation_channel", "Fake Location Channel", NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setShowBadge(true);
            notificationChannel.setDescription("Fake Location Channel");
            notificationChannel.enableVibration(true);
            notificationChannel.enableLights(true);
            notificationChannel.setSound(null,null);
            notificationChannel .setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // The stop action is checked before the extras, and START_NOT_STICKY keeps the system from
        // recreating a service stopped this way.
        if (intent != null && "StopService".equals(intent.getAction()))
        {
            stopservice();
            return START_NOT_STICKY;
        }

        else if (intent != null && intent.getExtras() != null) {

            // Missing keys default to 0.0. An intent that carries only other extras therefore
            // moves the point to latitude 0, longitude 0.
            latitude = intent.getDoubleExtra("lat",0.0);
            longitude = intent.getDoubleExtra("long",0.0);
            System.out.println("latoFMockA==="+latitude);
            System.out.println("lonoFMockA==="+longitude);
        }

        // The manager, handler and task are replaced on every start command. The task runs once,
        // synchronously, on this thread.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        handler = new Handler();
        updateTask = new Runnable() {
            @Override
            public void run() {

                addmockmo(latitude, longitude);

            }
        };updateTask.run();

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel("fakelocation_channel", "Fake Location Channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            notificationChannel.setDescription("Fake Location Channel");
            notificationChannel.enableVibration(true);
            notificationChannel.enableLights(true);
            notificationChannel.setSound(null,null);
            notificationChannel .setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            notificationManager.createNotificationChannel(notificationChannel);

            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "fakelocation_channel");
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_background);

            // Tapping Stop broadcasts to ActionReceiver with action "action1". FLAG_UPDATE_CURRENT
            // with request code 1 makes later starts reuse one PendingIntent. FLAG_IMMUTABLE is
            // required when targeting API 31 or later.
            Intent notifyIntent = new Intent(getApplicationContext(), ActionReceiver.class);
            notifyIntent.putExtra("action","action1");
            if (intent != null) intent.putExtra("lat", latitude);
            PendingIntent resultPendingIntent = PendingIntent.getBroadcast(getApplicationContext(),1,notifyIntent,PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
            try {
                notificationBuilder.addAction(R.drawable.ic_launcher_background, "Stop", resultPendingIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        else {

            // Before API 26 there is no channel, and setChannelId below has no effect on those
            // versions.
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_background);

        }

        notificationBuilder.setContentTitle("Mock Location is On");
        notificationBuilder.setChannelId("fakelocation_channel");
        notificationBuilder.setContentText("Mock Location is On");
        // With auto-cancel off, tapping the notification does not dismiss it.
        notificationBuilder.setAutoCancel(false);

        // The service enters the foreground only when the notification service was obtained. Below
        // Android 10 it uses notification id 16.
        if(notificationManager!=null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundCompat.startForegroundCompat(this, notificationBuilder.build());
            } else {
                startForeground(16, notificationBuilder.build());
            }

        }

        // The base Service implementation returns START_STICKY. After the process is killed the
        // service is restarted with a null intent, and the static coordinates are reused.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Registers and enables the GPS test provider if it is absent, then publishes one location at
     * the given point. The app must be the selected mock location app, or the test provider calls
     * throw SecurityException; here that is only logged, the retry's failure too.
     */
    @SuppressLint("WrongConstant")
    public void addmockmo( double lat, double lon)
    {
        // The coordinates are written back to the statics so that later restarts and pushLocation
        // callers see the last published point.
        latitude = lat;
        longitude = lon;
        if (locationManager.getProvider(LocationManager.GPS_PROVIDER) == null) {
            try {

                // All capability flags are false: no network, satellite, cell, cost, altitude,
                // speed or bearing support. Power is low and accuracy fine.
                locationManager.addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false, false, false, false, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
                locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);

            } catch (Exception e) {
                Log.w("TAGADD", "Exception" + e.getMessage());
                e.printStackTrace();
            }
        }
        Log.w("TAG","locationManager"+locationManager);
        mockLocation = new Location(LocationManager.GPS_PROVIDER);
        Log.w("TAG","mockLocation"+mockLocation);

        mockLocation.setAltitude(+0);
        mockLocation.setTime(System.currentTimeMillis());
        mockLocation.setAccuracy(1);
        mockLocation.setLatitude(latitude);
        mockLocation.setLongitude(longitude);
        mockLocation.setSpeed(0.3876f);

        // setTestProviderLocation rejects a Location without elapsed-realtime nanos as incomplete,
        // so this must be set along with the time.
        mockLocation.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());

        try {

            locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, mockLocation);
            Log.w("TAG","locationManager"+locationManager);

        } catch (Exception e) {
            // The existing GPS provider may not yet be a test provider, and then the first set
            // fails. This path adds and enables the test provider and publishes once more.
            try {
                locationManager.addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false, false, false, false, Criteria.POWER_LOW, Criteria.ACCURACY_FINE);
                locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
                locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, mockLocation);
            } catch (Exception retry) {
                Log.w("TAG", "Exception retry" + retry.getMessage());
            }
            Log.w("TAG","Exception set"+ e.getMessage());
            // The toast reports the first failure even when the retry succeeded.
            Toast.makeText(this, "Exception"+ e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * This changes only the shared Location and publishes it; the static latitude and longitude
     * stay at the last addmockmo point. A sticky restart therefore returns there, and the test
     * provider must already have been added.
     */
    public void pushLocation(double lat, double lon) {
        mockLocation.setLatitude(lat);
        mockLocation.setLongitude(lon);
        mockLocation.setAltitude(0);
        mockLocation.setTime(System.currentTimeMillis());
        mockLocation.setAccuracy(1);
        mockLocation.setSpeed(0.3876f);
        mockLocation.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        try {
            locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, mockLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops mocking without stopping the service: drops the update task and the GPS test provider.
     */
    public void shutdown() {
        // The handler is null if no start command has run.
        if (handler != null) {
            handler.removeCallbacks(updateTask);
        }
        if (isProviderEnabled()) {
            try {
                // removeTestProvider throws IllegalArgumentException when GPS is enabled but no
                // test provider is registered. Here that is only logged.
                locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
            } catch (IllegalArgumentException e) {
                Log.w("TAG", "no test provider " + e.getMessage());
            }
        }
        start = false;
    }

    public void preference(Boolean isStart)
    {

        // "mydata" and "mock" are the keys stopservice reads back. apply writes to disk
        // asynchronously but updates memory at once.
        SharedPreferences sharedPreferences =getSharedPreferences("mydata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("mock",isStart);
        Log.e("MARKER","put preference mock"+isStart);
        editor.apply();
    }

    @SuppressLint("MissingPermission")
    public void stopservice()
    {
        SharedPreferences sharedPreferences = getSharedPreferences("mydata", Context.MODE_PRIVATE);
        if(sharedPreferences != null) {
            Log.e("TAG","puttin if null"+isMock);
            // The flag is rewritten only if it already exists, so a stop never creates the "mock"
            // key.
            if (sharedPreferences.contains("mock"))
            {
                preference(false);
            }
            isMock = sharedPreferences.getBoolean("mock",false);
            System.out.println("isMock==="+isMock);
        }

        Intent closeintent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // From API 31 this broadcast throws SecurityException for apps targeting 31 or later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) sendBroadcast(closeintent);
        Toast.makeText(this,"Service Stopped",Toast.LENGTH_SHORT).show();
        handler.removeCallbacksAndMessages(updateTask);

        // Passing true also removes the foreground notification.
        stopForeground(true);
        locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
        start=false;
        notificationManager.cancel(0);
        // stopSelf leads to onDestroy, so shutdown runs after this. Its removal is guarded, and
        // its IllegalArgumentException is caught.
        stopSelf();
    }

}
