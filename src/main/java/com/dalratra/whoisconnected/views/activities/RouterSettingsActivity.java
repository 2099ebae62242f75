/*
 * Shows the router admin page in a WebView, loading the URL passed in the url extra. Back steps
 * through the WebView's history before leaving the screen. The page client hides the progress bar
 * when a page finishes and reveals the action button for any real address.
 */
package com.dalratra.whoisconnected.views.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalratra.whoisconnected.R;

import app.binding.RouterSettingsBinding;
import helpers.ThemeHelper;
import managers.Navigator;

public class RouterSettingsActivity extends AppCompatActivity {

    private RouterSettingsBinding binding;
    private final String tag = RouterSettingsActivity.class.getSimpleName();

    /**
     * Enables JavaScript, zoom with on-screen controls, and wide-viewport overview mode so pages
     * fit the screen width. Nothing loads without a url extra, and an exception is only logged,
     * leaving the view empty.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        try {
            WebSettings webSettings = binding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true); // enable javascript
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadsImagesAutomatically(true);
            binding.webView.setWebViewClient(new PageLoadClient());

            if (getIntent() != null && getIntent().hasExtra("url")) {
                binding.webView.loadUrl(getIntent().getStringExtra("url"));
            }
        } catch (Exception e) {
            Log.e(tag, "setUpWebView: " + e.getLocalizedMessage());
        }
    }

    public void openRouters() {
        Navigator.getInstance().open(this, RoutersActivity.class, false);
    }

    @Override
    public void onBackPressed() {
        // Back moves through pages visited inside the WebView and leaves the screen only when no
        // history is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_router_settings);
        binding.setActivity(this);

        setUpWebView();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the binding still holds it.
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private class PageLoadClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progressBar.setVisibility(View.GONE);
            if (!url.equals("http://0.0.0.0/") && binding.actionButton.getVisibility() == View.GONE) {
                binding.actionButton.setVisibility(View.VISIBLE);
            }
        }


    }
}
