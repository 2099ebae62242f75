/*
 * Runs SpeedTestActivity end to end against a local HTTP server and a Room database reached from
 * background threads. Each test gets the activity's data binding from start() and clicks its
 * buttons. It then uses await() to alternate real sleeps with main-looper time until the
 * background work has posted its results. The status field sets how the server answers GET, so a
 * test can switch between a normal download and a server error between clicks.
 */
package com.dalratra.whoisconnected.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalratra.whoisconnected.R;
import com.dalratra.whoisconnected.database.AppDatabase;
import com.dalratra.whoisconnected.database.TestDao;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import app.binding.SpeedTestActivityBinding;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {

    private HttpServer server;
    /**
     * The test thread writes this and the server's handler thread reads it, hence volatile; any
     * value but 200 makes the next download fail with that code.
     */
    private volatile int status = 200;

    /**
     * Serves the download (320 KB over a second, so progress reports a rate) and takes uploads.
     */
    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestMethod().equals("POST")) {
                exchange.getRequestBody().transferTo(OutputStream.nullOutputStream());
                exchange.sendResponseHeaders(200, -1);
            } else if (status != 200) {
                exchange.sendResponseHeaders(status, -1);
            } else {
                // The declared length matches the ten chunks written below, 10 × 32768 = 327680
                // bytes.
                exchange.sendResponseHeaders(200, 10 * 32768);
                try (OutputStream out = exchange.getResponseBody()) {
                    for (int i = 0; i < 10; i++) {
                        out.write(new byte[32768]);
                        out.flush();
                        Thread.sleep(100);
                    }
                } catch (Exception stopped) {
                    // the client closed the socket
                }
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    @Test
    public void fullRunSavesBothRatesAndShowsThem() throws Exception {
        SpeedTestActivityBinding binding = start();
        binding.testButton.performClick();

        // The dialog that appears at the end of the run carries the rates, so its arrival is when
        // the stored row is checked.
        await(() -> ShadowDialog.getLatestDialog() != null);
        List<models.Test> saved = db(() -> dao().getResults());
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getDownloadRate() > 0 && saved.get(0).getUploadRate() > 0);
        TextView upload = ShadowDialog.getLatestDialog().findViewById(R.id.upload);
        assertEquals(saved.get(0).getUploadRate() + " Mbps", upload.getText().toString());
        assertNotNull(binding.needleImage.getAnimation());
    }

    @Test
    public void noNetworkServerErrorAndStopResetTheGauge() throws Exception {
        SpeedTestActivityBinding binding = start();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the click shows a dialog instead of starting a test, and the
        // button's tag stays null.
        shadowOf(manager).setActiveNetworkInfo(null);
        binding.testButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(binding.testButton.getTag());

        shadowOf(manager).setActiveNetworkInfo(network);
        status = 500;
        binding.testButton.performClick();
        // This is checked right after the click, before the 500 reply is handled, so the button is
        // still in its running state.
        assertEquals("Stop test", binding.testButton.getText().toString());
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("Start test", binding.testButton.getText().toString());
        assertNull(binding.testButton.getTag());

        // a stopped download must not go on to the upload
        status = 200;
        binding.testButton.performClick();
        // Stops the run 300 ms into the one-second download; the sleeps and looper idling that
        // follow give any upload time to start, and the hidden upload bar shows it did not.
        Thread.sleep(300);
        binding.testButton.performClick();
        Thread.sleep(500);
        idle(500);
        assertEquals("Start test", binding.testButton.getText().toString());
        assertEquals(View.GONE, binding.uploadProgressBar.getVisibility());
    }

    @Test
    public void historyPagesAndDeletes() throws Exception {
        db(() -> {
            for (int i = 0; i < 21; i++) {
                dao().insert(new models.Test());
            }
            return null;
        });
        SpeedTestActivityBinding binding = start();
        binding.resultsButton.performClick();
        // The first page holds 20 of the 21 rows; the 21st row arrives only with the next page.
        await(() -> count(binding) == 20);
        // Scrolling to the last loaded item asks for the next page.
        binding.testResultsList.scrollToPosition(19);
        idle(100);
        Thread.sleep(1000);
        // the page read in the background reaches the adapter only on the UI thread
        assertEquals(20, count(binding));
        await(() -> count(binding) == 21);

        binding.testResultsList.scrollToPosition(0);
        idle(100);
        // Clicking the type view of the row at position 0 deletes it; afterwards the first stored
        // result has id 2.
        binding.testResultsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type).performClick();
        await(() -> count(binding) == 20);
        assertEquals(2, db(() -> dao().getResults()).get(0).getId());

        binding.deleteAllButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> binding.noResultsText.getVisibility() == View.VISIBLE);
        assertEquals(0, count(binding));
        assertTrue(db(() -> dao().getResults()).isEmpty());
    }

    @Test
    public void speedToAngleMeetsAtEachSegment() {
        SpeedTestActivity activity = new SpeedTestActivity();
        // Each pair is a segment boundary, so neighbouring segments must agree there; 1000 shows
        // that speeds past 100 stay at 240.
        assertEquals(30, activity.speedToAngle(1));
        assertEquals(90, activity.speedToAngle(10));
        assertEquals(150, activity.speedToAngle(30));
        assertEquals(180, activity.speedToAngle(50));
        assertEquals(240, activity.speedToAngle(100));
        assertEquals(240, activity.speedToAngle(1000));
    }

    private static SpeedTestActivityBinding start() {
        SpeedTestActivity activity = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        idle(100);
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The binding stores itself as the tag of its layout's root view, the first child of the
        // content frame.
        return (SpeedTestActivityBinding) root.getTag();
    }

    private static int count(SpeedTestActivityBinding binding) {
        // -1 means the adapter is not set yet, which is kept apart from an empty list.
        return binding.testResultsList.getAdapter() == null ? -1 : binding.testResultsList.getAdapter().getItemCount();
    }

    private static TestDao dao() {
        return AppDatabase.getInstance().testDao();
    }

    /**
     * Room refuses the main thread, which the test runs on.
     */
    private static <T> T db(Callable<T> query) throws Exception {
        // get() blocks until the query's thread ends and returns its result or throws its failure
        // as an ExecutionException.
        FutureTask<T> task = new FutureTask<>(query);
        new Thread(task).start();
        return task.get();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs each task that falls due, including
        // tasks posted from background threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the background threads work and runs what they post, for up to 30 seconds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each round gives 100 ms of real time and then 100 ms of looper time; if the condition
        // never holds, the final assertion fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle(100);
        }
        assertTrue(done.getAsBoolean());
    }
}
