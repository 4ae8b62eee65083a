/*
 * Shows a payment-method update page inside a WebView and reports the outcome to analytics and a
 * transaction log. onCreate binds the views, refreshes the app config when a payment outage flag
 * is active and shouldRefreshConfig allows it, then calls loadPaymentPage. That method either
 * shows an outage message, posts a JSON request for a payment page URL, or shows an error dialog.
 * PaymentWebViewClient reacts to cancel, session and confirmation URLs as each page starts. After
 * each page finishes it injects script that sends the page HTML to HtmlBridge, which looks for
 * error or success text. Success goes through verifyPaymentUpdate to showSuccess, and the static
 * pageId, flowName and paymentPageUri carry state between these steps.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.SimplePayUpdateBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.AppConfigResponse;
import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;

import org.jsoup.nodes.Element;

import org.json.JSONObject;

/**
 * This Activity hosts the SimplePay payment method update page in a WebView
 */

public class SimplePayUpdatePaymentActivity extends BaseActivity {

    // Init Views
    private WebView webView;
    /**
     * Set in initViews before anything else runs; every view change in this class goes through it,
     * so no other method may run before initViews.
     */
    private SimplePayUpdateBinding binding;

    // Init Variables
    private static final String TAG = SimplePayUpdatePaymentActivity.class.getSimpleName();
    /**
     * Last analytics page id, written by showSuccess, showErrorState, the cancel branch of
     * onPageStarted and the URL-loaded branch of the request callback. The back button appends to
     * it and resetSuccessState compares against it. Being static, it is shared by all instances
     * and outlives the activity, so a back click before any write here may reuse a previous
     * screen's id.
     */
    private static String pageId = "";

    /**
     * Assigned in initViews; the config, user profile, account details and tracking calls all come
     * from this object.
     */
    private GalnoDex app;
    /**
     * Bound to the looper of the thread that builds the activity (the main thread). HtmlBridge
     * uses it because JavaScript interface calls arrive on a WebView background thread, and views
     * may only be touched on the main thread.
     */
    Handler handler = new Handler(Looper.myLooper());
    /**
     * Set by loadPaymentPage to one of two flow names just before the request is made and passed
     * to every logTransaction call; it stays empty on the outage and error-dialog paths.
     */
    private String flowName = "";
    /**
     * Set only when the server returns a non-empty URL; isPaymentPage matches scheme and host
     * against it, so while it is null all HTML sent to the bridge is ignored.
     */
    private Uri paymentPageUri;

