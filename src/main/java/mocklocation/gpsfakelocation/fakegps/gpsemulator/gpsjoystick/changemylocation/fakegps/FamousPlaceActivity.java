/*
 * Lists places from the local database in two recycler views, with an anchored adaptive banner ad.
 * onCreate fills a horizontal strip from loadAll(null) and a vertical list from
 * loadAllVericalData. It then attaches a SearchTextWatcher, which is given this activity.
 * setupVerticalList builds a fresh vertical adapter from the current verticalPlaces, so replacing
 * that list and calling it again redraws the list. onDestroy releases the banner.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.R;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database.DatabaseAccess;

import unnamed.SearchTextWatcher;
import unnamed.AdsInitListener;

public class FamousPlaceActivity extends AppCompatActivity {
    public RecyclerView horizontalRecycler,verticalRecycler;
    public EditText searchEdit;
    public FrameLayout adContainer;

    public AdView adView;
    public ArrayList horizontalPlaces = new ArrayList();
    public ArrayList verticalPlaces = new ArrayList();
    public DatabaseAccess databaseAccess;
    /**
     * Replaced on every setupVerticalList call rather than updated in place.
     */
    public VerticalRecyclerAdapter verticalAdapter;

    /**
     * Set up the Vertical Recycler View for displaying places.
     */
    public final void setupVerticalList() {
        verticalAdapter = new VerticalRecyclerAdapter(verticalPlaces , this);
        verticalRecycler.setLayoutManager(new LinearLayoutManager(this));
        verticalRecycler.setAdapter(verticalAdapter);}
        @Override
        public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_place);
        horizontalRecycler=findViewById(R.id.rvHorizontal);
        verticalRecycler=findViewById(R.id.rvVertical);
        searchEdit=findViewById(R.id.edtSearch);
        databaseAccess = new DatabaseAccess(getApplicationContext());
        // Passing null to loadAll gives the full list used by the horizontal strip.
        horizontalPlaces = databaseAccess.loadAll(null);
        adContainer = (FrameLayout) findViewById(R.id.fmAdaptive);
// Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new AdsInitListener(1));
// Create an ad.AdMob
        adView = new AdView(FamousPlaceActivity.this);
        adView.setAdUnitId(getString(R.string.adBanner));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // The ad width in dp is the screen width in pixels divided by density, truncated. Example:
        // 1080 px at density 2.625 gives 411.43, which becomes 411.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this width in the current orientation. The size must
        // be set before loadAd.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FamousPlaceActivity.this, adWidth);
        adView.setAdSize(adSize);
// Start loading the ad in the background.
        adView.loadAd(adRequest);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        HorizontalRecyclerAdapter horizontalRecyclerAdapter=new HorizontalRecyclerAdapter(horizontalPlaces,FamousPlaceActivity.this);
        horizontalRecycler.setLayoutManager(linearLayoutManager);
        horizontalRecycler.setAdapter(horizontalRecyclerAdapter);
            // Loaded before setupVerticalList, so the adapter gets the database rows instead of
            // the empty initial list.
            verticalPlaces = databaseAccess.loadAllVericalData();
            setupVerticalList();
            // Attached last, after both lists and the vertical adapter exist.
            searchEdit.addTextChangedListener(new SearchTextWatcher(1,this));
    }

    @Override
    public void onDestroy() {
        // The banner made in onCreate holds this activity until it is destroyed.
        adView.destroy();
        super.onDestroy();
    }
}
