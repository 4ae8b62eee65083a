/*
 * Runs an internet speed test page inside an embedded web view, with a support view model
 * supplying the screen's button events. onCreate calls setupViews first because it assigns the
 * binding and view model, and setupWebView and observeActions both read them. One view model event
 * closes the screen and the other opens a help page in an external app, and each records an
 * analytics action. The "Class" extra from the caller picks which footer tab is highlighted.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.SpeedTestBinding;
import com.galnodex.ctl_droid_wrap.model.SupportUiEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.SupportViewModel;

public class SpeedTestActivity extends BaseActivity {

    SupportViewModel viewModel;
    SpeedTestBinding binding;
    Header header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews(savedInstanceState);
        setupWebView();
        observeActions();
    }

    private void observeActions() {
        // Each emission of the speed-test event acts as the back action here: it records the back
        // tap and closes the screen.
        viewModel.getSpeedTestEvent().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                tracker.trackAction("my_products|internet|speed_test|icon|back");
                finish();
            }
        });
        viewModel.getTroubleshootEvent().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                tracker.trackAction("my_products|internet|speed_test|button|troubleshoot_slow_speed_tests");
                // The help page goes to whatever app handles ACTION_VIEW through launchIntent; it
                // is not loaded in the embedded web view.
                openUrl("http://www.isp.example/home/help/internet/modems-and-routers/troubleshoot-slow-internet.html");
            }
        });
    }

    private void openUrl(String helpPageUrl) {
        Intent helpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(helpPageUrl));
        launchIntent(helpIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // header is assigned in setupViews during onCreate, so it is already set when onResume
        // runs.
        header.hideSignInView();
        header.hideTutorialIcon();
        tracker.trackState("my_products|internet|speed_test");
    }

    private void setupViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.speed_test);
        viewModel = new ViewModelProvider(this).get(SupportViewModel.class);
        // init runs only on a fresh launch; when the activity is recreated with saved state the
        // call is skipped.
        if (savedInstanceState == null) {
            viewModel.init();
        }
        binding.setViewModel(viewModel);
        header = findViewById(R.id.header);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra defaults to "", which matches neither branch, so no footer tab is
            // highlighted. The match ignores case, so "SupportActivity" (what SupportActivity
            // sends) sets the support tab.
            String lastActivity = bundle.getString("Class", "");
            if (lastActivity.equalsIgnoreCase("SupportActivity")) {
                binding.footer.setSupport(true);
            } else if (lastActivity.equalsIgnoreCase("MyProductsActivity")) {
                binding.footer.setMyProducts(true);
            }
        }
    }

    public void setupWebView() {
        // Setting any WebViewClient makes the web view load followed links itself instead of
        // handing them to a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("https://speedtest.isp.example/speedtest5.html");
    }
}
