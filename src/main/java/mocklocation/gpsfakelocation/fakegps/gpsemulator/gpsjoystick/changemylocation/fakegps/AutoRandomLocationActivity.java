/*
 * Shows a map screen for places picked from the local database, keeps a "mock" on/off flag in the
 * "mydata" preferences, and turns a coordinate into a readable address label. onCreate loads the
 * layout, starts loading an interstitial ad, asks for the map asynchronously, stops
 * MockLocationProvider, loads the random place list and sets the Start/Stop button from the stored
 * flag. When the map is ready, a DelayedMapTask is posted to run one second later. preference()
 * saves the flag, plus currentLatLng when one is set. setupdata() reverse-geocodes a point into
 * the label. A back press shows the interstitial if one is held, or else asks before closing.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database.DatabaseAccess;

import unnamed.ConsentFailureListener;
import unnamed.AdsInitListener;
import unnamed.DelayedMapTask;
import unnamed.FullScreenCallback;
import unnamed.AdLoadCallback;
import unnamed.DialogClickListener;

public class AutoRandomLocationActivity extends FragmentActivity implements OnMapReadyCallback{
   public Button mockButton;
    public boolean initialized = false;
    /**
     * Raw list filled by loadRandomTen in onCreate; it is reloaded each time the activity is
     * created.
     */
    public ArrayList randomLocations;

    public TextView locationName;
    public Geocoder geocoder;
    /**
     * Static, so every instance of this activity shares it. onCreate sets it from the stored
     * "mock" preference.
     */
    public static boolean isMock;
    public GoogleMap map;
    public Marker marker;
    /**
     * When this is non-null, preference() saves it under "lat" and "longi". When it is null, the
     * stored coordinate is left as it was.
     */
    public LatLng currentLatLng;
    public LatLng pendingLatLng;
    public double lastLatitude, lastLongitude;
    /**
     * A null value here makes onBackPressed fall back to the exit dialog instead of an ad.
     */
    public InterstitialAd interstitialAd;
    public int mapCount = 0;

    public final void showExitDialog()
    {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Activity")
                .setMessage("Are you sure you want to close this activity?")
                .setPositiveButton("Yes", new DialogClickListener(0,this))
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Returns true only when developer options are on and mock locations are allowed for this app.
     * Below API 23 it reads the ALLOW_MOCK_LOCATION secure setting. From API 23 on it asks
     * AppOpsManager whether the mock-location op is MODE_ALLOWED for this uid and package. Any
     * exception returns false, including the NullPointerException raised when the old setting
     * string is null.
     */
    public boolean isMockLocationEnabled()
    {
        boolean isMockLocation = false;
        try
        {
            int apiLevel = Build.VERSION.SDK_INT;
            // The default of 0 means a missing setting counts as developer options being off, so
            // the result stays false.
            int development_settings_enabled = Settings.Secure.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED , 0) ;
            if (development_settings_enabled == 1) {
                if (apiLevel < Build.VERSION_CODES.M) {
                    isMockLocation = !Settings.Secure.getString(getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
                } else {
                    AppOpsManager opsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                    isMockLocation = (opsManager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(), "mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation")== AppOpsManager.MODE_ALLOWED);
                }
            }
        }
        catch (Exception e)
        {
            return isMockLocation;
        }
        return isMockLocation;
    }
    @Override
    public void onBackPressed() {
        // When an ad is present, the ad takes over the back press and the confirmation dialog is
        // not shown on this path.
        if (interstitialAd != null)
        {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(1,this));

        } else {
            showExitDialog();
        }
    }
    /**
     * Built during activity construction, so it is bound to the main thread's looper. onMapReady
     * posts its delayed task through it.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        WindowInsetsControllerCompat windowInsetsController =
                new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);



        setContentView(R.layout.activity_auto_random_location);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.mainadd), new ConsentFailureListener(0));

        MobileAds.initialize(this, new AdsInitListener(0));
        AdRequest adRequest = new AdRequest.Builder().build();
// Load an ad.
        InterstitialAd.load(this, getString(R.string.interad), adRequest, new AdLoadCallback(this,0));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        mapFragment.getMapAsync(this);
        RelativeLayout relativeLayout=findViewById(R.id.rl1);
        LinearLayout linearLayout=findViewById(R.id.ll2);
        locationName = findViewById(R.id.txtlocationname);
        mockButton = (Button) findViewById(R.id.btnmock);
        // Saves mock=false each time the activity is created, along with the coordinate if
        // currentLatLng is already set.
        preference(false);
        // Sends a stop request with the "StopService" action to the mocking service, to match the
        // flag just reset.
        stopService(new Intent(AutoRandomLocationActivity.this, MockLocationProvider.class).setAction("StopService"));
        // Uses the device's default locale, so the address labels from setupdata come out in the
        // user's language.
        geocoder = new Geocoder(this, Locale.getDefault());
        LocationServices.getFusedLocationProviderClient(this);
        DatabaseAccess databaseAccess = new DatabaseAccess(getApplicationContext());
        randomLocations = databaseAccess.loadRandomTen();
        SharedPreferences pref = getSharedPreferences("mydata", MODE_PRIVATE);
        if (pref != null)
        {
            Log.e("TAG", "puttin if null" + isMock);
            if (!pref.contains("mock"))
                preference(false);
            isMock = pref.getBoolean("mock", false);

            System.out.println("isMock===" + isMock);
            if (isMock)
            {
                mockButton.setText("Stop");
                locationName.setBackgroundResource(R.drawable.bg_back_stop);
                mockButton.setBackgroundResource(R.drawable.bg_stop);

            } else
            {
                mockButton.setText("Start");
                locationName.setBackgroundResource(R.drawable.bg_back_start);
                mockButton.setBackgroundResource(R.drawable.bg_start);

            }
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        UiSettings mapUiSettings = map.getUiSettings();

        mapUiSettings.setZoomControlsEnabled(true);
        // The delay of 1000 ms means the task runs one second after the map is ready, rather than
        // inside this callback.
        handler.postDelayed(new DelayedMapTask(5,this),1000);


    }

    /**
     * Builds a single edit and commits it with apply, which writes to disk asynchronously.
     * Example: currentLatLng (48.85, 2.35) stores "mock", "lat"="48.85" and "longi"="2.35".
     */
    public void preference(Boolean mock) {
        SharedPreferences.Editor Mockdata = getSharedPreferences("mydata", MODE_PRIVATE).edit();
        Mockdata.putBoolean("mock", mock);
        Log.e("MARKER", "put preference mock" + mock);
        if (currentLatLng != null) {
            Log.e("MARKER", "preference currentLatLng" + currentLatLng.latitude);
            Mockdata.putString("lat", String.valueOf(currentLatLng.latitude));
            Mockdata.putString("longi", String.valueOf(currentLatLng.longitude));
        }

        Mockdata.apply();
    }

    /**
     * Asks the geocoder for at most one address and writes "addressLine,locality,featureName" into
     * the label, skipping any part that is null. Example: line "1 Main St", no locality and
     * feature "1" give "1 Main St,1". A null argument leaves the label unchanged. A null or empty
     * address list sets "Unknown".
     */
    public void setupdata(LatLng result)
    {
        if (result!=null) {
            double lat, lng;
            // Starts as an empty list, so an IOException from the geocoder leads to get(0)
            // throwing IndexOutOfBoundsException, which the catch below turns into "Unknown".
            List<Address> listAddresses = new ArrayList<>();
            try {
                lat = result.latitude;
                lng = result.longitude;
                listAddresses = geocoder.getFromLocation(lat, lng, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                        if (listAddresses != null) {
                        if (listAddresses.get(0) != null) {
                            if (listAddresses.size() > 0) {
                                StringBuilder str = new StringBuilder();
                                if (listAddresses.get(0).getAddressLine(0) != null) {
                                    str.append(listAddresses.get(0).getAddressLine(0));
                                    str.append(",");
                                }
                                if (listAddresses.get(0).getLocality() != null) {
                                    str.append(listAddresses.get(0).getLocality());
                                    str.append(",");
                                }
                                if (listAddresses.get(0).getFeatureName() != null) {
                                    str.append(listAddresses.get(0).getFeatureName());
                                }

                                locationName.setText(str.toString());
                            } else
                                locationName.setText("Unknown");

                        } else
                            locationName.setText("Unknown");
                    } else
                        locationName.setText("Unknown");


            } catch (IndexOutOfBoundsException e) {
                locationName.setText("Unknown");
                System.out.println("e===" + e.getMessage());
                e.printStackTrace();

            }
        }
    }

}