    /**
     * Overridden method for Activity life cycle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class is set up first, because initViews and the fetch helpers rely on it.
        super.onCreate(savedInstanceState);
        // Must run before the outage check below, because it assigns app, which that check reads.
        initViews(savedInstanceState);
        // The config is refreshed only when an outage is already flagged as active and
        // shouldRefreshConfig returns true, so a cleared outage can be noticed before the page
        // decides what to show.
        if (app.getAppConfig() != null && app.getAppConfig().getPaymentOutage() != null && app.getAppConfig().getPaymentOutage().isActive()) {
            if (app.shouldRefreshConfig()) {
                // Both callbacks continue to loadPaymentPage, so a failed refresh still goes ahead
                // using the cached config, which may still show the outage message.
                fetchAppConfig(new ApiCallback() {

                    @Override
                    public void onSuccess(final String response) {
                        loadPaymentPage();
                    }

                    @Override
                    public void onError(final String errorMessage) {
                        loadPaymentPage();
                    }
                });
            } else {
                // Refresh not due: the cached outage flag decides what loadPaymentPage shows.
                loadPaymentPage();
            }
        } else {
            // No active outage: the page loads without any config request.
            loadPaymentPage();
        }
    }

    /**
     * Shows the success view, reloading the account details first unless the user is in early life
     */
    private void verifyPaymentUpdate() {
        // The condition is true when the profile isBeltaRo or the billing account status equals
        // "PENDING" ignoring case; in that case success is shown at once with no account reload.
        if (((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                && app.getAccountDetails().getBillingAccount().getAccountInfo() != null
                && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())))) {
            showSuccess();
            return;
        }
        // Otherwise the account details are reloaded for the current account number. Both outcomes
        // show success; only the verification-failed flag records whether the reload worked.
        fetchAccountDetails(getAccountNumber(), new ApiCallback() {

            @Override
            public void onSuccess(final String response) {
                hideProgress();
                showSuccess();
                // The flag is cleared after showSuccess has run, so code reading it later sees the
                // result of this reload.
                app.setPaymentVerificationFailed(false);
            }

            @Override
            public void onError(final String errorMessage) {
                showSuccess();
                // Success is still shown; the true flag is the only trace of the failed reload.
                app.setPaymentVerificationFailed(true);
            }
        });
    }

    /**
     * Picks one of four outcomes in order: the outage message, the request for one of two flows,
     * or an error dialog when the account data needed for a request is missing.
     */
    private void loadPaymentPage() {
        AppConfigResponse configResponse = app.getAppConfig();
        if (configResponse != null && app.getAppConfig().getPaymentOutage() != null && app.getAppConfig().getPaymentOutage().isActive()) {
            // Records that the outage notice was shown, before any page id is chosen.
            app.setPaymentOutageShown(true);
            // This local variable hides the static field, so the outage id is not seen by the back
            // button or resetSuccessState.
            String pageId = "";
            if (((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                    && app.getAccountDetails().getBillingAccount().getAccountInfo() != null
                    && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                    && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())))) {
                pageId = "home|early_life|manage_payment_method";
            } else {
                pageId = "my_bill|payment_method|card_info_iframe";
            }

            // For a PENDING account this tracks
            // "home|early_life|manage_payment_method|exception_msg|payment_systems_temporarily_offline".
            app.trackPageView(pageId + "|exception_msg|payment_systems_temporarily_offline");

            // Uses the default resource text unless the config supplies a non-empty message, which
            // replaces it.
            String messageString = getResources().getString(R.string.we_are_refreshing_our_payment_systems);
            if (!TextUtils.isEmpty(app.getAppConfig().getPaymentOutage().getMessage())) {
                messageString = app.getAppConfig().getPaymentOutage().getMessage();
            }
            // Shows the message and hides the WebView; no request is made on this path, so the
            // screen stays on the message.
            binding.messageLayout.setVisibility(View.VISIBLE);
            binding.messageText.setVisibility(View.VISIBLE);
            hideLoading();
            binding.titleText.setText(getResources().getString(R.string.weAreSorry));
            binding.messageText.setText(messageString);

        } else if (app.getUserProfile() != null && app.getUserProfile().isBeltaRo()
                || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null && app.getAccountDetails().getBillingAccount().getAccountInfo() != null
                && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
            // Same isBeltaRo-or-PENDING check as elsewhere (&& binds tighter than ||); this flow
            // name is logged with every later transaction.
            flowName = "ACATOO_SP_UPDATE_PAYMENT";
            submitAutoPayUpdate();
        } else if (app != null && app.getAccountDetails() != null && app.getAccountDetails().getProfile() != null && app.getAccountDetails().getBillingAccount() != null
                && app.getAccountDetails().getBillingAccount().getAccountInfo() != null) {
            // Any other user needs profile, billing account and account info all present before a
            // request is attempted.
            flowName = "SP_UPDATE_PAYMENT";
            submitAutoPayUpdate();
        } else {
            // Reached when neither request branch has the data it needs.
            showErrorDialog(getResources().getString(R.string.experiencing_temporary_technical_difficulties),
                    true);
        }
    }

    /**
     * This method hides the WebView
     */
    public void hideLoading() {
        // Called whenever the outage, error, cancel or success view replaces the embedded page.
        binding.webView.setVisibility(View.GONE);
    }

    /**
     * This method makes a POST call to the EAM system to get AutoPay URL for a user's prepaid
     * account. The resulting URL is loaded in the WebView
     */
    private void submitAutoPayUpdate() {

        // Configure the WebView
        configureWebView();

        // Build up the JSON
        // This JSON is for the EAM request
        JSONObject jsonObject = new JSONObject();
        // The request body comes from the prepaid account for isBeltaRo users, or from the billing
        // account for everyone else.
        try {
            // A PENDING user who is not isBeltaRo, or an isBeltaRo user without a prepaid account
            // number, falls through to the billing-account branch.
            if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) && app.getPrepaidAccount() != null && app.getPrepaidAccount().getAccountData() != null
                    && !(TextUtils.isEmpty(app.getPrepaidAccount().getAccountData().getAccountNumber()))) {
                jsonObject.put("accountNumber", app.getPrepaidAccount().getAccountData().getAccountNumber());

                // The email and user id in this branch come straight from the user profile,
                // without emptiness checks.
                jsonObject.put("emailId", app.getUserProfile().getEmail());
                String userId = app.getUserProfile().getUserId();
                jsonObject.put("userId", userId);
                jsonObject.put("billingApplicationId", app.getPrepaidAccount().getAccountData().getBillingApplicationId());
            } else if (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                    && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && app.getAccountDetails().getProfile() != null) {
                // Billing-account users send the account-info number and the profile's billing
                // application id.
                jsonObject.put("accountNumber", app.getAccountDetails().getBillingAccount().getAccountInfo().getAccountNumber());
                String email = "";
                // A null or empty profile email is sent as an empty string rather than omitted.
                if (!TextUtils.isEmpty(app.getAccountDetails().getProfile().getEmail())) {
                    email = app.getAccountDetails().getProfile().getEmail();
                }
                jsonObject.put("emailId", email);
                // The user id prefers the account profile's id and falls back to the user
                // profile's id; both login-source branches read the same field, and it stays null
                // if there is no user profile.
                String userId = null;
                if (app.getAccountDetails() != null && app.getAccountDetails().getProfile() != null && app.getAccountDetails().getProfile().getUserId() != null) {
                    userId = app.getAccountDetails().getProfile().getUserId();
                } else {
                    if ("CTLID".equalsIgnoreCase(app.getLoginSource())) {
                        if (app.getUserProfile() != null) {
                            userId = app.getUserProfile().getUserId();
                        }
                    } else {
                        if (app.getUserProfile() != null) {
                            userId = app.getUserProfile().getUserId();
                        }
                    }
                }
                // With org.json, putting a null value removes the key, so a missing user id leaves
                // "userId" out of the body.
                jsonObject.put("userId", userId);
                jsonObject.put("billingApplicationId", app.getAccountDetails().getProfile().getBillingApplicationId());
            } else {
                // Neither data source is usable: the error view is shown and reported, and the
                // method returns before any request is sent.
                showErrorState();
                if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                        && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                        && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
                    reportError("home|early_life|manage_payment_method|error_with_iframe", "ACATOO - ERROR in SP UPDATE PAYMENT REQUEST");
                } else {
                    reportError("my_bill|payment_method|error_with_iframe", "SIMPLEPAY - ERROR in SP UPDATE PAYMENT REQUEST");
                }
                return;
            }
        } catch (Exception e) {

        }

        // The progress indicator starts before the request; each callback below hides it first.
        showProgress();

        // The endpoint is fixed; the body is the JSON built above.
        String url = "https://api.billing.example/eam/api/ec/v1/manageAutoPay.do";

        makeRequest("POST", url, jsonObject.toString(),
                true, new ApiCallback() {

                    @Override
                    public void onSuccess(final String response) {
                        hideProgress();
                        PaymentResponse paymentResponse = null;
                        try {
                            // A parse failure leaves paymentResponse null, which the check below
                            // treats like a missing result.
                            paymentResponse = new com.google.gson.GsonBuilder().create().fromJson(response, PaymentResponse.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // No parsed result or status: the error view is shown and the raw response
                        // text is reported.
                        if (paymentResponse == null || paymentResponse.getResult() == null
                                || paymentResponse.getResult().getStatus() == null) {
                            showErrorState();
                            if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                                    && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                                    && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
                                reportError("home|early_life|manage_payment_method|error_with_iframe", response);
                            } else {
                                reportError("my_bill|payment_method|error_with_iframe", response);
                            }
                        } else {
                            // The status match is a case-sensitive substring, so "success" passes
                            // but "SUCCESS" does not; the URL must also be non-empty.
                            if (paymentResponse.getResult().getStatus().contains("success") && !TextUtils.isEmpty(paymentResponse.getUrl())) {
                                // Stored before loading so that the bridge accepts HTML from this
                                // URL's scheme and host.
                                paymentPageUri = Uri.parse(paymentResponse.getUrl());
                                webView.loadUrl(paymentResponse.getUrl());
                                if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                                        && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                                        && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
                                    // Writes the static field, so the back button and
                                    // resetSuccessState see this id later.
                                    pageId = "home|early_life|manage_payment_method";
                                } else {
                                    pageId = "my_bill|payment_method|card_info_iframe";
                                }
                                app.trackPageView(pageId);
                            } else {
                                showErrorState();
                                // The server's result code is reported unless the status says
                                // success but no URL came back. In that case the code becomes
                                // "epwf_url_null", tracked for example as
                                // "my_bill|payment_method|error_with_iframe:[epwf_url_null".
                                String code = paymentResponse.getResult().getCode();
                                if (paymentResponse.getResult().getStatus().contains("success") && TextUtils.isEmpty(paymentResponse.getUrl())) {
                                    code = "epwf_url_null";
                                }
                                if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) ||
                                        (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null && app.getAccountDetails().getBillingAccount().getAccountInfo() != null
                                                && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                                                && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
                                    app.trackError("home|early_life|manage_payment_method|error_with_iframe" + ":[" + code);
                                } else {
                                    app.trackError("my_bill|payment_method|error_with_iframe" + ":[" + code);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(final String errorMessage) {
                        // A transport or server failure shows the error view and reports the
                        // callback's message under the matching page id.
                        hideProgress();
                        showErrorState();

                        if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                                && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                                && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
                            reportError("home|early_life|manage_payment_method|error_with_iframe", errorMessage);
                        } else {
                            reportError("my_bill|payment_method|error_with_iframe", errorMessage);
                        }
                    }
                });
    }

    private void reportError(String id, String error) {
        // Builds the tracked string as id, "|error:[" and the message, e.g.
        // "my_bill|payment_method|error_with_iframe|error:[Service Unavailable".
        app.trackError(id + "|error:[" + error);
    }

    private boolean isPaymentPage(String url) {
        // Returns false before a payment URL has been stored, when the stored URL has no host, or
        // when the given URL is empty.
        if (paymentPageUri == null || paymentPageUri.getHost() == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // Only scheme and host are compared, ignoring case, so any path on the same host counts; a
        // URL without a host never matches, because equalsIgnoreCase(null) is false.
        return paymentPageUri.getHost().equalsIgnoreCase(uri.getHost())
                && paymentPageUri.getScheme() != null
                && paymentPageUri.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    private void setupSignOutButton() {
        // Only wired up by initViews on the isBeltaRo-or-PENDING path, where the sign-out layout
        // is made visible.
        binding.signOutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                app.trackClick("home|early_life|manage_payment_method|button|sign_out");
                signOut();
            }
        });
    }

    /**
     * This method displays a success view if setting AutoPay is successful
     */
    private void showSuccess() {
        // Set before any view change, so the flag is recorded even if later steps fail.
        app.setPaymentMethodUpdated(true);


        if (((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                && app.getAccountDetails().getBillingAccount().getAccountInfo() != null
                && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())))) {
            // The success id is also kept in the static field; resetSuccessState only recognises
            // the "my_bill" variant.
            pageId = "home|early_life|manage_payment_method|success";
        } else {
            pageId = "my_bill|payment_method|success";
        }
        app.trackPageView(pageId);

        binding.messageLayout.setVisibility(View.VISIBLE);
        hideLoading();
        // Hidden here and made visible again only by resetSuccessState.
        binding.navigationBar.setVisibility(View.GONE);

        // Set the success text
        binding.titleText.setText(getResources().getString(R.string.successfullyUpdatedYourPayment));
        binding.detailText.setText(getResources().getString(R.string.furtherMonthlyPayments));
        binding.successView.setVisibility(View.VISIBLE);


        // Logs the success with the flow name chosen in loadPaymentPage, which is empty if no
        // request was made.
        logTransaction("SUCCESS", flowName, getAccountNumber(),
                getResources().getString(R.string.successfullyUpdatedYourPayment));

        // Hands the success page id and a fixed key to navigateAfterDelay, which waits 2000 ms
        // (two seconds) so the success view stays visible first.
        navigateAfterDelay(pageId, "prepaid_managepayment_method",
                2000L, null);
    }

    /**
     * This method sets up the WebView and adds the required JavaScript plugin so we can get the
     * HTML contents of the WebView page after it loads so we can determine if the iframe load was
     * successful.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void configureWebView() {
        // JavaScript is needed because onPageFinished injects script that calls the interface
        // registered on the next line.
        webView.getSettings().setJavaScriptEnabled(true);
        // The name "HtmlViewer" must match the object named in the script injected by
        // onPageFinished, or showHTML is never called.
        webView.addJavascriptInterface(new HtmlBridge(this), "HtmlViewer");
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.setVerticalScrollBarEnabled(false);
        // Passing true also clears disk-cached files, so the payment page is fetched fresh.
        webView.clearCache(true);
    }

    /**
     * This method initializes the view
     *
     * @param savedInstanceState
     */
    private void initViews(Bundle savedInstanceState) {
        // Sets the layout through data binding; binding must exist before any other view access.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_pay_update_payment);
        app = (GalnoDex) getApplication();
        webView = binding.webView;
        Footer footer = binding.footer;
        // The header is looked up by id rather than through the binding.
        Header headerView = (Header) findViewById(R.id.header);
        // On the isBeltaRo-or-PENDING path the footer and the header's sign-in view are hidden and
        // a sign-out button is offered; otherwise the footer is put into its my-bill mode.
        if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
            footer.setVisibility(View.GONE);
            headerView.hideSignInView();
            binding.signOutLayout.setVisibility(View.VISIBLE);
            setupSignOutButton();
        } else {
            footer.setMyBill(true);
        }
        binding.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                        && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                        && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
                    // This path always tracks the fixed id
                    // "home|early_life|manage_payment_method|icon|back".
                    String bkpageId = "home|early_life|manage_payment_method" + "|icon|back";
                    app.trackClick(bkpageId);
                } else {
                    // Appends to whatever the static pageId last held, e.g.
                    // "my_bill|payment_method|card_info_iframe|link|back_arrow" after the page
                    // loaded.
                    app.trackClick(pageId + "|link|back_arrow");
                }
                // Both branches close the activity after tracking.
                finish();
            }
        });
    }

    /**
     * This method displays the view when an error occurs during the AutoPay process.
     */
    private void showErrorState() {
        // Stores the error page id in the static field, so a later back click tracks
        // "...|error_with_iframe|link|back_arrow".
        if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
            pageId = "home|early_life|manage_payment_method|error_with_iframe";
        } else {
            pageId = "my_bill|payment_method|error_with_iframe";
        }

        app.trackPageView(pageId);
        binding.messageLayout.setVisibility(View.VISIBLE);
        binding.messageText.setVisibility(View.VISIBLE);
        // The WebView is hidden so that the error message replaces the embedded page.
        hideLoading();
        binding.titleText.setText(getResources().getString(R.string.weAreSorry));
        binding.messageText.setText(getResources().getString(R.string.oneOfOurSystems));

    }

    private void resetSuccessState() {
        // Only undoes the "my_bill" success view (navigation bar, detail text, success view); the
        // early-life success id does not match, so its success view is left as it is.
        if (pageId.equalsIgnoreCase("my_bill|payment_method|success")) {
            binding.navigationBar.setVisibility(View.VISIBLE);
            binding.detailText.setText("");
            binding.successView.setVisibility(View.GONE);
        }
    }

    // Bridge to allow us to get the HTML of the loaded WebView
    class HtmlBridge {

        /**
         * The context argument is not stored.
         */
        HtmlBridge(final Context context) {
        }

        @JavascriptInterface
        public void showHTML(final String html) {
            // Posting moves the work off the JavaScript thread onto the handler's thread before
            // any view is touched.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // HTML from pages outside the stored payment host is ignored, including
                    // everything before a URL has been received.
                    if (!isPaymentPage(webView.getUrl())) {
                        return;
                    }
                    Element doc = org.jsoup.Jsoup.parse(html);
                    String localPageId = "";
                    // Chooses the error id reported below by the same isBeltaRo-or-PENDING check.
                    if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                            && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                            && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
                        localPageId = "home|early_life|manage_payment_method|error_with_iframe";
                    } else {
                        localPageId = "my_bill|payment_method|error_with_iframe";
                    }

                    // Checks run in order and the first match wins: body system-issue text, then
                    // head "Error report", then body "updated successfully"; a page holding both
                    // error and success text counts as an error.
                    if (!doc.getElementsByTag("body").isEmpty() &&
                            (doc.getElementsByTag("body").first().text().contains("We experienced a system issue")
                                    || doc.getElementsByTag("body").first().text().contains("Service Unavailable"))) {
                        reportError(localPageId,
                                doc.getElementsByTag("body").first().text());
                        // Clears any success view before showing the error, since an error page
                        // can arrive after success was shown.
                        resetSuccessState();
                        showErrorState();
                        logTransaction("FAILURE", flowName, getAccountNumber(),
                                doc.getElementsByTag("body").first().text());
                    } else if (!doc.getElementsByTag("head").isEmpty() && doc.getElementsByTag("head").first().text().contains("Error report")) {
                        reportError(localPageId,
                                doc.getElementsByTag("head").first().text());
                        resetSuccessState();
                        showErrorState();
                        logTransaction("FAILURE", flowName, getAccountNumber(),
                                doc.getElementsByTag("head").first().text());
                    } else if (!doc.getElementsByTag("body").isEmpty() && doc.getElementsByTag("body").first().text().contains("updated successfully")) {
                        // Success text in the page body takes the same path as the confirmation
                        // URL in onPageStarted.
                        hideLoading();
                        verifyPaymentUpdate();
                    }
                }
            });
        }
    }

    // WebView client for handling different stages of the page load
    private class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            // After every page finishes, the injected script wraps the html element's inner HTML
            // in html tags and passes it to the bridge; the result arrives later on the bridge's
            // thread.
            view.loadUrl(
                    "javascript:window.HtmlViewer.showHTML" + "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // URL tests are case-sensitive substrings checked in order, so a URL containing both
            // "cancel" and "login" is treated as a cancel.
            if (url.contains("cancel")) {
                if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                        && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                        && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
                    pageId = "home|early_life|manage_payment_method|cancel_iframe";
                } else {
                    pageId = "my_bill|payment_method|cancel_iframe";
                }

                app.trackPageView(pageId);
                // Shows the cancelled message in place of the page, then reports and logs the
                // cancel as a failure.
                binding.messageLayout.setVisibility(View.VISIBLE);
                binding.messageText.setVisibility(View.VISIBLE);
                hideLoading();
                binding.titleText.setText(getResources().getString(R.string.transactionCancelled));
                binding.messageText.setText(getResources().getString(R.string.noChangesWereSubmitted));
                reportError(pageId, getResources().getString(R.string.transactionCancelled));
                logTransaction("FAILURE", flowName, getAccountNumber(),
                        getResources().getString(R.string.transactionCancelled));
            } else if (url.contains("sessionCheck") || url.contains("login")) {
                // Any URL containing "sessionCheck" or "login" is treated as an expired session:
                // the error view is shown and a failure is logged.
                showErrorState();
                if ((app.getUserProfile() != null && app.getUserProfile().isBeltaRo()) || (app.getAccountDetails() != null && app.getAccountDetails().getBillingAccount() != null
                        && app.getAccountDetails().getBillingAccount().getAccountInfo() != null && !TextUtils.isEmpty(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus())
                        && "PENDING".equalsIgnoreCase(app.getAccountDetails().getBillingAccount().getAccountInfo().getStatus()))) {
                    reportError("home|early_life|manage_payment_method|error_with_iframe", getResources().getString(R.string.sessionExpired));
                } else {
                    reportError("my_bill|payment_method|error_with_iframe",
                            getResources().getString(R.string.sessionExpired));
                }
                logTransaction("FAILURE", flowName,
                        getAccountNumber(), getResources().getString(R.string.sessionExpired));
            } else if (url.contains("replaceAcctMgmtPage?actionCd=CONFIRMATION")) {
                // The confirmation URL leads to verifyPaymentUpdate, which ends in the success
                // view.
                hideLoading();
                verifyPaymentUpdate();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // The URL is only read on Lollipop and later; the method returns true in every case,
            // so the WebView never navigates by itself and each load goes through the code below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String url = request.getUrl().toString();
                // A URL ending in ".pdf" opens in an app that can view PDFs when one resolves;
                // otherwise a plain view intent goes to openExternal.
                if (url.endsWith(".pdf")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "application/pdf");
                    PackageManager packageManager = getPackageManager();
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent);
                    } else {
                        Intent externalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        openExternal(externalIntent);
                    }
                } else {
                    // Any other URL loads in the same WebView only when isNetworkAvailable(false)
                    // returns true; otherwise nothing loads.
                    if (isNetworkAvailable(false)) {
                        webView.loadUrl(url);
                    }
                }
            }
            // Returning true tells the WebView that this method has handled the URL.
            return true;
        }
    }

}
