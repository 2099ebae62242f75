/*
 * Drives SettingsActivity under Robolectric and checks that its choices reach the shared
 * Preferences singleton and the rest of the app. The language test follows a choice from the
 * settings dialog through the saved restart flag into MainActivity, which restarts itself once,
 * and then back into the label of the settings screen. The reminder test checks that the switch
 * schedules and then cancels one alarm, in step with the stored flag.
 */
package com.dalratra.whoisconnected.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.dalratra.whoisconnected.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import helpers.Preferences;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void choosingALanguageSavesItAndMainRestartsOnResume() {
        // setup() runs the activity through create, start and resume, so its views are laid out
        // and clickable.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.language_row).performClick();
        ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 of the dialog's list is the entry that saves "fr" and later shows as
        // "Français".
        shadowOf(languages).performItemClick(2);

        assertEquals("fr", Preferences.getInstance().getString(app.getString(R.string.language)));
        assertTrue(Preferences.getInstance().getBoolean(app.getString(R.string.restart)));
        assertTrue(settings.isFinishing());

        // A fresh MainActivity reads the restart flag left by settings, starts another
        // MainActivity and finishes itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // the restarted screen stays
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());

        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Français", ((android.widget.TextView) reopened.findViewById(R.id.label)).getText().toString());
    }

    @Test
    public void reminderSwitchSchedulesThenCancelsTheAlarm() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat reminder = settings.findViewById(R.id.notification);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // Each click flips the switch, so the first click turns the reminder on and the second
        // turns it off again.
        reminder.performClick();
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertTrue(Preferences.getInstance().getBoolean(app.getString(R.string.reminder)));

        reminder.performClick();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertFalse(Preferences.getInstance().getBoolean(app.getString(R.string.reminder)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
