/*
 * Checks SplashActivity's timed hand-off to MainActivity under four lifecycles within one test, so
 * state saved by an earlier start carries into the later ones. Each case idles 1.5 s of
 * main-looper time, long enough for the splash delay, then reads which activity was started. The
 * notification count shows that the reminder is posted on the first start and not on the next one.
 */
package com.dalratra.whoisconnected.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void reminderIsPostedOnlyOnTheFirstStart() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Clearing the notifications lets the next count show only what the second start posts.
        notifications.cancelAll();
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(MainActivity.class.getName(),
                shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());

        // leaving before the splash ends opens nothing
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class)
                .create().start().resume().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        // paused and resumed without a stop, as under a dialog: it still opens MainActivity, once
        ActivityController<SplashActivity> covered = Robolectric.buildActivity(SplashActivity.class)
                .create().start().resume().pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(),
                shadowOf(covered.get()).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so finding none here means the
        // resume after the pause did not schedule a second start.
        assertNull(shadowOf(covered.get()).getNextStartedActivity());
    }
}
