/*
 * Puts every entry of the places list on the map as a marker, tagged with a ModelClass copy and
 * wired to the custom info window and click listeners. onCreate starts loading an interstitial and
 * runs LoadCitiesTask. onMapReady adds the markers, leaves the camera on the last place at zoom 18
 * and closes progressDialog. A back press shows the interstitial if one is held, or else a
 * confirmation dialog whose buttons go to DialogButtonListener. preference saves only the mock
 * flag.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;

import unnamed.AdsInitListener;
import unnamed.FullScreenCallback;
import unnamed.AdLoadCallback;
import unnamed.DialogButtonListener;
import unnamed.MarkerClickListener;
import unnamed.MarkerInfoWindowClickListener;
import unnamed.LoadCitiesTask;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Static and separate from AutoRandomLocationActivity.isMock. Nothing in this class reads or
     * writes it.
     */
    public static boolean isMock;
    public ArrayList places;
    public GoogleMap map;
    public ProgressDialog progressDialog;
    public int i;
    /**
     * A null value here makes onBackPressed fall back to the exit dialog.
     */
    public InterstitialAd interstitialAd;
    public final void showExitDialog()
    {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Activity")
                .setMessage("Are you sure you want to close this activity?")
                .setPositiveButton("Yes", new DialogButtonListener(this,1))
                .setNegativeButton("No", new DialogButtonListener(this,0))
                .show();
    }

    /**
     * Uses the same check as AutoRandomLocationActivity: it needs developer options on, then
     * checks the secure setting below API 23 or the AppOps mock-location op from API 23 on. Any
     * exception gives false.
     */
    public boolean isMockLocationEnabled()
    {
        boolean isMockLocation = false;
        try
        {
            int apiLevel = Build.VERSION.SDK_INT;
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

        if (interstitialAd != null)
        {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(3,this));

        } else {
            showExitDialog();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        LocationServices.getFusedLocationProviderClient(this);

// Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this,new AdsInitListener(6));
        AdRequest adRequest = new AdRequest.Builder().build();
// Load an ad.
        InterstitialAd.load(this, getString(R.string.interad), adRequest, new AdLoadCallback(this,2));
        // onMapReady reads the places field and progressDialog, so both must be set before the
        // map callback arrives.
        LoadCitiesTask loadCitiesTask=new LoadCitiesTask(2,this);
        loadCitiesTask.execute(new String[0]);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        UiSettings mapUiSettings = map.getUiSettings();

        mapUiSettings.setZoomControlsEnabled(true);
        // The field i serves as the loop counter. With an empty list no markers are added and no
        // listeners are set; the progress dialog is dismissed after the loop either way.
        for (i=0;i < places.size();i++) {
                double lat = ((ModelClass) places.get(i)).getLatitude();
                    double lon = ((ModelClass) places.get(i)).getLongitude();
                    LatLng result = new LatLng(lat, lon);
                    Marker marker = map.addMarker(new MarkerOptions().position(result));
                    System.out.println("lat===" + lat);
                    System.out.println("lon===" + lon);
                    // The tag is a new ModelClass holding only country name, latitude, longitude
                    // and place name, which are exactly the fields CustomInfoWindowGoogleMap
                    // displays.
                    ModelClass modelClass = new ModelClass();
                    modelClass.setCountry_name(((ModelClass) places.get(i)).getCountry_name());
                    modelClass.setLatitude(((ModelClass) places.get(i)).getLatitude());
                    modelClass.setLongitude(((ModelClass) places.get(i)).getLongitude());
                    modelClass.setPlace_name(((ModelClass) places.get(i)).getPlace_name());
                    marker.setTag(modelClass);
                    // Each pass re-centres the camera, so it ends on the last place in the list. The
                    // zoom animates after the move, which would otherwise cancel it.
                    map.moveCamera(CameraUpdateFactory.newLatLng(result));
                    map.animateCamera(CameraUpdateFactory.zoomTo(18f));
                    // The adapter and both listeners are replaced on each pass, so the ones made
                    // for the last place in the list stay on the map.
                    CustomInfoWindowGoogleMap customInfoWindow = new CustomInfoWindowGoogleMap(this);
                    map.setOnMarkerClickListener(new MarkerClickListener(result));

                    map.setInfoWindowAdapter(customInfoWindow);

                    map.setOnInfoWindowClickListener(new MarkerInfoWindowClickListener(this));
            }
        progressDialog.dismiss();
        }


    /**
     * Writes only the "mock" key to "mydata". Any stored "lat" and "longi" keep their old values,
     * and apply saves asynchronously.
     */
    public void preference(Boolean mock) {
        SharedPreferences.Editor Mockdata = getSharedPreferences("mydata", MODE_PRIVATE).edit();
        Mockdata.putBoolean("mock", mock);
        Log.e("MARKER", "put preference mock" + mock);

        Mockdata.apply();
    }


}
