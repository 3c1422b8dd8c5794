/*
 * Hosts a three-page setup wizard that walks the user through allowing mock locations. onCreate
 * reads the developer settings flag, builds the pager with MyViewPagerAdapter and attaches
 * WizardPageListener. That listener redraws the dots and changes the next button on each page
 * change. Page content comes from four parallel arrays indexed by page position. The help
 * listeners reach this activity through the adapter, reading devSettingsEnabled and writing
 * videoUrl.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.ConsentFailureListener;
import unnamed.WizardClickListener;

public class StepperWizardLight extends AppCompatActivity {

    public ViewPager viewPager;
    public Button nextButton;
    public static final int INITIAL_PAGE;


    /**
     * Index i of titles, instructionTitles, descriptions and images all describe page i. getCount
     * uses only titles, so any shorter array would make instantiateItem throw for the last page.
     */
    public final String[] titles = new String[]{
            "Search MockLocation",
            "Select App",
            ""
    };

    public final String[]       instructionTitles   = new String[]{"Image Instruction Step 1",
            "Image Instruction Step 2",
            "Video Intruction"
    };
    public final String[]       descriptions = new String[]{"\n Go to Settings \n" +
            "Search for Mock locations or \n" +
            "Search for Developer Option   ",
            "\n" +
                    "Enable(Turn On) Allow mock locations for this app. or \n" +
                    "Enable(Turn On) Developer options.(if not enabled)  \n" +
                    "\n" +
                    "Your Phone is ready for Fake location. Press Done.",
            "Click on the 'WATCH VIDEO' button for the Help. "
    };
    /**
     * images.length also sets how many dots updateDots draws, separately from the page count.
     */
    public final int[]          images      = new int[]{
            R.drawable.i1,
            R.drawable.i2,
            R.drawable.img_mock_location
    };
    /**
     * Built during field initialization with this activity as its target. onCreate then registers
     * it on the pager.
     */
    public final WizardPageListener pageChangeListener = new WizardPageListener(this);
    static {
        INITIAL_PAGE = 0;
    }

    /**
     * Rebuilds every dot on each call instead of recolouring the old ones, so the layout never
     * keeps dots from an earlier call. position must be in 0..images.length-1 or the array access
     * throws. For position 1 with three images, three gray dots are added and the second is then
     * tinted with the primary colour.
     */
    public final void updateDots(int position) {
        LinearLayout dotsLayout = findViewById(R.id.layoutDots);
        ImageView[] dots = new ImageView[images.length];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            // The size of 15 and the margins of 10 are raw pixels, as LayoutParams takes them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }
        // dot for the current position
        dots[position].setImageResource(R.drawable.shape_circle);
        dots[position].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Builds each wizard page from the parallel arrays. As an inner class it reads the activity's
     * fields directly, and it exposes the activity as wizard for the click listeners.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        // the hosting activity, used by the help click listeners
        public final StepperWizardLight wizard = StepperWizardLight.this;

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_stepper_wizard, container, false);
            ((TextView) view.findViewById(R.id.title)).setText(titles[position]);
            // Pages 0 and 1 show a step image. Page 2 hides the image and shows the watch-video
            // row instead.
            if (position > 1){
                ((ImageView) view.findViewById(R.id.image)).setVisibility(View.GONE);
            } else {
                ((ImageView) view.findViewById(R.id.image)).setVisibility(View.VISIBLE);
            }
            // Both help listeners are attached on every page, but they can only be tapped on page
            // 2, where the row is visible.
            if (position == 2){
                ((LinearLayout) view.findViewById(R.id.llWathchVideo)).setVisibility(View.VISIBLE);
            } else {
                ((LinearLayout) view.findViewById(R.id.llWathchVideo)).setVisibility(View.GONE);
            }
            ((LinearLayout) view.findViewById(R.id.llWathchVideo)).setOnClickListener(new HelpLayoutClickListener(this));
            ((Button) view.findViewById(R.id.bt_watchvideo)).setOnClickListener(new HelpButtonClickListener(this));

            ((TextView) view.findViewById(R.id.txtInstructonTitle)).setText(instructionTitles[position]);
            ((TextView) view.findViewById(R.id.description)).setText(descriptions[position]);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(images[position]);
            // PagerAdapter requires instantiateItem to add the view to the container itself. The
            // same view is returned as the page key, which isViewFromObject matches by identity.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes exactly the view that instantiateItem added and returned as its key.
            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * Copy of the system development settings flag, taken in onCreate. A value of 1 means enabled,
     * and 0 also covers an unset value.
     */
    public int devSettingsEnabled;
    /**
     * Returns true only when developer settings are on and mock location is allowed. Before API 23
     * that means the legacy secure setting is not "0". From API 23 it means the mock location
     * app-op is MODE_ALLOWED for this process's uid and the named package. Any exception, such as
     * a null legacy value, gives false.
     */
    public boolean isMockLocationEnabled(){

        try {
            int version = Build.VERSION.SDK_INT;
            if (Settings.Secure.getInt(getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1){
                if (version < Build.VERSION_CODES.M) {
                    return !android.provider.Settings.Secure.getString(getContentResolver(), "mock_location").equals("0");
                } else {
                    AppOpsManager opsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                    if (opsManager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(),
                            "mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation") == AppOpsManager.MODE_ALLOWED){
                        return true ;
                    }
                }
            }
        } catch (Exception e){
            return false;
        }
        return false ;
    }
    /**
     * Holds the help search address last chosen by either help listener. It stays null until one
     * of them is tapped.
     */
    public String videoUrl;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Passing false asks for light status bar icons, which suits a dark background drawn
        // behind the bars once edge-to-edge is on.
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
        setContentView(R.layout.activity_stepper_wizard_light);
        View container = findViewById(R.id.mainadd);
        ViewCompat.setOnApplyWindowInsetsListener(container, new ConsentFailureListener(20));

        // Read before the adapter exists, so the help listeners on any page see the value. Only
        // onCreate sets it in this activity.
        devSettingsEnabled = Settings.Secure.getInt(getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        viewPager = findViewById(R.id.view_pager);
        nextButton = findViewById(R.id.btn_next);
        // adding bottom dots
        updateDots(0);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // WizardPageListener swaps this listener on page changes and puts back a listener built
        // with these same arguments on every page but the last.
        nextButton.setOnClickListener(new WizardClickListener(this, 0));
        ImageButton closeBtn = findViewById(R.id.bt_close);
        closeBtn.setOnClickListener(new WizardClickListener(this, 1));


    }


}
