/*
 * Main menu screen with a navigation drawer, a banner ad and location buttons. Each click goes to
 * a MenuClickListener that receives this activity and an integer code. onCreate first starts an
 * asynchronous UMP consent update. It initializes Mobile Ads and loads the banner only if ads may
 * already be requested, then wires the drawer toggle and the listeners. Static helpers that take
 * the activity open MainActivity with a stored coordinate, check location providers and
 * permissions, and request permissions. The back key opens a custom exit dialog instead of
 * leaving.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database.DatabaseAccess;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.ModelClass;

import unnamed.AdsInitListener;
import unnamed.ConsentFailureListener;
import unnamed.ConsentSuccessListener;
import unnamed.CancelClickListener;
import unnamed.DialogClickListener;
import unnamed.ExitDialogClickListener;
import unnamed.MenuClickListener;

public class GoActivity extends AppCompatActivity  {
    //Declaration...
    public LinearLayout goButton, rateUsButton, customLocationButton, randomPlaceButton, autoLocationButton;
    public TextView rateAppText, randomIpText, changeIpText, customIpText;
    public ImageView menuButton;
    public DatabaseAccess databaseAccess;

    // Navigation
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;

    // Banner Ad View
    public AdView adView;
    public FrameLayout adContainer;

    public ConsentInformation consentInformation;
    /**
     * Guards the plain MobileAds.initialize call so it runs at most once per activity instance.
     */
    public final AtomicBoolean consentRequested = new AtomicBoolean(false);

    public static final int NONE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go);

        DrawerLayout d1 = findViewById(R.id.drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        LinearLayout ll = findViewById(R.id.llMain);
        autoLocationButton = findViewById(R.id.btnAutoLocation);
        RelativeLayout r1 = findViewById(R.id.rlMain);
        RelativeLayout rl1 = findViewById(R.id.rll);
        ImageView img1 = findViewById(R.id.img1);
        ImageView img2 = findViewById(R.id.img2);
        LinearLayout img3 = findViewById(R.id.img3);
        ImageView img4 = findViewById(R.id.img4);
        menuButton = findViewById(R.id.imgMenu);
        AdView adMain = findViewById(R.id.adView);
        LinearLayout l = findViewById(R.id.llAction);
        goButton = findViewById(R.id.btnlocgo);
        customLocationButton = findViewById(R.id.btnCustomLocation);
        randomPlaceButton = findViewById(R.id.btnRandomPlace);
        rateUsButton = findViewById(R.id.btnRateUs);
        LottieAnimationView animViewOff = findViewById(R.id.animviewoff);
        adContainer = findViewById(R.id.fmAdaptive);
        changeIpText = findViewById(R.id.menuChangeIp);
        customIpText = findViewById(R.id.menuCustomIP);
        randomIpText = findViewById(R.id.menuRandomIp);
        rateAppText = findViewById(R.id.menuRateApp);

        // Set tag for under age of consent. Here false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(GoActivity.this);
        // The update completes later, through ConsentSuccessListener code 6 or
        // ConsentFailureListener code 16, so the canRequestAds checks below run before its result
        // is known.
        consentInformation.requestConsentInfoUpdate(
                GoActivity.this,
                params,
                new ConsentSuccessListener(6, this), new ConsentFailureListener(16));

        // Initialize the Google Mobile Ads SDK if you have received consent in previous sessions.
        if (consentInformation.canRequestAds() && !consentRequested.getAndSet(true)) {
            MobileAds.initialize(this);
        }

        databaseAccess = new DatabaseAccess(getApplicationContext());
        // This is the same layout view that was already looked up as adMain.
        adView = findViewById(R.id.adView);

        // Without consent yet, ConsentSuccessListener starts the ads and the banner once the
        // update allows them.
        if (consentInformation.canRequestAds()) {
            // When ads may be requested, initialize is called here twice more, with listener codes
            // 3 and 4, after the possible plain call above.
            MobileAds.initialize(this, new AdsInitListener(3));


            // Banner Ad

            MobileAds.initialize(this, new AdsInitListener(4));

            // Initiate a generic request to load it with an ad.
            AdRequest adRequest = new AdRequest.Builder().build();
          // Banner Ad
            adView.loadAd(adRequest);
        }


        // Navigation
        drawerLayout = findViewById(R.id.drawer);

        // Set action bar
        setSupportActionBar(findViewById(R.id.toolbar));

        // Set Title for toolbar
        getSupportActionBar().setTitle("");

        // Add ActionbarDrawerToggle
        drawerLayout = findViewById(R.id.drawer);

        // The toggle is added as a drawer listener so its icon follows the drawer's motion;
        // syncState then matches the icon to the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.syncState();

        // Rate Us
        rateUsButton.setOnClickListener(new MenuClickListener(this, 4));
        rateAppText.setOnClickListener(new MenuClickListener(this, 5));

        // Navigation View
        randomIpText.setOnClickListener(new MenuClickListener(this, 6));
        changeIpText.setOnClickListener(new MenuClickListener(this, 7));
        customIpText.setOnClickListener(new MenuClickListener(this, 8));

        // Codes in use: 4 and 5 rate, 6 to 8 drawer menu items, 9 menu icon, 10 go, 0 custom, 1
        // random, 2 auto; code 3 is the exit dialog's rate button.
        menuButton.setOnClickListener(new MenuClickListener(this, 9));

        //Locations Buttons
        goButton.setOnClickListener(new MenuClickListener(this, 10));

        // Custom Location
        customLocationButton.setOnClickListener(new MenuClickListener(this, 0));

        // Random Location
        randomPlaceButton.setOnClickListener(new MenuClickListener(this, 1));

        // Auto Location
        autoLocationButton.setOnClickListener(new MenuClickListener(this, 2));
    }



    // Navigation Set
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toggle handles the home or drawer icon first; other items fall through to the
        // default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void openMainActivity(GoActivity activity){
        // Takes the single record returned by loadOnlyOne and sends its latitude and longitude as
        // "lat" and "lon", with "isFrom" set to "Maps".
        ModelClass modelClass = activity.databaseAccess.loadOnlyOne();

        Intent go = new Intent(activity, MainActivity.class);
        go.putExtra("lat", modelClass.getLatitude());
        go.putExtra("lon", modelClass.getLongitude());
        go.putExtra("isFrom", "Maps");
        activity.startActivity(go);
    }

    /**
     * Returns true only when the GPS and network providers are both enabled and both coarse and
     * fine permissions are granted.
     */
    public static boolean isLocationEnabled(GoActivity context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // An exception from isProviderEnabled leaves that provider counted as disabled.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        boolean permission1 = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
        boolean permission2 = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;

        if (gps_enabled && network_enabled && permission1 && permission2)
            return true;
        else
            return false;
    }

    public static void requestLocationAccess(GoActivity context){
        // The request is asynchronous, so the check below sees the permission state from before
        // this call. The settings alert therefore appears only if both permissions were already
        // granted.
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, 123);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            context.showSettingsAlert();
        }
    }

    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("GPS Not Enabled");
        alertDialog.setMessage("Do you wants to turn On GPS");
        // Yes goes to DialogClickListener code 1 with this activity; No goes to
        // CancelClickListener code 0.
        alertDialog.setPositiveButton("Yes", new DialogClickListener(1, this));
        alertDialog.setNegativeButton("No", new CancelClickListener(0));
        alertDialog.show();
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    public void exitDialog() {
        Dialog exit_dialog = new Dialog(this);
        // The title feature must be requested before setContentView, or the dialog throws.
        exit_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        exit_dialog.setContentView(R.layout.exitdialoglayout);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        exit_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exit_dialog.setCancelable(true);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the window's current attributes means only width, height and margin change when
        // they are applied just before show().
        layoutParams.copyFrom(exit_dialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.horizontalMargin = 15.0f;


        // The exit button's listener receives the dialog too, for code 0.
        exit_dialog.findViewById(R.id.btnexit).setOnClickListener(new ExitDialogClickListener(0, this, exit_dialog));

        exit_dialog.findViewById(R.id.btnshareapp).setOnClickListener(new ShareClickListener(this));

        exit_dialog.findViewById(R.id.btnrateapp).setOnClickListener(new MenuClickListener(this, 3));

        exit_dialog.getWindow().setAttributes(layoutParams);
        exit_dialog.show();

    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key only opens the dialog; leaving depends on the
        // exit button's listener.
        exitDialog();
    }

}
