/*
 * Replaces the stored MAC vendor table with a freshly downloaded manuf file, on a background
 * thread. The constructor hands the vendor database, a progress listener and a weakly held library
 * listener to inherited fields. The weak reference means the task does not keep that listener
 * alive. doInBackground opens one non-exclusive transaction on the writable connection, empties
 * the table, downloads, and commits only when the download reports success.
 */
package app.speedtest;

import android.database.sqlite.SQLiteDatabase;

import java.lang.ref.WeakReference;

import download.DownloadProgressListener;
import listeners.LibraryDownloadListener;
import tasks.LoadTask;
import database.MacVendorDatabase;

public class ManufDownloadTask extends LoadTask {

    public ManufDownloadTask(MacVendorDatabase macVendorDatabase, DownloadProgressListener progressListener, LibraryDownloadListener libraryDownloadListener) {
        super();
        this.vendorDatabase = macVendorDatabase;
        this.listenerReference = new WeakReference<>(libraryDownloadListener);
        this.progressListener = progressListener;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The stored vendors are replaced in one transaction: a failed or cancelled download rolls
        // back to them.
        SQLiteDatabase database = vendorDatabase.getWritableDatabase();
        database.beginTransactionNonExclusive();
        try {
            // Clearing happens inside the transaction, so the emptied table is undone along with
            // everything else unless the commit below is reached.
            vendorDatabase.clear();

            //download the manuf file from wireshark
            if (downloadFile("https://raw.githubusercontent.com/wireshark/wireshark/master/manuf", progressListener)) {
                // Only a true result commits. A false result or a thrown exception leaves the
                // finally block ending the transaction uncommitted.
                database.setTransactionSuccessful();
            }
        } finally {
            database.endTransaction();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
