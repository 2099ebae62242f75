/*
 * The launcher is resolved from the package manager rather than named by class. The main looper's
 * clock then runs 1.5 s so the splash's handoff fires, and MainActivity is built by hand from the
 * intent the splash started, because Robolectric only records started activities. NATIVE graphics
 * mode lets the decor view draw real pixels into the saved bitmap.
 */
package com.dalratra.whoisconnected;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalratra.whoisconnected.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does: the Application, then the manifest's launcher activity, which
 * after its splash hands over to MainActivity. Prints the showing activity and saves its screen
 * to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherHandsOverToMainActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity. Without a launcher this is
        // null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // Null if the splash started nothing within the 1.5 s, in which case the assert throws a
        // NullPointerException instead of failing cleanly.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity showing = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the tasks MainActivity posted during setup, so the screen is drawn in its settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing: " + showing.getClass().getName());
        saveScreen(showing, new File("target/screen.png"));
    }

    private static void saveScreen(Activity activity, File file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; Bitmap.createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream output = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored. The write fails if the target
            // directory does not exist under the working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        }
        System.out.println("Screen saved to " + file.getPath());
    }
}
