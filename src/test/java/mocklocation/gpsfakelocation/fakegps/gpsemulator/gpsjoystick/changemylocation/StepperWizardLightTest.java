/*
 * Tests the three-page mock-location setup wizard. start writes the developer-options secure
 * setting before building the activity, because the wizard reads it while starting, and returns
 * the resumed activity. The text and assertDots helpers read page text and check the dot
 * indicator. The tests cover paging with Next, padding from system-bar insets, the close button,
 * the video search link and isMockLocationEnabled.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.graphics.ColorFilter;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mock-location setup wizard. */
@RunWith(RobolectricTestRunner.class)
public class StepperWizardLightTest {
    /**
     * Settings.Secure key for developer options; the tests write 0 for off and 1 for on.
     */
    private static final String DEV = "development_settings_enabled";
    private static final String SEARCH = "https://www.youtube.com/results?search_query=";

    private static StepperWizardLight start(int devOptions) {
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), DEV, devOptions);
        return Robolectric.buildActivity(StepperWizardLight.class).setup().get();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** One dot per page; only the current one has its own colour. */
    private static void assertDots(StepperWizardLight w, int current) {
        ViewGroup dots = w.findViewById(R.id.layoutDots);
        assertEquals(3, dots.getChildCount());
        // A dot other than the current one is the reference, for example dot 0 when current is 2.
        // Every non-current dot must share its colour filter and the current dot must differ.
        ColorFilter other = ((ImageView) dots.getChildAt((current + 1) % 3)).getColorFilter();
        for (int i = 0; i < 3; i++) {
            assertEquals(i != current, ((ImageView) dots.getChildAt(i)).getColorFilter().equals(other));
        }
    }

    @Test
    public void nextWalksThreePagesAndGotItFinishes() {
        StepperWizardLight w = start(0);
        Map<String, String> pages = new HashMap<>();
        for (int page = 0; page < 3; page++) {
            assertEquals(page, w.viewPager.getCurrentItem());
            assertDots(w, page);
            assertEquals(page < 2 ? "NEXT" : "GOT IT", w.nextButton.getText().toString());
            // The pager may hold only some pages as children, so text is gathered from whichever
            // are attached at each step and keyed by instruction title; by the third step all
            // three have been seen.
            for (int i = 0; i < w.viewPager.getChildCount(); i++) {
                View v = w.viewPager.getChildAt(i);
                pages.put(text(v, R.id.txtInstructonTitle), text(v, R.id.title) + "|" + text(v, R.id.description));
            }
            assertFalse(w.isFinishing());
            w.nextButton.performClick();
        }
        assertTrue(w.isFinishing());
        assertEquals(3, pages.size());
        for (int i = 0; i < 3; i++) {
            // Pages are matched to the activity's arrays through the instruction title, so the
            // order of the pager's children does not matter.
            assertEquals(w.titles[i] + "|" + w.descriptions[i], pages.get(w.instructionTitles[i]));
        }
    }

    @Test
    public void nextAfterSwipingBackFromTheLastPageMovesOn() {
        StepperWizardLight w = start(0);
        // Going to the last page and back to page 1 checks that Next works from the current item:
        // from page 1 it moves to page 2 instead of finishing.
        w.viewPager.setCurrentItem(2);
        w.viewPager.setCurrentItem(1);
        w.nextButton.performClick();
        assertEquals(2, w.viewPager.getCurrentItem());
        assertFalse(w.isFinishing());
        w.nextButton.performClick();
        assertTrue(w.isFinishing());
    }

    @Test
    public void edgeToEdgeRootIsPaddedBySystemBars() {
        View root = start(0).findViewById(R.id.mainadd);
        // The four sides get distinct values, so padding applied to a swapped side would fail.
        ViewCompat.dispatchApplyWindowInsets(root, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertArrayEquals(new int[]{1, 2, 3, 4}, new int[]{root.getPaddingLeft(), root.getPaddingTop(),
                root.getPaddingRight(), root.getPaddingBottom()});
    }

    @Test
    public void closeFinishes() {
        StepperWizardLight w = start(0);
        w.findViewById(R.id.bt_close).performClick();
        assertTrue(w.isFinishing());
    }

    @Test
    public void watchVideoSearchDependsOnDeveloperOptionsAtStart() {
        for (int dev = 0; dev < 2; dev++) {
            StepperWizardLight w = start(dev);
            // Flipping the setting after start shows that the value read at start decides the URL;
            // with dev 0 the search is still for developer options even though the setting now
            // says 1.
            Settings.Secure.putInt(w.getContentResolver(), DEV, 1 - dev); // read once at start
            w.viewPager.setCurrentItem(2);
            View row = null;
            for (int i = 0; i < w.viewPager.getChildCount(); i++) {
                View v = w.viewPager.getChildAt(i).findViewById(R.id.llWathchVideo);
                // Keeps the row from the visible page; if none is visible, row stays null and the
                // click below throws.
                if (v.getVisibility() == View.VISIBLE) row = v;
            }
            String url = SEARCH + (dev == 1 ? "Allow+Mock+Location+on+Android" : "turn+on+developer+options+android");
            ((Button) row.findViewById(R.id.bt_watchvideo)).performClick();
            assertEquals(url, shadowOf(w).getNextStartedActivity().getDataString());
            row.performClick();
            assertEquals(url, shadowOf(w).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void mockLocationEnabledNeedsDeveloperOptionsAndTheAppOp() {
        StepperWizardLight w = start(0);
        AppOpsManager ops = w.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(),
                w.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The app op alone is not enough while developer options are off; the next two checks show
        // that both the setting and MODE_ALLOWED are needed.
        assertFalse(w.isMockLocationEnabled());
        Settings.Secure.putInt(w.getContentResolver(), DEV, 1);
        assertTrue(w.isMockLocationEnabled());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(),
                w.getPackageName(), AppOpsManager.MODE_ERRORED);
        assertFalse(w.isMockLocationEnabled());
    }
}
