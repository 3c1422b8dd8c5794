/*
 * Hosts a map screen for picking a location to mock. onCreate binds the views, stops any running
 * MockLocationProvider, clears the stored mock flag, starts loading an interstitial ad and reads
 * the start coordinates from the launching Intent. Once a GoogleMap reaches onMapReady, the
 * coordinates come from the Intent, from GpsService or from the "mydata" preferences, in that
 * order of preference. The code then places one marker with a pulsing circle and reverse-geocodes
 * its address into locationName. lat, lon, currentLatLng, marker and the pulse fields are shared
 * across these steps, and initPulseAnimation must run before drawPulseCircle. Searches run either
 * through the toolbar SearchView listener or through searchPlace, which moves the camera with
 * moveTo.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transition.MaterialContainerTransform;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;

import unnamed.PulseUpdateListener;
import unnamed.PulseAnimatorListener;
import unnamed.ActionClickListener;
import unnamed.PermissionHelper;
import unnamed.AnimationEndListener;
import unnamed.DelayedTask;
import unnamed.TransitionListener;
import unnamed.MapClickListener;
import unnamed.SearchQueryListener;
import unnamed.SatelliteClickListener;
import unnamed.AdsInitListener;
import unnamed.HybridClickListener;
import unnamed.FullScreenCallback;
import unnamed.AdLoadCallback;
import unnamed.TerrainClickListener;
import unnamed.DialogClickListener;
import unnamed.RoadMapClickListener;
import unnamed.CurrentLocationClickListener;
import unnamed.StartStopClickListener;
import unnamed.ViewAnimatorListener;

public class MainActivity extends AppCompatActivity  {

    /**
     * Holds the latest result of searchPlace. The list dialog's click handler indexes it by
     * position, so a newer search replaces what a still-open dialog reads.
     */
    public List searchResults;
    /**
     * Built once in onCreate with the default locale and used by setupdata for reverse geocoding;
     * searchPlace makes its own instance instead.
     */
    public Geocoder geocoder;

    /**
     * Set from holo_red_dark in initPulseAnimation and used as the fill of every pulse circle; it
     * is 0 until that method runs.
     */
    public int pulseColor;
    /**
     * The red, green and blue components of pulseColor, in that order.
     */
    public int[] pulseRgb;
    /**
     * The single circle drawn by drawPulseCircle; each call removes the previous one first.
     */
    public Circle pulseCircle;
    /**
     * Recreated by each initPulseAnimation call; drawPulseCircle attaches fresh listeners to it
     * and starts it.
     */
    public ValueAnimator pulseAnimator;
    protected static final String KEY_REQUESTING_LOCATION_UPDATES = "requesting-location-updates";

    protected static final String KEY_LOCATION = "location";

    protected static final String KEY_LAST_UPDATED_TIME_STRING = "last-updated-time-string";
    protected Boolean mRequestingLocationUpdates = false;
    protected String mLastUpdateTime;
    protected Button mStartUpdatesButton;
    protected Button mStopUpdatesButton;

    public static boolean issearch = false;
    public LatLng currentLatLng;

    /**
     * Static, so it outlives this activity; onCreate resets it to false and onMapReady branches on
     * it.
     */
    public static boolean isMock = false;

    /**
     * Written by getLocationWithCheckNetworkAndGPS1 on every call, before its permission check.
     */
    public static boolean isGpsEnabled = false;

    public static boolean isNetworkLocationEnabled = false;

    protected LocationRequest mLocationRequest;

    /**
     * Returns the more accurate of the last known GPS and network fixes, or null without either
     * location permission. When both fixes exist, the one with the smaller accuracy
     * radius wins, for example GPS at 20 m beats network at 50 m. On a tie the GPS fix is
     * returned. Returns null when neither provider has a fix.
     */
    public static Location getLocationWithCheckNetworkAndGPS1(Context mContext) {
        LocationManager lm = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
        // Both provider flags are refreshed before the permission test, so they are updated even
        // when the method returns null.
        isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkLocationEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Location networkLocation = null, gpsLocation = null;
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // The GPS fix is read even when that provider is disabled, while the network fix is read
        // only when its provider is enabled and otherwise stays null.
        gpsLocation = lm
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (isNetworkLocationEnabled)
            networkLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (gpsLocation != null && networkLocation != null) {
            if (gpsLocation.getAccuracy() > networkLocation.getAccuracy())
                return networkLocation;
            else
                return gpsLocation;
        }
        if (gpsLocation != null) {
            return gpsLocation;
        } else if (networkLocation != null) {
            return networkLocation;
        }
        return null;
    }

    public View backDrop;
    public LatLng latLng;
    /**
     * Zero means "no coordinate yet": onMapReady swaps in the saved coordinates when either value
     * is exactly 0.
     */
    public double lat = 0.0000,lon = 0.0000;
    /**
     * Value of the "isFrom" extra; onCreate and onMapReady call equals on it, so the launching
     * Intent must carry it.
     */
    public String fromScreen;
    /**
     * Created in onMapReady only when a location permission is granted; onDestroy unregisters it
     * from location updates.
     */
    public GpsService gps;
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    public TextView tv_lat, tv_lon;
    public boolean rotate;
    public RelativeLayout contentMain;
    public RelativeLayout searchOpenedView;
    public EditText searchEdit;
    public ImageView clearButton, searchButton;
    public RelativeLayout secondLayout;
    public TextView locationName;
    public Button mockButton;
    public Marker marker;
    public ImageView imageView;
    public CardView mainCard;
    public LinearLayout satelliteLayout, roadMapLayout, terrainLayout;
    public ImageView satelliteIcon, roadMapIcon, terrainIcon, fab;
    public TextView satelliteLabel, roadMapLabel, terrainLabel;
    public LinearLayout hybridLayout;
    public ImageView hybridIcon;
    public TextView hybridLabel;
    public FloatingActionButton viewButton;
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Half the 10 000 ms interval, so updates may arrive as often as every 5 000 ms.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    public InterstitialAd mInterstitialAd;
    public MockLocationProvider mockGPS;
    public LinearLayout contactCard;

    /**
     * Stores in mLocationRequest a high-accuracy request with a 10 s interval and a 5 s fastest
     * interval.
     */
    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Puts the view in the hidden start state that showIn animates from: gone, one full height
     * below its place and fully transparent.
     */
    public static void initShowOut(@NonNull View v) {
        v.setVisibility(View.GONE);
        v.setTranslationY(v.getHeight());
        v.setAlpha(0f);
    }

    /**
     * Turns the view to 135 degrees when rotate is true and back to 0 otherwise, over 400 ms. The
     * flag is returned unchanged so the caller can keep it as the new state.
     */
    public static boolean rotateFab(@NonNull View v, boolean rotate) {
        v.animate().setDuration(400).setListener(new AnimationEndListener(1)).rotation(rotate ? 135f : 0f);
        return rotate;
    }

    /**
     * Slides the view up from one height below its place while fading it in, over 400 ms.
     * getHeight is 0 before layout, so then only the fade is seen.
     */
    public static void showIn(@NonNull View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(0f);
        v.setTranslationY(v.getHeight());
        v.animate().setDuration(400).translationY(0).setListener(new AnimationEndListener(2)).alpha(1f).start();
    }

    /**
     * Must run before drawPulseCircle, which fills the circle with pulseColor and starts
     * pulseAnimator. Without it, drawPulseCircle would hit a null animator.
     */
    public final void initPulseAnimation() {
        pulseColor = ContextCompat.getColor(MainActivity.this, android.R.color.holo_red_dark);
        pulseRgb = new int[]{Color.red(pulseColor), Color.green(pulseColor), Color.blue(pulseColor)};
        // The animated value runs from 0 to 2^5.8 × 160, about 55.7 × 160 ≈ 8914, once per start.
        pulseAnimator = ValueAnimator.ofFloat(0, (float) Math.pow(2.0, 5.8f) * 160.0f);
        // Each run waits 2000 ms and then takes 1000 ms, so a pulse ends about 3 s after start.
        pulseAnimator.setStartDelay(2000);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // Controls pulsing rate
    }

    /**
     * Shown from onBackPressed when no interstitial is set. "Yes" is handled by
     * DialogClickListener with this activity, and "No" has no listener, so it only dismisses the
     * dialog.
     */
    public final void showCloseDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Activity")
                .setMessage("Are you sure you want to close this activity?")
                .setPositiveButton("Yes", new DialogClickListener(3, this))
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * The reverse of showIn: from full opacity in place, the view slides down by its height and
     * fades out over 300 ms. ViewAnimatorListener receives the view itself.
     */
    public static void showOut(@NonNull View v) {
        v.setVisibility(View.VISIBLE);
        v.setAlpha(1f);
        v.setTranslationY(0);
        v.animate().setDuration(300).translationY(v.getHeight())
                .setListener(new ViewAnimatorListener(1, v)).alpha(0f).start();
    }

    /**
     * Runs a 500 ms container transform from v to contactCard, drawn inside contentMain.
     */
    public final void transformToContact(View v) {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setTransitionDirection(MaterialContainerTransform.TRANSITION_DIRECTION_ENTER);
        transform.setDrawingViewId(contentMain.getId());
        transform.setDuration(500L);
        transform.setStartView(v);
        transform.setEndView(contactCard);
        transform.addListener(new TransitionListener());
        transform.addTarget(v);
        // beginDelayedTransition records the start state, so v must be hidden after this call;
        // hiding it first would leave no change to animate.
        TransitionManager.beginDelayedTransition(contentMain, transform);
        v.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the current pulse with a new one at latLng; a null latLng only clears the old
     * circle and animation. Needs map set and initPulseAnimation already called.
     */
    public final void drawPulseCircle(LatLng latLng) {
        if (pulseCircle != null) pulseCircle.remove();
        if (pulseAnimator != null) {
            // Listeners from an earlier call are removed before end(), so ending the old run does
            // not trigger them and they are not stacked with the new ones.
            pulseAnimator.removeAllUpdateListeners();
            pulseAnimator.removeAllListeners();
            pulseAnimator.end();
        }
        if (latLng != null) {
            // Map circle radii are in metres, so the pulse starts as a 15 m circle outlined in
            // holo_red_light.
            pulseCircle = map.addCircle(new CircleOptions()
                    .center(latLng)
                    .strokeColor(ContextCompat.getColor(this, android.R.color.holo_red_light))
                    .radius(15)
                    .strokeWidth(1)
                    .fillColor(pulseColor));
            pulseAnimator.addUpdateListener(new PulseUpdateListener(6, this));
            pulseAnimator.addListener(new PulseAnimatorListener(7, this));
            pulseAnimator.start();
        }
    }

    /**
     * Returns false when developer options are off, that is when the setting is 0 or absent, since
     * 0 is the default. Below Marshmallow any stored "mock_location" value other than "0" counts
     * as enabled. From Marshmallow on, the mock-location app op must be MODE_ALLOWED for this uid
     * and the hard-coded package name. Any exception yields false, because the flag is only
     * assigned as the last step.
     */
    public boolean isMockLocationEnabled() {
        boolean isMockLocation = false;
        try {
            int apiLevel = Build.VERSION.SDK_INT;
            // only checked while developer options are on
            if (Settings.Secure.getInt(getContentResolver(), "development_settings_enabled", 0) == 1) {
                // before Marshmallow the setting is read directly
                if (apiLevel < Build.VERSION_CODES.M) {
                    return !android.provider.Settings.Secure.
                            getString(getContentResolver(), "mock_location").equals("0");
                }
                AppOpsManager opsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                isMockLocation = (opsManager.checkOp(AppOpsManager.
                        OPSTR_MOCK_LOCATION, android.os.Process.myUid(),
                        "mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation")
                        == AppOpsManager.MODE_ALLOWED);
            }
        } catch (Exception e) {
            return isMockLocation;
        }
        return isMockLocation;
    }

    public void moveTo(LatLng latLng, float zoom) {
        // The bearing is reset to 0, so after the move the map faces north whatever its previous
        // rotation.
        CameraPosition position = new CameraPosition.Builder()
                .target(latLng)
                .zoom(zoom)
                .bearing(0.0F).build();
        // Animated, unlike the instant moveCamera calls in onMapReady.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    @Override
    public void onBackPressed() {
        // When an interstitial is set, it is shown and the close dialog is not. The full-screen
        // callback is attached right after show.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MainActivity.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenCallback(2, this));
        } else {
            showCloseDialog();
        }
        // Checked independently of the branch above, so a visible contactCard is transformed
        // whether the ad or the dialog was shown.
        if (contactCard != null && contactCard.getVisibility() == View.VISIBLE) {
            transformToContact(contactCard);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which otherwise return null.
        setContentView(R.layout.activity_main);
        RelativeLayout drawerLayout = findViewById(R.id.drawer_layout);
        contactCard = findViewById(R.id.contact_card);
        backDrop = findViewById(R.id.back_drop);
        Toolbar toolbar = findViewById(R.id.toolbar);
        contentMain = findViewById(R.id.content_main);
        CardView cvSearch = findViewById(R.id.cardsearch);
        searchOpenedView = findViewById(R.id.search_opened_view);
        searchEdit = findViewById(R.id.edtsearch);
        clearButton = findViewById(R.id.imgclear);
        searchButton = findViewById(R.id.imgsearch);
        RelativeLayout relativeLayout1 = findViewById(R.id.rl1);
        LinearLayout linearLayout = findViewById(R.id.ll2);
        locationName = findViewById(R.id.txtlocationname);
        mockButton = findViewById(R.id.btnmock);
        RelativeLayout relativeLayoutMain = findViewById(R.id.rlMain);
        secondLayout = findViewById(R.id.rl2);
        TextView txtBottom = findViewById(R.id.txt);
        imageView = findViewById(R.id.img);
        mainCard = findViewById(R.id.cvMain);
        satelliteLayout = findViewById(R.id.llSatelite);
        satelliteIcon = findViewById(R.id.btnsatellite);
        satelliteLabel = findViewById(R.id.txtSatelite);
        roadMapLayout = findViewById(R.id.llRoadMap);
        roadMapIcon = findViewById(R.id.btnroadmap);
        roadMapLabel = findViewById(R.id.txtRoadMap);
        terrainLayout = findViewById(R.id.llTerrin);
        terrainIcon = findViewById(R.id.btnterrain);
        terrainLabel = findViewById(R.id.txtTerrine);
        hybridLayout = findViewById(R.id.llHybrid);
        hybridIcon = findViewById(R.id.btnhybrid);
        hybridLabel = findViewById(R.id.txtHybrid);
        viewButton = findViewById(R.id.btnview);
        fab = findViewById(R.id.fab);
        // At launch any running mock service is stopped, and both the static and the stored mock
        // flag are reset to false. currentLatLng is still null here, so the saved coordinates are
        // left as they were.
        stopService(new Intent(this, MockLocationProvider.class)
                .setAction("StopService"));
        isMock = false;
        preference(false);
        /////////////////////////Initialize the Ads/////////////////////////////////////////////
        MobileAds.initialize(this, new AdsInitListener(5));
        /////////////////////Load Interstitial Ads////////////////////////////////////////////
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the interad string resource, and AdLoadCallback receives this
        // activity.
        InterstitialAd.load(this, getString(R.string.interad), adRequest, new AdLoadCallback(this, 1));
        ////////////////get the data by key "isFrom" from the Intent///////////////
        fromScreen = getIntent().getStringExtra("isFrom");
        // Uses the device locale, so reverse-geocoded address text follows the system language.
        geocoder = new Geocoder(this, Locale.getDefault());
        // Setting Up Toolbar
        Toolbar tl = findViewById(R.id.toolbar);
        setSupportActionBar(tl);
        tv_lat = (TextView) findViewById(R.id.tv_lat);
        tv_lon = (TextView) findViewById(R.id.tv_lon);

        // Selects how start coordinates arrive. "Flag" sends them as strings that parseDouble must
        // accept, and "Maps" sends doubles defaulting to 0.0. Any other value leaves lat and lon
        // at 0, so onMapReady asks GpsService.
        if (fromScreen.equals("Flag")) {
            lat = Double.parseDouble(getIntent().getStringExtra("lat"));
            lon = Double.parseDouble(getIntent().getStringExtra("lon"));
            System.out.println("lat long===" + lat + "       " + lon);
        } else if (fromScreen.equals("Maps")) {
            lat = getIntent().getDoubleExtra("lat", 0.0);
            lon = getIntent().getDoubleExtra("lon", 0.0);
            System.out.println("lat1===" + lat);
            System.out.println("lon1===" + lon);
        }


        // Replaced by the white background set a few lines below; only the white one stays.
        mainCard.setBackgroundResource(R.drawable.cv_green_bg);

        // The ActionClickListener instances share one class and receive this activity with a
        // different integer each: 3, 4, 0 and 1.
        clearButton.setOnClickListener(new ActionClickListener(this, 3));

        searchButton.setOnClickListener(new ActionClickListener(this, 4));

        mainCard.setBackgroundResource(R.drawable.cv_white_bg);

        satelliteLayout.setOnClickListener(new SatelliteClickListener(this));
        hybridLayout.setOnClickListener(new HybridClickListener(this));
        terrainLayout.setOnClickListener(new TerrainClickListener(this));
        roadMapLayout.setOnClickListener(new RoadMapClickListener(this));

        fab.setOnClickListener(new CurrentLocationClickListener(this));

        // The start and stop button; StartStopClickListener receives this activity.
        mockButton.setOnClickListener(new StartStopClickListener(this));

        imageView.setOnClickListener(new ActionClickListener(this, 0));

        viewButton.setOnClickListener(new ActionClickListener(this, 1));
        viewButton.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The SearchView is the action view of the action_search menu item.
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();

        // Gives the view the searchable configuration registered for this activity's component.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        // Query submit and text-change events go to SearchQueryListener with this activity.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return true;
    }

    @Override
    public void onDestroy() {
        // The GpsService made in onMapReady stays registered for location updates until here.
        if (gps != null) gps.locationManager.removeUpdates(gps);
        super.onDestroy();
    }

    public void onMapReady(GoogleMap googleMap) {
        // Stored first because moveTo, drawPulseCircle and the marker code below all use this
        // field.
        map = googleMap;

        // Without fine or coarse permission the method returns here, so no marker, pulse or map
        // click listener is set up.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            map.setMyLocationEnabled(true);
            gps = new GpsService(MainActivity.this);
            // The device location is used only when no coordinates came with the Intent. If
            // GpsService cannot get a location, lat and lon stay 0 and trigger the fallback below.
            if (!fromScreen.equals("Flag") && !fromScreen.equals("Maps")) {

                // Check if GPS enabled
                if (gps.canGetLocation()) {
                    Log.e("MARKER", "latitude" + gps.getLatitude());
                    lat = gps.getLatitude();
                    lon = gps.getLongitude();
                    tv_lat.setText(String.valueOf(lat));
                    tv_lon.setText(String.valueOf(lon));
                } else {
                    Log.e("MARKER", "showSettingsAlert");
                }
            }
        }


        // Either coordinate at exactly 0 counts as missing, so even a point on the equator is
        // replaced. With nothing saved, both strings default to "2.8", so the marker lands at
        // (2.8, 2.8).
        if (lat == 0.0 || lon == 0) {
            Log.e("MARKER", "lat==0.0 ");
            String savedLat = getSharedPreferences("mydata", MODE_PRIVATE).getString("lat", "2.8");
            SharedPreferences prefs = getSharedPreferences(
                    "mydata", MODE_PRIVATE);
            String savedLon = prefs.getString("longi", "2.8");
            double latitude = Double.parseDouble(savedLat);
            double longitude = Double.parseDouble(savedLon);
            LatLng lm = new LatLng(latitude, longitude);
            Log.e("MARKER", "on map lm.latitude" + lm.latitude);
            this.lat = lm.latitude;
            this.lon = lm.longitude;
        }


        // Built from whichever source won above, so currentLatLng is non-null from here on.
        currentLatLng = new LatLng(lat, lon);
        Log.e("MARKER", "on map currentLatLng " + currentLatLng.latitude);
        map.setMyLocationEnabled(true);
        // Both outcomes place the same marker, pulse circle and address at zoom 10.2.
        if (isMock) {
            Log.e("MARKER", "isMock " + isMock);
            Log.e("MARKER", "befor currentLatLng.latitude!=0.0 " + currentLatLng.latitude);
            if (currentLatLng != null) {
                // The marker is skipped only when both coordinates are exactly 0, for example when
                // the preferences hold "0.0" for both.
                if (currentLatLng.latitude != 0.0 || currentLatLng.longitude != 0.0) {
                    Log.e("MARKER", "currentLatLng.latitude!=0.0 in" + currentLatLng.latitude);
                    LatLng latlong = new LatLng(currentLatLng.latitude, currentLatLng.longitude);
                    if (marker != null)
                        marker.remove();
                    marker = map.addMarker(new MarkerOptions().position(latlong).title(" I am Here").visible(true));
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latlong, 10.2f));
                    // Must precede drawPulseCircle, which starts the animator created here and
                    // fills the circle with pulseColor.
                    initPulseAnimation();
                    drawPulseCircle(latlong);
                    tv_lat.setText(String.valueOf(lat));
                    tv_lon.setText(String.valueOf(lon));
                    // Looks up the address on the calling thread and writes it to locationName, or
                    // "Unknown" when the lookup finds nothing.
                    setupdata(new LatLng(lat, lon));
                }
            } else {
                String savedLat = getSharedPreferences("mydata", MODE_PRIVATE).getString("lat", "2.8");
                SharedPreferences prefs = getSharedPreferences(
                        "mydata", MODE_PRIVATE);
                String savedLon = prefs.getString("longi", "2.8");
                double latitude = Double.parseDouble(savedLat);
                double longitude = Double.parseDouble(savedLon);
                LatLng lm = new LatLng(latitude, longitude);
                if (marker != null)
                    marker.remove();
                this.lat = lm.latitude;
                this.lon = lm.longitude;
                Log.e("MARKER", "lm2" + lm.latitude);
                marker = map.addMarker(new MarkerOptions().position(lm).title(" I am Here").visible(true));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(lm, 10.2f));
                initPulseAnimation();
                drawPulseCircle(lm);
                tv_lat.setText(String.valueOf(lat));
                tv_lon.setText(String.valueOf(lon));
                setupdata(new LatLng(lat, lon));
            }
        } else {
            if (currentLatLng != null) {
                if (currentLatLng.latitude != 0.0 || currentLatLng.longitude != 0.0) {
                    LatLng latlng = new LatLng(currentLatLng.latitude, currentLatLng.longitude);
                    Log.e("MARKER", "map loaded currentLatLng" + currentLatLng.latitude);
                    if (marker != null)
                        marker.remove();
                    marker = map.addMarker(new MarkerOptions().position(latlng).title(" I am Here").visible(true));
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 10.2f));
                    initPulseAnimation();
                    drawPulseCircle(latlng);
                    tv_lat.setText(String.valueOf(lat));
                    tv_lon.setText(String.valueOf(lon));
                    setupdata(new LatLng(lat, lon));
                }
            } else {
                String savedLat = getSharedPreferences("mydata", MODE_PRIVATE).getString("lat", "2.8");
                SharedPreferences prefs = getSharedPreferences(
                        "mydata", MODE_PRIVATE);
                String savedLon = prefs.getString("longi", "2.8");
                double latitude = Double.parseDouble(savedLat);
                double longitude = Double.parseDouble(savedLon);
                LatLng lm = new LatLng(latitude, longitude);
                if (marker != null)
                    marker.remove();
                // Unlike the mock branch, this fallback also stores the saved point in
                // currentLatLng, so a later preference call writes it back.
                this.currentLatLng = lm;
                this.lat = lm.latitude;
                this.lon = lm.longitude;
                Log.e("MARKER", "map loaded lm2" + lm.latitude);
                marker = map.addMarker(new MarkerOptions().position(lm).title(" I am Here").visible(true));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(lm, 10.2f));
                initPulseAnimation();
                drawPulseCircle(lm);
                tv_lat.setText(String.valueOf(lat));
                tv_lon.setText(String.valueOf(lon));
                setupdata(new LatLng(lat, lon));
            }

        }
        // Registered last, so map taps are handled only after the first marker exists.
        map.setOnMapClickListener(new MapClickListener(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The search item is consumed here because its SearchView action view handles queries
        // itself.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // new Handler() binds to this thread's looper, so DelayedTask runs on the UI thread one
        // second after every resume, not only the first.
        new Handler().postDelayed(new DelayedTask(this,1), 1000);
    }

    /**
     * The "mock" flag is always written, but "lat" and "longi" only when currentLatLng is set. In
     * onCreate it is still null, so the saved point survives.
     */
    public void preference(Boolean click) {
        SharedPreferences prefs = getSharedPreferences(
                "mydata", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("mock", click);
        Log.e("MARKER", "put preference mock" + click);
        if (currentLatLng != null) {
            Log.e("MARKER", "preference currentLatLng" + currentLatLng.latitude);
            // Stored as text via String.valueOf and read back with parseDouble in onMapReady; the
            // longitude key is "longi", not "lon".
            editor.putString("lat", String.valueOf(currentLatLng.latitude));
            editor.putString("longi", String.valueOf(currentLatLng.longitude));
        }
        // apply writes asynchronously, so the preference object in memory sees the change at once
        // while the disk write may finish later.
        editor.apply();
    }

    /**
     * Writes the first reverse-geocoded address for ltlng into locationName; a null ltlng leaves
     * the text unchanged.
     */
    public void setupdata(LatLng ltlng) {
        //name of street
        if (ltlng != null) {
            // Starts empty so a failed lookup leaves an empty, non-null list.
            List<Address> nearbyPlace = new ArrayList<Address>();
            try {
                nearbyPlace = geocoder.getFromLocation(ltlng.latitude, ltlng.longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (nearbyPlace != null) {
                    // get(0) runs before the size check, so an empty list, such as after an
                    // IOException, throws IndexOutOfBoundsException and ends in the catch with
                    // "Unknown".
                    if (nearbyPlace.get(0) != null) {
                        if (nearbyPlace.size() > 0) {
                            // Pieces join with commas: address line "1 Main St", locality "Town"
                            // and no feature name give "1 Main St,Town,".
                            StringBuilder strReturnedAddress = new StringBuilder();
                            if (nearbyPlace.get(0).getAddressLine(0) != null) {
                                strReturnedAddress.append(nearbyPlace.get(0).getAddressLine(0)).append(",");
                            }
                            if (nearbyPlace.get(0).getLocality() != null) {
                                strReturnedAddress.append(nearbyPlace.get(0).getLocality()).append(",");
                            }
                            if (nearbyPlace.get(0).getFeatureName() != null) {
                                strReturnedAddress.append(nearbyPlace.get(0).getFeatureName());
                            }
                            locationName.setText(strReturnedAddress.toString());
                        } else {
                            locationName.setText("Unknown");
                        }
                    } else {
                        locationName.setText("Unknown");
                    }
                } else {
                    // A null result from the geocoder also shows "Unknown".
                    locationName.setText("Unknown");
                }
            } catch (IndexOutOfBoundsException e) {
                locationName.setText("Unknown");
                System.out.println("e===" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    public void startLocationUpdates() {
        // Below Marshmallow permissions are granted at install, so nothing is requested. From
        // Marshmallow on, a request is made only when PermissionHelper.checkPermission returns
        // something other than 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionHelper.checkPermission(this) == 0)
            return;
          PermissionHelper.requestPermission(this);
    }

    /**
     * Geocodes a place name. Exactly one match moves the camera there at zoom 10.5, several are
     * listed in a dialog and the picked one is moved to, and no match shows a toast. IOException
     * from the geocoder is only logged.
     */
    public void searchPlace(String cityName, int maxResults) {
        try {
            // A local Geocoder shadows the field and is built from the base context.
            Geocoder geocoder = new Geocoder(getBaseContext(), Locale.getDefault());
            this.searchResults = geocoder.getFromLocationName(cityName, maxResults);

            if (searchResults != null) {
                if (searchResults.size() == 1)
                    moveTo(new LatLng(((Address) searchResults.get(0)).getLatitude(), ((Address) searchResults.get(0)).getLongitude()), 10.5F);
                if (searchResults.size() > 1) {
                    AppCompatDialog dialog = new AppCompatDialog(this);
                    dialog.setTitle(getString(R.string.select_location));
                    ListView lv = new ListView(this);
                    // Holds one display string per result, in the same order as searchResults, so
                    // a list position maps straight back to its address.
                    String[] str = new String[searchResults.size()];
                    for (int i = 0; i < searchResults.size(); i++) {
                        for (int line = 0; line <= ((Address) searchResults.get(i)).getMaxAddressLineIndex(); line++)
                            str[i] = line > 0 ? str[i] + ", " + ((Address) searchResults.get(i)).getAddressLine(line) : ((Address) searchResults.get(i)).getAddressLine(line);
                    }
                    lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, str));
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes searchResults directly; this relies on str having
                            // been built in the same order.
                            moveTo(new LatLng(((Address) searchResults.get(position)).getLatitude(), ((Address) searchResults.get(position)).getLongitude()), 10.5F);
                            dialog.dismiss();
                        }
                    });
                    dialog.setContentView(lv);
                    dialog.show();
                }
                // An empty result shows the place_not_found toast; a null result shows nothing at
                // all.
                if (searchResults.size() == 0)
                    Toast.makeText(this, getString(R.string.place_not_found), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
