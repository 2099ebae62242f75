package app.speedtest;

import java.lang.ref.WeakReference;

import download.DownloadProgressListener;
import listeners.LibraryDownloadListener;
import tasks.LoadTask;
import database.MacVendorDatabase;

/**
 * Fetches the manuf file into the vendor database that the caller passes in.
 */
public class ManufDownloadTask extends LoadTask {

    public ManufDownloadTask(MacVendorDatabase macVendorDatabase, DownloadProgressListener progressListener, LibraryDownloadListener libraryDownloadListener) {
        super();
        this.vendorDatabase = macVendorDatabase;
        // Held weakly, so a running download does not keep the listener alive.
        this.listenerReference = new WeakReference<>(libraryDownloadListener);
        this.progressListener = progressListener;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The database is emptied before the download starts.
        vendorDatabase.clear();

        //download the manuf file from wireshark
        downloadFile("https://raw.githubusercontent.com/wireshark/wireshark/master/manuf", progressListener);
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
