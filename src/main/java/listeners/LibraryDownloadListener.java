package listeners;

/**
 * Hears how a library download goes.
 */
public interface LibraryDownloadListener {

    void onProgress(int percent);

    <T extends Throwable> void onError(T throwable);
}
