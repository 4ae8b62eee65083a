/*
 * Shows a feedback screen that loads a web comment form with JavaScript enabled. It passes the
 * selected account's details and device info as URL-encoded query parameters. buildFeedbackParams
 * puts these values in a JSON object and encodes it as customVars next to a referer. The WebView
 * client sends every link followed inside the page to an external app, so the view keeps only the
 * form that was loaded first. When the account has no data, an error dialog is shown instead of
 * the form.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galnodex.ctl_droid_wrap.R;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class SimplePayGiveFeedBackActivity extends BaseActivity {
    WebView webView;
    Header header;
    Footer footer;

    String pageId = "my_settings";

    /**
     * Formats today as two-digit month, two-digit day and four-digit year separated by slashes, in
     * the default locale.
     */
    private String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Returns null if any step outside the inner try throws; a failure reading only the customer
     * name skips that field and continues.
     */
    private String buildFeedbackParams() {
        String params = null;
        try {
            JSONObject feedbackParams = new JSONObject();
            try {
                feedbackParams.put("customerName", app.getSelectedAccount().getAccountData().getCustomerName());
            } catch (Exception ignored) {ignored.getMessage();}
            feedbackParams.put("accountNumber", app.getAccountNumber());
            if (app.getSelectedAccount().getAccountData().getPhoneNumber() != null && app.getSelectedAccount().getAccountData().getPhoneNumber() != null) {
                feedbackParams.put("phoneNumber", app.getSelectedAccount().getAccountData().getPhoneNumber());
            }
            // Missing email or user name are sent as "" so the keys are always present.
            feedbackParams.put("email", app.getSelectedAccount().getAccountData().getEmail() != null ? app.getSelectedAccount().getAccountData().getEmail() : "");
            feedbackParams.put("userName", app.getSelectedAccount().getAccountData().getUserName() != null ? app.getSelectedAccount().getAccountData().getUserName() : "");
            feedbackParams.put("appVersion", "4.4.2");
            // Joins "Android", the OS release, manufacturer, model and today's date with single
            // spaces.
            feedbackParams.put("platform", "Android"
                    .concat(" ")
                    .concat(Build.VERSION.RELEASE)
                    .concat(" ")
                    .concat(Build.MANUFACTURER)
                    .concat(" ")
                    .concat(Build.MODEL)
                    .concat(" ")
                    .concat(getCurrentDate()));

            // Result has the form referer=<encoded>&customVars=<encoded JSON>, with both values
            // UTF-8 URL-encoded.
            params = "referer=".concat(URLEncoder.encode("https://mobile.example", "utf-8"))
                    .concat("&customVars=").concat(URLEncoder.encode(feedbackParams.toString(), "utf-8"));
        } catch (Exception ignored) {}
        return params;
    }

    private class FeedbackWebViewClient extends WebViewClient {
        FeedbackWebViewClient() {}

        /**
         * Both overrides return true, so the WebView never loads a followed link itself; this one
         * receives the request form of the callback.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();

            // A .pdf goes to a PDF viewer when one resolves, otherwise to the browser; .asp and
            // all other links go straight to the browser.
            if(url.endsWith(".pdf")) { /* Open a PDF Doc in an external viewer */
                Intent downloadPdfDoc = new Intent(Intent.ACTION_VIEW);
                downloadPdfDoc.setDataAndType(Uri.parse(url), "application/pdf");

                if(downloadPdfDoc.resolveActivity(getPackageManager()) != null) {
                    startActivity(downloadPdfDoc);
                } else {
                    Intent launchExternalBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startExternalActivity(launchExternalBrowser);
                }
            } else if (url.endsWith(".asp")) { /* Allows for external browser redirection */
                Intent launchExternalBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startExternalActivity(launchExternalBrowser);
            } else { /* Launch all other links in a device's default external browser */
                Intent launchExternalBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startExternalActivity(launchExternalBrowser);
            }
            return true;
        }

        /**
         * Same routing as above for the older string-URL callback.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.endsWith(".pdf")) { /* Open a PDF Doc in an external viewer */
                Intent downloadPdfDoc = new Intent(Intent.ACTION_VIEW);
                downloadPdfDoc.setDataAndType(Uri.parse(url), "application/pdf");

                if(downloadPdfDoc.resolveActivity(getPackageManager()) != null) {
                    startActivity(downloadPdfDoc);
                } else {
                    Intent launchExternalBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startExternalActivity(launchExternalBrowser);
                }
            } else if (url.endsWith(".asp")) { /* Allows for external browser redirection */
                Intent launchExternalBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startExternalActivity(launchExternalBrowser);
            } else { /* Launch all other links in a Device's default external browser */
                Intent launchExternalBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startExternalActivity(launchExternalBrowser);
            }
            return true;
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);

        header = findViewById(R.id.header);
        footer = findViewById(R.id.footer);
        footer.setMySettings(true);

        webView = findViewById(R.id.feedbackWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FeedbackWebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        // Passing true also clears disk cache files, so the form is fetched fresh.
        webView.clearCache(true);

        try {
            // If the selected account lookup throws, the catch below swallows it, and neither the
            // form nor the dialog appears.
            if (app.getSelectedAccount().getAccountData() != null) {
                final String params = buildFeedbackParams();
                webView.loadUrl("https://secure.opinionlab.com/ccc01/comment_card_d.asp".concat("?").concat(params));
            } else {
                showMessageDialog(getResources().getString(R.string.experiencing_temporary_technical_difficulties), true);
            }
        } catch (final Exception ignored) {}

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.trackAction("my_settings|feedback|icon|back");
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracked on every resume as "my_settings|link|give_feedback".
        app.trackState(pageId + "|link|give_feedback");

        // The header is null-checked; when present it is refreshed on each resume.
        if (header != null) {
            header.hideTutorialIcon();
            header.hideSignInView();
            header.refreshAccountNumber();
        }
    }
}
