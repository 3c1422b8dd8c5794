/*
 * Shows the splash layout, prepares an Intent for GoActivity, and posts SplashDelayRunnable code 5
 * to the main-thread Handler to run after 6000 ms.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.SplashDelayRunnable;

public class SplashScreen extends AppCompatActivity {

    public Intent goActivityIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        goActivityIntent = new Intent(this, GoActivity.class);
        new Handler().postDelayed(new SplashDelayRunnable(5, this), 6000);

    }

}
