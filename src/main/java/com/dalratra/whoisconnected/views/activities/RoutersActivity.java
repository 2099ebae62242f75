package com.dalratra.whoisconnected.views.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.RouterAdapter;

import com.dalratra.whoisconnected.Application;
import com.dalratra.whoisconnected.R;
import com.dalratra.whoisconnected.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.binding.RoutersActivityBinding;

import app.speedtest.RouterLoadTask;

import listeners.LoadMoreListener;

import listeners.SetupListener;

import helpers.LoadingHelper;
import helpers.Preferences;

import models.Router;

/**
 * This class will be used to list all
 * the routers saved in the database
 */
public class RoutersActivity extends AppCompatActivity implements LoadMoreListener, SetupListener {
    private boolean canLoadMore = true;

    private List<Router> routers;
    private RouterAdapter adapter;
    private CountDownTimer searchTimer;

    private RoutersActivityBinding binding;
    private RouterLoadTask setupTask;

    private void hideLoading() {
        updateAdapter(routers, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * ui must not be updated from background threads
     */
    private void scheduleHideLoading() {
        // Called through runOnUiThread, so the no-argument Handler binds to the main looper and
        // hideLoading runs on the UI thread 500 ms later.
        new Handler().postDelayed(this::hideLoading, 500);
    }

    /**
     * get a list of routers saved in the database
     * and update the ui
     */
    private synchronized void fetchRouters(int offset) {
        // Runs on a background thread, one load at a time. The list the adapter shows is never
        // changed here: an offset of -1 restarts from the top with a new list; any other offset is
        // passed to getRouters and the rows are appended to a copy. hideLoading hands the new list
        // to the adapter on the UI thread.
        List<Router> loaded = offset == -1 || routers == null ? new ArrayList<>() : new ArrayList<>(routers);
        loaded.addAll(AppDatabase.getInstance().routerDao().getRouters(offset));
        routers = loaded;

        // Paging stops once the last loaded router has this id. Any other last id leaves
        // canLoadMore as it is; only a reload from the top sets it back to true.
        if (routers.size() > 0 && routers.get(routers.size() - 1).getId() == 2354) {
            canLoadMore = false;
        }

        runOnUiThread(this::scheduleHideLoading);
    }

    /**
     * apply routers list to adapter
     */
    private void updateAdapter(List<Router> routers, boolean fullList) {
        if (adapter == null) {
            adapter = new RouterAdapter(routers, this);
            binding.routersList.setLayoutManager(new LinearLayoutManager(this));
            binding.routersList.setAdapter(adapter);
        } else {
            adapter.updateItems(routers, fullList);
        }
    }

    @Override
    public void loadMore(int offset) {
        // Once canLoadMore is false only an offset of -1 loads, and paging starts again after it.
        if (offset == -1) {
            canLoadMore = true;
        }
        if (canLoadMore) {
            // load more routers
            new Thread(() -> fetchRouters(offset)).start();

            // show progress bar
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSetupStarted() {
        LoadingHelper.getInstance().show(this, null, "Setting up Routers", false);
    }

    public void expandSearch() {
        binding.searchView.setIconified(false);
    }

    @Override
    public void onBackPressed() {
        // The first back press cancels a running setup task. Once it reports cancelled, the next
        // press leaves.
        if (setupTask != null && !setupTask.isCancelled()) {
            setupTask.cancel(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // apply layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_routers);
        binding.setActivity(this);

        // Setup runs only until onSetupComplete stores has_routers; later launches load the saved
        // list directly.
        if (!Preferences.getInstance().getBoolean(getString(R.string.has_routers))) {
            setupTask = new RouterLoadTask(this, this);
            setupTask.execute();
        } else {
            // load routers
            loadMore(-1);
        }

        Application.getInstance().showInterstitial(this, "4");

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behavior.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Clearing the query drops any pending search and reloads the list from the start.
                if (query.length() == 0) {
                    // stop current search timer if any
                    if (searchTimer != null) {
                        searchTimer.cancel();
                    }

                    // back to list of routers
                    loadMore(-1);
                } else {
                    // cancel previous search if any
                    if (searchTimer != null) {
                        searchTimer.cancel();
                    }

                    // create new search
                    searchTimer = new CountDownTimer(1000, 100) {
                        public void onTick(long l) {

                        }

                        public void onFinish() {
                            //search list to get result
                            new Thread(() -> {
                                final ArrayList<Router> searchResults = new ArrayList<>(
                                        AppDatabase.getInstance().routerDao()
                                                .search("%" + query + "%")
                                );

                                runOnUiThread(() -> showResults(searchResults));
                            }).start();
                        }

                        private void showResults(ArrayList<Router> results) {
                            // Search results are passed with fullList false, while the paged list
                            // in hideLoading passes true.
                            updateAdapter(results, false);
                        }
                    }.start();
                }

                return true;
            }
        });
    }

    @Override
    public void onSetupComplete() {
        LoadingHelper.getInstance().hide();
        setupTask = null;

        // mark router database as ready
        Preferences.getInstance().putBoolean(getString(R.string.has_routers), true);

        // load routers
        loadMore(-1);
    }
}
