/*
 * Runs a quick bill payment without sign-in. onCreate stores the account passed in the launching
 * intent on the view model, posts its formatted account number as JSON, and on a success status
 * loads the returned redirect URL into a JavaScript-enabled WebView. After each page finishes,
 * PaymentWebViewClient injects script that hands the page's HTML to JsHtmlBridge, which parses it
 * with Jsoup on the main thread and replaces the WebView with an error panel or a native
 * confirmation table. URL checks at page start catch cancellation and session expiry. The
 * activity, the bridge and the client share paymentUrl, binding and viewModel, so initViews must
 * run before anything touches them.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.ConfirmationRows;
import com.galnodex.ctl_droid_wrap.binding.QuickBillPay2Binding;
import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.model.QuickBillPayAccount;
import com.galnodex.ctl_droid_wrap.model.BillPayState;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.request.QuickBillPayRequest;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.QuickBillPayViewModel;
import com.galnodex.ctl_droid_wrap.viewUtils.WebViewiFrameNestedScroll;

import com.google.gson.Gson;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Uses these BaseActivity helpers: callApi, showAlertDialog, showErrorDialog, showLoading,
 * hideLoading, logTransaction, trackEventDelayed and startExternalActivity.
 */
public class QuickBillPay2Activity extends BaseActivity {

    private QuickBillPay2Binding binding;
    private WebViewiFrameNestedScroll webView;
    /**
     * Redirect URL from the last successful quickBillPay response, and null until then. It is
     * passed with the WebView's current URL to the origin check before any page HTML is acted on.
     */
    private String paymentUrl;
    private QuickBillPayViewModel viewModel;
    private GalnoDex app;
    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread.
     * Work posted here from the JavaScript bridge thread can therefore touch views.
     */
    Handler mainHandler = new Handler(Looper.myLooper());

    /**
     * Records an analytics state with the customer type, then shows an alert with the
     * invalid-email text. It is called when the API error message contains that same text.
     */
    private void showInvalidEmailError() {
        app.trackState("myctl|preauth|quick_bill_pay|error_msg|no_email_address", getCustomerType());
        showAlertDialog(getResources().getString(R.string.AccountInfoMissing), getResources().getString(R.string.invalid_email_message), true);
    }


    /**
     * Compares the account's billing system case-insensitively. "ensemble" gives "CTL Existing
     * Customer" and "CRIS" gives "Existing Customer". Any other value, an empty string, or a null
     * view model, payment data, account or billing system gives "unknown".
     */
    private String getCustomerType() {
        return viewModel!=null &&  viewModel.getPaymentData()!=null && viewModel.getPaymentData().getAccount()!=null && viewModel.getPaymentData().getAccount().getBillingSystem() !=null && !TextUtils.isEmpty(viewModel.getPaymentData().getAccount().getBillingSystem())?
                "ENSEMBLE".equalsIgnoreCase(viewModel.getPaymentData().getAccount().getBillingSystem())? "CTL Existing Customer":
                        "CRIS".equalsIgnoreCase(viewModel.getPaymentData().getAccount().getBillingSystem())?"Existing Customer":"unknown":"unknown";
    }




    /**
     * True only when the old and new account numbers are both present and equal ignoring case. If
     * either is missing the result is false, so onCreate's changed-number banner also relies on
     * its own non-empty check of the new number.
     */
    private boolean isAccountNumberUnchanged() {
        return viewModel.getPaymentData()!=null && viewModel.getPaymentData().getAccount()!=null && viewModel.getPaymentData().getAccount().getAccountNumber()!=null && viewModel.getPaymentData().getAccount().getNewAccountNumber()!=null && viewModel.getPaymentData().getAccount().getAccountNumber().equalsIgnoreCase(viewModel.getPaymentData().getAccount().getNewAccountNumber());
    }

