package app.firebase;

import android.os.Trace;

/**
 * Opens and closes the trace sections in which components are created.
 */
public class ComponentTrace {

    private ComponentTrace() {
    }

    /**
     * Opens a trace section with the given name on the current thread.
     */
    public static void begin(String name) {
        Trace.beginSection(name);
    }

    /**
     * Closes the section that the last begin() on the current thread opened.
     */
    public static void end() {
        Trace.endSection();
    }

}
