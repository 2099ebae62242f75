package tasks;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import database.MacVendorDatabase;
import download.DownloadProgressListener;
import listeners.LibraryDownloadListener;
import logging.Logger;

/**
 * A background task that downloads a text file line by line into the vendor database.
 * Subclasses set the fields and call downloadFile from doInBackground.
 */
public abstract class LoadTask extends AsyncTask<Void, Void, Void> {

    private static final String tag = LoadTask.class.getSimpleName();

    private static final int timeoutMs = 15000;

    protected MacVendorDatabase vendorDatabase;
    protected WeakReference<LibraryDownloadListener> listenerReference;
    protected DownloadProgressListener progressListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Hands each line of the file at url to the listener, with the database, and reports the
     * progress in percent. Returns whether the whole file was read: false for a failed or
     * cancelled download, whose lines the caller drops. A failure is reported to the
     * LibraryDownloadListener.
     */
    protected boolean downloadFile(String url, DownloadProgressListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            long length = connection.getContentLengthLong();
            long read = 0;
            int percent = 0;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while (!isCancelled() && (line = reader.readLine()) != null) {
                    listener.onLine(line, vendorDatabase);
                    // Characters stand in for bytes; the file is nearly all ASCII.
                    read += line.length() + 1;
                    if (length > 0 && read * 100 / length > percent) {
                        percent = (int) Math.min(100, read * 100 / length);
                        reportProgress(percent);
                    }
                }
            }
            if (isCancelled()) {
                return false;
            } else if (percent < 100) {
                reportProgress(100);
            }
            return true;
        } catch (IOException | RuntimeException error) {
            Logger.error(tag, "downloadFile: " + error);
            mainHandler.post(() -> {
                LibraryDownloadListener downloadListener = listenerReference.get();
                if (downloadListener != null) downloadListener.onError(error);
            });
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void reportProgress(int percent) {
        mainHandler.post(() -> {
            LibraryDownloadListener downloadListener = listenerReference.get();
            if (downloadListener != null) downloadListener.onProgress(percent);
        });
    }
}