    /**
     * Formats the account number with AccountNumberUtil and sends it as a JSON QuickBillPayRequest
     * through callApi, without the access-token time check. The callback then either loads the
     * payment form or reports an error.
     */
    private void submitQuickBillPay(){
        String formattedAccountNumber = AccountNumberUtil.formatAccountNumber(viewModel.getPaymentData().getAccountNumber());
        QuickBillPayRequest quickBillPayRequest = new QuickBillPayRequest(formattedAccountNumber);
        Gson parser = new Gson();
        String quickBillPayRequestStr = parser.toJson(quickBillPayRequest);
        callApi("POST_WITHOUT_ACCESS_TOKEN_TIME_CHECK", "https://eam.billing.example/eam/qbp/api/quickBillPay.do", quickBillPayRequestStr, false, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                // Default message, kept when the body cannot be parsed or has neither a status
                // message nor an error message, for example a null or non-JSON result.
                String error = getResources().getString(R.string.response_string_is_null_from_api) + "quickBillPay.do";
                PaymentResponse epwfResponse = null;
                try {
                    epwfResponse = new Gson().fromJson(result, PaymentResponse.class);
                } catch (Exception e) {
                    // an unparsable response is handled as a failed one below
                }

                // Only a status result equal to "success", ignoring case, counts. A missing level
                // anywhere in the response falls through to the error branch.
                if (epwfResponse != null && epwfResponse.getStatus() != null && epwfResponse.getStatus().getResult() != null && epwfResponse.getStatus().getResult().equalsIgnoreCase("success")) {
                    // Stored so the HTML bridge can check later pages against it.
                    paymentUrl = epwfResponse.getRedirectUrl();
                    webView.loadUrl(epwfResponse.getRedirectUrl());
                    app.trackState("myctl|preauth|quick_bill_pay|epwf_payment_form",getCustomerType());
                } else {
                    // The status message takes precedence over the top-level error message. If
                    // both are missing, the default from above is kept.
                    if (epwfResponse != null && epwfResponse.getStatus() != null && epwfResponse.getStatus().getMessage() != null) {
                        error = epwfResponse.getStatus().getMessage();
                    } else if (epwfResponse != null && epwfResponse.getErrorMessage() != null) {
                        error = epwfResponse.getErrorMessage();
                    }
                    logError(error);
                    // Matches by substring of the localized invalid-email text. A server message
                    // containing that text gets the missing-account-info alert instead of the
                    // generic one.
                    if (error.contains(getResources().getString(R.string.invalid_email_message))) {
                        showInvalidEmailError();
                    } else {
                        showErrorDialog(getResources().getString(R.string.experiencing_temporary_technical_difficulties), true);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                logError(message);
                showErrorDialog(getString(R.string.experiencing_temporary_technical_difficulties), false);
            }
        });
    }




    /**
     * Prefixes the message with the quick-bill-pay error path before sending it to analytics. Used
     * for API errors, cancellation and session expiry.
     */
    private void logError(String error) {
        app.trackError("myctl|preauth|quick_bill_pay|error:[" + error);
    }

