/*
 * Runs the pay-bill screen. On create it may first refresh the payment status, then either shows
 * an offline notice or posts the account number to the pay-bill endpoint and loads the returned
 * URL in a WebView. After each page finishes loading, its HTML comes back through a JavaScript
 * bridge and is parsed with Jsoup. The result is either an error panel or a native confirmation
 * table, and the paid amount is taken off the stored amount due. URL checks at page start catch
 * cancellation and session expiry. The bridge reads `paymentUrl`, which is set by the request
 * callback, and posts its work to `handler`.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TableLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.PayMyBillBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.ConfirmationRows;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.PaymentHistoryViewModel;
import com.galnodex.ctl_droid_wrap.viewUtils.WebViewiFrameNestedScroll;

import org.jsoup.nodes.Element;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMyBillActivity extends BaseActivity {
    private static final String TAG = PayMyBillActivity.class.getSimpleName();
    private PayMyBillBinding binding;
    private PaymentHistoryViewModel viewModel;
    private GalnoDex galnoDexApp;
    /**
     * Configured once in setupWebView before any URL is loaded, and reused for every link the
     * client keeps inside the app.
     */
    private WebViewiFrameNestedScroll webView;
    /**
     * Stays null until a successful pay-bill response, so until then isPaymentOrigin returns false
     * and the bridge ignores every page.
     */
    private String paymentUrl;
    Header header;
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread.
     * JavascriptInterface calls arrive on a WebView background thread, so the bridge posts its
     * view work here.
     */
    Handler handler = new Handler(Looper.myLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first because it assigns binding, viewModel and galnoDexApp, which every later
        // line dereferences.
        initViews(savedInstanceState);
        Footer footer = findViewById(R.id.footer);
        footer.setMyBill(true);

        // A refresh is attempted only when the config already marks payments offline and the app
        // reports a refresh is due. Both callbacks call checkPaymentStatus, so the screen goes on
        // whether or not the refresh succeeds, re-reading the config it may have updated.
        if (galnoDexApp.getAppConfig() != null && galnoDexApp.getAppConfig().getPaymentConfig() != null &&
            galnoDexApp.getAppConfig().getPaymentConfig().isPaymentSystemOffline() &&
            galnoDexApp.shouldRefreshPaymentStatus()) {
            refreshPaymentStatus(
                    new ApiCallback() {
                        @Override
                        public void onSuccess(String response) {
                            checkPaymentStatus();
                        }

                        @Override
                        public void onError(String error) {
                            checkPaymentStatus();
                        }
                    }
            );
        } else {
            checkPaymentStatus();
        }
    }

    private void checkPaymentStatus() {
        // Offline status wins over everything else: it marks the app offline, shows the error
        // panel and returns before any request is made. TextUtils.isEmpty treats both null and ""
        // as empty, so either falls back to the bundled string.
        if (galnoDexApp.getAppConfig() != null && galnoDexApp.getAppConfig().getPaymentConfig() != null &&
                galnoDexApp.getAppConfig().getPaymentConfig().isPaymentSystemOffline()) {
            galnoDexApp.setPaymentSystemOffline(true);
            galnoDexApp.trackState("my_bill|pay_bill|choose_pay_bill|exception_msg|payment_systems_temporarily_offline");
            String message = getResources().getString(R.string.we_are_refreshing_our_payment_systems);
            if (!TextUtils.isEmpty(galnoDexApp.getAppConfig().getPaymentConfig().getOfflineMessage())) {
                message = galnoDexApp.getAppConfig().getPaymentConfig().getOfflineMessage();
            }
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.errorTitle.setText(getResources().getString(R.string.weAreSorry));
            binding.errorMessage.setText(message);
            return;
        }

        // When isNetworkAvailable(false) returns false, this method ends without a request and
        // without setting any panel itself.
        if (isNetworkAvailable(false)) {
            submitPayment();
            return;
        }
    }

    /** Whether url has the payment page's scheme and host; QuickBillPay2Activity uses it too. */
    static boolean isPaymentOrigin(String paymentUrl, String url) {
        if (paymentUrl == null || url == null) {
            return false;
        }
        Uri paymentUri = Uri.parse(paymentUrl);
        Uri current = Uri.parse(url);
        return paymentUri.getScheme() != null && paymentUri.getAuthority() != null
                && paymentUri.getScheme().equalsIgnoreCase(current.getScheme())
                && paymentUri.getAuthority().equalsIgnoreCase(current.getAuthority());
    }

    private void logError(String tab, String error) {
        // Produces the same "tab|error:[text" shape that the other trackError calls in this class
        // use.
        galnoDexApp.trackError(tab + "|error:[" + error);
    }

    private void submitPayment() {
        // The client and bridge must be attached before the returned URL loads, or the first
        // page's HTML would never reach showHTML.
        setupWebView();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountNumber", galnoDexApp.getAccountNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loading flag drives the loader through observeLoading, and each callback clears it
        // before anything else.
        viewModel.setLoading(true);
        sendRequest("POST", "https://eam.provider.example/eam/api/payBill.do", jsonObject.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                viewModel.setLoading(false);
                // The response is classified by substring, and "success" is tested first, so a
                // body containing both "success" and "failure" takes this branch. If Gson parsing
                // throws, the error is only logged and no panel is shown.
                if (response.contains("success")) {
                    try {
                        PaymentResponse paymentResponse = new com.google.gson.GsonBuilder().create().fromJson(response,
                                PaymentResponse.class);
                        if (paymentResponse != null) {
                            binding.errorLayout.setVisibility(View.GONE);
                            // Stored before loadUrl so that the bridge's origin check already sees
                            // it when the first page finishes.
                            paymentUrl = paymentResponse.getUrl();
                            webView.loadUrl(paymentResponse.getUrl());
                            galnoDexApp.trackState("my_bill|pay_bill|choose_pay_bill");
                        }
                    } catch (Exception e) {
                        logError("my_bill|pay_bill", e.getMessage());
                    }
                } else if (response.contains("failure")) {
                    if (response.contains("Invalid Email Address")) {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.errorTitle.setText(getResources().getString(R.string.transactionCancelled));
                        binding.errorMessage.setText(getResources().getString(R.string.NoPaymentWasSubmitted));
                        binding.errorDetail.setText(getResources().getString(R.string.problemWithYourAccountInfo));
                        binding.invalidEmailLayout.setVisibility(View.VISIBLE);
                        logError("my_bill|pay_bill", "Invalid Email Address");
                        // The contact button opens an external view, and the notifications button
                        // starts an activity with request code 121, which onActivityResult
                        // matches.
                        binding.contactUsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final Intent newIntent = new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://www.provider.example/home/help/contact.html/?team1=care&team2=payment")
                                );
                                launchExternal(newIntent);
                            }
                        });
                        binding.notificationSettingsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent notificationsIntent = new Intent(PayMyBillActivity.this, NotificationsActivity.class);
                                startActivityForResult(notificationsIntent, 121);
                            }
                        });
                    } else if (response.contains("Account has enough credit amount, No more credit amount is allowed")) {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.errorTitle.setText(getResources().getString(R.string.NoNeedToMakePayment));
                        binding.errorMessage.setText(getResources().getString(R.string.LooksLikeAccountIsPaidToDate));
                        logError("my_bill|pay_bill", "Account has enough credit amount, No more credit amount is allowed");
                    } else {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.errorTitle.setText(getResources().getString(R.string.Hello));
                        binding.errorMessage.setText(getResources().getString(R.string.systemIssueWhilePayment));
                        logError("my_bill|pay_bill", response);
                    }
                } else {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                    binding.errorTitle.setText(getResources().getString(R.string.Hello));
                    binding.errorMessage.setText(getResources().getString(R.string.systemIssueWhilePayment));
                    logError("my_bill|pay_bill", response);
                }
            }

            @Override
            public void onError(String error) {
                viewModel.setLoading(false);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.errorTitle.setText(getResources().getString(R.string.Hello));
                binding.errorMessage.setText(getResources().getString(R.string.systemIssueWhilePayment));
                logError("my_bill|pay_bill", error);

            }
        });
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        // JavaScript is needed both by the payment page and by the javascript: URL injected in
        // onPageFinished. "HtmlViewer" is the name that injected script calls.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new HtmlBridge(this), "HtmlViewer");
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        // Passing true also removes the WebView's disk cache files, so the payment page is fetched
        // fresh.
        webView.clearCache(true);

    }

    class HtmlBridge {
        /**
         * Used only to build the native confirmation rows and detail views.
         */
        private Context context;

        HtmlBridge(Context context) {
            this.context = context;
        }

        // Receives the loaded page's HTML and shows either the error or the payment confirmation
        @JavascriptInterface
        public void showHTML(String html) {
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Evaluated when the runnable runs on the UI thread, against the URL
                            // the WebView shows then. HTML from pages on any other origin is
                            // dropped.
                            if (!isPaymentOrigin(paymentUrl, webView.getUrl())) {
                                return;
                            }
                            Element doc = org.jsoup.Jsoup.parse(html);
                            // A body containing either known error phrase hides the WebView, shows
                            // the sorry panel and logs a failed transaction with the full body
                            // text.
                            if (!doc.getElementsByTag("body").isEmpty() && (doc.getElementsByTag("body").first().text()
                                    .contains("We experienced a system issue while submitting your payment.") ||
                                    doc.getElementsByTag("body").first().text().contains("Request method 'POST' not supported"))) {
                                binding.errorLayout.setVisibility(View.VISIBLE);
                                binding.payBillWebView.setVisibility(View.GONE);
                                binding.errorTitle.setText(getResources().getString(R.string.weAreSorry));
                                binding.errorMessage.setText(getResources().getString(R.string.systemIssueWhilePayment));
                                galnoDexApp.trackState("my_bill|pay_bill|choose_pay_bill_error");
                                galnoDexApp.trackError("my_bill|pay_bill|choose_pay_bill_error:[" + doc.getElementsByTag("body").first().text());
                                logTransaction("FAILURE", "PAY_BILL",
                                        galnoDexApp.getAccountNumber(), doc.getElementsByTag("body").first().text());
                                return;
                            }
                            // getElementsByAttributeValue matches the whole class attribute value,
                            // so an element carrying extra classes alongside this one is not
                            // counted as a confirmation.
                            if (!doc.getElementsByAttributeValue("class", "receivedConfirmationDiv").isEmpty()) {
                                logTransaction("SUCCESS", "PAY_BILL",
                                        galnoDexApp.getAccountNumber(),
                                        "Payment_Success");
                                galnoDexApp.trackState("my_bill|pay_bill|choose_pay_bill_success");
                                trackEvent("my_bill|pay_bill|choose_pay_bill", "mybill_pay_bill_success", 2000, null);
                                binding.confirmationLayout.setVisibility(View.VISIBLE);
                                binding.payBillWebView.setVisibility(View.GONE);
                                Element receivedConfirmation = doc.getElementsByAttributeValue("class", "receivedConfirmationDiv").first();
                                // The title comes from the last h3 inside the confirmation
                                // element.
                                binding.confirmationTitle.setText(receivedConfirmation.select("h3").last().text());

                                try {
                                    // The paid amount is read from the first align="justify" cell
                                    // of the first row. With no rows, get(0) throws, and the catch
                                    // turns that into an empty amount, as it does for a
                                    // NumberFormatException raised inside updateAmountDue.
                                    if (receivedConfirmation.select("tr") != null &&
                                            receivedConfirmation.select("tr").get(0) != null &&
                                            receivedConfirmation.select("tr").get(0).getElementsByAttributeValue(
                                                    "align", "justify") != null &&
                                            receivedConfirmation.select("tr").get(0).getElementsByAttributeValue(
                                                    "align", "justify").first() != null) {
                                        updateAmountDue(receivedConfirmation.select("tr").get(0).getElementsByAttributeValue(
                                                "align", "justify").first().text());
                                    } else {
                                        updateAmountDue("");
                                    }
                                } catch (Exception e) {
                                    updateAmountDue("");
                                }
                               // Each non-empty row that has both a label cell and an amount cell
                               // becomes one native row. A row followed by an empty sibling gets a
                               // 20-unit bottom margin and passes true to createRow. For rows A,
                               // B, blank, C, only B gets the margin; C has no next sibling and
                               // gets 0.
                               for (Element trElement : receivedConfirmation.select("tr")) {
                                    if (!trElement.text().isEmpty()) {
                                        TableLayout.LayoutParams skuDetail = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                                                TableLayout.LayoutParams.WRAP_CONTENT);
                                        if (trElement.nextElementSibling() != null && trElement.nextElementSibling().text().isEmpty())
                                            skuDetail.setMargins(0, 0, 0, 20);
                                        else
                                            skuDetail.setMargins(0, 0, 0, 0);
                                        Element labelCell = trElement.getElementsByAttributeValue("class", "mobile-align-left desktop-align-right").first();
                                        Element amountCell = trElement.getElementsByAttributeValue("align", "justify").first();
                                        if (labelCell != null && amountCell != null)
                                        binding.confirmationTable.addView(ConfirmationRows.createRow(context,
                                                labelCell.text(),
                                                amountCell.text(),
                                                trElement.nextElementSibling() != null && trElement.nextElementSibling().text().isEmpty()), skuDetail);
                                    }
                                }
                                // next() yields the element immediately after each table. Each
                                // such element with text becomes a detail view under the table.
                                for(Element trElement: receivedConfirmation.select("table").next()) {
                                    if (!trElement.text().isEmpty()) {
                                        binding.confirmationDetails.addView(ConfirmationRows.createDetailView(context, trElement));
                                    }
                                }
                            }
                        }
                    });
        }
    }

    private void updateAmountDue(String amount) {
        // Empty means either an empty cell or the fallback from showHTML's catch. Both track an
        // error and show a message without changing the amount due.
        if (TextUtils.isEmpty(amount)) {
            //Amount is null sent from EPWF
            galnoDexApp.trackError("my_bill|pay_bill|choose_pay_bill_success:[amount_null_from_epwf");
            showMessage(getResources().getString(R.string.unable_to_update_amount_due), false);
        } else {
            if (galnoDexApp.getBillDetails() != null) {
                // Keeps only digits and dots, so "$1,234.50" becomes "1234.50". With a bill amount
                // due of "2000.00", the new amount due is 2000.00 - 1234.50 = 765.50. If the
                // stripped text is empty or has two dots, parseDouble throws. Nothing changes when
                // no bill details are stored.
                amount = amount.replaceAll("[^0-9.]", "");
                viewModel.getPaymentDetails().setAmountDue(Double.parseDouble(galnoDexApp.getBillDetails().getAmountDue()) - Double.parseDouble(amount));
            }
        }
    }

    private class PaymentWebViewClient extends WebViewClient {
        // Hands the rendered page's HTML to the HtmlViewer bridge
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The script wraps the html element's innerHTML in html tags and hands it to the
            // bridge. It runs after every page, including off-origin ones, which is why showHTML
            // checks the origin.
            view.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'" +
                    "+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // URL checks run here, at page start, before the page's HTML is available.
            handlePageUrl(url);
        }

        /*
        This method is needed to check if the pdf is selected and open it
        in an external pdf viewer.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // The suffix test covers the whole URL, so a ".pdf" followed by a query string falls
            // through to loading inside the WebView. A PDF goes to a viewer for application/pdf
            // when one resolves, otherwise to launchExternal.
            if (url.endsWith(".pdf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "application/pdf");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    launchExternal(browserIntent);
                }
            } else if (url.endsWith(".asp")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                launchExternal(browserIntent);
            } else {
                webView.loadUrl(url);
            }
            // Returning true stops the WebView's own load, so the else branch has to load the URL
            // explicitly to keep navigation in-app.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.endsWith(".pdf")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "application/pdf");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    launchExternal(browserIntent);
                }
            } else if (url.endsWith(".asp")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                launchExternal(browserIntent);
            } else {
                webView.loadUrl(url);
            }
            return true;
        }
    }

    public void handlePageUrl(String url) {
        // These are case-sensitive substring tests on the full URL, so "cancel" anywhere,
        // including in a query, shows the cancelled panel. It is tested first, so a URL containing
        // both words is treated as a cancellation.
        if (url.contains("cancel")) {
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.payBillWebView.setVisibility(View.GONE);
            binding.errorTitle.setText(getResources().getString(R.string.transactionCancelled));
            binding.errorMessage.setText(getResources().getString(R.string.NoPaymentWasSubmitted));
            logError("my_bill|pay_bill|choose_pay_bill",
            getResources().getString(R.string.transactionCancelled));
            logTransaction("FAILURE", "PAY_BILL",
                    galnoDexApp.getAccountNumber(), getResources().getString(R.string.transactionCancelled));
        } else {
            if (url.contains("sessionCheck")){
                // Session expiry reuses the confirmation panel with a message in place of a
                // receipt, and logs a failed transaction.
                binding.confirmationLayout.setVisibility(View.VISIBLE);
                binding.payBillWebView.setVisibility(View.GONE);
                binding.confirmationMessage.setText(getResources().getString(R.string.sessionExpired));
                galnoDexApp.trackState("my_bill|pay_bill|choose_pay_bill_session_expiration");
                logError("my_bill|pay_bill|choose_pay_bill",
                        getResources().getString(R.string.sessionExpired));
                logTransaction("FAILURE", "PAY_BILL",
                        galnoDexApp.getAccountNumber(), getResources().getString(R.string.sessionExpired));
            }
        }
    }

    private void initViews(Bundle savedInstanceState) {
        binding =
                DataBindingUtil.setContentView(
                        this,
                        R.layout.activity_pay_my_bill
                );
        // The view model outlives configuration changes. It is initialized only on a fresh start
        // or when payment details are missing, so a rotation keeps its existing details.
        viewModel = new ViewModelProvider(this).get(PaymentHistoryViewModel.class);
        if (savedInstanceState == null || viewModel.getPaymentDetails() == null) {
            viewModel.initialize();
        }
        galnoDexApp = (GalnoDex) getApplication();
        binding.setViewModel(viewModel);
        // Bill and account details are copied from the application object into the view model when
        // present. The bill details are later read again by updateAmountDue.
        if (galnoDexApp.getBillDetails() != null) {
            viewModel.getPaymentDetails().setBillDetails(galnoDexApp.getBillDetails());
        }
        if (galnoDexApp.getAccountDetails() != null) {
            viewModel.setAccountDetails(galnoDexApp.getAccountDetails());
        }
        viewModel.setThemeColor(ContextCompat.getColor(this, R.color.my_ctl_blue));
        webView = binding.payBillWebView;
        header = binding.header;
        observeLoading();
    }

    private void observeLoading() {
        // The observer is tied to this activity's lifecycle, so loader changes are delivered only
        // while the activity is at least started.
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showLoader();
                } else {
                    hideLoader();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, including returning from the notifications screen.
        galnoDexApp.trackState("my_bill|pay_bill");

        if (header != null) {
            header.hideTutorialIcon();
            header.hideSignInView();
            header.refreshAccountNumber();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121 is the request code used by the notifications button. The app flag is reset after
        // tracking, so each update is reported once.
        if (requestCode == 121) {
            if (galnoDexApp.isNotificationUpdated()) {
                galnoDexApp.setNotificationUpdated(false);
                trackEvent("my_bill|pay_bill", "mysettings_notification_update_success", 0, null);
            }
        }
    }
}
