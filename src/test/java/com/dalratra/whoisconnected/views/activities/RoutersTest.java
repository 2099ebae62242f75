/*
 * Tests the routers list against the store and preferences it fills on first open, plus the router
 * settings page. RoutersActivity loads off the main thread, so each test opens it with openRouters
 * and then polls with waitFor. The real sleeps in waitFor let the loader run, and its looper steps
 * deliver the results. The list shows 20 routers per page and appends the next page when scrolled
 * to the end; search filters after a pause, and clearing it reloads the first page.
 */
package com.dalratra.whoisconnected.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalratra.whoisconnected.R;
import com.dalratra.whoisconnected.database.AppDatabase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.RouterSettingsBinding;
import app.binding.RoutersActivityBinding;
import helpers.Preferences;
import models.Router;

@RunWith(RobolectricTestRunner.class)
public class RoutersTest {

    /**
     * Runs the main looper until the condition holds, giving background threads time to work.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Real-time deadline of 10 s; each turn advances the looper 100 ms so delayed posts come
        // due.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T bindingOf(Activity activity) {
        // Expects the binding stored as the tag of the content view's first child, with the same
        // unchecked cast as any caller's T.
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag();
    }

    /**
     * Opens the routers list for the first time and waits until its first page shows.
     */
    private static RoutersActivityBinding openRouters() throws InterruptedException {
        RoutersActivityBinding binding = bindingOf(Robolectric.buildActivity(RoutersActivity.class).setup().get());
        // The progress bar hides once the first page is in the adapter.
        waitFor(() -> binding.progressBar.getVisibility() == View.GONE);
        return binding;
    }

    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are read, so rows scrolled out of view are not listed.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void firstOpenLoadsRoutersJsonBehindDialog() throws Exception {
        RoutersActivityBinding binding = openRouters();

        // The first load shows a progress dialog and dismisses it when done, and records
        // has_routers in the preferences.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Preferences.getInstance().getBoolean("has_routers"));
        // One page of 20 routers, the first row holding the first router of the loaded data.
        assertEquals(20, binding.routersList.getAdapter().getItemCount());
        View first = binding.routersList.getChildAt(0);
        assertEquals("Actiontec", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("192.168.0.1", ((TextView) first.findViewById(R.id.ip)).getText().toString());
        assertEquals("admin", ((TextView) first.findViewById(R.id.username)).getText().toString());
        assertEquals("password", ((TextView) first.findViewById(R.id.password)).getText().toString());

        // the finished load is no longer cancelled first: back leaves at once
        binding.backButton.performClick();
        assertTrue(((Activity) binding.getRoot().getContext()).isFinishing());
    }

    @Test
    public void searchFiltersAfterPauseAndClearingRestoresList() throws Exception {
        RoutersActivityBinding binding = openRouters();

        binding.searchView.setQuery("netgear", false);
        // The lower-case query still matches the Netgear entries, leaving two rows.
        waitFor(() -> shownNames(binding.routersList).equals(List.of("Netgear", "Netgear DGN")));

        binding.searchView.setQuery("", false);
        // Clearing the query reloads the first page from the top.
        waitFor(() -> binding.routersList.getAdapter().getItemCount() == 20
                && binding.progressBar.getVisibility() == View.GONE);
        assertEquals("Actiontec", shownNames(binding.routersList).get(0));
    }

    @Test
    public void scrollingToTheEndAppendsNextPage() throws Exception {
        RoutersActivityBinding binding = openRouters();

        // Scrolling to the last row of the first page asks for the next one.
        binding.routersList.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(1000);
        // idle runs only tasks already due, without moving the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
        // the page read in the background reaches the adapter only on the UI thread
        assertEquals(20, binding.routersList.getAdapter().getItemCount());
        // 25 rows: the second page adds five, ending with Zyxel.
        waitFor(() -> binding.routersList.getAdapter().getItemCount() == 25
                && binding.progressBar.getVisibility() == View.GONE);
        binding.routersList.scrollToPosition(24);
        waitFor(() -> shownNames(binding.routersList).contains("Zyxel"));
    }

    @Test
    public void clearingTheSearchAfterTheLastRouterRestoresTheList() throws Exception {
        RoutersActivityBinding binding = openRouters();
        Router last = new Router();
        // One more router, written on a worker and joined before scrolling, so the second page
        // holds six and the total is 26.
        last.setId(2354);
        last.setName("Zoom");
        Thread insert = new Thread(() -> AppDatabase.getInstance().routerDao().insertRouters(List.of(last)));
        insert.start();
        insert.join();
        binding.routersList.scrollToPosition(19);
        waitFor(() -> binding.routersList.getAdapter().getItemCount() == 26
                && binding.progressBar.getVisibility() == View.GONE);

        // A search and a clear after paging to the end must restart paging from the first page.
        binding.searchView.setQuery("netgear", false);
        waitFor(() -> binding.routersList.getAdapter().getItemCount() == 2);
        binding.searchView.setQuery("", false);
        waitFor(() -> binding.routersList.getAdapter().getItemCount() == 20
                && binding.progressBar.getVisibility() == View.GONE);
        // paging goes on from the top again
        binding.routersList.scrollToPosition(19);
        waitFor(() -> binding.routersList.getAdapter().getItemCount() == 26);
    }

    @Test
    public void routerPageLoadsGatewayAndOpensRouters() throws Exception {
        // Port 0 binds a free port. Every path answers 200 with no body, which the -1 length
        // means.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            RouterSettingsActivity activity = Robolectric.buildActivity(RouterSettingsActivity.class,
                    new Intent().putExtra("url", url)).setup().get();
            RouterSettingsBinding binding = bindingOf(activity);
            ShadowWebView webView = shadowOf(binding.webView);
            // The shadow web view only records loads, so the test calls the client's
            // onPageFinished itself.
            assertEquals(url, webView.getLastLoadedUrl());
            // The action button stays hidden while the page loads.
            assertEquals(View.GONE, binding.actionButton.getVisibility());

            webView.getWebViewClient().onPageFinished(binding.webView, url);
            assertEquals(View.GONE, binding.progressBar.getVisibility());
            binding.actionButton.performClick();
            assertEquals(RoutersActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Stops the server at once, even when an assert failed.
            server.stop(0);
        }
    }
}
