/*
 * One parameterised Robolectric test for each activity class in screens(), with each run named
 * after its class in the report. opens builds the activity with the extras isFrom "Custom" and
 * countryName "France". It then lets two seconds of main-looper time pass so delayed startup work
 * also runs, and checks that the content view exists.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collection;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.AutoRandomLocationActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.FamousPlaceActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MainActivity;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.MapsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Each of the eight screens opens: its layout inflates and onCreate runs. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Adding a screen means adding a one-element row here; the constructor receives that
        // element.
        return Arrays.asList(new Object[][]{
                {SplashScreen.class}, {GoActivity.class}, {MainActivity.class}, {MapsActivity.class},
                {AutoRandomLocationActivity.class}, {FamousPlaceActivity.class},
                {FlagSearchActivity.class}, {StepperWizardLight.class}});
    }

    private final Class<? extends Activity> screen;

    public ScreensTest(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    @Test
    public void opens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("isFrom", "Custom").putExtra("countryName", "France");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNotNull(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }
}
