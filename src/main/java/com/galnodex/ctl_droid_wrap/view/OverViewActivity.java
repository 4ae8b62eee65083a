/*
 * Runs the account home screen. It binds an OverviewViewModel to the layout and turns the account,
 * bill, profile and alert data cached on galnoDex into one alert banner, or a greeting, plus a
 * notification counter in the header. When launched with the DoPastStatementCall extra, it sends
 * several network requests whose callbacks store results on galnoDex and raise alerts. Loading
 * ends once the services and billing-invoice callbacks have reported through onRequestComplete.
 * The outage callback starts an RxJava interval that re-posts the outage request, compares outage
 * ids with the stored one and can post a system notification.
 */
package com.galnodex.ctl_droid_wrap.view;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.AccountClosedActivity;
import com.galnodex.ctl_droid_wrap.activities.AcctEmailActivity;
import com.galnodex.ctl_droid_wrap.activities.AddAccountActivity;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.C2EMigrated;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.activities.ManageAutoPay;
import com.galnodex.ctl_droid_wrap.activities.PayMyBillActivity;
import com.galnodex.ctl_droid_wrap.activities.PdfActivity;
import com.galnodex.ctl_droid_wrap.activities.ServiceDetailsActivity;
import com.galnodex.ctl_droid_wrap.activities.UpdateEmailActivity;
import com.galnodex.ctl_droid_wrap.activities.UpdatePhoneNumberActivity;
import com.galnodex.ctl_droid_wrap.adapter.SettingsAdapter;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.common.CustomAmountView;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.custom.ChangeAccountNumberDialog;
import com.galnodex.ctl_droid_wrap.databinding.OverView1Binding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.listeners.HeaderListener;
import com.galnodex.ctl_droid_wrap.model.OutageResponse;
import com.galnodex.ctl_droid_wrap.model.ProductOrderResponse;
import com.galnodex.ctl_droid_wrap.model.FeatureFlags;
import com.galnodex.ctl_droid_wrap.model.ShipmentResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.SupportOption;
import com.galnodex.ctl_droid_wrap.model.BillingInvoiceResponse;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.OverviewViewModel;

import androidx.core.view.ViewCompat;

import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the header in onCreate as both its overview listener and its notification
 * listener; showOverlay and hideOverlay are the callbacks that dim and restore the screen around a
 * tip.
 */
public class OverViewActivity extends BaseActivity implements NotificationListener, HeaderListener {

    /**
     * Used as the fragment tag when the account chooser dialog is shown.
     */
    private static final String TAG = OverViewActivity.class.getSimpleName();
    /**
     * Set to true once the shipments request succeeds; updateAlertText only considers the shipment
     * banner after this is set.
     */
    boolean outageFetched;
    private Header header;
    private List<SupportOption> settingsItems;
    /**
     * Becomes true when onRequestComplete has seen every expected call; onResume then replays the
     * highlight tutorial.
     */
    private boolean loadFinished = false;
    /**
     * Shared JSON body rebuilt by each fetch method. The immediate requests serialize it at call
     * time, while the keep-alive chain reads it again at every tick, so each tick posts whatever
     * body was last assigned here.
     */
    private JSONObject requestBody;
    /**
     * Holds the keep-alive observer so onDestroy and the keep-alive chain itself can dispose the
     * interval.
     */
    private io.reactivex.observers.DisposableObserver pendingRequest;
    /**
     * Set when keep-alive sees a different outage id after the stored outage was viewed; while
     * true, updateAlertText skips its outage banner branch.
     */
    private boolean outageActive;
    /**
     * Set when an outage response arrives, from the first request or a keep-alive tick; the outage
     * banner is shown only after this is true.
     */
    boolean outageLoaded;
    /**
     * Set when the product-order request succeeds; it gates the order branch of updateAlertText.
     */
    boolean orderLoaded;
    private CustomAmountView amountView;
    private com.google.gson.Gson gson = new GsonBuilder().create();
    /**
     * In-memory notification count; it is persisted through galnoDex.saveAlertCount and shown on
     * the header button.
     */
    private int alertCount = 0;
    private OverView1Binding binding;
    private ApiClientConfig headerHelper;
    private OverviewViewModel viewModel;
    /**
     * Number of onRequestComplete calls needed to finish loading. It is 2 because fetchServices
     * and fetchBillingInvoices are the only requests that report. It drops to 1 for closed
     * accounts, where fetchServices is skipped.
     */
    private int expectedCallCount = 2;
    private int completedCallCount = 0;
    /**
     * Index of the order the banner refers to, -1 until fetchProductOrders or updateAlertText
     * picks one; the order banner click reads the list at this index.
     */
    private int orderIndex = -1;
    /**
     * Index of the recently shipped item for the banner, -1 until fetchShipments finds one; the
     * first match there wins, and updateAlertText may move it.
     */
    private int shipmentIndex = -1;
    /**
     * Prefix for analytics click names, set to "home" in onCreate.
     */
    private String pagePrefix = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 133 is the request code used when the closed-account banner opens AccountClosedActivity.
        // On return, the banner text becomes the welcome message with the first name (empty when
        // missing), and the banner is hidden.
        if (requestCode == 133) {
            if (binding != null && binding.alertText != null && galnoDex.getUserInfo() != null) {
                String fullName = galnoDex.getUserInfo().getFirstName() != null ? galnoDex.getUserInfo().getFirstName() : "";
                binding.alertText.setText(String.format(getString(R.string.welcome_message), fullName));
                binding.alertLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so pressing it does not leave the screen by itself; only the
        // dialog's log-out choice acts.
        prepareLogout();
        confirmLogout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagePrefix = "home";
        initToolbar();
        // initViews calls setContentView through data binding, so it must run before the
        // findViewById lookups below.
        initViews(savedInstanceState);
        amountView = findViewById(R.id.amount_layout1);
        header = findViewById(R.id.header);
        header.setOverviewListener(this);
        header.setNotificationListener(this);
        header.setOverview(true);
        header.showTutorialIcon();
        // The keep-alive poller takes its ApiService from headerHelper, so this must be set before
        // startKeepAlive runs.
        headerHelper = new ApiClientConfig(this);
        // amountView is only found after initViews, so the amount is set again here; earlier calls
        // skipped it while the view was still null.
        updateBillAmount();
        galnoDex.setPageName("home");
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Clears the header's reference to this activity and stops the keep-alive interval, so no
        // later callback touches the destroyed screen.
        header.clearOverviewListener();
        cancelPendingRequest();
        galnoDex.getAnalytics().logEvent("KEEP_ALIVE_DESTROY");
        releaseResources();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance re-enters overview mode and refreshes the header without going through
        // onCreate.
        header.setOverview(true);
        refreshHeader();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The listener is this activity, so this hides any tip overlay left over from before the
        // screen was stopped.
        if (header != null && header.overviewListener != null) {
            header.overviewListener.hideOverlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the banner and amount each time the screen returns, since other screens may
        // have changed the email, phone or viewed flags.
        updateAlertText();
        if (header != null && header.notificationButton != null) {
            header.notificationButton.setText(galnoDex.getAlertCountText());
        }
        refreshHeader();
        // Only after the initial load has finished; before that, onRequestComplete shows the
        // highlight itself.
        if (loadFinished) {
            showHighlight(0, 12, findViewById(R.id.constraint_layout_overview), true, new ResultCallback() {
                @Override
                public void onResult(int result, String raw) {
                }
            });

        }


    }

    private void refreshHeader() {
        header.refreshAccount();
        header.showTutorialIcon();
        header.refreshCounter();
        // The settings list is rebuilt only when galnoDex has items; otherwise the current list
        // stays as it is.
        if (galnoDex.getSettingsItems() != null) {
            populateSettingsList();
        }
    }

    private void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.over_view1);
        // The ViewModel survives configuration changes, so loadOverview runs on a fresh start or
        // when the retained model has no overview yet.
        viewModel = new ViewModelProvider(this).get(OverviewViewModel.class);

        if (savedInstanceState == null || viewModel.getOverview() == null) {
            viewModel.loadOverview();
        }
        binding.setViewModel(viewModel);
        // Copies the cached bill summary and account into the model so the binding shows current
        // values even when the model was retained.
        if (viewModel.getOverview() != null && galnoDex.getBillSummary() != null) {
            viewModel.getOverview().setBillSummary(galnoDex.getBillSummary());
        }
        if (viewModel.getOverview() != null && galnoDex.getAccount() != null)
            viewModel.getOverview().setAccount(galnoDex.getAccount());

        setBillDateText();
        // A Switch extra of 1 marks an account switch: startRefresh sets a greeting and suppresses
        // the loading spinner for five seconds.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("Switch", 0) == 1) {
            startRefresh();
        } else {
            isSwitching = false;
        }
        // Sets the static part of the counter before any network alert adds to it.
        computeAlertCount();

