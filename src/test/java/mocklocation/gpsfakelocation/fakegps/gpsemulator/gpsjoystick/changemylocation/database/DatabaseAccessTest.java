/*
 * Tests DatabaseAccess against the places table built from the shipped data. The first test checks
 * every query against loadAll: the country list, the country filter, the random picks and the
 * search. The second inserts sixty extra rows through the open helper's writable database and
 * checks the list sizes again.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test object for each test method, so each test gets its own
     * DatabaseAccess.
     */
    private final DatabaseAccess db = new DatabaseAccess(app);

    /** Job: the table is built from the shipped data file and every query answers from it. */
    @Test
    public void queriesAnswerFromTheShippedPlaces() {
        List<ModelClass> all = db.loadAll();
        assertTrue(all.size() > 20);
        Set<String> codes = new TreeSet<>();
        for (ModelClass p : all) {
            // Country codes are two lowercase letters and also name a drawable resource, the flag.
            assertTrue(p.getCountry_codes().matches("[a-z]{2}"));
            assertNotEquals(0, app.getResources().getIdentifier(p.getCountry_codes(), "drawable", app.getPackageName()));
            assertTrue(p.getLatitude() != 0 && p.getLongitude() != 0 && !p.getPlace_name().isEmpty());
            codes.add(p.getCountry_codes());
        }
        assertTrue(codes.size() > 3);
        // Whatever string is passed, one row per distinct country code is expected.
        List<ModelClass> countries = db.loadAll("ignored");
        assertEquals(codes.size(), countries.size());
        assertEquals(codes, countries.stream().map(ModelClass::getCountry_codes).collect(Collectors.toCollection(TreeSet::new)));

        List<ModelClass> france = db.loadAllDataFromCountry("France");
        assertEquals(all.stream().filter(p -> p.getCountry_name().equals("France")).count(), france.size());
        assertTrue(france.stream().allMatch(p -> p.getCountry_codes().equals("fr")));
        // An unknown country gives an empty list, not null.
        assertTrue(db.loadAllDataFromCountry("Atlantis").isEmpty());

        assertEquals(all.size(), db.loadAllVericalData().size());
        assertEquals(10, db.loadRandomTen().size());
        String one = db.loadOnlyOne().getPlace_name();
        assertTrue(all.stream().anyMatch(p -> p.getPlace_name().equals(one)));

        Set<String> towers = all.stream().map(ModelClass::getPlace_name)
                .filter(n -> n.toLowerCase().contains("tower")).collect(Collectors.toSet());
        // An uppercase query must find the names containing lowercase "tower", so search ignores
        // case; names are compared as sets, so duplicates do not count.
        List<ModelClass> found = db.searchData("TOWER");
        assertFalse(towers.isEmpty());
        assertEquals(towers, found.stream().map(ModelClass::getPlace_name).collect(Collectors.toSet()));
    }

    /** The list limits hold once the table outgrows them. */
    @Test
    public void listsStopAtTheirLimits() {
        // Sixty rows on top of more than twenty shipped ones push the table past the limits. The
        // vertical list and the France list then each return exactly 60, while loadRandomTen stays
        // at 10.
        for (int i = 0; i < 60; i++) {
            ContentValues row = new ContentValues();
            row.put("country_codes", "fr");
            row.put("country_name", "France");
            row.put("place_name", "Place " + i);
            db.openHelper.getWritableDatabase().insert("famousPlacesDatabase", null, row);
        }
        assertEquals(60, db.loadAllVericalData().size());
        assertEquals(60, db.loadAllDataFromCountry("France").size());
        assertEquals(10, db.loadRandomTen().size());
    }
}
