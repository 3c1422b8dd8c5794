/*
 * Lists the database records for one country in a vertical RecyclerView, under a title with that
 * country's name, and shows an adaptive banner ad. Everything happens in onCreate. It binds the
 * views, initializes Mobile Ads, and builds, sizes and loads the banner. It then reads the
 * "countryName" intent extra, queries DatabaseAccess with it, and hands the returned list to
 * VerticalRecyclerAdapter. Finally the back icon gets an ActivityClickListener with code 7.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database.DatabaseAccess;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.VerticalRecyclerAdapter;

import unnamed.ActivityClickListener;
import unnamed.AdsInitListener;

public class FlagSearchActivity extends AppCompatActivity  {

    public ImageView back;
    public TextView countryNameText;
    public RecyclerView rv;

    public DatabaseAccess databaseAccess;
    public VerticalRecyclerAdapter adapter;
    /**
     * The empty list is replaced in onCreate by the list that the database query returns.
     */
    public ArrayList countries = new ArrayList<>();
    public String countryName;

    // Banner Ad View
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flag_search);

        RelativeLayout r1 = findViewById(R.id.rlToolbar);
        back = findViewById(R.id.ivBack);
        countryNameText = findViewById(R.id.txtCountryName);
        rv = findViewById(R.id.rvListItem);
        adContainer = findViewById(R.id.fmAdaptive);

        MobileAds.initialize(this, new AdsInitListener(2));
        // Create an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adBanner));
        // The AdView is placed in the container before it is sized and loaded.
        adContainer.addView(adView);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent width, truncating; for example, 1080 px at
        // density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and set it on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

        databaseAccess = new DatabaseAccess(getApplicationContext());

        // Null if the extra is absent; the value is passed unchanged to both the query and the
        // title text.
        countryName = getIntent().getStringExtra("countryName");
        countries = databaseAccess.loadAllDataFromCountry(countryName);

        countryNameText.setText(countryName);

        // The adapter gets the list and this activity; items are laid out top to bottom by the
        // LinearLayoutManager.
        adapter = new VerticalRecyclerAdapter(countries, this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        back.setOnClickListener(new ActivityClickListener(7, this));

    }

}
