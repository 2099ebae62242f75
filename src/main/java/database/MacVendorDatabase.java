package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The MAC vendors read from the manuf file, kept in a small SQLite table so later starts reuse
 * them. Each row is an address prefix, as a 48-bit number, with the number of its leading bits
 * that count, and the vendor's name.
 */
public class MacVendorDatabase extends SQLiteOpenHelper {

    private static final String table = "vendors";

    private static MacVendorDatabase instance;

    private final Context context;

    private MacVendorDatabase(Context context) {
        super(context, "vendors.db", null, 1);
        this.context = context;
        // Readers go on seeing the stored vendors while a download replaces them in a transaction.
        setWriteAheadLoggingEnabled(true);
    }

    /**
     * The one instance of the application that the context belongs to.
     */
    public static synchronized MacVendorDatabase getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.context != applicationContext) {
            instance = new MacVendorDatabase(applicationContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + table + " (prefix INTEGER NOT NULL, bits INTEGER NOT NULL, name TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is only version 1.
    }

    public boolean isEmpty() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), table) == 0;
    }

    public void clear() {
        getWritableDatabase().delete(table, null, null);
    }

    /**
     * Stores a vendor. The prefix is hex digits without separators, at most 12; bits is how many
     * of its leading bits a MAC must share.
     */
    public void insert(String prefix, int bits, String name) {
        ContentValues values = new ContentValues();
        values.put("prefix", toNumber(prefix));
        values.put("bits", bits);
        values.put("name", name);
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * The name of the vendor whose prefix matches the most leading bits of the MAC (12 hex digits
     * without separators), or null when none matches.
     */
    public String findVendor(String mac) {
        String[] args = {String.valueOf(toNumber(mac))};
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT name FROM " + table
                + " WHERE prefix >> (48 - bits) = ? >> (48 - bits) ORDER BY bits DESC LIMIT 1", args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * The hex digits as the first bits of a 48-bit number.
     */
    private static long toNumber(String hex) {
        return Long.parseLong(hex, 16) << (4 * (12 - hex.length()));
    }
}
