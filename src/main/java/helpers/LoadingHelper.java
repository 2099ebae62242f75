package helpers;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The loading dialog shown while a screen works in the background.
 */
@SuppressWarnings("deprecation")
public class LoadingHelper {

    private static final LoadingHelper instance = new LoadingHelper();

    private ProgressDialog dialog;

    public static LoadingHelper getInstance() {
        return instance;
    }

    /**
     * Shows the dialog over the activity, in place of one that is still showing.
     */
    public void show(Activity activity, String title, String text, boolean cancelable) {
        hide();
        dialog = new ProgressDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(text);
        dialog.setIndeterminate(true);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
