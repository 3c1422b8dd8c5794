/*
 * Reads famous place rows from the famousPlacesDatabase table and maps each row into a ModelClass.
 * Every query method gets a database from DatabaseOpenHelper, runs one rawQuery and logs the whole
 * cursor. It then copies columns by the name constants into new objects, closes the cursor and
 * returns. An empty result gives an empty list, or for loadOnlyOne a ModelClass with no setter
 * called. Most queries order by RANDOM(), so repeated calls differ.
 */
package mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import mocklocation.gpsfakelocation.fakegps.gpsemulator.gpsjoystick.changemylocation.fakegps.ModelClass;

import unnamed.SqlPatterns;

public class DatabaseAccess {
    /**
     * Set only by open() and by loadAll(String). The other query methods use a local handle from
     * the helper instead.
     */
    public SQLiteDatabase database;
    /**
     * Created on the first getInstance call from that call's Context. Later calls ignore their
     * argument.
     */
    public static DatabaseAccess instance;
    public final DatabaseOpenHelper openHelper;



    // values
    public static final String KEY_ID = "id";
    /**
     * Column names as stored in the table. The row mappers look columns up by these names, so if a
     * name does not match, getColumnIndex returns -1 and the following read fails.
     */
    public static final String COUNTRY_CODES = "country_codes";
    public static final String COUNTRY_NAME = "country_name";
    public static final String PLACE_NAME = "place_name";
    public static final String DESCRIPTION = "description";
    public static final String IMAGE_PATH = "image_path";
    public static final String WIKIPEDIA_LINK = "wikipedia_link";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";


    public DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * The null check and the assignment are not atomic, so this relies on being called from one
     * thread at a time.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    /**
     * Closes only the handle held in database. Handles taken locally by the query methods are not
     * touched here.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }

    }

    /**
     * Keeps one row per distinct country code, taken from a randomly shuffled full table, so which
     * row stands for a country changes between calls. Only the country name and code are filled
     * in. For example, with rows coded A, B, A in shuffled order, the list gets the first A and B.
     * The second A is dropped because the scan finds its code already kept.
     */
    @SuppressLint("Range")
    public ArrayList<ModelClass> loadAll(String searchCountry) {
        ArrayList<ModelClass> list = new    ArrayList<>();
        SQLiteDatabase db = openHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * FROM famousPlacesDatabase ORDER BY RANDOM()", null);
    database = openHelper.getWritableDatabase();
        // Logs every row at verbose level before mapping, so a large result gives large log
        // output.
        Log.v("Cursor Object", DatabaseUtils.dumpCursorToString(cursor));
        // moveToFirst is false for an empty result, which skips straight to the empty-list return
        // below.
        if (cursor.moveToFirst()) {
            do {
                ModelClass product = new ModelClass();

                product.setCountry_name(cursor.getString(cursor.getColumnIndex(COUNTRY_NAME)));
                product.setCountry_codes(cursor.getString(cursor.getColumnIndex(COUNTRY_CODES)));
                String codes = cursor.getString(cursor.getColumnIndex(COUNTRY_CODES));
                // Each row is compared with every entry kept so far, so the work grows with rows
                // times distinct codes.
                Iterator iterator = list.iterator();
                boolean exists = false;
                while (iterator.hasNext()) {
                    ModelClass e = (ModelClass)iterator.next();
                    if (e.getCountry_codes().equals(codes)) {
                        exists = true;
                        break;

                    }
                }
                if (!exists) {
                    list.add(product);
                }

            } while (cursor.moveToNext());
            cursor.close();

            System.out.println("list===" + list.size());

            return list;
        }
        cursor.close();
        return list;
    }

