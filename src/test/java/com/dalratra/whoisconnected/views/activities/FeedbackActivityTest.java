/*
 * Checks FeedbackActivity's send button. With no topic checked and a blank description it shows
 * the invalid-feedback toast and starts nothing. Otherwise it starts a chooser wrapping an email
 * intent whose text is built from the checked topics and the description. start builds the
 * activity and runs its posted tasks before each test.
 */
package com.dalratra.whoisconnected.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalratra.whoisconnected.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private FeedbackActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nothingGivenShowsToastAndStartsNothing() {
        // a description of blanks counts as none
        ((EditText) activity.findViewById(R.id.description)).setText("  ");
        activity.findViewById(R.id.send).performClick();

        assertEquals(activity.getString(R.string.invalid_feedback), ShadowToast.getTextOfLatestToast());
        // Null means the activity recorded no start.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void chooserEmailHoldsCheckedLinesAndDescription() {
        activity.findViewById(R.id.design).performClick();
        activity.findViewById(R.id.performance).performClick();
        ((EditText) activity.findViewById(R.id.description)).setText("Scans are slow");
        activity.findViewById(R.id.send).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the email intent as its EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Expected text: each checked topic's string on its own line, design before performance,
        // then a blank line, the description prompt, and the typed text.
        assertEquals(activity.getString(R.string.by_improving_design) + "\n"
                        + activity.getString(R.string.by_improving_performance) + "\n\n"
                        + activity.getString(R.string.briefly_describe_feedback) + "\nScans are slow",
                email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
