package managers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the app's screens.
 */
public class Navigator {

    private static final Navigator instance = new Navigator();

    public static Navigator getInstance() {
        return instance;
    }

    /**
     * Starts the screen; with finish the current one closes.
     */
    public void open(Activity activity, Class<? extends Activity> screen, boolean finish) {
        open(activity, null, screen, finish);
    }

    /**
     * Starts the screen with the given extras; with finish the current one closes.
     */
    public void open(Activity activity, Bundle extras, Class<? extends Activity> screen, boolean finish) {
        Intent intent = new Intent(activity, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
