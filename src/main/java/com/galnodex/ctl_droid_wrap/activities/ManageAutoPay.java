/*
 * Lets the user set up or stop AutoPay by asking a backend for a hosted page URL, showing that
 * page in a WebView, and swapping to confirmation or error panels as it progresses. onCreate binds
 * the layout and view model, configures the WebView, may refresh outage status, then calls
 * checkAutoPayStatus. That either shows an outage message or posts the account request, whose
 * reply decides between loading the page and one of several error texts. The WebViewClient then
 * reacts to URL substrings at page start, and at page finish injects a script that hands the HTML
 * to HtmlViewerBridge for error scanning.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.custom.ConfirmationRows;
import com.galnodex.ctl_droid_wrap.databinding.ManageAutoPayBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

import org.jsoup.nodes.Element;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * galnoDex, showLoader, hideLoader, makeApiCall, showErrorDialog, openExternalLink,
 * logTransaction, scheduleSuccessEvent and refreshStatus are not declared here and are inherited.
 */
public class ManageAutoPay extends BaseActivity {

    BillingAddressViewModel viewModel;
    Header header;

    private ManageAutoPayBinding binding;

    /**
     * Prefix for every analytics state and error name built in this class; it stays empty until
     * onCreate picks the setup or manage key.
     */
    private String pageKey = "";
    /**
     * Host of the URL returned by a successful backend reply; it stays null until then, so
     * isPaymentPage rejects every page before that point.
     */
    private String paymentHost;
    /**
     * Created on the thread that builds the activity (the main thread), so posting to it moves
     * JavaScript bridge callbacks back onto the UI thread.
     */
    Handler handler = new Handler(Looper.myLooper());

