package download;

import database.MacVendorDatabase;

/**
 * Hears each line of a file as it downloads, with the database the line belongs in.
 */
public interface DownloadProgressListener {

    void onLine(String line, MacVendorDatabase database);
}