    /**
     * Returns up to 60 random rows for one country, matched by exact name through a bound
     * argument, so quotes in the name need no escaping. A null countryName becomes the text "null"
     * through String.valueOf.
     */
    public ArrayList<ModelClass> loadAllDataFromCountry(String countryName) {
        ArrayList<ModelClass> list = new ArrayList<>();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String query = "select * FROM famousPlacesDatabase where country_name = ? ORDER BY RANDOM() LIMIT 60";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(countryName)});
        Log.v("Cursor Object", DatabaseUtils.dumpCursorToString(cursor));
        if (cursor.moveToFirst()) {
            do {
                ModelClass product = new ModelClass();

                product.setCountry_name(cursor.getString(cursor.getColumnIndex(COUNTRY_NAME)));
                product.setPlace_name(cursor.getString(cursor.getColumnIndex(PLACE_NAME)));
                product.setImage_path(cursor.getString(cursor.getColumnIndex(IMAGE_PATH)));
                product.setWikipedia_link(cursor.getString(cursor.getColumnIndex(WIKIPEDIA_LINK)));
     product.setLatitude(cursor.getDouble(cursor.getColumnIndex(LATITUDE)));
                product.setLongitude(cursor.getDouble(cursor.getColumnIndex(LONGITUDE)));
                product.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                product.setCountry_codes(cursor.getString(cursor.getColumnIndex(COUNTRY_CODES)));

                list.add(product);


            } while (cursor.moveToNext());
            cursor.close();
            System.out.println("listVartical===" + list.size());
            return list;
        }
        cursor.close();
        return list;

    }

    /**
     * Returns up to 60 random rows from all countries, with all eight mapped fields filled. A
     * table with fewer rows returns all of them in random order.
     */
    @SuppressLint("Range")
    public ArrayList<ModelClass> loadAllVericalData() {
        ArrayList<ModelClass> list = new ArrayList<>();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String query = "select * FROM famousPlacesDatabase ORDER BY RANDOM() LIMIT 60";
        Cursor cursor = db.rawQuery(query, null);
        Log.v("Cursor Object", DatabaseUtils.dumpCursorToString(cursor));
        if (cursor.moveToFirst()) {
            do {
                ModelClass product = new ModelClass();

                product.setCountry_name(cursor.getString(cursor.getColumnIndex(COUNTRY_NAME)));
                product.setPlace_name(cursor.getString(cursor.getColumnIndex(PLACE_NAME)));
                product.setImage_path(cursor.getString(cursor.getColumnIndex(IMAGE_PATH)));
                product.setWikipedia_link(cursor.getString(cursor.getColumnIndex(WIKIPEDIA_LINK)));
                product.setLatitude(cursor.getDouble(cursor.getColumnIndex(LATITUDE)));
                product.setLongitude(cursor.getDouble(cursor.getColumnIndex(LONGITUDE)));
                product.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                product.setCountry_codes(cursor.getString(cursor.getColumnIndex(COUNTRY_CODES)));

                list.add(product);

            } while (cursor.moveToNext());
            cursor.close();
            System.out.println("listVartical===" + list.size());
            return list;
        }
        cursor.close();
        return list;

    }

    /**
     * LIMIT 1 means the loop body runs at most once. On an empty table the returned object is
     * still non-null, so callers cannot detect emptiness with a null check.
     */
    public ModelClass loadOnlyOne() {
        ModelClass product = new ModelClass();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String query = "select * FROM famousPlacesDatabase ORDER BY RANDOM() LIMIT 1";
        Cursor cursor = db.rawQuery(query, null);
        Log.v("Cursor Object", DatabaseUtils.dumpCursorToString(cursor));
        if (cursor.moveToFirst()) {
            do {

                product.setCountry_name(cursor.getString(cursor.getColumnIndex(COUNTRY_NAME)));
                product.setPlace_name(cursor.getString(cursor.getColumnIndex(PLACE_NAME)));
                product.setImage_path(cursor.getString(cursor.getColumnIndex(IMAGE_PATH)));
                product.setWikipedia_link(cursor.getString(cursor.getColumnIndex(WIKIPEDIA_LINK)));
                product.setLatitude(cursor.getDouble(cursor.getColumnIndex(LATITUDE)));
                product.setLongitude(cursor.getDouble(cursor.getColumnIndex(LONGITUDE)));
                product.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                product.setCountry_codes(cursor.getString(cursor.getColumnIndex(COUNTRY_CODES)));

             } while (cursor.moveToNext());
            cursor.close();

            return product;
        }
        cursor.close();
        return product;

    }

    /**
     * Works like loadAllVericalData with a limit of 10, and also prints each row's coordinates to
     * standard output.
     */
    public ArrayList<ModelClass> loadRandomTen() {
        ArrayList<ModelClass> list = new ArrayList<>();
        SQLiteDatabase db = openHelper.getReadableDatabase();
        String query = "select * FROM famousPlacesDatabase ORDER BY RANDOM() LIMIT 10";
        Cursor cursor = db.rawQuery(query, null);
        Log.v("Cursor Object", DatabaseUtils.dumpCursorToString(cursor));
        if (cursor.moveToFirst()) {
            do {
                ModelClass product = new ModelClass();

                product.setCountry_name(cursor.getString(cursor.getColumnIndex(COUNTRY_NAME)));
                product.setPlace_name(cursor.getString(cursor.getColumnIndex(PLACE_NAME)));
                product.setImage_path(cursor.getString(cursor.getColumnIndex(IMAGE_PATH)));
                product.setWikipedia_link(cursor.getString(cursor.getColumnIndex(WIKIPEDIA_LINK)));
                product.setLatitude(cursor.getDouble(cursor.getColumnIndex(LATITUDE)));
                product.setLongitude(cursor.getDouble(cursor.getColumnIndex(LONGITUDE)));
                product.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                product.setCountry_codes(cursor.getString(cursor.getColumnIndex(COUNTRY_CODES)));
                list.add(product);

                System.out.println("dbLat===" + product.getLatitude());
                System.out.println("dbLon===" + product.getLongitude());

            } while (cursor.moveToNext());
            cursor.close();
            System.out.println("listVartical2===" + list.size());
            return list;
        }
        cursor.close();
        return list;

    }


    /**
     * Opens the database for writing.
     */
    public void open() {
        this.database = this.openHelper.getWritableDatabase();
    }

    /**
     * Matches rows whose place_name fits a LIKE pattern that SqlPatterns.wrap builds from the
     * search text, passed as a bound argument. Country codes are not mapped here, unlike the other
     * full-row loaders.
     */
    public ArrayList<ModelClass> searchData(String string) {
        System.out.println("string====" + string);
        ArrayList<ModelClass> list = new ArrayList<>();

        SQLiteDatabase db = openHelper.getReadableDatabase();

        // SQLite's LIKE ignores case for ASCII letters by default.
        Cursor cursor = db.rawQuery("select * from famousPlacesDatabase where place_name like ?",
                new String[]{SqlPatterns.wrap("%", string, "%")});
        // rows whose place_name contains the search text
        Log.v("Cursor Object1", DatabaseUtils.dumpCursorToString(cursor));

        if (cursor.moveToFirst()) {
            do {
                ModelClass product = new ModelClass();

                product.setCountry_name(cursor.getString(cursor.getColumnIndex(COUNTRY_NAME)));
                product.setPlace_name(cursor.getString(cursor.getColumnIndex(PLACE_NAME)));
                product.setImage_path(cursor.getString(cursor.getColumnIndex(IMAGE_PATH)));
                product.setWikipedia_link(cursor.getString(cursor.getColumnIndex(WIKIPEDIA_LINK)));
                product.setLatitude(cursor.getDouble(cursor.getColumnIndex(LATITUDE)));
                product.setLongitude(cursor.getDouble(cursor.getColumnIndex(LONGITUDE)));
                product.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));

                list.add(product);
            } while (cursor.moveToNext());
            cursor.close();
            System.out.println("listVartical===" + list.size());
            return   list;
        }
        cursor.close();
        return list;

    }

    /**
     * Returns every row with all mapped fields, in no guaranteed order. There is no limit, so the
     * list size equals the table's row count.
     */
    public ArrayList<ModelClass> loadAll() {
        ArrayList<ModelClass> list = new ArrayList<>();

        SQLiteDatabase db = openHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * FROM famousPlacesDatabase", null);
        Log.v("Cursor Object", DatabaseUtils.dumpCursorToString(cursor));
        if (cursor.moveToFirst()) {
            do {
                ModelClass product = new ModelClass();

                product.setCountry_name(cursor.getString(cursor.getColumnIndex(COUNTRY_NAME)));
                product.setPlace_name(cursor.getString(cursor.getColumnIndex(PLACE_NAME)));
                product.setImage_path(cursor.getString(cursor.getColumnIndex(IMAGE_PATH)));
                product.setWikipedia_link(cursor.getString(cursor.getColumnIndex(WIKIPEDIA_LINK)));
                product.setLatitude(cursor.getDouble(cursor.getColumnIndex(LATITUDE)));
                product.setLongitude(cursor.getDouble(cursor.getColumnIndex(LONGITUDE)));
                product.setDescription(cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                product.setCountry_codes(cursor.getString(cursor.getColumnIndex(COUNTRY_CODES)));
                list.add(product);


            } while (cursor.moveToNext());
            cursor.close();
            System.out.println("listVartical===" + list.size());
            return list;
        }
        cursor.close();
        return list;

    }


}
