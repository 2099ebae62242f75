package com.dalratra.whoisconnected.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.ResultAdapter;

import com.dalratra.whoisconnected.Application;
import com.dalratra.whoisconnected.R;
import com.dalratra.whoisconnected.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.speedtest.SpeedTestTask;

import app.binding.SpeedTestActivityBinding;

import logging.Logger;

import listeners.ResultListener;

import listeners.SpeedTestListener;

import helpers.LoadingHelper;

import models.Test;

import helpers.ThemeHelper;

public class SpeedTestActivity extends AppCompatActivity implements ResultListener, SpeedTestListener {
    private List<Test> speedResults;
    private Test currentResult, latestResult;
    private ResultAdapter resultAdapter;

    private SpeedTestActivityBinding binding;
    private int gaugePosition = 0, deleteCount = 0, lastAngle = 0;

    private SpeedTestTask speedTester;
    private boolean canLoadMore = true, testRunning = false;

    private final String TAG = SpeedTestActivity.class.getSimpleName();

    private void onDeleteAllDone() {
        // show results layout
        loadResults(-1);

        // hide loading dialog
        LoadingHelper.getInstance().hide();

        Application.getInstance().showInterstitial(this, "10");
    }

    /**
     * avoid thread interference on deletion
     */
    private void scheduleRefresh() {
        // Reached through runOnUiThread, so this Handler posts to the main looper. The list
        // reloads and the dialog hides 500 ms after the delete.
        new Handler().postDelayed(this::onDeleteAllDone,500);
    }

    /**
     * Delete all results in background
     */
    private void deleteAllResults() {
        // delete all results
        AppDatabase.getInstance().testDao().deleteAll();

        // refresh list
        runOnUiThread(this::scheduleRefresh);
    }

    /**
     * dialog events
     */
    private void onDeleteAllConfirmed(DialogInterface dialog, int which) {
        // show loading
        LoadingHelper.getInstance().show(this, null, getString(R.string.deleting_all_test_results), false);

        // run thread
        new Thread(this::deleteAllResults).start();
    }

    private static void dismissConfirmDialog(AlertDialog dialog, DialogInterface dialog1, int which) {
        dialog.dismiss();
    }

    /**
     * remove result after delete; synchronized with fetchResults, so a list being copied there is
     * not changed halfway
     */
    private synchronized void removeResult(Test result) {
        // remove result
        speedResults.remove(result);

        LoadingHelper.getInstance().hide();

        // refresh adapter
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }

        // Every second deletion shows an interstitial and restarts the count.
        deleteCount++;

