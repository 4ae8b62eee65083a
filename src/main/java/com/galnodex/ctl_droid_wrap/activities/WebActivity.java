/*
 * Displays the page named by the "URL" extra in a full-screen WebView. JavaScript is enabled,
 * navigation stays inside the view, and the cache is cleared before loading.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnodex.ctl_droid_wrap.R;

public class WebActivity extends BaseActivity {

    private WebView webView;
    private String url;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            url = null;
        } else {
            url = extras.getString("URL");
        }

        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes tapped links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // Passing true clears the disk cache files as well as the in-memory cache.
        webView.clearCache(true);

        webView.loadUrl(url);
    }

}