    /**
     * Case-insensitive host match. A URL without a host, such as one with no authority part, gives
     * a null host and therefore false.
     */
    private boolean isPaymentPage(String url) {
        if (url == null || paymentHost == null) {
            return false;
        }
        return paymentHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Runs one of three branches. During an active outage it shows the error panel with the
     * server's message, or a default text when that message is empty. With profile and account
     * details loaded it submits the request. Otherwise it shows a dialog. The outage branch wins
     * even when the profile is loaded.
     */
    private void checkAutoPayStatus() {
        // Each getter is null-checked in turn because app status and its outage object may both be
        // absent.
        if (galnoDex.getAppStatus() != null && galnoDex.getAppStatus().getPaymentOutage() != null && galnoDex.getAppStatus().getPaymentOutage().isActive()) {
            // Records that the outage notice was shown; the flag lives on galnoDex, so other
            // screens can read it.
            galnoDex.setPaymentOutageShown(true);
            galnoDex.trackState(pageKey + "|form|exception_msg|payment_systems_temporarily_offline");
            String exceptionMessage = this.getResources().getString(R.string.we_are_refreshing_our_payment_systems);

            if (!TextUtils.isEmpty(galnoDex.getAppStatus().getPaymentOutage().getMessage())) {
                exceptionMessage = galnoDex.getAppStatus().getPaymentOutage().getMessage();
            }
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            binding.errorTitle.setText(getResources().getString(R.string.weAreSorry));
            binding.errorMessage.setText(exceptionMessage);
        } else if (galnoDex.getUserProfile()!=null && galnoDex.getAccountDetails() != null) {submitAutoPayRequest ();
        } else {
            showErrorDialog(getResources().getString(R.string.experiencing_temporary_technical_difficulties), true);
        }
    }

    /**
     * Needs account details and the user profile to be non-null, which checkAutoPayStatus checks
     * before calling. The reply is classified by raw substring searches on the response text, not
     * by parsed fields; the parsed PaymentResponse only supplies the URL and message.
     */
    private void submitAutoPayRequest() {
        JSONObject body = new JSONObject();
        try {
            body.put("accountNumber", galnoDex.getAccountNumber());
            // Prefers the account-details email; the profile email is used only when the former is
            // null.
            if(galnoDex.getAccountDetails().getEmail()!=null) {
                body.put("emailId", galnoDex.getAccountDetails().getEmail());
            } else {
                body.put("emailId", galnoDex.getUserProfile().getEmail());
            }
        } catch (JSONException e) {
            // A JSON failure is only printed, so the request still goes out with whatever keys
            // were added before it.
            e.printStackTrace();
        }
        showLoader(); // Start loader
        makeApiCall("POST", "https://eam.telco.example/eam/api/manageAutoPay.do", body.toString(), false, new ApiCallback() {

            @Override
            public void onSuccess(String result) {

                hideLoader();//Stop loader

                // Stays null when Gson throws, which sends a reply containing "success" into the
                // final else branch below.
                PaymentResponse paymentResponse = null;
                try {
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    paymentResponse = gson.create().fromJson(result, PaymentResponse.class);
                } catch (Exception e) {
                    logError(e.getMessage());
                }
                // Loading needs both the "success" substring and a non-empty URL. A reply with a
                // URL wins even if it also contains "failure".
                if (result.contains("success") && (paymentResponse != null) && !TextUtils.isEmpty(paymentResponse.getUrl())) {
                    // Load the AutoPay page in the webview
                    paymentHost = Uri.parse(paymentResponse.getUrl()).getHost();
                    binding.webView.loadUrl(paymentResponse.getUrl());
                } else if (result.contains("failure")) {
                    // Error handling
                    if (result.contains("GIFT_BILLING")) {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                        binding.errorTitle.setText(getResources().getString(R.string.autoPayIneligibleTitle));
                        binding.errorMessage.setText(getResources().getString(R.string.autoPayIneligibleText));
                        logError("GIFT_BILLING");
                    } else if (result.contains("ACCOUNT_SUSPENDED")) {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                        binding.errorTitle.setText(getResources().getString(R.string.temporaryRestrictedAutoPayTitle));
                        binding.errorMessage.setText(getResources().getString(R.string.temporaryRestrictedAutoPayText));
                        logError("ACCOUNT_SUSPENDED");
                        // The resource text must contain the exact lowercase phrase "contact us".
                        // The span covers indexOf to indexOf + 10, the phrase's length; if the
                        // phrase is missing, indexOf gives -1 and setSpan rejects the range.
                        SpannableString spanString = new SpannableString(getResources().getString(R.string.temporaryRestrictedAutoPayContactText));
                        spanString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(android.view.View widget) {
                                Intent contactUsIntent = new Intent(ManageAutoPay.this, ContactUsActivity.class);
                                startActivity(contactUsIntent);
                            }

                            @Override
                            public void updateDrawState(android.text.TextPaint ds) {
                                super.updateDrawState(ds);
                                // Drops the default link underline and paints the link in the
                                // app's blue instead.
                                ds.setUnderlineText(false);
                                ds.setColor(ContextCompat.getColor(ManageAutoPay.this, R.color.my_ctl_blue));
                            }
                        }, spanString.toString().indexOf("contact us"), spanString.toString().indexOf("contact us") + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // This case keeps the plain message in errorMessage and places the link in
                        // the separate contactText view.
                        binding.contactText.setText(spanString);
                        // Without LinkMovementMethod the TextView does not dispatch taps to the
                        // ClickableSpan; the transparent highlight hides the tap flash.
                        binding.contactText.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.contactText.setHighlightColor(Color.TRANSPARENT);
                    } else if (result.contains("UNENROLL_RESTRICTED")) {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                        binding.errorTitle.setText(getResources().getString(R.string.restrictedReemovingAutoPayTitle));
                        logError("UNENROLL_RESTRICTED");
                        // Unlike the suspended case, the clickable text replaces errorMessage
                        // itself, so the movement method is set on errorMessage.
                        SpannableString spanString = new SpannableString(getResources().getString(R.string.restrictedReemovingAutoPayText));
                        spanString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(android.view.View widget) {
                                Intent contactUsIntent = new Intent(ManageAutoPay.this, ContactUsActivity.class);
                                startActivity(contactUsIntent);
                            }

                            @Override
                            public void updateDrawState(android.text.TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(ContextCompat.getColor(ManageAutoPay.this, R.color.my_ctl_blue));
                            }
                        }, spanString.toString().indexOf("contact us"), spanString.toString().indexOf("contact us") + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.errorMessage.setText(spanString);
                        binding.errorMessage.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.errorMessage.setHighlightColor(Color.TRANSPARENT);
                    } else if (result.contains("this account is not eligible to make AutoPay changes online")) {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                        binding.errorTitle.setText(getResources().getString(R.string.autoPayIneligibleTitle_new));
                        binding.errorMessage.setText(getResources().getString(R.string.autoPayIneligibleText_new));
                        String responseMsg = "";
                        // Logs the server's message when it parsed, or else the whole raw reply.
                        if (paymentResponse != null && paymentResponse.getMessage() != null) {
                            responseMsg = paymentResponse.getMessage();
                        } else {
                            responseMsg = result;
                        }
                        logError(responseMsg);
                    } else {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.webView.setVisibility(View.GONE);
                        binding.errorTitle.setText(getResources().getString(R.string.weAreSorry));
                        binding.errorMessage.setText(getResources().getString(R.string.systemIssueWhileAutoPay));
                        String responseMsg = "";
                        if (paymentResponse != null && paymentResponse.getMessage() != null) {
                            responseMsg = paymentResponse.getMessage();
                        } else {
                            responseMsg = result;
                        }
                        logError(responseMsg);
                    }
                } else {
                    // Reached when the reply has neither a usable success nor "failure". A
                    // "success" reply whose URL is missing or unparsable is logged as
                    // epwf_url_null, and anything else as the raw text.
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                    binding.errorTitle.setText(getResources().getString(R.string.weAreSorry));
                    binding.errorMessage.setText(getResources().getString(R.string.systemIssueWhileAutoPay));
                    if (result.contains("success") && ((paymentResponse == null) || TextUtils.isEmpty(paymentResponse.getUrl()))) {
                        logError("epwf_url_null");
                    } else {
                        logError(result);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Shows a generic dialog and logs the error string unchanged.
                showErrorDialog(getString(R.string.something_went_wrong), false);
                logError(error);
            }
        });
    }

    private void logError(String errorMessage){
        // Names follow the pattern pageKey + "|error:[" + message, e.g.
        // "my_settings|manage_autopay|error:[GIFT_BILLING".
        galnoDex.trackError(pageKey + "|error:[" + errorMessage);
    }

    /**
     * JavaScript must be on both for the javascript: URL injected in onPageFinished and for the
     * bridge. The name "HtmlViewer" must match window.HtmlViewer in that script.
     */
    @SuppressLint("JavascriptInterface")
    private void configureWebView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(new HtmlViewerBridge(this), "HtmlViewer");
        binding.webView.setWebViewClient(new AutoPayWebViewClient());
        binding.webView.setVerticalScrollBarEnabled(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        // Passing true clears disk-cached files as well as memory, so the hosted page is fetched
        // fresh.
        binding.webView.clearCache(true);
    }

    /**
     * Routes all navigation through this activity and turns certain URLs into native confirmation
     * or error panels.
     */
    private class AutoPayWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page load and sends the serialized html element to
            // HtmlViewerBridge.showHTML, which filters by host.
            view.loadUrl("javascript:window.HtmlViewer.showHTML" + "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Whole-URL substring tests, query string included, checked in this order. A URL
            // containing both "remove" and "cancel" counts as a removal, and any URL with
            // "submitAch" is taken as a successful enrollment.
            if (url.contains("submitAch") || url.contains("submitCdtCrd")) {
                galnoDex.trackState(pageKey + "_success");
                binding.confirmationLayout.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.confirmationTitle.setText(getResources().getString(R.string.autoPayThankYou));
                // Updates the shared enrollment flag so other screens see the new state without
                // another fetch; when the status object is null the update is skipped.
                if (galnoDex.getAutoPayStatus() != null) {
                    galnoDex.getAutoPayStatus().setEnrolled(true);
                }
                logTransaction("SUCCESS", "MANAGE_AUTO_PAY", galnoDex.getAccountNumber(), getResources().getString(R.string.autoPayThankYou));
                scheduleSuccessEvent(pageKey, "set_up_autopay_success",2000, null);
            } else if (url.contains("remove")) {
                galnoDex.trackState("my_settings|manage_autopay|remove");
                galnoDex.trackState("my_settings|manage_autopay|remove_success");
                binding.confirmationLayout.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.confirmationTitle.setText(getResources().getString(R.string.autoPayStop));
                // Three explanatory rows are appended below the stop-AutoPay title.
                binding.confirmationLayout.addView(ConfirmationRows.createRow((AppCompatActivity) ManageAutoPay.this, getResources().getString(R.string.stopAutoPayText)));
                binding.confirmationLayout.addView(ConfirmationRows.createRow((AppCompatActivity) ManageAutoPay.this, getResources().getString(R.string.stopAutoPayEmailText)));
                binding.confirmationLayout.addView(ConfirmationRows.createRow((AppCompatActivity) ManageAutoPay.this, getResources().getString(R.string.stopAutoPayThanksText)));
                if (galnoDex.getAutoPayStatus() != null) {
                    galnoDex.getAutoPayStatus().setEnrolled(false);
                }
                logTransaction("SUCCESS", "MANAGE_AUTO_PAY", galnoDex.getAccountNumber(), getResources().getString(R.string.autoPayStop));
                scheduleSuccessEvent("my_settings|manage_autopay|remove", "remove_autopay_success", 2000, null);
            } else if (url.contains("cancel")) {
                // A cancel is shown with the error panel and logged both as an error and as a
                // FAILURE transaction.
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.errorTitle.setText(getResources().getString(R.string.transactionCancelled));
                binding.errorMessage.setText(getResources().getString(R.string.NoAutoPayWasSubmitted));
                logError(getResources().getString(R.string.transactionCancelled));
                logTransaction("FAILURE", "MANAGE_AUTO_PAY", galnoDex.getAccountNumber(),getResources().getString(R.string.transactionCancelled));
            } else if (url.contains("sessionCheck")) {
                // An expired session uses the confirmation panel, not the error panel, but is
                // still logged as a FAILURE.
                binding.confirmationLayout.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.confirmationTitle.setText(getResources().getString(R.string.sessionExpired));
                logError(getResources().getString(R.string.sessionExpired));
                logTransaction("FAILURE", "MANAGE_AUTO_PAY", galnoDex.getAccountNumber(),getResources().getString(R.string.sessionExpired));
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // endsWith only matches bare paths, so "…/terms.pdf?x=1" falls through to loadUrl and
            // opens inside the WebView.
            if (url.endsWith(".pdf")) {
                Intent pdfIntent = new Intent(android.content.Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(Uri.parse(url), "application/pdf");
                // Prefers an installed app that handles application/pdf; when none resolves, it
                // falls back to a plain VIEW intent on the URL.
                if (pdfIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(pdfIntent);
                } else {
                    pdfIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    openExternalLink(pdfIntent);
                }
            } else if (url.endsWith(".asp")) {
                Intent helpIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                openExternalLink(helpIntent);
            } else {
                binding.webView.loadUrl(url);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.endsWith(".pdf")) {
                Intent pdfIntent = new Intent(android.content.Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(Uri.parse(url), "application/pdf");
                if (pdfIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(pdfIntent);
                } else {
                    pdfIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    openExternalLink(pdfIntent);
                }
            } else if (url.endsWith(".asp")) {
                Intent helpIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                openExternalLink(helpIntent);
            } else {
                binding.webView.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Target of the injected script. Its showHTML is called from JavaScript off the UI thread,
     * hence the post to handler before any view is touched.
     */
    class HtmlViewerBridge {
        /**
         * The Context argument is accepted but not stored.
         */
        HtmlViewerBridge(Context c) {
        }

        @JavascriptInterface
        public void showHTML(final String html) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Skips pages from any host other than the one the backend returned, so error
                    // wording on other sites never triggers the error panel.
                    if (!isPaymentPage(binding.webView.getUrl())) {
                        return;
                    }
                    Element document;
                    document = org.jsoup.Jsoup.parse(html);

                    // Matches only the visible body text, with tags stripped, against three fixed
                    // error phrases.
                    if (!document.getElementsByTag("body").isEmpty()) {
                        String text = document.getElementsByTag("body").first().text();
                        if (text.contains("HTTP Status 404") || text.contains("We experienced a system issue while submitting your payment.") || text.contains("We're sorry!")) {
                            binding.errorLayout.setVisibility(View.VISIBLE);
                            binding.webView.setVisibility(View.GONE);
                            binding.errorTitle.setText(getResources().getString(R.string.weAreSorry));
                            binding.errorMessage.setText(getResources().getString(R.string.systemIssueWhileAutoPay));
                            // Hides the confirmation title as well, since onPageStarted may
                            // already have filled it for this page.
                            binding.confirmationTitle.setVisibility(View.GONE);
                            logError(text);
                            logTransaction("FAILURE", "MANAGE_AUTO_PAY", galnoDex.getAccountNumber(), text);
                        }
                    }
                }
            });
        }
    }

    private void observeBackNavigation() {
        // Observer for back navigation
        viewModel.getBackEvent().observe(this, liveEvent -> {
            // Tracks the back tap under the current pageKey before closing the screen.
            galnoDex.trackAction(pageKey + "|icon|back");
            finish();
        });
    }

    private void observeHelpLink() {
        // Observer for help link navigation
        viewModel.getHelpLinkEvent().observe(this, liveEvent -> {
            // Enrolled users get the manage label. Unenrolled users, and any case where the status
            // is unknown, get the setup label.
            if(galnoDex!=null && galnoDex.getAutoPayStatus()!=null) {
                if (galnoDex.getAutoPayStatus().isEnrolled()) {
                    galnoDex.trackAction("my_settings|manage_autopay|link|how_does_autopay_work");
                } else {
                    galnoDex.trackAction("my_settings|setup_autopay|link|how_does_autopay_work");
                }
            } else {
                galnoDex.trackAction("my_settings|setup_autopay|link|how_does_autopay_work");
            }
            Intent helpIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.telco.example/home/help/account/autopay/understanding-how-autopay-works.html"));
            openExternalLink(helpIntent);
        });
    }

    private void bindViewModel(Bundle savedInstanceState) {
        // Must run before any other use of binding; the view model is set on the binding below so
        // layout expressions can reach it.
        binding = (ManageAutoPayBinding) DataBindingUtil.setContentView(this, R.layout.manage_auto_pay);
        // The provider hands back the same view model after a configuration change.
        viewModel = new ViewModelProvider(this).get(BillingAddressViewModel.class);
        // Builds a new model on a fresh start, or when a retained view model has lost its model.
        // After a rotation the existing model is kept.
        if (savedInstanceState == null || viewModel.getModel() == null) {
            viewModel.initModel();
        }
        binding.setViewModel(viewModel);
        if(galnoDex.getAutoPayStatus()!=null) {
            // Copies the shared enrollment flag into the model for the layout; a null status
            // leaves the model's own value unchanged.
            viewModel.getModel().setAutoPayEnrolled(galnoDex.getAutoPayStatus().isEnrolled());
        }
        header = binding.header;
        // Observers are bound to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        observeBackNavigation();
        observeLoading();
        observeHelpLink();
    }

    private void observeLoading() {
        // Observer for Loading
        viewModel.getLoading().observe(this, isLoading -> {
            // Mirrors the view model's loading flag onto the inherited loader, separately from the
            // loader calls around the API request.
            if (isLoading) {
                showLoader();//Start loader
            } else {
                hideLoader();//Stop loader
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because configureWebView and checkAutoPayStatus both use binding.
        bindViewModel(savedInstanceState);

        Footer footerView = findViewById(R.id.footer);
        footerView.setMySettings (true);

        // The client and bridge must be attached before checkAutoPayStatus can load the payment
        // URL.
        configureWebView();

        // Refresh the payment system status first when it was reported offline
        if (galnoDex.getAppStatus() != null && galnoDex.getAppStatus().getPaymentOutage() != null && galnoDex.getAppStatus().getPaymentOutage().isActive() && galnoDex.shouldRefreshStatus()) {
            // Runs only when an outage is active and galnoDex allows a refresh. Both callbacks go
            // on to checkAutoPayStatus, so a failed refresh still reaches the check, using
            // whatever status is then stored.
            refreshStatus(new ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    checkAutoPayStatus();
                }
                @Override
                public void onFailure(String error) {
                    checkAutoPayStatus();
                }
            });
        } else {
            checkAutoPayStatus();
        }

       // Defaults to the manage key. Only a known, non-enrolled status selects the setup key; a
       // null status gives "my_settings|manage_autopay".
       if(galnoDex!=null && galnoDex.getAutoPayStatus()!=null && !galnoDex.getAutoPayStatus().isEnrolled()) {
           pageKey = "my_settings|setup_autopay";
       } else {
           pageKey = "my_settings|manage_autopay";
       }

       galnoDex.trackState(pageKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // header is assigned in bindViewModel, which onCreate always runs before onResume.
        header.refresh();
    }
}
