/*
 * Shows an end-user agreement, passed in through the "eulaContent" intent extra, inside a WebView,
 * and lets the user go on only after ticking a checkbox. Each onResume reloads the HTML. When the
 * page finishes, EulaWebViewClient runs a script that hands the page markup to HtmlReceiver, which
 * parses it with Jsoup through the handler and stores the version in agreementVersion. Tapping the
 * accept button passes that version to BelreNiaInterstitialTwoActivity. Links in the page, the
 * terms span and the full-view row open outside the app, while the stop-installation and
 * load-error popups come back through onPrimaryAction and onSecondaryAction, keyed by their tag
 * strings.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ActivityBelreNiaEulaBinding;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class BelreNiaEulaActivity extends BaseActivity implements View.OnClickListener, BelreNiaErrorFragment.BelreNiaListener {


    /**
     * Data-bound views from activity_self_install_eula, assigned in onCreate; every method that
     * touches a view reads it through this field, so none of them can run before onCreate.
     */
    ActivityBelreNiaEulaBinding binding;
    /**
     * Settings of eulaWebView, kept from onCreate for the configuration done there.
     */
    WebSettings webSettings;
    /**
     * HtmlReceiver posts its parsing here, so agreementVersion is written on the handler's thread
     * rather than on the thread that calls the JavaScript bridge.
     */
    Handler handler;
    /**
     * Version read from the loaded page. It stays empty until HtmlReceiver finds the footer text,
     * and that empty value is what the accept button sends if it is tapped earlier.
     */
    String agreementVersion = "";

    /**
     * Looper.myLooper() returns the looper of the current thread, so the handler is tied to
     * whichever thread runs this constructor.
     */
    public BelreNiaEulaActivity() {
        handler = new Handler(Looper.myLooper());

    }


    /**
     * Keeps the accept button in step with the checkbox: checked enables it at full opacity, and
     * unchecked disables it and dims it to 0.4 alpha, tracking a separate action for each case.
     * Returns its argument unchanged.
     */
    private boolean updateAcceptState(boolean isChecked) {
        if (isChecked) {
            app.trackAction("myctl|preauth|self_install|eula|checkbox|selected_accept_eula");
            binding.acceptButton.setEnabled(true);
            binding.acceptButton.setAlpha(1f);
        } else {
            binding.acceptButton.setEnabled(false);
            app.trackAction("myctl|preauth|self_install|eula|checkbox|unselected_accept_eula");
            binding.acceptButton.setAlpha(0.4f);
        }
        return isChecked;
    }

    /**
     * Turns the phrase "Terms and Conditions." in the terms string into a link. If the phrase is
     * absent, indexOf gives -1 and setSpan throws; the catch absorbs this, so the text still shows
     * without a link. If the phrase is found at index 30, the span covers 30 to 51, because the
     * phrase is 21 characters long.
     */
    private void setupTermsText() {
        SpannableString textToSpanForTerms = new SpannableString(getResources().getString(R.string.terms_conditions));
        try {
            textToSpanForTerms.setSpan(createTermsSpan(), textToSpanForTerms.toString().indexOf("Terms and Conditions."),
                    textToSpanForTerms.toString().indexOf("Terms and Conditions.") + "Terms and Conditions.".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.termsText.setText(textToSpanForTerms);
        // LinkMovementMethod is what lets the span receive taps, and the transparent highlight
        // hides the press flash.
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.termsText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Link span that tracks the tap and opens the agreement in the browser. updateDrawState
     * underlines it in the app blue instead of the default link colour.
     */
    private ClickableSpan createTermsSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                try {
                    app.trackAction("myctl|preauth|self_install|eula|link|terms_and_conditions");
                    openEulaInBrowser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(BelreNiaEulaActivity.this, R.color.my_ctl_blue));
            }
        };
    }

    /**
     * Loads the agreement HTML from the "eulaContent" extra and does nothing when the intent, its
     * extras or the string is missing or empty. The text becomes bytes in the platform default
     * charset and is Base64-encoded to match the "base64" encoding given to loadData. Each load
     * ends in onPageFinished, which refreshes agreementVersion.
     */
    private void loadEulaContent() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("eulaContent") && !TextUtils.isEmpty(getIntent().getExtras().getString("eulaContent"))) {
                    if (getIntent().getExtras().getString("eulaContent").getBytes() != null) {
                        String encodedHtml = Base64.encodeToString(getIntent().getExtras().getString("eulaContent").getBytes(), Base64.NO_PADDING);
                        binding.eulaWebView.loadData(encodedHtml, "text/html", "base64");
                    }
                }
            }
        }
    }

    /**
     * Opens the hosted agreement page with an ACTION_VIEW intent. Any exception from launching is
     * logged and shown as the generic error message.
     */
    private void openEulaInBrowser() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://belrenia.example/static/html/mobile/eula.html"));
            launchIntent(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMessage(getResources().getString(R.string.something_went_wrong), false);
        }
    }

    /**
     * Handles the first button of the popups raised here, matched by the tag given to
     * showBelreNiaPopup. Both the stop-installation confirmation and the load-error popup leave
     * the flow through exitBelreNia; only the first also tracks the choice. Other tags do nothing.
     */
    @Override
    public void onPrimaryAction(String from) {
        switch (from) {

            case "EulaUncheck":
                app.trackAction("myctl|preauth|self_install|eula|stop_installation_layer|link|stop_installation");

                exitBelreNia();
                break;
            case "cannot_load_eula":
                exitBelreNia();
                break;
        }
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    /**
     * Dispatches clicks for the three views registered in onCreate. The accept button can be
     * tapped only after the checkbox enables it, and it forwards agreementVersion as the
     * "AgreementVersion" extra even while that is still empty. This activity is not finished when
     * the next one starts.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.textView_stop_installation:
                app.trackAction("myctl|preauth|self_install|eula|link|stop_installation_layer");
                // The "EulaUncheck" tag is the case that onPrimaryAction and onSecondaryAction
                // match for this popup's buttons.
                showBelreNiaPopup(getResources().getString(R.string.stop_modem_install),
                        getResources().getString(R.string.eula_accept),
                        getResources().getString(R.string.stop_installation),
                        getResources().getString(R.string.close), "EulaUncheck", "myctl|preauth|self_install|eula|stop_installation_layer"
                );
                break;
            case R.id.button_i_agree:
                app.trackAction("myctl|preauth|self_install|eula|button|save_and_finish");
                Intent intent = new Intent(BelreNiaEulaActivity.this, BelreNiaInterstitialTwoActivity.class);
                intent.putExtra("AgreementVersion", agreementVersion);
                startActivity(intent);
                break;
            case R.id.relativeLayoutFullViewBrowser:
                app.trackAction("myctl|preauth|self_install|eula|link|full_view_browser");
                openEulaInBrowser();
                break;

        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_install_eula);
        webSettings = binding.eulaWebView.getSettings();

        // A transparent background lets the layout behind show through. Clearing the cache and
        // history means nothing from an earlier load is reused.
        binding.eulaWebView.setBackgroundColor(0x00000000);
        binding.eulaWebView.clearCache(true);
        binding.eulaWebView.clearHistory();
        binding.eulaWebView.setWebViewClient(new EulaWebViewClient());
        // JavaScript must stay on, because onPageFinished injects a script that calls the object
        // registered here as "HtmlViewer"; the name in that script and here must match.
        webSettings.setJavaScriptEnabled(true);
        binding.eulaWebView.addJavascriptInterface(new HtmlReceiver(), "HtmlViewer");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Network images are blocked while automatic image loading stays on, so only images not
        // fetched over the network can appear.
        webSettings.setBlockNetworkImage(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setGeolocationEnabled(false);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSaveFormData(false);
        webSettings.setDefaultFontSize(12);
        // All three views go to onClick, which tells them apart by id.
        binding.acceptButton.setOnClickListener(this);
        binding.fullViewBrowserLayout.setOnClickListener(this);
        binding.stopInstallationText.setOnClickListener(this);
        CheckBox i_agree_checkBox = binding.acceptCheckBox;
        // Disables the accept button before the listener is attached; this direct call also tracks
        // one unselected action. setChecked(false) runs while no listener is set, so it adds no
        // second one.
        updateAcceptState(false);
        i_agree_checkBox.setChecked(false);
        i_agree_checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateAcceptState(isChecked);
            }
        });
        setupTermsText();

    }

    /**
     * JavaScript bridge registered as "HtmlViewer". Its method is called by the script injected in
     * onPageFinished on a WebView thread, not on the UI thread.
     */
    class HtmlReceiver {
        // Reads the agreement version, which follows the last "V" of the page body text.
        @JavascriptInterface
        public void showHTML(String html) {

            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            Document doc = Jsoup.parse(html);
                            if (!doc.select("body").isEmpty()) {
                                String footerStr = doc.select("body").first().text();
                                if (footerStr.contains("All rights reserved")) {
                                    // Keeps everything after the last capital V: body text ending
                                    // "All rights reserved. V3.1" gives "3.1". With no V,
                                    // lastIndexOf returns -1, so the whole body text is kept.
                                    agreementVersion = footerStr.substring(footerStr.lastIndexOf("V") + 1);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Keeps the WebView on the supplied agreement: finished loads feed HtmlReceiver, errors raise
     * a retry popup, and navigation is handed to other apps.
     */
    private class EulaWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Pass the rendered page back to HtmlReceiver.
            view.loadUrl("javascript:window.HtmlViewer.showHTML" +
                    "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Called for any failed request of the page, not only the main document, so each
            // failure shows this popup. Its retry button reloads through the "cannot_load_eula"
            // case of onSecondaryAction.
            showBelreNiaPopup(getResources().getString(R.string.we_re_sorry),
                    getResources().getString(R.string.we_work_hard),
                    getResources().getString(R.string.return_to_start),
                    getResources().getString(R.string.try_again), "cannot_load_eula", ""
            );
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Every link the page tries to follow is sent out as an ACTION_VIEW intent. Returning
            // true in every case means the WebView itself never leaves the agreement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                Intent p = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                launchIntent((p));
            }
            return true;


        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the browser or the next screen reloads the
        // page and reads the version again.
        app.trackState("myctl|preauth|self_install|eula");
        loadEulaContent();
    }

    /**
     * Second popup button: for the stop-installation popup it only tracks the close and stays on
     * this screen; for the load-error popup it retries loadEulaContent.
     */
    @Override
    public void onSecondaryAction(String from) {
        switch (from) {
            case "EulaUncheck":
                app.trackAction("myctl|preauth|self_install|eula|stop_installation_layer|link|close");

                break;
            case "cannot_load_eula":
                loadEulaContent();
                break;
        }
    }
}
