/*
 * Runs the bill-payment flow in an embedded WebView. If the config marks payments as offline, it
 * shows an outage screen, refreshing the config first for logged-in users. Otherwise it posts
 * account and customer details to a submit endpoint and loads the payment URL that comes back.
 * Each page start is matched by URL substrings to detect cancel, session errors or a submit step.
 * Each finished page's HTML is read back through JavaScript and parsed with jsoup to find error
 * text or a confirmation block. After a confirmation, account details are refreshed and a success
 * screen is shown. The tracking tag and the confirmation fields are shared state that these
 * callbacks update.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.databinding.ActivityMakePaymentBinding;
import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;

import org.jsoup.nodes.Element;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MakePaymentActivity extends BaseActivity {

    private static final String LOG_TAG = MakePaymentActivity.class.getSimpleName();
    /**
     * Tracking tag used in every analytics call here; it is switched to success, cancel or error
     * states as the flow moves on. Being static, the last value set carries over into the next
     * instance of this activity.
     */
    private static String currentPageTag = "my_bill|make_payment";
    private ActivityMakePaymentBinding binding;
    private WebView webView;
    /**
     * Filled from the confirmation page and formatted into the success message; each value already
     * ends in its HTML line breaks.
     */
    private String confirmationNumber = "", paymentAmount = "", bankAccount = "", accountLabel;
    /**
     * Becomes true once a URL containing "submit" starts loading; confirmation parsing is gated on
     * it.
     */
    private boolean submitSeen = false;
    /**
     * Bound to the looper of the thread that builds the activity, normally the main thread, so
     * posted work can touch views.
     */
    Handler uiHandler = new Handler(Looper.myLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews(savedInstanceState);

        // When payments are flagged offline for a logged-in user, the config is refreshed first
        // and loadPaymentFrame re-reads the flag afterwards; the frame loads whether the refresh
        // succeeds or fails.
        if (appState.getAppConfig() != null && appState.getAppConfig().getExternalConnections() != null
                && appState.getAppConfig().getExternalConnections().isPaymentSystemOffline() && appState.isLoggedIn()) {
            refreshAppConfig(new ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    loadPaymentFrame();
                }

                @Override
                public void onFailure(String error) {
                    loadPaymentFrame();
                }
            });
        } else {
            loadPaymentFrame();
        }
    }

    /**
     * isGetBankInfo is true when the account refresh after payment succeeded. In that case the
     * pending-refresh flag is cleared and the bank name is used if the bill details carry one;
     * otherwise the generic auto-deduct text is shown and a refresh is marked pending.
     */
    private void showPaymentSuccess(boolean isGetBankInfo) {
        currentPageTag = "my_bill|make_payment|success";
        appState.trackState(currentPageTag);
        scheduleSuccessEvent(currentPageTag, "prepaid_makepayment_success", 2000L, null);
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.paymentContainer.setVisibility(View.GONE);
        binding.resultTitle.setText(getResources().getString(R.string.thanksForYourPayment));
        saveTrackDetail("SUCCESS", "SP_SUBMIT_PAYMENT", getAccountNumber(), getResources().getString(R.string.thanksForYourPayment));

        if (isGetBankInfo) {
            appState.setAccountRefreshPending(false);
            if (appState.getBillDetails() != null && appState.getBillDetails().getCustomer() != null
                    && appState.getBillDetails().getCustomer().getBankName() != null) {
                // The format takes four values: amount, account, confirmation number and an HTML
                // fragment naming the bank.
                binding.resultDetails.setText(Html.fromHtml(String.format(getResources().getString(R.string.weProcessedYourPayment),
                        paymentAmount, bankAccount, confirmationNumber,
                        "<b>automatically deducting a payment from " + appState.getBillDetails().getCustomer().getBankName() + " account " + bankAccount + "</b><br>")));
            } else {
                showAutoDeductNotice();
            }
        } else {
            showAutoDeductNotice();
            appState.setAccountRefreshPending(true);
        }

        binding.successFooter.setVisibility(View.VISIBLE);
    }

    private void loadPaymentFrame() {
        // Three cases: payments offline shows the outage screen; complete bill details (customer,
        // account info and account) start the payment request; anything else shows the
        // technical-difficulty message.
        if (appState.getAppConfig() != null && appState.getAppConfig().getExternalConnections() != null
                && appState.getAppConfig().getExternalConnections().isPaymentSystemOffline()) { // If Payments system temporarily offline
            appState.setPaymentSystemOffline(true);
            appState.trackState("my_bill|make_payment|card_info_iframe|exception_msg|payment_systems_temporarily_offline");
            String message = getResources().getString(R.string.we_are_refreshing_our_payment_systems);
            // A non-empty outage message from the config replaces the default text.
            if (!TextUtils.isEmpty(appState.getAppConfig().getExternalConnections().getPaymentOutageMessage()))
                message = appState.getAppConfig().getExternalConnections().getPaymentOutageMessage();
            binding.resultLayout.setVisibility(View.VISIBLE);
            hidePaymentViews();
            binding.resultTitle.setText(getResources().getString(R.string.weAreSorry));
            binding.resultMessage.setText(message);
        } else if (appState.getBillDetails() != null && (appState.getBillDetails().getCustomer() != null & appState.getBillDetails().getAccountInfo() != null)
                && appState.getBillDetails().getAccountInfo().getAccount() != null) {
            // Bill details were checked above, so the account and customer lookups in
            // submitPaymentRequest start from non-null objects.
            submitPaymentRequest();
        } else {
            showTechnicalError(getResources().getString(R.string.experiencing_temporary_technical_difficulties), true);
        }
    }

    private void hidePaymentViews() {
        binding.paymentForText.setVisibility(View.GONE);
        binding.paymentInfoText.setVisibility(View.GONE);
        binding.paymentNoteText.setVisibility(View.GONE);
        binding.webView.setVisibility(View.GONE);
    }

    private void submitPaymentRequest() {
        // The WebView client is installed before the request so that it observes the payment URL
        // once loaded.
        setupWebView();
        JSONObject paymentRequestObject = new JSONObject();
        try {
            paymentRequestObject.put("accountNumber", appState.getBillDetails().getAccountInfo().getAccount().getAccountNumber());
            paymentRequestObject.put("emailId", appState.getBillDetails().getCustomer().getEmail());
            // The userId comes from the bill's customer if present; otherwise it depends on login
            // type, a case-insensitive "CTLID" using the CTL ID user and any other type using the
            // user profile.
            if (appState.getBillDetails() != null && appState.getBillDetails().getCustomer() != null
                    && appState.getBillDetails().getCustomer().getUserId() != null) {

                paymentRequestObject.put("userId", appState.getBillDetails().getCustomer().getUserId());
            } else {
                // org.json removes a key whose value is put as null, so the request then carries
                // no userId at all.
                paymentRequestObject.put("userId", appState.getLoginType().equalsIgnoreCase("CTLID") ? (appState.getCtlIdUser() != null ? appState.getCtlIdUser().getUserId() : null) : (appState.getUserProfile() != null ? appState.getUserProfile().getUserId() : null));
            }
            paymentRequestObject.put("paymentAmt", appState.getBillDetails().getAmountDue());
            paymentRequestObject.put("firstName", appState.getBillDetails().getCustomer().getFirstName());
            paymentRequestObject.put("lastName", appState.getBillDetails().getCustomer().getLastName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showProgress();
        // The JSON body is built above; any non-empty success response is handled in onSuccess.
        callApi("POST", "https://service.example/eam/api/ec/v1/submitPayment.do", paymentRequestObject.toString(), true, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                hideProgress();
                PaymentResponse paymentResponse = null;
                try {
                    // Unparseable JSON leaves paymentResponse null, which falls through to the
                    // raw-response error branch below.
                    paymentResponse = new com.google.gson.GsonBuilder().create().fromJson(response, PaymentResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (paymentResponse != null && paymentResponse.getStatus() != null && paymentResponse.getStatus().getStatusText() != null) {
                    // The status text must contain "success" (case-sensitive) and a payment URL
                    // must be present; only then does the WebView take over.
                    if (paymentResponse.getStatus().getStatusText().contains("success") && !TextUtils.isEmpty(paymentResponse.getPaymentUrl())) {
                        webView.loadUrl(paymentResponse.getPaymentUrl());
                    } else {
                        showSystemError();
                        // The tracked error uses the status message from the server response.
                        appState.trackError(currentPageTag + ":[" + paymentResponse.getStatus().getMessage());
                    }
                } else {
                    // With no status text, the whole raw response is logged as the error detail.
                    logPaymentError(currentPageTag, response);
                    showSystemError();
                }
            }

            @Override
            public void onFailure(String error) {
                hideProgress();
                showSystemError();
                logPaymentError(currentPageTag, error);
            }
        });
    }

    /**
     * Builds an analytics error string, e.g. tag "my_bill|make_payment" and error "timeout" give
     * "my_bill|make_payment|error:[timeout".
     */
    private void logPaymentError(String tag, String error) {
        appState.trackError(tag + "|error:[" + error);
    }

    /**
     * Drives the embedded payment pages: it reads each page's HTML when loading ends, reacts to
     * URL patterns when loading begins, and keeps all navigation inside this WebView except for
     * PDFs.
     */
    private class PaymentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script wraps the document's inner HTML in html tags; evaluateJavascript needs
            // JavaScript enabled, which setupWebView sets.
            view.evaluateJavascript("'<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'",
                    value -> {
                        if (value == null) {
                            return;
                        }
                        try {
                            // The callback gets a JSON-encoded string literal, so the tokenizer
                            // decodes it back to plain HTML; a JSON null result is not a String
                            // and is skipped.
                            Object html = new JSONTokener(value).nextValue();
                            if (html instanceof String) {
                                new PaymentJsBridge(MakePaymentActivity.this).showHTML((String) html);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
        }

        /**
         * URL substrings are checked in order, so a URL containing both "cancel" and "submit"
         * counts as a cancel.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (url.contains("cancel")) {
                currentPageTag = "my_bill|make_payment|cancel_iframe";
                appState.trackState(currentPageTag);
                binding.resultLayout.setVisibility(View.VISIBLE);
                hidePaymentViews();
                binding.resultTitle.setText(getResources().getString(R.string.transactionCancelled));
                binding.resultMessage.setText(getResources().getString(R.string.noChangesWereSubmitted));
                binding.resultDetails.setText(Html.fromHtml(String.format(getResources().getString(R.string.justaReminder),
                        "<b>" + accountLabel + "</b>")));
                logPaymentError(currentPageTag, getResources().getString(R.string.transactionCancelled));
                saveTrackDetail("FAILURE", "SP_SUBMIT_PAYMENT", getAccountNumber(), getResources().getString(R.string.transactionCancelled));
            } else if (url.contains("sessionCheck") || url.contains("payBillFailure") || url.contains("login")) {
                logPaymentError(currentPageTag, getResources().getString(R.string.sessionExpired));
                showSystemError();
                saveTrackDetail("FAILURE", "SP_SUBMIT_PAYMENT", getAccountNumber(), getResources().getString(R.string.sessionExpired));
            } else if (url.contains("submit")) {
                // Only marks that the submit step began; the success screen waits for the
                // confirmation block in a later page's HTML.
                submitSeen = true;
            }
            String message = "iFrame URL : " + url;
        }

        /**
         * Always returns true, so the WebView never loads a link by itself: PDFs go to a viewer
         * app, or to openExternally when none resolves, and other URLs are reloaded in the same
         * WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                if (url.endsWith(".pdf")) {
                    Intent intentPDF = new Intent(Intent.ACTION_VIEW);
                    intentPDF.setDataAndType(Uri.parse(url),
                            "application/pdf");
                    if (intentPDF.resolveActivity(getPackageManager()) != null)
                        startActivity(intentPDF);
                    else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        openExternally(intent);
                    }
                } else
                    webView.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Parses page HTML handed over by the page-finished callback; the given context is not kept.
     */
    class PaymentJsBridge {
        PaymentJsBridge(Context context) {
        }

        @JavascriptInterface
        public void showHTML(final String htmlData) {
            // Parsing and view updates are posted to the UI handler so they run on the main
            // looper.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Element doc = org.jsoup.Jsoup.parse(htmlData);

                    // Error pages are recognised by fixed phrases in the body text or "Error
                    // report" in the head text.
                    if (!doc.getElementsByTag("body").isEmpty() && (doc.getElementsByTag("body").first().text().contains("We experienced a system issue")
                            || doc.getElementsByTag("body").first().text().contains("Service Unavailable"))) {
                        logPaymentError(currentPageTag, doc.getElementsByTag("body").first().text());
                        showSystemError();

                        saveTrackDetail("FAILURE", "SP_SUBMIT_PAYMENT", getAccountNumber(), doc.getElementsByTag("body").first().text());
                    } else if (!doc.getElementsByTag("head").isEmpty() && doc.getElementsByTag("head").first().text().contains("Error report")) {
                        // The head-based error case still logs the body text, while the tracked
                        // detail uses the head text.
                        logPaymentError(currentPageTag, doc.getElementsByTag("body").first().text());
                        showSystemError();

                        saveTrackDetail("FAILURE", "SP_SUBMIT_PAYMENT", getAccountNumber(), doc.getElementsByTag("head").first().text());
                    }

                    // Checked separately from the error cases above, and only after a submit URL
                    // was seen.
                    if (submitSeen && !doc.getElementsByAttributeValue("class", "receivedConfirmationDiv").isEmpty()) {
                        Element divElement = doc.getElementsByAttributeValue("class", "receivedConfirmationDiv").first();
                        // Takes the text after the first colon of the last h3, e.g. "Confirmation:
                        // 12345" gives " 12345<br><br>".
                        confirmationNumber = divElement.select("h3").last().text().split(":")[1] + "<br><br>";
                        // The first element with align="justify" is taken as the payment amount
                        // text as it appears on the page.
                        paymentAmount = divElement.getElementsByAttributeValue("align", "justify").first().text();
                        // Takes the second space-separated word of the last justified element,
                        // e.g. "Checking 1234" gives "1234.<br>".
                        bankAccount = divElement.getElementsByAttributeValue("align", "justify").last().text().split(" ")[1] + ".<br>";
                        hidePaymentViews();
                        // The success screen appears only after this refresh finishes, with its
                        // result deciding which message is shown.
                        refreshAfterPayment();
                    }
                }
            });
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        // Required here because page HTML is read back with evaluateJavascript.
        webSettings.setJavaScriptEnabled(true);
        // Page HTML is read back by the WebViewClient once each page has finished loading
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        // Clearing the cache, including disk files, keeps earlier payment pages from being served
        // again.
        webView.clearCache(true);
    }

    private void bindViews(Bundle savedInstanceState) {
        // Data binding sets the layout and returns the binding that every view update in this
        // class goes through.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_make_payment);
        webView = binding.webView;
        binding.header.setMyBill(true);
        binding.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the current tag, so a back press after an error or success is tracked under
                // that state.
                appState.trackAction(currentPageTag + "|link|back_arrow");
                MakePaymentActivity.this.finish();
            }
        });

        // Account label later shown in bold in the cancel reminder.
        accountLabel = getAccountLabel(true);

        // Shows the amount due in bold, e.g. 45.10 gives "<b>$45.10</b>"; it is skipped when no
        // amount is known.
        if (binding != null && appState.getBillDetails() != null && appState.getBillDetails().getAmountDue() != null)
            binding.paymentForText.setText(Html.fromHtml(String.format(getResources().getString(R.string.makePaymentFor), "<b>$" + appState.getBillDetails().getAmountDue() + "</b>")));

        appState.trackState(currentPageTag);
    }

    /**
     * Same message as the bank-name variant, but the fragment names only the account.
     */
    private void showAutoDeductNotice() {
        binding.resultDetails.setText(Html.fromHtml(String.format(getResources().getString(R.string.weProcessedYourPayment),
                paymentAmount, bankAccount, confirmationNumber,
                "<b>automatically deducting a payment from account " + bankAccount + "</b><br>")));
    }

    private void showSystemError() {
        // Switches the tag to the error state before tracking, so later back-arrow events use it
        // too.
        currentPageTag = "my_bill|make_payment|error_with_iframe";
        appState.trackState(currentPageTag);
        binding.resultLayout.setVisibility(View.VISIBLE);
        hidePaymentViews();
        binding.resultTitle.setText(getResources().getString(R.string.weAreSorry));
        binding.resultMessage.setText(getResources().getString(R.string.oneOfOurSystems));
    }

    /**
     * Refreshes the account after a confirmed payment; success shows the bank-aware message and
     * clears the pending flag, failure shows the generic one and marks a refresh pending.
     */
    private void refreshAfterPayment() {
        refreshAccountDetails(getAccountNumber(), new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                hideProgress();
                showPaymentSuccess(true);
            }

            @Override
            public void onFailure(String error) {
                showPaymentSuccess(false);
            }
        });
    }
}
