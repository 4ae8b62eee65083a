/*
 * Shows a feedback comment card in a WebView and passes account and device details to it as query
 * parameters. onCreate enables JavaScript, clears the cache and loads the page only when both an
 * account and a user profile exist; otherwise it shows an error dialog. After loading, every link
 * the page follows is handed to an outside app rather than loaded in the WebView, with PDFs sent
 * to a PDF viewer when one is installed. The footer shows the settings tab highlighted, and
 * onResume trims the header and records the screen.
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
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.NotificationPreferences;

import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONObject;

/**
 * For submitting feedback via an embedded browser with OpinionLab.
 */
 public class GiveFeedBackActivity extends BaseActivity {
    private static final String TAG = GiveFeedBackActivity.class.getSimpleName();
    /**
     * Header
     */
    Header header;

    /**
     * Footer
     */
    Footer footer;

    /**
     * Web view to hold opinionlab website
     */
    WebView webView;

    /**
     * Newer Android versions call the WebResourceRequest override and older ones the String
     * override, and both apply the same rules. Returning true means the WebView never loads the
     * link itself. The initial loadUrl in onCreate does not pass through here.
     */
    private class FeedbackWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            String url = request.getUrl().toString();
            // The check is case-sensitive and covers the whole URL, so "a.pdf" goes to a PDF
            // viewer, while "a.PDF" or "a.pdf?x=1" go to the browser.
            if (url.endsWith(".pdf")) {
                Intent pdfViewerIntent = new Intent(Intent.ACTION_VIEW);
                pdfViewerIntent.setDataAndType(Uri.parse(url), "application/pdf");
                // resolveActivity returns null when no installed app handles application/pdf, and
                // the link is then opened as a plain browser link.
                if (pdfViewerIntent.resolveActivity(getPackageManager()) != null)
                    startActivity(pdfViewerIntent);
                else{
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    launchExternalIntent(browserIntent);
                }
            } else if (url.endsWith(".asp")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(url));
                launchExternalIntent(browserIntent);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(url));
                launchExternalIntent(browserIntent);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            if (url.endsWith(".pdf")) {
                Intent pdfViewerIntent = new Intent(Intent.ACTION_VIEW);
                pdfViewerIntent.setDataAndType(Uri.parse(url), "application/pdf");
                if (pdfViewerIntent.resolveActivity(getPackageManager()) != null)
                    startActivity(pdfViewerIntent);
                else{
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    launchExternalIntent(browserIntent);
                }
            } else if (url.endsWith(".asp")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(url));
                launchExternalIntent(browserIntent);
            } else {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(url));
                launchExternalIntent(browserIntent);
            }
            return true;

        }
    }

    private String getCurrentDate() {
        // Formatted as month/day/year and appended to the platform field of the feedback data.
        return DateFormatter.getInstance().format(new Date(), "MM/dd/yyyy");
    }

    /**
     * Builds "referer=<encoded>&customVars=<encoded JSON>", with both values URL-encoded as UTF-8.
     * The customer name sits in its own try, so failing to read it drops only that field. Any
     * other exception, such as a missing account, makes the whole method return null.
     */
    private String buildFeedbackQuery() {
        String query = null;
        try {
            JSONObject customDataJSON = new JSONObject();
            try {
                customDataJSON.put("customerName", tracker.getAccount().getCustomerName());
            } catch (Exception e) {
                e.getMessage();
            }
            customDataJSON.put("accountNumber", tracker.getAccount().getAccountNumber());
            // phoneNumber is added only when preferences and a number exist; email and userName
            // are always present and become empty strings when there is no profile.
            NotificationPreferences preferences = tracker.getNotificationPreferences();
            if (preferences != null && tracker.getNotificationPreferences().getPhoneNumber() != null) {
                customDataJSON.put("phoneNumber", tracker.getNotificationPreferences() != null ? tracker.getNotificationPreferences().getPhoneNumber() : "");
            }
            customDataJSON.put("email", tracker.getUserProfile() != null ? tracker.getUserProfile().getEmail() : "");
            customDataJSON.put("userName", tracker.getUserProfile() != null ? tracker.getUserProfile().getUserName() : "");
            customDataJSON.put("appVersion", "4.4.2");
            // Reads as "Android " followed by the OS release, manufacturer, model and today's
            // date, separated by spaces.
            customDataJSON.put("platform", "Android" + " " + Build.VERSION.RELEASE.concat(" ").
                    concat(Build.MANUFACTURER).concat(" ").concat(Build.MODEL).concat(" ").concat(getCurrentDate()));

            query = "referer=" + URLEncoder.encode("https://mobile.provider.example", "utf-8") + "&" + "customVars=" + URLEncoder.encode(customDataJSON.toString(), "utf-8");
        } catch (java.io.UnsupportedEncodingException e) {
        } catch (Exception e) {
        }

        return query;
    }

    /**
     * Sets up the feedback web view.
     *
     * @param savedInstanceState - state when loading
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);

        header = (Header) findViewById(R.id.header);
        footer = (Footer) findViewById(R.id.footer);
        // Highlights the settings tab in this screen's footer.
        footer.setMySettings(true);
        webView = (WebView) findViewById(R.id.feedbackWebView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FeedbackWebViewClient());
        webView.setVerticalScrollBarEnabled(false);

        // Clear the cache, so anything that is performed next has never been loaded before
        webView.clearCache(true);

        try{
        // The query is built only when both account and profile exist; any exception while
        // building or loading is swallowed, so the screen stays open.
        if(tracker.getAccount()!= null && tracker.getUserProfile()!=null) {
            String query = buildFeedbackQuery();
            webView.loadUrl("https://secure.opinionlab.com/ccc01/comment_card_d.asp" + "?" + query);
        } else {
            showErrorDialog(getResources().getString(R.string.experiencing_temporary_technical_difficulties), true);
        }
        } catch (Exception e) {
            e.getMessage();
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                tracker.trackAction("my_settings|feedback|icon|back");
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.trackState("my_settings|feedback");
        // header is null when the layout has no view with the header id, and the header updates
        // are then skipped.
        if (header != null) {
            header.hideTutorialIcon();
            header.hideSignInView();
            header.refreshAccountNumber();
        }
    }
}
