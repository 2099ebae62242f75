/*
 * Lets the user turn a reminder on or off and choose the app language. onCreate applies the stored
 * locale, fills the switch and the language label from Preferences, and then registers the
 * activity as the switch listener. onCheckedChanged keeps the reminder schedule and its stored
 * flag in step. Picking a language in the dialog stores its code, reapplies the locale, sets the
 * restart flag and closes the screen.
 */
package com.dalratra.whoisconnected.views.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dalratra.whoisconnected.R;

import app.binding.SettingsActivityBinding;

import helpers.NotificationHelper;
import helpers.Preferences;

import helpers.ThemeHelper;

/**
 * User settings activity
 */
public class SettingsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    private final String TAG = SettingsActivity.class.getSimpleName();

    private SettingsActivityBinding binding;

    /**
     * The dialog passes the tapped row index. It is dismissed before the language is applied, so
     * it closes even when that index maps to no language code.
     */
    private void onLanguageSelected(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        applyLanguage(i);
    }

    /**
     * apply new language and refresh views
     */
    private void applyLanguage(int position) {
        final String languageCode = ThemeHelper.getLanguageCode(position);

        // When ThemeHelper returns no code for the position, nothing is stored and the screen
        // stays open.
        if (languageCode != null) {
            Preferences.getInstance().putString(getString(R.string.language), languageCode);
            ThemeHelper.applyLocale(getBaseContext());

            Preferences.getInstance().putBoolean(getString(R.string.restart), true);

            // The screen closes only after the language code and the restart flag have been
            // written.
            onBackPressed();
        }
    }

    /**
     * Show language dialog to choose different app languages
     */
    public void showLanguageDialog() {
        // Row 0 is preselected when no language has been stored yet. Otherwise the stored code is
        // mapped back to its row index.
        int checkedItem = 0;
        if (Preferences.getInstance().contains(getString(R.string.language))) {
            checkedItem = ThemeHelper.getLanguageIndex(Preferences.getInstance().getString(getString(R.string.language)));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_language);

        builder.setSingleChoiceItems(R.array.languages, checkedItem,
                (dialogInterface, i) -> onLanguageSelected(dialogInterface, i)).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        NotificationHelper helper = NotificationHelper.getInstance();
        if (isChecked) {
            // Both branches schedule or cancel the reminder first and then store isChecked, so the
            // saved flag follows the switch's latest state.
            helper.scheduleReminder(this);
        } else {
            helper.cancelReminder(this);
        }

        Preferences.getInstance().putBoolean(getString(R.string.reminder), isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // apply the selected locale
        ThemeHelper.applyLocale(this);

        // apply layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // The switch takes its stored value before this activity becomes its listener, so setting
        // that initial value does not schedule or cancel a reminder.
        binding.setActivity(this);

        // set switch value
        binding.notificationSwitch.setChecked(Preferences.getInstance().getBoolean(getString(R.string.reminder)));

        //set language text
        if (Preferences.getInstance().contains(getString(R.string.language))) {
            // The label changes only when a language is stored; otherwise it keeps the layout's
            // text.
            binding.labelText.setText(ThemeHelper.getLanguageName(this, Preferences.getInstance().getString(getString(R.string.language))));
        }

        // listen for reminder changes
        binding.notificationSwitch.setOnCheckedChangeListener(this);
    }
}
