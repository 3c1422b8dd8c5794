/*
 * Tests FamousPlaceActivity: its horizontal list of countries, its vertical list of places, the
 * search box and opening a place. image reads the resource id that a row's ImageView drawable was
 * created from. flag turns a place's country code into a drawable id, and the row helper comes
 * from FlagSearchActivityTest. Rows are checked against DatabaseAccess queries run on the same
 * database.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.*;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.FlagSearchActivityTest.row;

@RunWith(RobolectricTestRunner.class)
public class FamousPlaceActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int image(View row, int id) {
        // Comparing the id the drawable was loaded from avoids comparing bitmaps.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int flag(ModelClass place) {
        // Gives 0 when no drawable has the country code as its name, as with "zz".
        return app.getResources().getIdentifier(place.getCountry_codes(), "drawable", app.getPackageName());
    }

    /** Job: countries and places fill from the database, the search box filters, a row opens MainActivity. */
    @Test
    public void famousPlacesFillFilterAndOpenAPlace() {
        GoActivity home = Robolectric.buildActivity(GoActivity.class).setup().get();
        // Tapping this home view starts FamousPlaceActivity, and its intent is replayed to build
        // the screen.
        home.customIpText.performClick();
        FamousPlaceActivity famous = Robolectric.buildActivity(FamousPlaceActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        DatabaseAccess db = new DatabaseAccess(app);
        // One country row per distinct country code, the same count as loadAll("").
        assertEquals(db.loadAll("").size(), famous.horizontalRecycler.getAdapter().getItemCount());
        ModelClass country = (ModelClass) famous.horizontalPlaces.get(0);
        View countryRow = row(famous.horizontalRecycler, 0);
        assertEquals(country.getCountry_name(), ((TextView) countryRow.findViewById(R.id.txtName)).getText().toString());
        assertEquals(flag(country), image(countryRow, R.id.cvFlag));
        assertEquals(db.loadAll().size(), famous.verticalRecycler.getAdapter().getItemCount());
        ModelClass listed = (ModelClass) famous.verticalPlaces.get(0);
        assertEquals(flag(listed), image(row(famous.verticalRecycler, 0), R.id.ivFlag));

        // The count is read without idling the looper, so filtering must happen in the text-change
        // callback itself; the uppercase query must give as many rows as the lowercase search.
        famous.searchEdit.setText("TOWER");
        assertEquals(db.searchData("tower").size(), famous.verticalRecycler.getAdapter().getItemCount());
        assertTrue(famous.verticalPlaces.stream()
                .allMatch(p -> ((ModelClass) p).getPlace_name().toLowerCase().contains("tower")));
        ModelClass place = (ModelClass) famous.verticalPlaces.get(0);
        View placeRow = row(famous.verticalRecycler, 0);
        assertEquals(place.getPlace_name(), ((TextView) placeRow.findViewById(R.id.txtPlaceName)).getText().toString());
        // Place rows show the placeholder drawable, not a flag.
        assertEquals(R.drawable.placeholder, image(placeRow, R.id.imgImagePath));

        placeRow.performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(famous).getNextStartedActivity()).setup().get();
        // Opening a row from this list passes "Flag" as the source screen and the place's exact
        // coordinates, since the delta is 0.
        assertEquals("Flag", main.fromScreen);
        assertEquals(place.getLatitude(), main.lat, 0);
        assertEquals(place.getLongitude(), main.lon, 0);
    }

    @Test
    public void countryWithoutFlagShowsThePlaceholder() {
        // A country code with no drawable of that name, in a row with only code and country name.
        ContentValues row = new ContentValues();
        row.put("country_codes", "zz");
        row.put("country_name", "Nowhere");
        // The row is written through a new helper before the activity is built, so the screen
        // reads it from the same table.
        new DatabaseOpenHelper(app).getWritableDatabase().insert("famousPlacesDatabase", null, row);
        FamousPlaceActivity famous = Robolectric.buildActivity(FamousPlaceActivity.class).setup().get();
        for (int i = 0; i < famous.horizontalPlaces.size(); i++) {
            if (((ModelClass) famous.horizontalPlaces.get(i)).getCountry_codes().equals("zz")) {
                assertEquals(R.drawable.placeholder, image(row(famous.horizontalRecycler, i), R.id.cvFlag));
                return;
            }
        }
        // Reached only if the zz country never appears in the horizontal list.
        throw new AssertionError("no row for zz");
    }
}
