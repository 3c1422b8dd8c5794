/*
 * SQLite helper for the bundled famous-places data at version 1: the table is created and filled
 * on first open, and an upgrade drops it and rebuilds it from the same asset. Each data row of the
 * tab-separated asset becomes one insert keyed by the header's names, so those names must match
 * the table's columns.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Creates famousPlacesDatabase and fills it from assets/famous_places.tsv, whose header line
 * names the columns. Values are inserted bound, never spliced into SQL.
 */
public class DatabaseOpenHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "famous_places.db";
    public static final String DATA_FILE = "famous_places.tsv";
    public final Context context;

    public DatabaseOpenHelper(Context context) {
        // Version 1; raising this number makes onUpgrade rebuild the table from the asset.
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE famousPlacesDatabase (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "country_codes TEXT, country_name TEXT, place_name TEXT, description TEXT, "
                + "image_path TEXT, wikipedia_link TEXT, latitude REAL, longitude REAL)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(DATA_FILE), StandardCharsets.UTF_8))) {
            // The first line must be the header; its names, in order, become the ContentValues
            // keys of every row.
            String[] columns = reader.readLine().split("\t");
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) {
                    continue;
                }
                // A row needs at least as many fields as the header has names, or fields[i]
                // throws; String.split also drops trailing empty fields, so a row ending in empty
                // values counts as shorter.
                String[] fields = line.split("\t");
                ContentValues values = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    values.put(columns[i], fields[i]);
                }
                // insertOrThrow throws rather than returning -1, so one bad row ends onCreate with
                // an exception.
                db.insertOrThrow("famousPlacesDatabase", null, values);
            }
        } catch (IOException e) {
            // onCreate cannot declare IOException, so a failed asset read is rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first keeps the rows from being loaded a second time.
        db.execSQL("DROP TABLE IF EXISTS famousPlacesDatabase");
        onCreate(db);
    }
}
