/*
 * Follows the path from famous places to flag search to MainActivity under Robolectric. Tapping
 * the first country row opens FlagSearchActivity for that country, whose list must hold exactly
 * that country's places from the database. A place's location button must then open MainActivity
 * with isFrom Flag at that place's coordinates. The helper row builds and binds list rows by hand,
 * so a row exists to click without a layout pass.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database.*;
import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagSearchActivityTest {

    /** Builds and binds row i the way the RecyclerView does. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder holder = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(holder, i);
        return holder.itemView;
    }

    /** Job: a country in the famous places row lists its places; one opens MainActivity there. */
    @Test
    public void countryTapListsOnlyItsPlaces() {
        FamousPlaceActivity famous = Robolectric.buildActivity(FamousPlaceActivity.class).setup().get();
        View country = row(famous.horizontalRecycler, 0);
        String name = ((TextView) country.findViewById(R.id.txtName)).getText().toString();
        country.performClick();
        // Starts FlagSearchActivity from the same intent the tap fired, so the country extras
        // reach it as they would in the app.
        FlagSearchActivity flag = Robolectric.buildActivity(FlagSearchActivity.class,
                shadowOf(famous).getNextStartedActivity()).setup().get();
        assertEquals(name, flag.countryNameText.getText().toString());
        // The expected count comes from the same database filtered by country name, so the check
        // holds for whatever data ships with the app.
        assertEquals(new DatabaseAccess(RuntimeEnvironment.getApplication()).loadAll().stream()
                .filter(p -> p.getCountry_name().equals(name)).count(), flag.rv.getAdapter().getItemCount());
        assertTrue(flag.countries.stream().allMatch(p -> ((ModelClass) p).getCountry_name().equals(name)));

        // The last place is used, so the bound row is checked at a position other than 0.
        int last = flag.countries.size() - 1;
        ModelClass place = (ModelClass) flag.countries.get(last);
        row(flag.rv, last).findViewById(R.id.btnFLocation).performClick();
        Intent open = shadowOf(flag).getNextStartedActivity();
        assertEquals("Flag", open.getStringExtra("isFrom"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // A delta of 0 requires MainActivity to carry the coordinates over exactly.
        assertEquals(place.getLatitude(), main.lat, 0);
        assertEquals(place.getLongitude(), main.lon, 0);

        // The back control must finish the activity.
        flag.back.performClick();
        assertTrue(flag.isFinishing());
    }
}