        // Network loading runs only for intents carrying DoPastStatementCall and only with a
        // connection; completedCallCount is reset so the new batch is counted from zero.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("DoPastStatementCall", false)) {

            if (checkConnection(false)) {
                completedCallCount = 0;
                // withSessionToken runs first so the requests below carry a valid session. A 401
                // from it clears the session and shows the timeout screen; other errors only hide
                // the loading view.
                withSessionToken(Observable.just("")).subscribe(new io.reactivex.observers.DisposableObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        loadOverviewData();

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
                            clearSession();
                            navigateTo("sessionTimeout");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }

        // The crisis banner appears only when the config holds an enabled alert with a non-empty
        // message.
        if (galnoDex.getAppConfig() != null && galnoDex.getAppConfig().getCrisisAlert() != null && !TextUtils.isEmpty(galnoDex.getAppConfig().getCrisisAlert().getMessage()) && galnoDex.getAppConfig().getCrisisAlert().isEnabled()) {
            showCrisisAlert();
        }
        // Each observer turns a ViewModel event into navigation, bound to this activity's
        // lifecycle.
        observeAlertClicks();
        observePayMyBill();
        observeAutoPay();
        observeAccountSelect();
        observeThirdPartyCharges();
        observeViewBill();
    }

    private void observeThirdPartyCharges() {

        viewModel.getThirdPartyChargesEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The event value is the dialog message shown under the third-party charges title.
                showInfoDialog(getResources().getString(R.string.third_party_charges), s, null);
            }
        });
    }

    private void observeViewBill() {
        viewModel.getViewBillEvent().observe(this, new Observer<AccountStatus>() {
            @Override
            public void onChanged(AccountStatus accountStatus) {
                galnoDex.trackClick(pagePrefix + "|button|view_bill");
                // Opens the PDF viewer directly when a statement URL exists. Passing null to
                // openIntentOrBill routes to openBillPdf instead, which shows the no-bills toast
                // for an empty URL or an empty statement list.
                if (galnoDex.getBillPdfInfo() != null && galnoDex.getBillPdfInfo().getStatements() != null && !galnoDex.getBillPdfInfo().getStatements().isEmpty()) {
                    String url = viewModel.getBillUrl(galnoDex.getBillPdfInfo().getStatements());
                    if (TextUtils.isEmpty(url)) {
                        openIntentOrBill(null);
                    } else {
                        Intent intent = new Intent(OverViewActivity.this, PdfActivity.class);
                        intent.putExtra("URL", url);
                        intent.putExtra("pageNameViewBill", "home");
                        openIntentOrBill(intent);
                    }
                } else {
                    openIntentOrBill(null);
                }

            }
        });
    }
    private void observeAccountSelect() {
        viewModel.getSelectAccountEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                galnoDex.trackClick(pagePrefix + "|link|select_account");
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ChangeAccountNumberDialog accountDialog = new ChangeAccountNumberDialog();
                // The chooser dialog is committed through a new fragment transaction each time the
                // event fires.
                accountDialog.show(ft, TAG);
            }
        });
    }

    private void observeAutoPay() {
        viewModel.getAutoPayEvent().observe(this, new Observer<AccountStatus>() {
            @Override
            public void onChanged(AccountStatus paymentInformation) {
                // Only the analytics name depends on the autopay state; both cases open
                // ManageAutoPay.
                if (galnoDex.getBillSummary() != null && galnoDex.getBillSummary().isAutoPay()) {
                    galnoDex.trackClick(pagePrefix + "|button|manage_autopay");
                } else {
                    galnoDex.trackClick(pagePrefix + "|button|enroll_autopay");
                }
                Intent intent = new Intent(OverViewActivity.this, ManageAutoPay.class);
                openIntentOrBill(intent);
            }
        });
    }

    private void observePayMyBill() {
        viewModel.getPayMyBillEvent().observe(this, new Observer<AccountStatus>() {
            @Override
            public void onChanged(AccountStatus paymentInformation) {
                // With autopay on, the same button is tracked as an additional payment; both cases
                // open PayMyBillActivity.
                if (galnoDex.getBillSummary() != null && galnoDex.getBillSummary().isAutoPay()) {
                    galnoDex.trackClick(pagePrefix + "|link|make_additional_payments");
                } else {
                    galnoDex.trackClick(pagePrefix + "|button|pay_my_bill");
                }
                Intent intent = new Intent(OverViewActivity.this, PayMyBillActivity.class);
                openIntentOrBill(intent);
            }
        });
    }
    private void observeAlertClicks() {
        viewModel.getAlertClickEvent().observe(this, new Observer<AccountStatus>() {
            @Override
            public void onChanged(AccountStatus accountStatus) {
                // Dispatches on the exact banner text now displayed, so a case only matches when
                // the shown string equals its literal; anything else falls to default.
                String alert = binding.alertText.getText().toString();
                switch (alert) {
                    case "Please update your email address":
                        galnoDex.trackClick(pagePrefix + "|link|update_email");
                        Intent emailIntent = new Intent(OverViewActivity.this, UpdateEmailActivity.class);
                        openIntentOrBill(emailIntent);

                        // The viewed flag is set only once, so a second tap does not save the
                        // count again.
                        if (galnoDex.getProfile() != null && !galnoDex.getProfile().isEmailAlertViewed()) {
                            galnoDex.getProfile().setEmailAlertViewed(true);
                            galnoDex.saveAlertCount("", false);
                        }
                        break;
                    case "Your order has shipped":
                        galnoDex.trackClick(pagePrefix + "|notif_msg|shipment|link|view_details");
                        // Reads the list at shipmentIndex, so the index must already point at a
                        // valid entry set by fetchShipments or updateAlertText.
                        if (galnoDex.getShipments() != null && galnoDex.getShipments().getShipmentData() != null && galnoDex.getShipments().getShipmentData().getShipmentList() != null) {
                            Intent shipmentIntent = new Intent(OverViewActivity.this, ViewDetails.class);
                            shipmentIntent.putExtra("ModemShipmentInfo", (Parcelable) galnoDex.getShipments().getShipmentData().getShipmentList().get(shipmentIndex));
                            shipmentIntent.putExtra("isFromOverViewScreen", true);
                            startActivity(shipmentIntent);

                            if (galnoDex.getShipments().getShipmentData().getShipmentList().get(shipmentIndex) != null && !galnoDex.getShipments().getShipmentData().getShipmentList().get(shipmentIndex).isViewed()) {
                                galnoDex.getShipments().getShipmentData().getShipmentList().get(shipmentIndex).setViewed(true);
                                galnoDex.saveAlertCount("", false);
                            }
                        }
                        break;
                    case "This account is closed":
                        Intent intent = new Intent(OverViewActivity.this, AccountClosedActivity.class);
                        intent.putExtra("isFromOverViewScreen", true);
                        // Uses request code 133 so onActivityResult can swap the banner for the
                        // welcome message on return.
                        startActivityForResult(intent, 133);
                        galnoDex.trackClick(pagePrefix + "|link|account_closed");
                        if (galnoDex.getAccount() != null && !galnoDex.getAccount().isClosedAlertViewed()) {
                            galnoDex.getAccount().setClosedAlertViewed(true);
                            galnoDex.saveAlertCount("", false);
                        }
                        break;
                    case "Thanks for your recent order":
                        galnoDex.trackClick(pagePrefix + "|link|view_order");
                        Intent viewOrderIntent = new Intent(OverViewActivity.this, ViewOrder.class);
                        // Relies on orderIndex having been set to a valid position by
                        // fetchProductOrders or updateAlertText before this banner text could
                        // appear.
                        viewOrderIntent.putExtra("ProductOrder", (Parcelable) galnoDex.getProductOrders().getOrders().get(orderIndex));
                        viewOrderIntent.putExtra("isFromOverViewScreen", true);
                        startActivity(viewOrderIntent);
                        if (!galnoDex.getProductOrders().getOrders().get(orderIndex).isViewed()) {
                            galnoDex.getProductOrders().getOrders().get(orderIndex).setViewed(true);
                            galnoDex.saveAlertCount("", false);
                        }
                        break;
                    case "Please update your alternate phone number":
                        galnoDex.trackClick(pagePrefix + "|link|update_alternateTn");
                        Intent phoneIntent = new Intent(OverViewActivity.this, UpdatePhoneNumberActivity.class);
                        phoneIntent.putExtra("isFromOverViewScreen", true);
                        startActivity(phoneIntent);
                        if (galnoDex.getAccount() != null && !galnoDex.getAccount().isPhoneAlertViewed()) {
                            galnoDex.getAccount().setPhoneAlertViewed(true);
                            galnoDex.saveAlertCount("", false);
                        }
                        break;
                    case "There is a service outage in your area":
                        galnoDex.trackClick(pagePrefix + "|notif_msg|service_alert|link|learn_more");
                        Intent serviceDetailsIntent = new Intent(OverViewActivity.this, ServiceDetailsActivity.class);
                        // The date extra is added only when the first outage exists; the details
                        // screen opens either way.
                        if (galnoDex.getOutage() != null && galnoDex.getOutage().getOutages() != null && galnoDex.getOutage().getOutages().get(0) != null) {
                            serviceDetailsIntent.putExtra("Date", DateFormatter.getInstance().formatOutageDate(galnoDex.getOutage().getOutages().get(0).getDate()));
                        }
                        serviceDetailsIntent.putExtra("isFromOverViewScreen", true);
                        startActivity(serviceDetailsIntent);

                        if (!galnoDex.getOutage().getOutages().get(0).isViewed()) {
                            galnoDex.getOutage().getOutages().get(0).setViewed(true);
                            galnoDex.saveAlertCount("", false);
                        }
                        break;
                    default:
                        // Reached for the conversion message and any other banner text not listed
                        // above.
                        galnoDex.trackClick(pagePrefix + "|link|converted");
                        Intent convertedIntent = new Intent(OverViewActivity.this, C2EMigrated.class);
                        convertedIntent.putExtra("isFromOverViewScreen", true);
                        startActivity(convertedIntent);
                        galnoDex.saveAlertCount("", false);

                }

            }
        });
    }

    private void setBillDateText() {
        // Nothing changes when there is no bill summary, so the text keeps its previous state.
        if (galnoDex.getBillSummary() != null) {
            if (galnoDex.getBillSummary().isAutoPay()) {
                // With autopay, the account's bill date is shown; otherwise the summary's due date
                // is shown. Either is hidden when the amount is zero or less or the date is empty,
                // so an amount of 0 hides the line even when a date exists.
                if (galnoDex.getBillSummary().getAmount() <= 0 || TextUtils.isEmpty(galnoDex.getAccount().getBillInfo().getBillDate())) {
                    binding.dueDateText.setVisibility(View.GONE);
                } else {
                    binding.dueDateText.setVisibility(View.VISIBLE);
                    String dueDate = getResources().getString(R.string.BillDate) + " " + galnoDex.getAccount().getBillInfo().getBillDate();
                    binding.dueDateText.setText(dueDate);
                }
            } else {
                if (galnoDex.getBillSummary().getAmount() <= 0 || TextUtils.isEmpty(galnoDex.getBillSummary().getDueDate())) {
                    binding.dueDateText.setVisibility(View.GONE);
                } else {
                    binding.dueDateText.setVisibility(View.VISIBLE);
                    String dueDate = getResources().getString(R.string.PaymentDueBy) + " " + galnoDex.getBillSummary().getDueDate();
                    binding.dueDateText.setText(dueDate);
                }
            }
        }
    }

    private void showBiometricPrompt() {
        // Shows the confirmation toast once after the first biometric login. The flag is cleared
        // only when touch id is enabled, so otherwise it stays set for a later visit.
        if (getPrefs().getBoolean("bio_first_login", false)) {
            if (getPrefs().getBoolean("touch_id_enabled", false)) {
                galnoDex.trackClick(pagePrefix + "|dialog|biometrics_confirmation");
                showToast(getString(R.string.touch_id_enable_message), false);
                getPrefs().edit()
                        .putBoolean("bio_first_login", false).apply();
            }
        }
    }

    private void showCrisisAlert() {
        try {
            binding.crisisAlertLayout.setVisibility(View.VISIBLE);
            // The learn-more text is appended only when a learn-more URL is configured.
            SpannableString paymentMessage = new SpannableString(
                    galnoDex.getAppConfig().getCrisisAlert().getMessage()
                            + (!TextUtils.isEmpty(galnoDex.getAppConfig().getCrisisAlert().getLearnMoreUrl()) ? getString(R.string.learn_more_crisis) : ""));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    galnoDex.trackClick(pagePrefix + "|link|alert_learn_more");
                    // The configured URL opens in whatever app handles ACTION_VIEW.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(galnoDex.getAppConfig().getCrisisAlert().getLearnMoreUrl()));
                    launchIntent(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(OverViewActivity.this, R.color.my_ctl_blue));

                }
            };

            // The link span runs from the first occurrence of the learn-more text to the end. If
            // the message itself contained that text, the link would start there instead.
            if (paymentMessage.toString().contains(getString(R.string.learn_more_crisis))) {
                paymentMessage.setSpan(clickableSpan, paymentMessage.toString().indexOf(getString(R.string.learn_more_crisis)), paymentMessage.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextView message = binding.crisisAlertText;
            message.setText(paymentMessage);
            // LinkMovementMethod lets the ClickableSpan receive taps; the transparent highlight
            // hides the press color.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            // Any failure while building the banner hides it rather than showing a partial
            // message.
            binding.crisisAlertLayout.setVisibility(View.GONE);
        }
    }

    private void cancelPendingRequest() {
        // Disposing the observer stops the interval, so no further keep-alive requests are sent.
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
    }

    private void startKeepAliveIfNeeded() {
        // Keep-alive only starts when the app config enables it; any exception from starting it is
        // ignored.
        if (galnoDex != null && galnoDex.getAppConfig() != null && galnoDex.getAppConfig().getKeepAlive() != null && galnoDex.getAppConfig().getKeepAlive().isEnabled()) {
            try {
                startKeepAlive();
            } catch (Exception ignored) {
            }
        }

    }

    // True when the first alternate phone is the placeholder number or its date is today or earlier.
    private boolean hasPendingDueDate() {

        Date today = Calendar.getInstance().getTime();
        // Formatting today and parsing it back with this pattern yields midnight of the current
        // day in the default zone, which is the comparison point below.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String todayDate = format.format(today);
        String dueDate = "";
        // Reading index 0 assumes a non-empty list. Both callers check size()==0 first with a
        // short-circuit OR, so an empty list does not reach here.
        if (galnoDex.getAccount() != null && galnoDex.getAccount().getAlternatePhones() != null && !galnoDex.getAccount().getAlternatePhones().get(0).getNumber().equalsIgnoreCase("9999999999") && !TextUtils.isEmpty(galnoDex.getAccount().getAlternatePhones().get(0).getUpdatedDate())) {
            dueDate = galnoDex.getAccount().getAlternatePhones().get(0).getUpdatedDate();
        }
        // The placeholder number counts as pending regardless of its date.
        if (galnoDex.getAccount() != null && galnoDex.getAccount().getAlternatePhones() != null && galnoDex.getAccount().getAlternatePhones().get(0).getNumber().equals("9999999999"))
            return true;

        try {
            if (!TextUtils.isEmpty(dueDate)) {

                // The quotes make T and Z literal, so the timestamp is read in the default zone.
                // The result is true when it is before today's midnight or exactly equal to it; a
                // parse failure falls through to false.
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(dueDate).before(format.parse(todayDate)) || new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(dueDate).equals(format.parse(todayDate));
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    private void loadOverviewData() {


        // Open accounts load services, outages and shipments. Closed accounts skip them and reset
        // the flags, settings, outage and shipment data instead.
        if (!galnoDex.getAccount().isClosed()) {
            fetchServices();
            fetchOutageInfo();
            fetchShipments();
        } else {
            // Only fetchBillingInvoices reports completion on this branch, so one call finishes
            // loading.
            expectedCallCount = 1;
            FeatureFlags flags = new FeatureFlags();
            flags.setApiResponse(new ApiResponse());
            galnoDex.setFeatureFlags(flags);
            galnoDex.clearData();
            populateSettingsList();
            galnoDex.setOutage(null);
            galnoDex.setShipments(null);
        }
        // Billing invoices and product orders load for both open and closed accounts.
        fetchBillingInvoices();
        fetchProductOrders();
    }

    // Finishes loading once every expected request has returned.
    public void onRequestComplete() {
        // Example: with expectedCallCount 2, the services callback makes the count 1 and nothing
        // happens. The invoices callback makes it 2, which hides loading, runs the biometric and
        // add-account checks, sets loadFinished and starts the highlight. A third call would make
        // 3 and skip the block.
        completedCallCount++;
        if (completedCallCount == expectedCallCount) {
            hideLoading();

            showBiometricPrompt();
            checkAddAccount();
            loadFinished = true;
            showHighlight(0, 12, findViewById(R.id.constraint_layout_overview), true, new ResultCallback() {
                @Override
                public void onResult(int result, String raw) {

                }
            });
        }
    }

    public void cancelOutageNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Id 1 matches the id used by showOutageNotification, so this removes that
            // notification.
            notificationManager.cancel(1);
        } catch (Exception ignored) {

        }

    }

    public void restoreOverlayViews() {
        binding.tipOverlay.setVisibility(View.GONE);
        binding.settingsOverlay.setVisibility(View.GONE);
        binding.bottomOverlay.setVisibility(View.GONE);
        binding.dueDateText.setAlpha(1.0f);
        binding.amountContainer.setAlpha(1.0f);
        binding.payBillLayout.setAlpha(1.0f);
        // Layouts tagged XLARGE have separate side, services and account panels, while others
        // restore a single content layout; dimViews mirrors these branches.
        if (binding.getRoot().getTag() != null && binding.getRoot().getTag().toString().equalsIgnoreCase("XLARGE")) {
            binding.settingsOverlay.setVisibility(View.GONE);
            binding.sidePanel.setAlpha(1.0f);
            binding.payBillLayout.setAlpha(1.0f);
            binding.servicesPanel.setAlpha(1.0f);
            binding.accountPanel.setAlpha(1.0f);
        } else {
            binding.contentLayout.setAlpha(1.0f);

        }
    }

    private void showAlert(int overviewAlert, int description, boolean isOutage) {
        if (isOutage) {
            // An outage reloads the persisted count before adding one, so it builds on what was
            // saved elsewhere; other alerts add to the in-memory count.
            loadAlertCount();
        } else alertCount++;
        updateCounterDisplay();

        binding.alertText.setText(overviewAlert);
        binding.alertDetailsText.setText(description);
        binding.alertLayout.setVisibility(View.VISIBLE);
        // The text set above is provisional: updateAlertText recomputes the banner by priority and
        // may replace it.
        updateAlertText();
    }

    private void updateAlertText() {
        // Banner priority is: unviewed outage, conversion in its window, then closed account.
        // Otherwise a recent shipment or order ends the method, a missing email ends it, and the
        // phone check can still replace the greeting set by the email step.
        if (galnoDex.getBillSummary() != null && viewModel.getOverview() != null) {
            viewModel.getOverview().setBillSummary(galnoDex.getBillSummary());
        }
        updateBillAmount();
        String greeting = getGreeting();
        String userName = galnoDex.getAccount() != null ? galnoDex.getAccount().getAccountName() : null;

        Spannable sp = null;
        if (userName != null) {
            // The account name gets the blue color span; for example, "Good morning" plus ",\n"
            // plus a 4-letter name gives 18 characters, with the span over 14 to 18.
            String text = greeting + ",\n" + userName;
            sp = new SpannableString(text);
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.my_ctl_blue)), text.length() - userName.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp = new SpannableString(greeting);
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.my_ctl_black)), 0, greeting.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The outage banner needs an unviewed first outage, a loaded outage response and
        // outageActive still false.
        if (galnoDex.getOutage() != null && galnoDex.getOutage().getOutages() != null && galnoDex.getOutage().getOutages().size() != 0 && !galnoDex.getOutage().getOutages().get(0).isViewed() && outageLoaded && !outageActive) {
            binding.alertText.setText(R.string.service_outage);
            binding.alertDetailsText.setText(R.string.learn_more);
            binding.alertLayout.setVisibility(View.VISIBLE);
        } else if (!C2EMigrated.initialized && galnoDex.getAccount() != null && galnoDex.getAccount().getConversionFlag() != null && galnoDex.getAccount().getConversionFlag().equalsIgnoreCase("C") && !TextUtils.isEmpty(galnoDex.getAccount().getChangeDate()) && DateFormatter.getInstance().isWithinChangeWindow(galnoDex.getAccount().getChangeDate())) {
            binding.alertText.setText(getConversionMessage());
            binding.alertDetailsText.setText(R.string.overview_alert_account_closed_details);
            binding.alertLayout.setVisibility(View.VISIBLE);
        } else if (!AccountClosedActivity.isActive && galnoDex.getAccount() != null && galnoDex.getAccount().isClosed()) {
            binding.alertText.setText(R.string.overview_alert_account_closed);
            binding.alertDetailsText.setText(R.string.overview_alert_account_closed_details);
            binding.alertLayout.setVisibility(View.VISIBLE);
            disableButtons();
        } else {
            if (AccountClosedActivity.isActive && galnoDex.getAccount() != null && galnoDex.getAccount().isClosed()) {
                disableButtons();
            }

            // The shipment banner needs shipmentIndex set and the shipments callback done; the
            // first unviewed recent shipment moves shipmentIndex and ends the method.
            if (galnoDex.getShipments() != null && galnoDex.getShipments().getShipmentData() != null && galnoDex.getShipments().getShipmentData().getShipmentList().size() != 0 && shipmentIndex != -1 && outageFetched) {
                for (int i = 0; i < galnoDex.getShipments().getShipmentData().getShipmentList().size(); i++) {
                    if (!galnoDex.getShipments().getShipmentData().getShipmentList().get(i).isViewed() && !TextUtils.isEmpty(galnoDex.getShipments().getShipmentData().getShipmentList().get(i).getShipDate()) && DateFormatter.getInstance().isShippedRecently(galnoDex.getShipments().getShipmentData().getShipmentList().get(i).getShipDate())) {
                        binding.alertText.setText(R.string.your_order_shipped);
                        binding.alertDetailsText.setText(R.string.overview_alert_account_closed_details);
                        binding.alertLayout.setVisibility(View.VISIBLE);
                        shipmentIndex = i;
                        return;
                    }
                }
            }
            if (galnoDex.getProductOrders() != null && galnoDex.getProductOrders().getOrders() != null && galnoDex.getProductOrders().getOrders().size() != 0 && orderIndex != -1 && orderLoaded) {
                for (int i = 0; i < galnoDex.getProductOrders().getOrders().size(); i++) {
                    // Matches an unviewed order whose status is neither completed nor cancelled,
                    // or one completed with a recent completion date; AND binds tighter than OR
                    // here. The first match sets orderIndex and returns.
                    if (galnoDex.getProductOrders().getOrders().get(i) != null && !galnoDex.getProductOrders().getOrders().get(i).isViewed() && !TextUtils.isEmpty(galnoDex.getProductOrders().getOrders().get(i).getStatus()) && (!galnoDex.getProductOrders().getOrders().get(i).getStatus().toUpperCase(Locale.US).equalsIgnoreCase("COMPLETED") && !AccountNumberUtil.isCancelledStatus(galnoDex.getProductOrders().getOrders().get(i).getStatus()) || galnoDex.getProductOrders().getOrders().get(i).getStatus().toUpperCase(Locale.US).equalsIgnoreCase("COMPLETED") && galnoDex.getProductOrders().getOrders().get(i).getCompletionDate() != null && DateFormatter.getInstance().isRecentDate(galnoDex.getProductOrders().getOrders().get(i).getCompletionDate(), "MMM dd,yyyy hh:mm:ss aa"))) {
                        binding.alertText.setText(R.string.order_notification);
                        binding.alertDetailsText.setText(R.string.overview_alert_view_order_details);
                        binding.alertLayout.setVisibility(View.VISIBLE);
                        orderIndex = i;
                        return;
                    }
                }
            }
            // Skipped while the email screen is open. A missing email shows its banner and
            // returns; otherwise the greeting is set and the phone check below still runs.
            if (!AcctEmailActivity.isEmailScreenOpen) {
                if (galnoDex.getProfile() != null && TextUtils.isEmpty(galnoDex.getProfile().getEmail())) {
                    binding.alertText.setText(R.string.overview_alert_email);
                    binding.alertDetailsText.setText(R.string.overview_alert_update_email);
                    binding.alertLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    if (galnoDex.getAccount() != null && galnoDex.getAccount().getAccountName() != null) {

                        binding.alertText.setText(sp, TextView.BufferType.SPANNABLE);

                    } else
                        binding.alertText.setText(getGreeting());
                    binding.alertLayout.setVisibility(View.GONE);
                }
            }

            if (!UpdatePhoneNumberActivity.isActive) {
                // An empty alternate phone list, or a true hasPendingDueDate, shows the phone
                // banner; otherwise the greeting replaces any earlier text and the banner is
                // hidden.
                if ((galnoDex.getAccount() != null && galnoDex.getAccount().getAlternatePhones() != null && galnoDex.getAccount().getAlternatePhones().size() == 0) || hasPendingDueDate()) {
                    binding.alertText.setText(R.string.overview_alert_phone);
                    binding.alertDetailsText.setText(R.string.overview_alert_update_phone);
                    binding.alertLayout.setVisibility(View.VISIBLE);
                } else {
                    if (galnoDex.getAccount() != null && galnoDex.getAccount() != null && galnoDex.getAccount().getAccountName() != null) {
                        binding.alertText.setText(sp, TextView.BufferType.SPANNABLE);

                    } else
                        binding.alertText.setText(getGreeting());
                    binding.alertLayout.setVisibility(View.GONE);

                }
            } else {
                // While the phone screen is open, only the greeting is shown.
                if (galnoDex.getAccount() != null && galnoDex.getAccount().getAccountName() != null) {
                    binding.alertText.setText(sp, TextView.BufferType.SPANNABLE);

                } else
                    binding.alertText.setText(getGreeting());
                binding.alertLayout.setVisibility(View.GONE);
            }

        }
    }

    private void disableButtons() {
        binding.autoPayButton.setEnabled(false);
        // Disabling alone does not grey the button, so the tint is set as well.
        ViewCompat.setBackgroundTintList(binding.autoPayButton, ContextCompat.getColorStateList(this, R.color.disable_button));
        binding.billActionButton.setEnabled(false);
        binding.accountActionButton.setEnabled(false);

        // The cast truncates, so an amount of 0.99 becomes 0 and disables paying too, while 1.50
        // becomes 1 and leaves paying enabled.
        if ((int) galnoDex.getBillSummary().getAmount() <= 0) {
            binding.payBillButton.setEnabled(false);
            binding.payBillLayout.setEnabled(false);
            binding.payBillText.setTextColor(ContextCompat.getColor(OverViewActivity.this, R.color.disable_button));
            ViewCompat.setBackgroundTintList(binding.payBillButton, ContextCompat.getColorStateList(OverViewActivity.this, R.color.disable_button));

        }
    }

    private void confirmLogout() {
        // The page name is set before the dialog so analytics attribute the dialog to the back
        // action.
        galnoDex.setPageName("global_nav|native|button|back|dialog|end_session");
        showConfirmDialog(getResources().getString(R.string.you_are_about_to_log_out),
                getResources().getString(R.string.would_you_like_to_end_your_session_now),
                getResources().getString(R.string.log_out_caps),
                getResources().getString(R.string.cancel_caps), new ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        galnoDex.trackClick("global_nav|native|button|back|dialog|end_session|button|cancel");
                    }

                    @Override
                    public void onPositiveClick() {
                        galnoDex.trackClick("global_nav|native|button|back|dialog|end_session|button|log_out");
                        logOut();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void fetchBillingInvoices() {
        // Posts only the account number. Both callbacks end with onRequestComplete, so loading can
        // finish whether the call succeeds or fails.
        requestBody = new JSONObject();
        try {
            requestBody.put("accountNumber", galnoDex.getAccountNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest("POST", getBillingInvoicesUrl(), requestBody.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A body containing "html" is treated as a failure page; any non-success body
                    // or parse error stores an empty response rather than null.
                    if (result.contains("success") && !result.contains("html")) {
                        BillingInvoiceResponse response = gson.fromJson(result, BillingInvoiceResponse.class);
                        galnoDex.setBillingInvoices(response);
                    } else {
                        galnoDex.setBillingInvoices(new BillingInvoiceResponse());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    galnoDex.setBillingInvoices(new BillingInvoiceResponse());
                }
                onRequestComplete();
            }

            @Override
            public void onError(String result) {
                galnoDex.setBillingInvoices(new BillingInvoiceResponse());
                onRequestComplete();
            }
        });
    }

    private void fetchOutageInfo() {
        // Without a bill summary there is no billing system to send, so nothing is requested and
        // keep-alive is not started from here.
        if (galnoDex.getBillSummary() ==null)
            return;
        requestBody = new JSONObject();
        try {
            requestBody.put("accountNumber", galnoDex.getAccountNumber());
            requestBody.put("billingSystem", galnoDex.getBillSummary().getBillingSystem());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendAuthRequest("POST", getOutageUrl(), requestBody.toString(), false, true, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                // Set before parsing, so the banner logic treats the outage as loaded even when
                // the body cannot be parsed.
                outageLoaded = true;
                if (result.contains("success")) {
                    try {
                        OutageResponse outageResponse = gson.fromJson(result, OutageResponse.class);
                        if (outageResponse != null && outageResponse.getOutages() != null) {
                            galnoDex.setOutage(outageResponse);
                            // Any successful outage response with a non-empty list shows the
                            // alert once here.
                            if (!outageResponse.getOutages().isEmpty())
                                showAlert(R.string.service_outage, R.string.learn_more, false);
                        } else galnoDex.setOutage(null);
                    } catch (Exception e) {
                        galnoDex.setOutage(null);
                    }
                } else galnoDex.setOutage(null);
                // Keep-alive starts after the first outage response, whether it succeeded or
                // failed.
                startKeepAliveIfNeeded();
            }

            @Override
            public void onError(String result) {
                startKeepAliveIfNeeded();
                galnoDex.setOutage(null);
                if (result != null)
                    galnoDex.logError(pagePrefix + "|error|service_outage:[" + result);
            }
        });
    }

    private void fetchServices() {
        try {
            requestBody = new JSONObject();
            requestBody.put("accountNumber", galnoDex.getAccountNumber());
            requestBody.put("c2eAccount", galnoDex.getAccount().getC2eAccount());

            // During an account switch, startRefresh owns the loading state, so no spinner is
            // shown here.
            if (!isSwitching)
                showLoading();
            sendRequest("POST", getServicesUrl(), requestBody.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // A success body becomes the feature flags, and a body with only a status
                        // is wrapped in empty flags carrying that status. A body with neither
                        // leaves the flags unchanged.
                        if (result.contains("success")) {
                            FeatureFlags response = gson.fromJson(result, FeatureFlags.class);
                            galnoDex.setFeatureFlags(response);
                        } else if (result.contains("status")) {
                            ApiResponse apiResponse = gson.fromJson(result, ApiResponse.class);
                            FeatureFlags flags = new FeatureFlags();
                            flags.setApiResponse(apiResponse);
                            galnoDex.setFeatureFlags(flags);
                        }
                        // Every path in this method reports completion, including the outer catch,
                        // because expectedCallCount counts on the services call.
                        onRequestComplete();
                        populateSettingsList();
                    } catch (Exception e) {
                        onRequestComplete();
                        FeatureFlags flags = new FeatureFlags();
                        flags.setApiResponse(new ApiResponse());
                        galnoDex.setFeatureFlags(flags);
                    }
                }

                @Override
                public void onError(String result) {
                    onRequestComplete();
                    FeatureFlags flags = new FeatureFlags();
                    flags.setApiResponse(new ApiResponse());
                    galnoDex.setFeatureFlags(flags);
                }
            });
        } catch (Exception e) {
            onRequestComplete();

            FeatureFlags flags = new FeatureFlags();
            flags.setApiResponse(new ApiResponse());
            galnoDex.setFeatureFlags(flags);
        }
    }

    public void fetchProductOrders() {
        requestBody = new JSONObject();
        try {
            // Orders are looked up by account id through this selection type.
            requestBody.put("orderSelectionInputparam", galnoDex.getAccountNumber());
            requestBody.put("orderSelectionType", "ACCOUNT_ID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendAuthRequest("POST", getProductOrderUrl(), requestBody.toString(), false, true, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                orderLoaded = true;
                if (result.contains("success")) {
                    try {
                        ProductOrderResponse response = gson.fromJson(result, ProductOrderResponse.class);
                        galnoDex.setProductOrders(response);
                        // Each order is checked on its own. A recently cancelled order only raises
                        // the counter, while an active or recently completed one sets orderIndex
                        // and calls showAlert. Several matches therefore add one each and leave
                        // orderIndex at the last match.
                        for (int i = 0; i < response.getOrders().size(); i++) {
                            if (galnoDex.getProductOrders().getOrders().get(i) != null && !TextUtils.isEmpty(galnoDex.getProductOrders().getOrders().get(i).getStatus())) {
                                if (AccountNumberUtil.isCancelledStatus(galnoDex.getProductOrders().getOrders().get(i).getStatus()) && galnoDex.getProductOrders().getOrders().get(i).getCompletionDate() != null && DateFormatter.getInstance().isRecentDate(galnoDex.getProductOrders().getOrders().get(i).getCompletionDate(), "MMM dd,yyyy hh:mm:ss aa")) {
                                    incrementAlertCount();
                                } else if (!galnoDex.getProductOrders().getOrders().get(i).getStatus().toUpperCase(Locale.US).equalsIgnoreCase("COMPLETED") && !AccountNumberUtil.isCancelledStatus(galnoDex.getProductOrders().getOrders().get(i).getStatus()) || galnoDex.getProductOrders().getOrders().get(i).getStatus().toUpperCase(Locale.US).equalsIgnoreCase("COMPLETED") && galnoDex.getProductOrders().getOrders().get(i).getCompletionDate() != null && DateFormatter.getInstance().isRecentDate(galnoDex.getProductOrders().getOrders().get(i).getCompletionDate(), "MMM dd,yyyy hh:mm:ss aa")) {
                                    orderIndex = i;
                                    showAlert(R.string.order_notification, R.string.overview_alert_view_order_details, false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse failure or missing order list clears the stored orders.
                        galnoDex.setProductOrders(null);
                    }
                } else {
                    galnoDex.setProductOrders(null);
                }
            }

            @Override
            public void onError(String result) {
                galnoDex.setProductOrders(null);
            }
        });
    }

    public void fetchShipments() {
        requestBody = new JSONObject();
        try {
            requestBody.put("accountNumber", galnoDex.getAccountNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendAuthRequest("POST", getShipmentsUrl(), requestBody.toString(), false, true, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                // Set on every successful response, even when the body holds no usable shipments.
                outageFetched = true;
                // The body must contain these field names to be parsed at all; anything else
                // clears the stored shipments.
                if (result.contains("success") && result.contains("orderCreateDate") && result.contains("productDescription")) {
                    try {
                        ShipmentResponse response = gson.fromJson(result, ShipmentResponse.class);
                        galnoDex.setShipments(response);
                        if (response.getShipmentData() != null && response.getShipmentData().getShipmentList() != null && response.getShipmentData().getShipmentList().size() != 0) {
                            for (int i = 0; i < response.getShipmentData().getShipmentList().size(); i++) {
                                if (!TextUtils.isEmpty(response.getShipmentData().getShipmentList().get(i).getShipDate()) && DateFormatter.getInstance().isShippedRecently(response.getShipmentData().getShipmentList().get(i).getShipDate())) {
                                    // The first recent shipment keeps the index, but showAlert
                                    // runs for each recent shipment, adding one to the counter per
                                    // match.
                                    if (shipmentIndex == -1) {
                                        shipmentIndex = i;
                                    }
                                    showAlert(R.string.your_order_shipped, R.string.overview_alert_account_closed_details, false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        galnoDex.setShipments(null);
                    }
                } else {
                    galnoDex.setShipments(null);
                }
            }

            @Override
            public void onError(String result) {
                galnoDex.setShipments(null);
            }
        });
    }

    private void incrementAlertCount() {
        alertCount++;
        updateCounterDisplay();
    }

    /**
     * True for five seconds after an account switch; fetchServices skips its spinner while it is
     * set.
     */
    private boolean isSwitching = false;

    private void startRefresh() {
        isSwitching = true;
        String accountName = null;
        if (galnoDex.getAccount() != null) {
            accountName = galnoDex.getAccount().getAccountName();
        }
        if (accountName != null && !TextUtils.isEmpty(accountName)) {
            // The greeting shows the user name followed by the account name when one exists.
            setGreeting(getUserDisplayName() + ", " + accountName);
        } else setGreeting(getUserDisplayName());


        // After five seconds the switch state ends. If fewer calls than expected have completed,
        // for example 1 of 2, the spinner is shown for the remainder.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                isSwitching = false;
                resetLoading();
                if (completedCallCount < expectedCallCount) {
                    showLoading();
                }
            }
        }, 5000);
    }

    private void loadAlertCount() {
        // Example: stored text "2" gives 3, and empty text gives 1. Non-numeric text would make
        // Integer.valueOf throw NumberFormatException.
        if (TextUtils.isEmpty(galnoDex.getAlertCountText())) {
            alertCount = 0;
        } else alertCount = Integer.valueOf(galnoDex.getAlertCountText());
        alertCount++;
    }

    private void updateCounterDisplay() {
        // The count is saved first, and the button shows the text read back from galnoDex, so the
        // header reflects what was stored.
        galnoDex.saveAlertCount(String.valueOf(alertCount), true);
        header.notificationButton.setText(galnoDex.getAlertCountText());
    }

    private void sendServiceOutageBroadcast() {
        // Sent when keep-alive detects a new outage so in-app local receivers can react.
        Intent intent = new Intent("serviceOutage");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public String getGreeting() {
        Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23: 9 gives Good morning, 14 gives Good afternoon and 20
        // gives Good evening.
        int hours = c.get(Calendar.HOUR_OF_DAY);
        String result = "Hello";
        if (hours < 12) {
            result = "Good morning";
        } else if (hours < 17) {
            result = "Good afternoon";
        } else if (hours <= 23) {
            result = "Good evening";
        }

        return result;

    }

    @Override
    public void showOverlay() {
        // Shows the header's close-tip control and dims the screen behind the tip.
        if (header != null && header.closeTipLayout != null) {
            header.closeTipLayout.setVisibility(View.VISIBLE);
        }
        dimViews();
    }

    @Override
    public void hideOverlay() {

        // Restores alphas and overlays first, then hides the header's close-tip control.
        restoreOverlayViews();
        if (header != null && header.closeTipLayout != null) {
            header.closeTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Endpoint posted by fetchBillingInvoices.
     */
    public String getBillingInvoicesUrl() {
        return "https://eam.carrier.example/eam/api/v2/billingInvoices.do";
    }

    /**
     * Endpoint posted by fetchOutageInfo and by each keep-alive tick.
     */
    public String getOutageUrl() {
        return "https://eam.carrier.example/eam/api/customerMelleMexInfo.do";
    }

    /**
     * Endpoint posted by fetchServices.
     */
    public String getServicesUrl() {
        return "https://eam.carrier.example/eam/api/myServices.do";
    }

    /**
     * Endpoint posted by fetchProductOrders.
     */
    public String getProductOrderUrl() {
        return "https://eam.carrier.example/eam/api/getProductOrderDetails.do";
    }

    /**
     * Endpoint posted by fetchShipments.
     */
    public String getShipmentsUrl() {
        return "https://eam.carrier.example/eam/api/getShipmentsInfo.do";
    }

    // Polls the outage service after the configured interval and updates the outage alert.
    @SuppressLint("CheckResult")
    private void startKeepAlive() {
        // The request body needs an account number and a bill summary; without them, no interval
        // starts.
        if (galnoDex == null || galnoDex != null && (galnoDex.getAccountNumber() == null || galnoDex.getBillSummary() == null)) {
            return;
        }
        requestBody = new JSONObject();
        try {
            requestBody.put("accountNumber", galnoDex.getAccountNumber());
            requestBody.put("billingSystem", galnoDex.getBillSummary().getBillingSystem());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The interval defaults to 15 minutes, and a configured value of 0 also keeps 15.
        // Observable.interval waits one full interval before its first tick.
        int mins = 15;
        if (galnoDex.getAppConfig() != null && galnoDex.getAppConfig().getKeepAlive() != null && galnoDex.getAppConfig().getKeepAlive().getIntervalMinutes() != 0)
            mins = galnoDex.getAppConfig().getKeepAlive().getIntervalMinutes();
        ApiService apiService = headerHelper.getApiService();
        Observable.interval(mins, TimeUnit.MINUTES).flatMap(new io.reactivex.functions.Function<Long, io.reactivex.ObservableSource<Boolean>>() {
            @Override
            public io.reactivex.ObservableSource<Boolean> apply(Long time) {
                // getSessionToken's result decides, per tick, whether a request is sent.
                return Observable.just(getSessionToken());
            }
        }).flatMap(new io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<String>>() {
            private io.reactivex.ObservableSource postOutageRequest(ApiService service, String token) {
                return service.postJson(getOutageUrl(), RequestBody.create(requestBody.toString(),
                        MediaType.parse("application/json"))).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            }

            @Override
            public io.reactivex.ObservableSource<String> apply(Boolean hasToken) {
                if (hasToken) {
                    // Refreshes the session, then posts the outage body on the io scheduler.
                    // Without a token, the tick emits "No Internet", which onNext ignores.
                    return withSessionToken(Observable.just("")).flatMap(token -> postOutageRequest(apiService, token));

                } else return Observable.just("No Internet");

            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(pendingRequest = new io.reactivex.observers.DisposableObserver<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(String result) {

                if (result.contains("No Internet"))
                    return;
                // Reduces to galnoDex and its account number both being non-null; otherwise the
                // interval is disposed.
                if (galnoDex != null && (galnoDex == null || galnoDex.getAccountNumber() != null)) {
                    // An expired session ends the app session and opens the timeout screen.
                    if (result.contains("Session is expired")) {
                        clearSession();
                        navigateTo("sessionTimeout");
                    } else {
                        outageLoaded = true;
                        if (result != null && result.contains("success")) {
                            try {
                                OutageResponse outageResponse = gson.fromJson(result, OutageResponse.class);
                                // With no stored outage, the new one is saved, notified and
                                // counted. The same id carries over the viewed flag. A different
                                // id, when the old one was viewed, sets outageActive, bumps the
                                // counter, broadcasts and notifies. The response is stored
                                // afterwards in each case.
                                if (outageResponse != null && outageResponse.getOutages() != null && outageResponse.getOutages().get(0) != null) {
                                    boolean existingOutage = galnoDex.getOutage() != null && galnoDex.getOutage().getOutages() != null && !galnoDex.getOutage().getOutages().isEmpty() && galnoDex.getOutage().getOutages().get(0) != null;
                                    boolean existingOutageArea = existingOutage && galnoDex.getOutage().getOutages().get(0).getOutageId() != null && outageResponse.getOutages().get(0).getOutageId() != null;
                                    boolean existingOutageAreaEquals = existingOutageArea && galnoDex.getOutage().getOutages().get(0).getOutageId().equalsIgnoreCase(outageResponse.getOutages().get(0).getOutageId());
                                    if (!existingOutage) {
                                        galnoDex.setOutage(outageResponse);
                                        showOutageNotification("Carrier Service Outage", "There is a service outage in your area.");
                                        // isOutage true makes showAlert rebuild the count from the
                                        // stored text before adding one.
                                        showAlert(R.string.service_outage, R.string.learn_more, true);
                                    } else if (existingOutageArea && existingOutageAreaEquals) {
                                        // Keeps the user's viewed state when the same outage is
                                        // reported again, so the banner does not come back.
                                        outageResponse.getOutages().get(0).setViewed(galnoDex.getOutage().getOutages().get(0).isViewed());
                                    } else if (existingOutageArea && !existingOutageAreaEquals) {
                                        if (galnoDex.getOutage().getOutages().get(0).isViewed()) {
                                            outageActive = true;
                                            loadAlertCount();
                                            updateCounterDisplay();
                                            sendServiceOutageBroadcast();
                                            showOutageNotification("Carrier Service Outage", "There is a service outage in your area.");
                                        }
                                    }
                                    galnoDex.setOutage(outageResponse);
                                }
                            } catch (Exception ignored) {
                            }
                        } else if (result.contains("40401 No outage info returned from RXPS")) {
                            // The service reports no outage. If the stored outage was still
                            // unviewed, the saved count is reset, the data cleared, and the banner
                            // and button refreshed; the notification is cancelled either way.
                            if (galnoDex.getOutage() != null && galnoDex.getOutage().getOutages() != null && !galnoDex.getOutage().getOutages().isEmpty() && galnoDex.getOutage().getOutages().get(0) != null && !galnoDex.getOutage().getOutages().get(0).isViewed()) {
                                galnoDex.saveAlertCount("", false);
                                galnoDex.setOutage(null);
                                updateAlertText();
                                if (header != null && header.notificationButton != null) {
                                    header.notificationButton.setText(galnoDex.getAlertCountText());
                                }
                            }
                            galnoDex.setOutage(null);
                            cancelOutageNotification();
                        }
                        galnoDex.getAnalytics().logEvent("KEEP_ALIVE_CONT");

                    }

                } else {
                    cancelPendingRequest();
                }


            }

            @Override
            public void onError(Throwable terminate) {
                // A 401 ends the session. Any other error terminates the stream, so keep-alive
                // restarts as a new interval that waits another full period before its first
                // request.
                if (terminate instanceof HttpException && ((HttpException) terminate).code() == 401) {
                    clearSession();
                    navigateTo("sessionTimeout");
                } else {
                    galnoDex.getAnalytics().logEvent("KEEP_ALIVE_CONT");
                    startKeepAliveIfNeeded();
                }
            }


        });
    }

    private void populateSettingsList() {
        try {
            ListView settingsListView = findViewById(R.id.settingsList);
            settingsItems = new ArrayList<>();
            // Each setting string becomes a SupportOption row. With no items, the layout is made
            // INVISIBLE, which keeps its space, and the adapter is still set with an empty list so
            // old rows are cleared.
            if (galnoDex.getSettingsItems() != null && galnoDex.getSettingsItems().size() > 0) {


                for (String s : galnoDex.getSettingsItems()) {
                    SupportOption supportOption = new SupportOption(s);
                    settingsItems.add(supportOption);
                }

                binding.settingsLayout.setVisibility(View.VISIBLE);
                settingsListView.setScrollContainer(false);
            } else {
                binding.settingsLayout.setVisibility(View.INVISIBLE);
            }
            SettingsAdapter adapter = new SettingsAdapter(OverViewActivity.this, settingsItems, null);
            settingsListView.setAdapter(adapter);


        } catch (Exception e) {
        }
    }

    private void checkAddAccount() {
        // The flag is cleared before opening the screen so the redirect happens once.
        if (galnoDex.isFromBelreNia()) {
            galnoDex.setFromBelreNia(false);
            Intent intent = new Intent(this, AddAccountActivity.class);
            intent.putExtra("SELF_INSTALL", true);
            openIntentOrBill(intent);

        }
    }

    private void computeAlertCount() {

        // Counts the static alerts from zero and overwrites the stored count: missing email, empty
        // or pending alternate phone, closed account, and a conversion in its window. A closed
        // account with a missing email gives 2.
        alertCount = 0;
        if (galnoDex.getProfile() != null && TextUtils.isEmpty(galnoDex.getProfile().getEmail())) {
            alertCount++;
        }
        // If the alternate phone list is empty, the OR short-circuits and hasPendingDueDate, which
        // reads index 0, is not called.
        if ((galnoDex.getAccount().getAlternatePhones() != null && galnoDex.getAccount().getAlternatePhones().size() == 0) || hasPendingDueDate()) {
            alertCount++;
        }
        if (galnoDex.getAccount().isClosed()) {
            alertCount++;
        }
        if (galnoDex.getAccount().getConversionFlag() != null && galnoDex.getAccount().getConversionFlag().equalsIgnoreCase("C") && DateFormatter.getInstance().isWithinChangeWindow(galnoDex.getAccount().getChangeDate())) {
            alertCount++;
        }
        galnoDex.saveAlertCount(String.valueOf(alertCount), true);
    }

    private void openIntentOrBill(Intent intent) {
        // A null intent means the bill PDF path is tried instead.
        if (intent != null) {
            startActivity(intent);
        } else {
            openBillPdf();
        }
    }

    public void openBillPdf() {
        // The ViewModel picks the URL from the statements; an empty URL or missing statements
        // gives the no-bills toast.
        if (galnoDex.getBillPdfInfo() != null && galnoDex.getBillPdfInfo().getStatements() != null && !galnoDex.getBillPdfInfo().getStatements().isEmpty()) {
            String url = viewModel.getBillUrl(galnoDex.getBillPdfInfo().getStatements());
            if (TextUtils.isEmpty(url)) {
                showToast(getString(R.string.noDetailedBillsAvailable), false);
            } else {
                Intent intent = new Intent(this, PdfActivity.class);
                intent.putExtra("URL", url);
                intent.putExtra("pageNameViewBill", "home");
                launchIntent(intent);
            }
        } else {
            showToast(getString(R.string.noDetailedBillsAvailable), false);
        }
    }

    private void dimViews() {
        // The settings overlay shows only when the list has rows, or on XLARGE layouts; alphas of
        // 0.1 fade the rest, mirroring restoreOverlayViews.
        if (settingsItems != null && settingsItems.size() > 0)
            binding.settingsOverlay.setVisibility(View.VISIBLE);
        if (binding != null) {
            binding.tipOverlay.setVisibility(View.VISIBLE);
            binding.bottomOverlay.setVisibility(View.VISIBLE);
            binding.dueDateText.setAlpha(0.1f);
            binding.amountContainer.setAlpha(0.1f);
            binding.payBillLayout.setAlpha(0.1f);
            if (binding.getRoot().getTag() != null && binding.getRoot().getTag().toString().equalsIgnoreCase("XLARGE")) {
                binding.settingsOverlay.setVisibility(View.VISIBLE);
                binding.sidePanel.setAlpha(0.1f);
                binding.payBillLayout.setAlpha(0.1f);
                binding.servicesPanel.setAlpha(0.1f);
                binding.accountPanel.setAlpha(0.1f);
            } else {
                binding.contentLayout.setAlpha(0.1f);

            }
        }


    }

    private void updateBillAmount() {
        try {
            // The view or the model's bill summary may be missing early in onCreate, so the amount
            // is set only when both exist.
            if (amountView != null) {
                if (viewModel.getOverview() != null && viewModel.getOverview().getBillSummary() != null) {
                    amountView.setBillAmount(viewModel.getOverview().getBillSummary().getAmount());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SpannableString getConversionMessage() {
        SpannableString span = new SpannableString(getString(R.string.conversion_overview_message, galnoDex.getAccount().getConvertedAccountNumber()));
        // The typeface span starts two characters after the first "to" in the formatted text,
        // which can sit inside a word. With no "to", indexOf gives -1 and the span starts at index
        // 1.
        span.setSpan(new TypefaceSpan("roboto_medium"), getString(R.string.conversion_overview_message, galnoDex.getAccount().getConvertedAccountNumber()).indexOf("to") + 2, getString(R.string.conversion_overview_message, galnoDex.getAccount().getConvertedAccountNumber()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private void showOutageNotification(String title, String body) {
        try {
            // Posts only when the keep-alive config enables notifications; otherwise nothing is
            // shown.
            if (galnoDex != null && galnoDex.getAppConfig() != null && galnoDex.getAppConfig().getKeepAlive() != null && galnoDex.getAppConfig().getKeepAlive().isNotificationEnabled()) {

                Intent intent = new Intent(this, ServiceDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
                // The title doubles as the channel id, so calls with the same title share one
                // channel.
                String channelId = title;
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Channels exist from Android O on; creating one with an existing id does not add
                // a second channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    NotificationChannel mChannel = new NotificationChannel(channelId, title, importance);
                    mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    mChannel.setShowBadge(true);
                    notificationManager.createNotificationChannel(mChannel);

                }
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
                builder.setContentTitle(title);
                builder.setContentText(body);
                // The action and the content tap both open ServiceDetailsActivity. Their request
                // codes, 0 and 1, keep the two PendingIntents separate, and the content one is
                // one-shot.
                builder.addAction(0, "View Details", pendingIntent);
                builder.setPriority(1);
                builder.setAutoCancel(true);
                builder.setVibrate(new long[]{0, 1000, 500, 1000});
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
                builder.setLights(Color.RED, 500, 500);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(body);
                builder.setStyle(bigTextStyle);
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                builder.setSound(defaultSoundUri);
                // The small icon is set only on M and above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    builder.setSmallIcon(R.drawable.dialog_main_logo);
                PendingIntent contentIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_ONE_SHOT);
                builder.setContentIntent(contentIntent);
                // Id 1 means a new outage notification replaces the previous one, and
                // cancelOutageNotification removes it.
                notificationManager.notify(1, builder.build());
            }

        } catch (Exception e) {

        }
    }
}
