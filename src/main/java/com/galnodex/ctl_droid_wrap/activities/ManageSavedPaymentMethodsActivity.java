/*
 * Shows the saved-payment-method wallet page in a WebView, or an error panel in its place.
 * onCreate binds the layout and view model through initViews. When the app config reports payments
 * offline and a status check is required, it refreshes the payment status before calling
 * loadPaymentPage; otherwise it calls loadPaymentPage directly. That method either shows the
 * offline message or configures the WebView and posts the account number to fetch the wallet URL,
 * which is then loaded into the WebView. The view model's loading flag drives the loader and its
 * back-click event closes the screen, while the WebView client swaps in cancel or session-expired
 * panels as matching URLs start loading.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.databinding.ActivityManageSavedPaymentMethodsBinding;
import com.galnodex.ctl_droid_wrap.model.BillSummary;
import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.PaymentHistoryViewModel;
import com.galnodex.ctl_droid_wrap.viewUtils.WebViewiFrameNestedScroll;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageSavedPaymentMethodsActivity extends BaseActivity {
    private static final String logTag = ManageSavedPaymentMethodsActivity.class.getSimpleName();
    Header header;
    /**
     * Bound to the looper of the thread that constructs the activity, so work that JsBridge posts
     * here runs on that thread rather than on the WebView's JavaScript thread.
     */
    Handler handler = new Handler(Looper.myLooper());
    private GalnoDex application;
    private ActivityManageSavedPaymentMethodsBinding binding;
    /**
     * Same view as binding.webView, assigned near the end of initViews, so setupWebView and the
     * wallet callback must run after initViews.
     */
    private WebViewiFrameNestedScroll webView;
    private PaymentHistoryViewModel viewModel;

    /**
     * Used when the wallet request fails, returns no success text, or gives no URL; it hides the
     * WebView and the payment-methods layout so only the error panel is visible.
     */
    private void showSystemError() {
        binding.webView.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        binding.paymentMethodsLayout.setVisibility(View.GONE);
        binding.errorTitle.setText(getResources().getString(R.string.weAreSorry));
        binding.errorMessage.setText(getResources().getString(R.string.systemIssueWhilePaymentMethodChanges));
    }


    private void loadPaymentPage() {
        // The offline branch needs both the config and its status to be non-null; if either is
        // missing, the page loads normally. When offline, the app-wide offline flag is set, and a
        // non-empty config message replaces the default refresh text.
        if ((application.getAppConfig() != null && application.getAppConfig().getPaymentSystemStatus() != null) &&
                application.getAppConfig().getPaymentSystemStatus().isOffline()) {
            application.setPaymentSystemOffline(true);
            application.trackState("my_settings|billing_payment_preferences|manage_payment_method|exception_msg|payment_systems_temporarily_offline");
            String message = getResources().getString(R.string.we_are_refreshing_our_payment_systems);
            if (!TextUtils.isEmpty(application.getAppConfig().getPaymentSystemStatus().getMessage()))
                message = application.getAppConfig().getPaymentSystemStatus().getMessage();
            binding.webView.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
            binding.paymentMethodsLayout.setVisibility(View.GONE);
            binding.errorTitle.setText(getResources().getString(R.string.weAreSorry));
            binding.errorMessage.setText(message);
        } else {
            setupWebView();
            requestWalletUrl();
        }
    }

    /**
     * Sends a JSON body holding only the account number and expects a reply that Gson maps to
     * PaymentResponse. The loader stays up for the whole request, and both callbacks hide it
     * before any view change.
     */
    private void requestWalletUrl() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A failed put is only logged, and the request is still sent with whatever the object
            // holds.
            jsonObject.put("accountNumber", application.getAccountNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        viewModel.setLoading(true);
        sendRequest("POST", "https://payments.example/eam/api/manageWallet.do", jsonObject.toString(), false, new ApiCallback() {
            @Override
            public void onFailure(String response) {
                viewModel.setLoading(false);
                showSystemError();
            }

            @Override
            public void onSuccess(String response) {
                viewModel.setLoading(false);
                // This is a plain substring test on the raw body, so any reply containing
                // "success" anywhere goes on to parsing, and every other reply shows the system
                // error.
                if (response.contains("success")) {
                    try {
                        // Malformed JSON makes Gson throw, which is caught below.
                        PaymentResponse paymentResponse = new GsonBuilder().create().fromJson(response, PaymentResponse.class);
                        // A null parse result or a reply without a URL shows the system error.
                        if (paymentResponse != null && !TextUtils.isEmpty(paymentResponse.getUrl()))
                            webView.loadUrl(paymentResponse.getUrl());
                        else
                            showSystemError();
                    } catch (Exception ex) {
                        // An unreadable response leaves the wallet page unloaded
                    }

                } else {
                    showSystemError();
                }
            }

        });

    }

    /**
     * JavaScript is enabled so the wallet page can run and reach the bridge. The cache is cleared
     * so each visit fetches the page again instead of reusing stored content.
     */
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the bridge as window.HtmlViewer, whose only exposed method is
        // showHTML.
        webView.addJavascriptInterface(new JsBridge(this), "HtmlViewer");
        webView.clearCache(true);
    }

    private void observeBackNavigation() {
        // The observer is tied to this activity's lifecycle, so events arriving after destruction
        // are not delivered; each event records the back tap and then finishes the activity.
        viewModel.getBackClickEvent().observe(ManageSavedPaymentMethodsActivity.this, new Observer<BillSummary>() {

            @Override
            public void onChanged(BillSummary billSummary) {
                application.trackAction("my_settings|billing_payment_preferences|manage_payment_method|icon|back");
                finish();

            }
        });
    }

    /**
     * Must run before anything touches binding, viewModel or webView, because this method assigns
     * all three.
     */
    private void initViews(Bundle bundle) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_saved_payment_methods);
        PaymentHistoryViewModel billDataViewModel = new ViewModelProvider(this).get(PaymentHistoryViewModel.class);
        viewModel = billDataViewModel;
        // ViewModelProvider keeps the view model across configuration changes, so bill data is
        // reloaded only on a fresh start, or after recreation when the retained model has none.
        if (bundle == null || billDataViewModel.getBillData() == null) {
            viewModel.loadBillData();
        }
        String payingYourBill = getString(R.string.paying_your_bills);
        SpannableString styledString = new SpannableString(payingYourBill);
        Drawable d = ContextCompat.getDrawable(this, R.drawable.icon_tooltip);
        // Drawables start with empty bounds, so without this fixed 45 by 40 pixel size the
        // ImageSpan would draw nothing.
        d.setBounds(0, 0, 45, 40);
        // The icon replaces the string's last character. The clickable span below covers that same
        // character, so tapping the icon opens the tip dialog.
        styledString.setSpan(new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE), payingYourBill.length() - 1, payingYourBill.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        styledString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                application.trackAction("my_settings|billing_payment_preferences|manage_payment_method|link|tip");
                // populate the alert dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(ManageSavedPaymentMethodsActivity.this)
                        .setMessage(R.string.manage_saved_payment_icontext)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                application.trackAction("my_settings|billing_payment_preferences|manage_payment_method|tip|button|ok");
                            }
                        });
                // display dialog
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // getButton only returns the button once the dialog is shown, so the color is
                // applied after show().
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(ManageSavedPaymentMethodsActivity.this, R.color.my_ctl_blue));
                application.trackState("my_settings|billing_payment_preferences|manage_payment_method|tip");
            }
        }, payingYourBill.length() - 1, payingYourBill.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        binding.payingBillsText.setText(styledString);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        binding.payingBillsText.setMovementMethod(LinkMovementMethod.getInstance());
        webView = binding.webView;
        binding.setViewModel(viewModel);
        observeBackNavigation();
        observeLoadState();
    }

    private void observeLoadState() {
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loadCompleted) {
                // The value is the loading flag set in requestWalletUrl: true shows the loader,
                // false hides it.
                if (loadCompleted) showLoader();
                else hideLoader();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initViews and loadPaymentPage, which both read the config and tracking
        // through it.
        application = (GalnoDex) getApplicationContext();
        initViews(savedInstanceState);
        Footer footer = findViewById(R.id.footer);
        header = findViewById(R.id.header);
        footer.setMyBill(true);
        // Both callbacks load the page, so a failed status refresh still proceeds using whatever
        // status the config then holds.
        if (application.getAppConfig() != null && application.getAppConfig().getPaymentSystemStatus() != null && application.getAppConfig().getPaymentSystemStatus().isOffline() && application.isPaymentStatusCheckRequired()) {
            refreshPaymentStatus(new ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    loadPaymentPage();
                }

                @Override
                public void onFailure(String response) {
                    loadPaymentPage();
                }

            });

        } else {
            loadPaymentPage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // header is looked up in onCreate, which always runs before onResume.
        header.hideTutorialIcon();
        application.trackAction("my_settings|billing_payment_preferences|manage_payment_method");
    }

    private class PaymentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The checks run in order, so a URL containing both "cancel" and "sessionCheck" gets
            // the cancelled panel.
            if (url.contains("cancel")) {
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.paymentMethodsLayout.setVisibility(View.GONE);
                binding.errorTitle.setText(getResources().getString(R.string.transactionCancelled));
                binding.errorMessage.setText(getResources().getString(R.string.NoPaymentMethodChangesWasSubmitted));
            } else if (url.contains("sessionCheck")) {
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.webView.setVisibility(View.GONE);
                binding.paymentMethodsLayout.setVisibility(View.GONE);
                // Only the session-expired panel hides the error action, and it leaves
                // errorMessage with its earlier text.
                binding.errorAction.setVisibility(View.GONE);
                binding.errorTitle.setText(getResources().getString(R.string.sessionExpired));
            }
        }
    }

    class JsBridge {
        JsBridge(Context context) {

        }

        /**
         * Called from page JavaScript on a WebView background thread; the parse is posted to
         * handler so it runs on the activity's looper thread.
         */
        @JavascriptInterface
        public void showHTML(String html) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    org.jsoup.Jsoup.parse(html);
                }
            });
        }
    }

}