        if (deleteCount == 2) {
            deleteCount = 0;

            Application.getInstance().showInterstitial(this, "9");
        }
    }

    /**
     * Ensure ui updates happens on ui thread
     */
    private void scheduleRemove(Test result) {
        // Reached through runOnUiThread, so removeResult runs on the main looper 500 ms after the
        // row is deleted.
        new Handler().postDelayed(() -> removeResult(result), 500);
    }

    /**
     * run on background thread
     */
    private void deleteResult(Test result) {
        // delete from db
        AppDatabase.getInstance().testDao().delete(result);

        // update ui on main thread
        runOnUiThread(() -> scheduleRemove(result));
    }

    private void refreshViews() {
        int noResultsVisibility, dataVisibility;

        // With no results only noResultsText is shown and the data views are hidden; with results
        // it is the reverse. The ad is hidden when the list is empty, shown from 5 results on, and
        // left as it is for 1 to 4.
        if (speedResults.size() == 0) {
            noResultsVisibility = View.VISIBLE;
            dataVisibility = View.GONE;

            setAdVisible(false);
        } else {
            noResultsVisibility = View.GONE;
            dataVisibility = View.VISIBLE;

            if (speedResults.size() >= 5) {
                setAdVisible(true);
            }
        }

        // apply visibility on views
        binding.lossText.setVisibility(dataVisibility);
        binding.noResultsText.setVisibility(noResultsVisibility);
        binding.resultsLayout.setVisibility(dataVisibility);
        binding.pingText.setVisibility(dataVisibility);
        binding.scoreText.setVisibility(dataVisibility);
        binding.deleteAllButton.setVisibility(dataVisibility);

        // refresh list view
        updateResultList(speedResults);

        // hide loading progress if shown
        binding.loadingBar.setVisibility(View.GONE);
    }

    /**
     * call on ui thread to avoid thread interference
     */
    private void scheduleRefreshViews() {
        // Called through runOnUiThread, so the no-argument Handler binds to the main looper and
        // refreshViews runs on the UI thread 500 ms later.
        new Handler().postDelayed(this::refreshViews, 500);
    }

    /**
     * get a list of speed test results saved in the database
     * and update the ui
     */
    private synchronized void fetchResults(int offset) {

        // Runs on a background thread, one load at a time. The offset is only compared with -1. A
        // value of -1 reloads from the start into a new list, while any other value pages after
        // the id of the last loaded result into a copy, so the list must already hold at least one
        // result. The list the adapter shows is never changed here: refreshViews hands the new
        // one to the adapter on the UI thread.
        List<Test> loaded = offset == -1 || speedResults == null ? new ArrayList<>() : new ArrayList<>(speedResults);

        if (offset == -1) {
            loaded.addAll(AppDatabase.getInstance().testDao().getResults());
        } else {
            loaded.addAll(AppDatabase.getInstance().testDao()
                    .getResultsAfter(loaded.get(loaded.size() - 1).getId())
            );
        }
        speedResults = loaded;

        // The newest stored result is looked up once per reset; loadResults(-1) clears it.
        if (latestResult == null) {
            latestResult = AppDatabase.getInstance().testDao().getLastResult();
        }

        // stop paging once the last stored result is loaded
        if (speedResults.size() > 0
                && speedResults.get(speedResults.size() - 1).getId() == latestResult.getId()) {
            canLoadMore = false;
        }

        runOnUiThread(this::scheduleRefreshViews);
    }

    /**
     * show download results
     */
    private void showDownloadRate() {
        String DOWNLOAD_RATE = currentResult.getDownloadRate() + " " + getString(R.string.rate_unit);

        binding.downloadText.setText(DOWNLOAD_RATE);
        binding.progressBar.setVisibility(View.GONE);
        binding.uploadProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * stop speed test
     */
    private void stopTestDelayed() {
        stopTest(true);
    }

    /**
     * Show upload results
     */
    private void showUploadRate() {
        // Once the upload rate is shown, the gauge fully resets one second later. This also clears
        // the texts and the button tag.
        String UPLOAD_RATE = currentResult.getUploadRate() + " " + getString(R.string.rate_unit);

        binding.uploadText.setText(UPLOAD_RATE);

        // reset gauge after a delay
        new Handler().postDelayed(this::stopTestDelayed, 1000);
    }

    private void hideLoadingAndRefresh() {
        // The result dialog is skipped while the activity is finishing, since showing a dialog on
        // a closing window can fail.
        if (!isFinishing()) {
            showResultDialog();
        }

        // refresh results
        loadResults(-1);
    }

    /**
     * save result to database
     */
    private void saveResult() {
        // Inserts on a background thread, then shows the dialog and reloads the list on the UI
        // thread.
        AppDatabase.getInstance().testDao().insert(currentResult);

        runOnUiThread(this::hideLoadingAndRefresh);
    }

    /**
     * show error if any occurs during
     * speed test
     */
    private void showError() {
        Toast.makeText(this, getText(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
    }

    private void showCurrentSpeed(float speed) {
        binding.speedText.setText(String.valueOf(speed));
    }

    /**
     * reset views
     */
    private void resetGauge(boolean clearText) {
        if (clearText) {
            testRunning = false;
            binding.testButton.setTag(null);

            //clear texts
            binding.uploadText.setText(null);
            binding.downloadText.setText(null);

            //reset button text
            binding.testButton.setText(R.string.start_test);

            //reset loading status
            binding.uploadProgressBar.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);

            binding.testButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.accent_chip));
        }

        // reset speed indicator
        binding.speedText.setText(String.valueOf(0.0));
    }

    /**
     * rotate speedometer gauge needle
     */
    private void animateNeedle(RotateAnimation rotateAnimation) {
        //apply animation
        binding.needleImage.startAnimation(rotateAnimation);
    }

    /**
     * open wifi setting to connect to internet
     */
    private void openWifiSettings(DialogInterface dialog, int which) {
        try {
            // Wrapped in try because a device may have no activity for the Wi-Fi settings intent.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } catch (Exception e) {
            Log.e(TAG, "activity not found: " + e.getLocalizedMessage());
        }
    }

    private static void dismissInternetDialog(AlertDialog dialog, DialogInterface d, int w) {
        dialog.dismiss();
    }

    /**
     * restart test after a delay
     */
    private void restartTest(AlertDialog dialog, View view) {
        dialog.dismiss();

        // toggleTest starts a new test only if the button tag is null by then; otherwise it stops
        // the current one.
        new Handler().postDelayed(this::toggleTest, 500);
    }

    /**
     * allows user to share result
     */

    private void shareResult(AppCompatTextView download, AppCompatTextView upload, View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares the rate texts as shown in the result dialog, together with the app name and
        // package name.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_speed_test_result,
                download.getText().toString(),
                upload.getText().toString(),
                getString(R.string.app_name),
                getPackageName())
        );
        sendIntent.setType("text/plain");

        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_with)));
    }

    private static void dismissResultDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Stop the speed test
     */
    private void stopTest(boolean clearText) {
        // rotate needle up
        rotateNeedle(lastAngle, 0);

        // Both trackers go to 0 with the needle, so the next progress update animates from the
        // rest position.
        gaugePosition = 0;
        lastAngle = 0;

        // clearText false keeps the result texts and the running state, as between the download
        // and upload phases; true returns the screen to idle.
        runOnUiThread(() -> resetGauge(clearText));
    }

    /**
     * Rotate speedometer gauge
     */
    private void rotateNeedle(float startAngle, float endAngle) {
        // Returns quietly if called before the layout is bound.
        if (binding == null) {
            return;
        }

        // Pivots around the view's center, with angles in degrees. Rises take 100 ms, and falls or
        // no change take 200 ms.
        final RotateAnimation rotateAnimation = new RotateAnimation(startAngle,
                endAngle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // apply interpolator
        rotateAnimation.setInterpolator(new

                LinearInterpolator());

        // do not return to original position
        rotateAnimation.setFillAfter(true);

        // set animation duration
        rotateAnimation.setDuration(endAngle > startAngle ? 100 : 200);

        // show animation
        runOnUiThread(() -> animateNeedle(rotateAnimation));
    }

    /**
     * apply results list to adapter
     */
    private void updateResultList(List<Test> results) {
        if (resultAdapter == null) {
            resultAdapter = new ResultAdapter(results, this);
            binding.testResultsList.setLayoutManager(new LinearLayoutManager(this));
            binding.testResultsList.setAdapter(resultAdapter);
        } else {
            resultAdapter.updateItems(results);
        }
    }

    /**
     * show or hide ad on request
     */
    private void setAdVisible(boolean visible) {
        if (visible) {
            // showBanner is skipped while the ad view is not GONE, so repeated calls while it is
            // shown do nothing here.
            if (binding.adView.getVisibility() == View.GONE) {
                Application.getInstance().showBanner(binding.adView);
            }
        } else {
            binding.adView.setVisibility(View.GONE);
        }
    }

    /**
     * warn user if device is not connected to internet
     */
    private void showInternetDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();


        dialog.setTitle(getString(R.string.info));
        dialog.setMessage(getString(R.string.speed_test_requires_internet));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.connect_to_internet),
                (dialog1, which) -> openWifiSettings(dialog1, which));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                (dialog2, which) -> dismissInternetDialog(dialog, dialog2, which));
        // Not cancellable, so one of the two buttons must be used to close it.
        dialog.setCancelable(false);
        dialog.show();

        // getButton returns null before show(), so these calls must follow it. Clearing the
        // transformation method turns off the all-caps button text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTransformationMethod(null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTransformationMethod(null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorText));

    }

    private void showResultDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        final View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_speed_test, null);


        final AppCompatTextView download = dialogView.findViewById(R.id.download);
        final AppCompatTextView upload = dialogView.findViewById(R.id.upload);
        final AppCompatButton restartButton = dialogView.findViewById(R.id.restart);
        final AppCompatButton shareButton = dialogView.findViewById(R.id.share);
        final AppCompatButton okButton = dialogView.findViewById(R.id.ok);

        restartButton.setOnClickListener(view -> restartTest(dialog, view));

        shareButton.setOnClickListener(view -> shareResult(download, upload, view));

        okButton.setOnClickListener(view -> dismissResultDialog(dialog, view));

        //apply texts
        String UPLOAD_RATE = currentResult.getUploadRate() + " " + getString(R.string.rate_unit);
        String DOWNLOAD_RATE = currentResult.getDownloadRate() + " " + getString(R.string.rate_unit);

        upload.setText(UPLOAD_RATE);
        download.setText(DOWNLOAD_RATE);

        dialog.setView(dialogView);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setCancelable(false);
        dialog.show();

        Application.getInstance().showInterstitial(this, "8");
    }

    /**
     * Delete individual speed test result
     */
    @Override
    public void onDelete(Test result) {
        // The loading dialog stays up until removeResult hides it after the delete.
        LoadingHelper.getInstance().show(this, null, getString(R.string.deleting_test_result), false);
        new Thread(() -> deleteResult(result)).start();
    }

    /**
     * prompt to delete all speed test results
     */
    public void confirmDeleteAll() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.setTitle(getString(R.string.alert));
        dialog.setMessage(getString(R.string.are_you_sure_to_delete));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes),
                this::onDeleteAllConfirmed);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel),
                (dialog1, which) -> dismissConfirmDialog(dialog, dialog1, which));
        dialog.setCancelable(true);
        dialog.show();

        // Must follow show(), as in showInternetDialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTransformationMethod(null);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTransformationMethod(null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorBlue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.colorText));

    }

    /**
     * convert a transfer rate to a needle angle
     *
     * @return angle for the gauge needle
     */
    public int speedToAngle(double speed) {
        // Piecewise mapping from rate to degrees that meets at each break: 1 -> 30, 10 -> 90, 30
        // -> 150, 50 -> 180, 100 -> 240. Anything above 100 stays at 240. Each segment truncates
        // toward zero, e.g. 20 gives (20 - 10) * 3 + 90 = 120, and 5.9 gives 35 + 30 = 65. Rates
        // below 0 give negative angles, e.g. -0.5 gives -15.
        if (speed <= 1) {
            return (int) (speed * 30);
        } else if (speed <= 10) {
            return ((int) (speed * 6)) + 30;
        } else if (speed <= 30) {
            return ((int) ((speed - 10) * 3)) + 90;
        } else if (speed <= 50) {
            return ((int) ((speed - 30) * 1.5f)) + 30 * 5;
        } else if (speed <= 100) {
            return ((int) ((speed - 50) * 1.2)) + 30 * 6;
        } else if (speed > 100) {
            return 30 * 2 + 30 * 6;
        }
        // Only reached for NaN, which fails every comparison, so the needle goes to 0.
        return 0;
    }

    /**
     * set view status to show results
     */
    public void showResults() {
        if (speedResults != null && speedResults.size() >= 5) {
            setAdVisible(true);
        } else {
            setAdVisible(false);
        }

        binding.speedTestLayout.setVisibility(View.GONE);
        binding.testResultsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Start or stop the speed test
     */
    public void toggleTest() {
        // tag is null while no test is running
        if (binding.testButton.getTag() == null) {
            // check if user device has data, else show dialog
            if (ThemeHelper.isConnected(this)) {
                // The button tag marks the state: null means idle, and resetGauge(true) sets it
                // back to null. testRunning tracks the same state for stopping the task.
                testRunning = true;

                // mark as started
                binding.testButton.setTag(true);
                binding.testButton.setText(R.string.stop_test);
                binding.progressBar.setVisibility(View.VISIBLE);

                binding.testButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.red_chip));

                // start speed test
                speedTester = new SpeedTestTask(SpeedTestTask.TransferMode.Download, this);
                speedTester.execute();
            } else {
                // show dialog with option to go to settings
                showInternetDialog();
            }
        } else {
            //stop speed tester if running
            if (speedTester != null && testRunning) {
                speedTester.stop();
            }
            stopTest(true);
        }
    }

    /**
     * load more result view
     */
    @Override
    public void loadResults(int offset) {
        // reset pagination
        if (offset == -1) {
            // A reset re-enables paging before the check below, so a full reload always runs even
            // after the end was reached.
            canLoadMore = true;
            latestResult = null;
        }

        // prevent loading more on reach end
        if (canLoadMore) {
            // load results
            new Thread(() -> fetchResults(offset)).start();

            // show loading bar
            binding.loadingBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back first leaves the detail view for the results list. Only from the list does it close the
     * activity. A running test task is stopped either way, without resetting the gauge.
     */
    @Override
    public void onBackPressed() {
        // cancel test task
        if (speedTester != null && testRunning) {
            speedTester.stop();
        }

        // undo result display
        if (binding.testResultsLayout.getVisibility() == View.VISIBLE) {
            binding.testResultsLayout.setVisibility(View.GONE);
            binding.speedTestLayout.setVisibility(View.VISIBLE);
            setAdVisible(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // apply layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_test);
        binding.setActivity(this);

        // load results in background
        loadResults(-1);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // show the ad again while the results view is shown
        if (binding.speedTestLayout.getVisibility() == View.VISIBLE) {
            // Puts the ad back when returning to the results list.
            setAdVisible(true);
        }
    }

    @Override
    public void onCompleted(SpeedTestTask.TransferMode mode, float rate) {
        // One Test object collects both phases. It gets the download rate first, then the upload
        // rate, date and network name before it is saved.
        if (currentResult == null) {
            currentResult = new Test();
        }

        if (mode == SpeedTestTask.TransferMode.Download) {
            Logger.debug(TAG, "download speed test completed");

            // save download rate
            currentResult.setDownloadRate(rate);

            // stop gauge
            stopTest(false);

            // show download progress
            runOnUiThread(this::showDownloadRate);

            //start upload test
            speedTester = new SpeedTestTask(SpeedTestTask.TransferMode.Upload, this);
            // The upload phase reports back to this same listener with TransferMode.Upload.
            speedTester.execute();
        } else {
            Logger.debug(TAG, "upload speed test completed");

            // save upload rate
            currentResult.setUploadRate(rate);

            currentResult.setDate(ThemeHelper.getCurrentDate());
            currentResult.setNetworkName(ThemeHelper.getNetworkName(this));

            // show upload rate
            runOnUiThread(this::showUploadRate);

            // save to database in background
            new Thread(this::saveResult).start();
        }
    }

    @Override
    public void onError(SpeedTestTask.TransferMode mode, String message) {
        if (mode == SpeedTestTask.TransferMode.Download) {
            Log.e(TAG, "download speed test onError: " + message);
        } else {
            Log.e(TAG, "upload speed test onError: " + message);
        }

        //stop the test
        stopTest(true);

        runOnUiThread(this::showError);
    }

    @Override
    public void onProgress(SpeedTestTask.TransferMode mode, float rate) {
        if (mode == SpeedTestTask.TransferMode.Download) {
            Logger.debug(TAG, "download transfer rate: " + rate);
        } else {
            Logger.debug(TAG, "upload transfer rate: " + rate);
        }

        //show speed on display
        runOnUiThread(() -> showCurrentSpeed(rate));

        //update gauge position
        gaugePosition = speedToAngle(rate);

        Log.d(TAG, "position: " + gaugePosition);

        // Each animation starts where the previous one ended, so lastAngle must be updated after
        // every rotation.
        rotateNeedle(lastAngle, gaugePosition);

        //keep track of last position
        lastAngle = gaugePosition;

        Log.d(TAG, "last position: " + lastAngle);
    }
}