    private void showAccountChanged(String newAccountNumber) {
        String updatedAccountMessage = getResources().getString(R.string.your_account_number_has_changed_to) + newAccountNumber;
        SpannableString updatedAccountMsg = new SpannableString(updatedAccountMessage);
        // Bolds from the first position of the new number to the end of the message. For example,
        // a 20-character prefix followed by the number 12345 gives a span from index 20 to 25.
        updatedAccountMsg.setSpan(createBoldSpan(), updatedAccountMessage.indexOf(newAccountNumber), updatedAccountMessage.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.accountChangedText.setText(updatedAccountMsg);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        webView = (WebViewiFrameNestedScroll) findViewById(R.id.webView);
        // JavaScript must be on because onPageFinished runs script that calls the interface
        // registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // The name must match window.HtmlViewer in the script injected by onPageFinished.
        webView.addJavascriptInterface(new JsHtmlBridge(this), "HtmlViewer");
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        // Passing true also drops cached disk files, so the payment form is fetched fresh.
        webView.clearCache(true);
    }


    /**
     * Any close event from the view model, whatever its state value, records a back action and
     * finishes the activity.
     */
    private void observeFinishEvent(){
        viewModel.getCloseEvent().observe(this, new Observer<BillPayState>() {
            @Override
            public void onChanged(BillPayState billPayState) {
                app.trackAction("myctl|preauth|quick_bill_pay|epwf_payment_form|icon|back");
                finish();
            }
        });
    }

    private void initViews(Bundle savedInstanceState) {
        binding = (QuickBillPay2Binding) DataBindingUtil.setContentView(this, R.layout.activity_quick_bill_pay2);
        viewModel = new ViewModelProvider(this).get(QuickBillPayViewModel.class);

        // A fresh launch always initializes the view model. After recreation, the retained payment
        // data is kept unless it is null.
        if(savedInstanceState==null || viewModel.getPaymentData()==null){
            viewModel.initialize(this);
        }

        // Hide the header sign-in button
        Button signIn = (Button) binding.header.findViewById(R.id.headerSignIn);
        if (signIn != null)
            signIn.setVisibility(View.GONE);
        // Runs after setContentView, so findViewById can find the WebView in the inflated layout.
        setupWebView();
        binding.setViewModel(viewModel);

        observeFinishEvent();

        // Mirrors the view model's loading flag onto the shared loading indicator.
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if(isLoading){
                    showLoading();
                }else{
                    hideLoading();
                }
            }
        });

    }

    /**
     * Style for the changed account number: bold default typeface, black color, no underline. The
     * color is resolved at draw time from this activity's resources.
     */
    public CharacterStyle createBoldSpan() {
        return new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setUnderlineText(false);
                tp.setColor(androidx.core.content.ContextCompat.getColor(QuickBillPay2Activity.this, R.color.my_ctl_black));
                tp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (GalnoDex) getApplication();
        initViews(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The account parcelable from the intent is stored before submitting, because the request
        // reads its account number from payment data. If the extras bundle or payment data is
        // missing, the error dialog is shown and no API call is made.
        if(bundle!=null && viewModel.getPaymentData()!=null){
            viewModel.getPaymentData().setAccount((QuickBillPayAccount) bundle.getParcelable("account"));
            submitQuickBillPay();
        }else{
            showErrorDialog(getResources().getString(R.string.experiencing_temporary_technical_difficulties), true);
        }
        // The changed-number banner shows only when the account status is "c" ignoring case, and
        // the new number is non-empty and differs from the old one. This runs right after the
        // asynchronous submit call has been started.
        if (viewModel.getPaymentData() != null && viewModel.getPaymentData().getAccount() != null && viewModel.getPaymentData().getAccount().getAccountStatus() != null && !isAccountNumberUnchanged() && viewModel.getPaymentData().getAccount().getAccountStatus().equalsIgnoreCase("c") && !TextUtils.isEmpty(viewModel.getPaymentData().getAccount().getNewAccountNumber())) {
            binding.accountChangedText.setVisibility(View.VISIBLE);
            //Show changed account information
            showAccountChanged(viewModel.getPaymentData().getAccount().getNewAccountNumber());
        }
    }

    /**
     * Object exposed to page JavaScript. Its methods run on a WebView background thread, which is
     * why showHTML hops to mainHandler before touching views.
     */
    class JsHtmlBridge {
        private Context context;

        JsHtmlBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void showHTML(String html) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Ignores HTML unless PayMyBillActivity.isPaymentOrigin accepts the stored
                    // redirect URL together with the WebView's current URL.
                    if (!PayMyBillActivity.isPaymentOrigin(paymentUrl, webView.getUrl())) {
                        return;
                    }
                    final Element document = Jsoup.parse(html);
                    // Either of two known failure texts in the body switches to the error panel.
                    // The check is a substring match on the body text, so the surrounding markup
                    // does not matter.
                    if (!document.getElementsByTag("body").isEmpty() && (document.getElementsByTag("body").first().text().contains("We experienced a system issue while submitting your payment.") || document.getElementsByTag("body").first().text().contains("Request method 'POST' not supported"))) {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.webViewLayout.setVisibility(View.GONE);
                        binding.errorTitle.setText(getResources().getString(R.string.weAreSorry));
                        binding.errorMessage.setText(getResources().getString(R.string.systemIssueWhilePayment));
                        app.trackState("myctl|preauth|quick_bill_pay|error|unable_to_establish_epwf_session",getCustomerType());
                        app.trackError("myctl|preauth|quick_bill_pay|error:[" + document.getElementsByTag("body").first().text());
                        logTransaction("FAILURE", "QBP", AccountNumberUtil.formatAccountNumber(viewModel.getPaymentData().getAccountNumber()), document.getElementsByTag("body").first().text());
                    } else if (!document.getElementsByAttributeValue("class", "receivedConfirmationDiv").isEmpty()) {
                        app.trackState("myctl|preauth|quick_bill_pay|success",getCustomerType());
                        logTransaction("SUCCESS", "QBP", AccountNumberUtil.formatAccountNumber(viewModel.getPaymentData().getAccountNumber()), "Payment_Success");
                        // The success event is sent after a 2000 millisecond delay.
                        trackEventDelayed("myctl|preauth|quick_bill_pay", "qbp_pay_bill_success", 2000L,null);
                        binding.resultLayout.setVisibility(View.VISIBLE);
                        binding.webViewLayout.setVisibility(View.GONE);
                        final Element elements = document.getElementsByAttributeValue("class", "receivedConfirmationDiv").first();
                        // The last h3 inside the confirmation div becomes the title.
                        binding.confirmationTitle.setText(elements.select("h3").last().text());
                        try{
                        if(viewModel.getPaymentData()!=null) {
                            // The first row's justify-aligned cell is stored as the amount due. A
                            // missing row or cell throws; this is reported and a dialog is shown,
                            // and the table build below still runs.
                            viewModel.getPaymentData().setAmountDue(elements.select("tr").get(0).getElementsByAttributeValue("align", "justify").first().text());
                        }
                        }catch (Exception e){
                            app.trackError("qbp_pay_bill_success:[amount_null_from_epwf");
                            showErrorDialog(getResources().getString(R.string.unable_to_update_amount_due),false);
                        }

                        // Only rows that have text, a label cell with that exact class value, and
                        // a justify-aligned value cell become native rows.
                        for (Element row : elements.select("tr")) {
                            if (!row.text().isEmpty() && row.getElementsByAttributeValue("class", "mobile-align-left desktop-align-right").first() != null && row.getElementsByAttributeValue("align", "justify").first() != null) {
                                TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                                        TableLayout.LayoutParams.MATCH_PARENT,
                                        TableLayout.LayoutParams.WRAP_CONTENT
                                );

                                // A following sibling with empty text marks the end of a group.
                                // This row then gets a 20-pixel bottom margin, and the same flag
                                // is passed to ConfirmationRows.createRow.
                                if (row.nextElementSibling() != null && row.nextElementSibling().text().isEmpty())
                                    params.setMargins(0, 0, 0, 20);
                                else
                                    params.setMargins(0, 0, 0, 0);

                                binding.confirmationTable.addView(ConfirmationRows.createRow(context, row.getElementsByAttributeValue("class", "mobile-align-left desktop-align-right").first().text(), row.getElementsByAttributeValue("align", "justify").first().text(), row.nextElementSibling() != null && row.nextElementSibling().text().isEmpty()), params);

                            }
                        }

                        // Iterates over cloned tables, so createDetailsView works on copies rather
                        // than the parsed document. Every table with text is added, including
                        // tables whose rows were already rendered above.
                        for (Element table : elements.select("table").clone()) {
                            if (!table.text().isEmpty()) {
                                binding.confirmationDetails.addView(ConfirmationRows.createDetailsView(context, table));
                            }
                        }
                    }
                }
            });
        }
    }

    private class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page load and passes the document's html innerHTML, rewrapped in an
            // html tag, to JsHtmlBridge.showHTML as a single-quoted JavaScript string argument.
            view.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        }

        // Shows the cancelled or session-expired state when the payment page redirects there
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Both checks are plain substring matches on the whole URL, tested in order, so a URL
            // containing both words is treated as cancelled.
            if (url.contains("cancel")) {
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.webViewLayout.setVisibility(View.GONE);
                binding.errorTitle.setText(getResources().getString(R.string.transactionCancelled));
                binding.errorMessage.setText(getResources().getString(R.string.NoPaymentWasSubmitted));
                app.trackState("myctl|preauth|quick_bill_pay|user_canceled_payment_session",getCustomerType());
                logError(getResources().getString(R.string.transactionCancelled));
                logTransaction("FAILURE", "QBP", AccountNumberUtil.formatAccountNumber(viewModel.getPaymentData().getAccountNumber()), getResources().getString(R.string.transactionCancelled));
            } else if (url.contains("sessionCheck")) {
                // Session expiry uses the result panel rather than the error panel and sets only
                // its title.
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.webViewLayout.setVisibility(View.GONE);
                binding.resultTitle.setText(getResources().getString(R.string.sessionExpired));
                logError(getResources().getString(R.string.sessionExpired));
                app.trackState("myctl|preauth|quick_bill_pay|payment_session_timed_out",getCustomerType());
                logTransaction("FAILURE", "QBP", AccountNumberUtil.formatAccountNumber(viewModel.getPaymentData().getAccountNumber()), getResources().getString(R.string.sessionExpired));
            }
        }

        /**
         * API 24 and later. A .pdf URL opens in a PDF viewer if one resolves, otherwise a generic
         * view intent goes through startExternalActivity. A .asp URL always leaves the app, and
         * anything else is reloaded in this WebView. Returning true tells WebView the app has
         * handled the navigation.
         */
        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String urlString = request.getUrl().toString();
            if (urlString.endsWith(".pdf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(urlString), "application/pdf");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                    startExternalActivity(intent2);
                }
            } else if (urlString.endsWith(".asp")) {
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                startExternalActivity(intent2);
            } else {
                webView.loadUrl(urlString);
            }

            return true;
        }

        /**
         * Older-API overload with the same routing by URL suffix. Because endsWith is used, a
         * query string after .pdf, as in file.pdf?x=1, keeps the link in the WebView.
         */
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.endsWith(".pdf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "application/pdf");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startExternalActivity(intent2);
                }
            } else if (url.endsWith(".asp")) {
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startExternalActivity(intent2);
            } else {
                webView.loadUrl(url);
            }

            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the loading indicator before the superclass teardown runs.
        hideLoading();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
