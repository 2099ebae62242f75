/*
 * Checks that an indeterminate PaperProgressBar animates only while it is attached. A subclass
 * counts invalidate calls as frames, and idle advances the main looper's clock by set amounts. The
 * count must grow while the bar is in a layout, stay put after the bar is removed, and grow again
 * once it is added back.
 */
package com.annimon.paperstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PaperProgressBarTest {

    /**
     * Frame counter kept as a field because the anonymous subclass cannot change a captured local.
     * JUnit makes a new instance for each test, so the count starts at zero.
     */
    private int frames;

    @Test
    public void detachingStopsTheIndeterminateAnimationAndAttachingGoesOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Each step of the animation invalidates the bar.
        PaperProgressBar bar = new PaperProgressBar(activity, null) {
            @Override
            public void invalidate() {
                frames++;
                super.invalidate();
            }
        };
        // Indeterminate mode is what keeps the bar posting animation steps, and so invalidating
        // itself.
        bar.setIndeterminate(true);
        parent.addView(bar);
        idle(200);
        assertTrue(frames > 0);

        parent.removeView(bar);
        // idle(0) runs only tasks already due, so a frame posted before the removal is counted
        // before the snapshot is taken.
        idle(0);
        int detached = frames;
        idle(1000);
        assertEquals(detached, frames);

        parent.addView(bar);
        idle(200);
        assertTrue(frames > detached);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
