/*
 * Builds a feedback message from four topic checkboxes and a free-text description, then hands it
 * to an email app chosen by the user.
 */
package com.dalratra.whoisconnected.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.FeedbackBinding;

import com.dalratra.whoisconnected.R;

import helpers.ThemeHelper;

public class FeedbackActivity extends AppCompatActivity {

    private final String logTag = FeedbackActivity.class.getSimpleName();

    private FeedbackBinding binding;

    /**
     * Rejected with a toast only when no box is checked and the description is blank after
     * trimming. Otherwise each checked topic adds one line, in a fixed order, and the untrimmed
     * description follows under its label.
     */
    public void sendFeedback() {
        if (!binding.designCheck.isChecked() &&
                !binding.experienceCheck.isChecked() &&
                !binding.functionalityCheck.isChecked() &&
                !binding.performanceCheck.isChecked() &&
                TextUtils.isEmpty(binding.descriptionInput.getText().toString().trim())) {
            Toast.makeText(this, R.string.invalid_feedback, Toast.LENGTH_SHORT).show();
        } else {
            String message = "";
            if (binding.designCheck.isChecked())
                message += getString(R.string.by_improving_design) + "\n";

            if (binding.experienceCheck.isChecked())
                message += getString(R.string.by_improving_experience) + "\n";

            if (binding.functionalityCheck.isChecked())
                message += getString(R.string.by_improving_functionality) + "\n";

            if (binding.performanceCheck.isChecked())
                message += getString(R.string.by_improving_performance) + "\n";

            if (!TextUtils.isEmpty(binding.descriptionInput.getText().toString().trim())) {
                message += "\n" + getString(R.string.briefly_describe_feedback);
                message += "\n" + binding.descriptionInput.getText().toString();
            }

            // EXTRA_EMAIL takes an array of addresses, and the subject carries the package name so
            // feedback can be told apart by app.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback) + " (" + getPackageName() + ")");
            emailIntent.putExtra(Intent.EXTRA_TEXT, message);
            // This second setType replaces text/plain, so the intent carries message/rfc822, which
            // email apps handle.
            emailIntent.setType("message/rfc822");

            try {
                // If no app can take the chooser intent, a toast says no email app is installed.
                startActivity(Intent.createChooser(emailIntent, getString(R.string.submit_feedback_using)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, getString(R.string.no_email_app_installed), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.setActivity(this);
    }
}
