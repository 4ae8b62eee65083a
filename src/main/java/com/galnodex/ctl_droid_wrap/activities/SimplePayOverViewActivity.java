package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.SettingsAdapter;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.binding.SimplePayOverviewBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.OutageInfoResponse;
import com.galnodex.ctl_droid_wrap.model.ProductGroup;
import com.galnodex.ctl_droid_wrap.model.ProductOrderResponse;
import com.galnodex.ctl_droid_wrap.model.ShipmentInfoResponse;
import com.galnodex.ctl_droid_wrap.model.SupportOption;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.viewmodel.SettingsViewModel;
import com.galnodex.ctl_droid_wrap.view.ViewDetails;
import com.galnodex.ctl_droid_wrap.view.ViewOrder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NotificationListener so the header can call back into this activity; setupBinding
 * registers it with binding.header.setNotificationListener(this).
 */
public class SimplePayOverViewActivity extends BaseActivity implements NotificationListener {

    /**
     * Created in setupBinding. Every method that touches views assumes setupBinding has already
     * run in onCreate.
     */
    SimplePayOverviewBinding binding;
    /**
     * Holds the overview state that the layout binds to and the LiveData click events observed in
     * the observe methods; initState runs only on a fresh start or when the state is missing.
     */
    SettingsViewModel viewModel;
    private final Logger logger = Logger.getInstance(getClass().getSimpleName());
    /**
     * Set once any outage response body has arrived, from either the single request or the poll;
     * updateNoticeVisibility shows the outage notice only after this is true.
     */
    private boolean outageLoaded;
    /**
     * Set when the poll finds a different outage after the previous one was read; while true,
     * updateNoticeVisibility no longer chooses the outage notice even if the new outage is unread.
     */
    private boolean outageHandled;
    /**
     * Set when the order request returns successfully; updateNoticeVisibility considers order
     * notices only after that.
     */
    boolean productOrdersLoaded;
    /**
     * Built in setupBinding with this activity as context; the outage poll takes its ApiService
     * from it.
     */
    private ApiClientConfig apiClientConfig;
    /**
     * Set by handleSwitchExtra so that the next onResume skips its app-update check, which then
     * runs after the delayed switch-account progress instead; onResume resets it after one use.
     */
    private boolean skipResume = false;
    /**
     * Position of the shipment and order chosen for the notice, or -1 while none has been chosen;
     * observeNotifications uses them to index the lists kept in galnoDex.
     */
    private int shipmentIndex = -1, orderIndex = -1;
    /**
     * Observer of the current outage poll. fetchOutageStatus replaces it on each call and
     * cancelOutageCall disposes whichever one is current.
     */
    private io.reactivex.observers.DisposableObserver outageSubscription;
    /**
     * Turns the outage, shipment and order response bodies into their model classes.
     */
    private final Gson jsonParser = new GsonBuilder().create();
    /**
     * In-memory alert count. saveAlertCount copies it into galnoDex as a string and shows it on
     * the header notification button.
     */
    private int alertCount;

    /**
     * Counts an alert and stores it without showing a notice; product orders with an inactive
     * status and a recent date use this.
     */
    private void incrementAlertCount() {
        alertCount++;
        saveAlertCount();
    }

    /**
     * Restores the stored alert count and counts one more alert.
     */
    private void loadAlertCount() {
        // An empty stored count counts as zero. For example, a stored "3" gives 3 here and 4 after
        // the increment below, so the count continues from the saved value and not from the
        // in-memory one.
        if (TextUtils.isEmpty(galnoDex.getNotificationCount())) {
            alertCount = 0;
        } else {
            alertCount = Integer.valueOf(galnoDex.getNotificationCount());
        }
        alertCount++;
    }

    /**
     * Masks the screen size bits from the configuration, so both the large and the extra-large
     * size classes count as tablets.
     */
    private boolean isTablet() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Sets up the services list.
     */
    private void setupServiceList() {
        // Builds the rows for the services list from the product groups kept in galnoDex.
        List<SupportOption> settingsList = new ArrayList<>();
        ArrayList<ProductGroup> productGroupArrayList = galnoDex.getProductGroups();
        ArrayList<ProductGroup> tempList = new ArrayList<>();
        // Removes duplicate groups using contains, which relies on ProductGroup equality, so each
        // service name adds at most one row per distinct group.
        for (ProductGroup productGroup : productGroupArrayList) {
            if (!tempList.contains(productGroup)) {
                tempList.add(productGroup);
            }
        }
        // Internet is always placed first and digital home phone is appended. For example, groups
        // in the order CVOIP then HSI give the rows internet, digital home phone. Other service
        // names add no row.
        for (ProductGroup productGroup : tempList) {
            if (productGroup.getServiceName().equalsIgnoreCase("HSI Service")) {
                settingsList.add(0, new SupportOption(getString(R.string.internet)));
            } else if (productGroup.getServiceName().equalsIgnoreCase("CVOIP Service")) {
                settingsList.add(new SupportOption(getString(R.string.digital_home_phone)));
            }
        }
        // The services section depends on this flag, so an account with neither service shows it
        // as having no services.
        viewModel.getOverviewState().setHasServices(settingsList.size() > 0);
        SettingsAdapter settingsAdapter = new SettingsAdapter(this, settingsList, null);
        binding.servicesList.setAdapter(settingsAdapter);
    }

    /**
     * Make a call to outage API to check for outages
     */
    @SuppressLint("CheckResult")
    private void fetchOutageStatus() {
        // The outage request needs a billing system and a non-empty account number; without them
        // no poll starts and outageSubscription keeps its previous value.
        if (galnoDex != null && galnoDex.getSimplePayAccount() != null
                && galnoDex.getSimplePayAccount().getBillingSystem() != null
                && galnoDex.getSimplePayAccount().getBillingDetails() != null
                && galnoDex.getSimplePayAccount().getBillingDetails().getAccount() != null
                && !TextUtils.isEmpty(galnoDex.getSimplePayAccount().getBillingDetails().getAccount().getAccountNumber())) {
            // Request body with the account number and billing system, the same fields that
            // fetchOutageInfo sends.
            JSONObject obj = new JSONObject();
            try {
                obj.put("accountNumber", galnoDex.getSimplePayAccount().getBillingDetails().getAccount().getAccountNumber());
                obj.put("billingSystem", galnoDex.getSimplePayAccount().getBillingSystem());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Poll period in minutes. A missing config or a configured value of 0 falls back to
            // 15; a configured 5 polls every 5 minutes. Observable.interval first fires after one
            // full period, not at once.
            int interval = galnoDex.getAppConfig() != null && galnoDex.getAppConfig().getOutageConfig() != null
                    && galnoDex.getAppConfig().getOutageConfig().getIntervalMinutes() != 0
                    ? galnoDex.getAppConfig().getOutageConfig().getIntervalMinutes() : 15;
            ApiService apiService = apiClientConfig.getApiService();
            // Pipeline: each tick checks the network, and when the network is up it refreshes the
            // session and posts the outage request on the io scheduler. Results are delivered on
            // the main thread so that onNext can change views.
            Observable.interval(interval, TimeUnit.MINUTES).flatMap(new io.reactivex.functions.Function<Long, io.reactivex.ObservableSource<Boolean>>() {
                @Override
                public io.reactivex.ObservableSource<Boolean> apply(Long aLong) {
                    // The network is checked again on each tick, so a poll started while offline
                    // resumes once connectivity returns.
                    return Observable.just(isNetworkAvailable());
                }
            }).flatMap(new io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<String>>() {
                @Override
                public io.reactivex.ObservableSource<String> apply(Boolean aBoolean) {
                    if (aBoolean) {
                        // refreshStringCall wraps a dummy value; the outage POST is chained after
                        // it with flatMap and runs on the io scheduler.
                        return refreshStringCall(Observable.just("")).flatMap(s -> apiService.post(getOutageUrl(),
                                RequestBody.create(obj.toString(), MediaType.parse("application/json")))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()));
                    } else {
                        // Sentinel value that onNext recognizes and ignores, so being offline
                        // neither ends the poll nor changes the stored outage.
                        return Observable.just("No Internet");
                    }
                }
            }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(outageSubscription =
                    new io.reactivex.observers.DisposableObserver<String>() {
                        // Handles each poll result on the main thread. onError ends the stream, so
                        // the poll is restarted there, while onComplete is never reached because
                        // interval does not complete.
                        @Override
                        public void onNext(String o) {
                            // Skips the offline sentinel; any real body continues below.
                            if (!o.contains("No Internet")) {
                                // With no session token left, the poll stops itself through
                                // cancelOutageCall instead of requesting again.
                                if (galnoDex != null && galnoDex.getSessionToken() != null) {
                                    String response = o;
                                    // A body that reports an expired session clears the session
                                    // and returns to login, so no outage data or keep-alive is
                                    // processed for that tick.
                                    if (response.contains("Session is expired")) {
                                        clearSession();
                                        navigateToLogin("sessionTimeout");
                                        return;
                                    }
                                    // Marks outage data as loaded so that updateNoticeVisibility
                                    // may show the outage notice.
                                    outageLoaded = true;
                                    if (response != null && response.contains("success")) {
                                        try {
                                            OutageInfoResponse outageInfoResponse = jsonParser.fromJson(response, OutageInfoResponse.class);
                                            // Only the first outage in the list is compared with
                                            // the stored one; the catch below swallows parse or
                                            // index errors, leaving the stored outage as it was.
                                            if (outageInfoResponse != null && outageInfoResponse.getOutages() != null && outageInfoResponse.getOutages().get(0) != null) {
                                                // hasExisting: a first outage is already stored.
                                                // hasIds: both first outages carry an id. sameId:
                                                // those ids match, ignoring case. Each flag builds
                                                // on the previous one, so sameId implies hasIds and
                                                // hasExisting.
                                                boolean hasExisting = galnoDex.getOutageInfo() != null && galnoDex.getOutageInfo().getOutages() != null && !galnoDex.getOutageInfo().getOutages().isEmpty() && galnoDex.getOutageInfo().getOutages().get(0) != null;
                                                boolean hasIds = hasExisting && galnoDex.getOutageInfo().getOutages().get(0).getOutageId() != null && outageInfoResponse.getOutages().get(0).getOutageId() != null;
                                                boolean sameId = hasIds && galnoDex.getOutageInfo().getOutages().get(0).getOutageId().equalsIgnoreCase(outageInfoResponse.getOutages().get(0).getOutageId());
                                                // With nothing stored, the outage is new: it is
                                                // stored, a system notification is posted and the
                                                // notice is shown, with the count reloaded from
                                                // storage because the service flag is true.
                                                if (!hasExisting) {
                                                    galnoDex.setOutageInfo(outageInfoResponse);
                                                    showServiceOutageNotification("Acme Service Outage", "There is a service outage in your area.");
                                                    showNotice(R.string.service_outage, R.string.learn_more, true);
                                                } else if (hasIds && sameId) {
                                                    // Same outage as before: its read flag is carried
                                                    // over to the new response, so a user who already
                                                    // opened it is not alerted again when the response
                                                    // is stored below.
                                                    outageInfoResponse.getOutages().get(0).setRead(galnoDex.getOutageInfo().getOutages().get(0).isRead());
                                                } else if (hasIds /* !sameId */ && galnoDex.getOutageInfo().getOutages().get(0).isRead()) {
                                                    // A different outage after the old one was read: the
                                                    // count is raised from the stored value, a
                                                    // serviceOutage local broadcast is sent and a system
                                                    // notification posted, and outageHandled keeps the
                                                    // overview notice from choosing the outage.
                                                    outageHandled = true;
                                                    loadAlertCount();
                                                    saveAlertCount();
                                                    sendOutageBroadcast();
                                                    showServiceOutageNotification("Acme Service Outage", "There is a service outage in your area.");
                                                }
                                                // The latest response always replaces the stored
                                                // one, including in the cases above that do not
                                                // alert.
                                                galnoDex.setOutageInfo(outageInfoResponse);
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    } else if (response.contains("40401 No outage info returned from RXPS")) {
                                        // When the service reports no outage while an unread
                                        // outage is stored, the stored count is cleared, the
                                        // notice is recalculated and the header button shows the
                                        // cleared count.
                                        if (galnoDex.getOutageInfo() != null && galnoDex.getOutageInfo().getOutages() != null
                                                && !galnoDex.getOutageInfo().getOutages().isEmpty()
                                                && galnoDex.getOutageInfo().getOutages().get(0) != null && !galnoDex.getOutageInfo().getOutages().get(0).isRead()) {
                                            galnoDex.setNotificationCount("", false);
                                            galnoDex.setOutageInfo(null);
                                            updateNoticeVisibility();
                                            if (binding.header != null && binding.header.notificationButton != null)
                                                binding.header.notificationButton.setText(galnoDex.getNotificationCount());
                                        }
                                        // Stored outage data is cleared, and the system
                                        // notification with id 1 is removed.
                                        galnoDex.setOutageInfo(null);
                                        cancelNotification();
                                    }
                                    // Posted after every handled body except the expired-session
                                    // case.
                                    galnoDex.getKeepAliveBus().post("KEEP_ALIVE_CONT");
                                } else {
                                    // Ends the poll when the session token or galnoDex is gone.
                                    cancelOutageCall();
                                }
                            }
                        }
                        // For example, a timeout ends this stream, so fetchOutageIfEnabled starts
                        // a new poll that waits another full interval before its first request.
                        @Override
                        public void onError(Throwable e) {
                            // A 401 status is treated as session expiry. Any other error ends this
                            // stream, so a fresh poll is started after posting keep-alive.
                            if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                clearSession();
                                navigateToLogin("sessionTimeout");
                            } else {
                                galnoDex.getKeepAliveBus().post("KEEP_ALIVE_CONT");
                                fetchOutageIfEnabled();
                            }
                        }
                        @Override
                        public void onComplete() {
                        }
                    }
            );
        }
    }

    /**
     * Launch add account screen if coming from self install
     */
    private void openAddAccountIfBelreNia() {
        // The flag is cleared before acting, so the add-account step runs at most once per time it
        // is set.
        if (galnoDex.isFromBelreNia()) {
            galnoDex.setFromBelreNia(false);
            // Logins whose source is CTLID get an apology dialog instead of the add-account
            // screen; any other source opens AddAccountActivity with SELF_INSTALL set.
            if (galnoDex.getLoginSource() != null
                    && galnoDex.getLoginSource().equalsIgnoreCase("CTLID")) {
                showAlertDialog(getResources().getString(R.string.cannot_add_account_as_ctlid_customer),
                        getResources().getString(R.string.weAreSorry), false);
            } else {
                Intent intent = new Intent(this, AddAccountActivity.class);
                intent.putExtra("SELF_INSTALL", true);
                startActivity(intent);
            }
        }
    }

    /**
     * Chooses which notice the overview shows, in fixed priority: an unread outage first, then the
     * first unread recent shipment, then the first unread active or recently completed order,
     * otherwise the welcome image. Each branch returns as soon as it has set a notice.
     */
    private void updateNoticeVisibility() {
        // Only ACTIVE and SUSPENDED accounts change the notice; other statuses leave the views as
        // they are.
        if (galnoDex.getSimplePayAccount() != null && (
                (galnoDex.getSimplePayAccount().getAccountStatus().equalsIgnoreCase("ACTIVE"))
                        || (galnoDex.getSimplePayAccount().getAccountStatus().equalsIgnoreCase("SUSPENDED"))
        )) {
            // The outage notice needs the first stored outage to be unread, outage data loaded,
            // and outageHandled still false.
            if (galnoDex.getOutageInfo() != null && galnoDex.getOutageInfo().getOutages() != null
                    && galnoDex.getOutageInfo().getOutages().size() != 0 &&
                    !galnoDex.getOutageInfo().getOutages().get(0).isRead()
                    && outageLoaded && !outageHandled
            ) {
                binding.noticeText.setText(R.string.service_outage);
                binding.noticeButton.setText(R.string.learn_more);
                binding.noticeButton.setVisibility(View.VISIBLE);
                return;
            }
            // Shipment notices are checked only after fetchShipments has chosen a shipment, which
            // moves shipmentIndex off -1.
            if (galnoDex.getShipmentInfo() != null
                    && galnoDex.getShipmentInfo().getShipmentData() != null
                    && galnoDex.getShipmentInfo().getShipmentData().getShipments().size() != 0
                    && shipmentIndex != -1) {
                // Picks the first shipment that is unread, has a ship date and passes
                // isRecentShipDate, and points shipmentIndex at it so that the Your order has
                // shipped handler opens that item.
                for (int i = 0; i < galnoDex.getShipmentInfo().getShipmentData().getShipments().size(); i++) {
                    if (!galnoDex.getShipmentInfo().getShipmentData().getShipments().get(i).isRead()
                            && !TextUtils.isEmpty(galnoDex.getShipmentInfo().getShipmentData().getShipments().get(i).getShipDate())
                            && DateFormatter.getInstance().isRecentShipDate(galnoDex.getShipmentInfo().getShipmentData().getShipments().get(i).getShipDate())) {
                        binding.noticeText.setText(R.string.your_order_shipped);
                        binding.noticeButton.setVisibility(View.VISIBLE);
                        viewModel.getOverviewState().setAlertVisible(true);
                        shipmentIndex = i;
                        return;
                    }
                }
            }
            // Order notices need orders loaded and an order already chosen by fetchProductOrders,
            // which moves orderIndex off -1.
            if (galnoDex.getProductOrders() != null
                    && galnoDex.getProductOrders().getOrders() != null
                    && galnoDex.getProductOrders().getOrders().size() != 0
                    && orderIndex != -1
                    && productOrdersLoaded) {
                for (int i = 0; i < galnoDex.getProductOrders().getOrders().size(); i++) {
                    if (galnoDex.getProductOrders().getOrders().get(i) != null &&
                            !galnoDex.getProductOrders().getOrders().get(i).isRead()) {
                        // An order qualifies when its status is not COMPLETED and
                        // isInactiveOrderStatus rejects it, or when it is COMPLETED with a status
                        // date that isRecentDate accepts in the pattern MMM dd,yyyy hh:mm:ss aa. A
                        // COMPLETED order without a status date never qualifies.
                        if (!TextUtils.isEmpty(galnoDex.getProductOrders().getOrders().get(i).getStatus())
                                && (!galnoDex.getProductOrders().getOrders().get(i).getStatus().toUpperCase(Locale.US)
                                .equalsIgnoreCase("COMPLETED")
                                && !AccountNumberUtil.isInactiveOrderStatus(galnoDex.getProductOrders().getOrders().get(i).getStatus())
                                || (galnoDex.getProductOrders().getOrders().get(i).getStatus().toUpperCase(Locale.US)
                                .equalsIgnoreCase("COMPLETED")
                                && (galnoDex.getProductOrders().getOrders().get(i).getStatusDate() != null
                                && DateFormatter.getInstance().isRecentDate(galnoDex.getProductOrders().getOrders().get(i).getStatusDate(), "MMM dd,yyyy hh:mm:ss aa")
                        )))) {
                            binding.noticeText.setText(R.string.order_notification);
                            binding.noticeButton.setVisibility(View.VISIBLE);
                            viewModel.getOverviewState().setAlertVisible(true);
                            orderIndex = i;
                            return;
                        }
                    }
                }
            }
            // No notice applies, so the welcome image returns and the notice button and icon are
            // hidden; the notice text itself is left as it was.
            binding.welcomeImage.setVisibility(View.VISIBLE);
            binding.noticeButton.setVisibility(View.GONE);
            binding.noticeIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The service flag chooses how the count grows: true reloads the stored count and adds one
     * (used by the outage poll), false adds one to the in-memory count (used by the single
     * fetches). For example, a stored "2" with service true gives 3.
     */
    private void showNotice(int string, int buttonText, boolean service) {
        if (service) {
            loadAlertCount();
        } else {
            alertCount++;
        }
        // Stores the new count before changing the notice views, so the header button updates even
        // if the notice itself ends up replaced.
        saveAlertCount();
        binding.noticeText.setText(string);
        binding.welcomeImage.setVisibility(View.GONE);
        binding.noticeButton.setVisibility(View.VISIBLE);
        binding.noticeButton.setText(buttonText);
        binding.noticeIcon.setVisibility(View.VISIBLE);
        // Recalculating afterwards can replace the text set here with a notice of higher priority,
        // so the text shown is not always the one passed in.
        updateNoticeVisibility();
    }

    private void observeRefreshAccount() {
        // On the refresh event, account details are fetched again for the current account number.
        viewModel.getRefreshEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Refresh
                galnoDex.trackAction(currentPageName() + "|link|refresh_your_account_information");
                fetchAccountDetails(galnoDex.getAccountNumber(), new ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        // After a successful refresh the screen is rebuilt by finishing and
                        // restarting this activity, with both transitions set to none so that the
                        // swap is not animated.
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(new Intent(
                                SimplePayOverViewActivity.this,
                                SimplePayOverViewActivity.class
                        ));
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onError(String s) {
                        // On failure the current screen stays and only a delay message is shown.
                        showMessageDialog(getResources().getString(
                                R.string.temporary_delay_retrieving_the_details_for_your_account
                        ), false);
                    }
                });
            }
        });
    }

    /**
     * Local broadcast with the action serviceOutage, sent only when the poll finds a different
     * outage after the previous one was read.
     */
    private void sendOutageBroadcast() {
        Intent intent = new Intent("serviceOutage");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(SimplePayOverViewActivity.this).sendBroadcast(intent);
    }

    private void setupBinding(Bundle savedInstanceState) {
        // Inflates the layout through data binding; every later step depends on binding and
        // viewModel being set here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simplepay_overview);
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // The view-model state survives configuration changes, so it is initialized only on a
        // fresh start or when no state exists.
        if (savedInstanceState == null || viewModel.getOverviewState() == null) {
            viewModel.initState();
        }
        binding.setViewModel(viewModel);
        // Registers this activity as the header's notification listener.
        binding.header.setNotificationListener(this);
        apiClientConfig = new ApiClientConfig(this);
        // The crisis banner appears only when the config has a crisis alert that is enabled and
        // has a non-empty message.
        if (galnoDex.getAppConfig() != null && galnoDex.getAppConfig().getCrisisAlert() != null && !
                TextUtils.isEmpty(galnoDex.getAppConfig().getCrisisAlert().getMessage()) && galnoDex.getAppConfig().getCrisisAlert().isEnabled()) {
            showCrisisAlert();
        }
        // Account state is applied before the observers and bindings are set up, so the first
        // layout already reflects ACTIVE, SUSPENDED or INACTIVE.
        refreshAccountState();
        observeViewStatement();
        observeViewHistory();
        observeRestoreService();
        observePaymentStatus();
        setupBindings();
        observeUpdatePaymentMethod();
        observeNotifications();
        observeReturnLabel();
        observeRefreshAccount();
        showBiometricPrompt();
    }

    private void observeReturnLabel() {
        // Opens the return-label page in a browser; any failure to open it is only printed.
        viewModel.getReturnLabelEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                galnoDex.trackAction(currentPageName() + "|link|get_a_prepaid_return_shipping_label");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.acme.example/home/equipment-return-label-request/"));
                    openBrowser(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Makes the inactive-account text clickable from the first occurrence of visit through the
        // end of the string, leading to the home page.
        SpannableString spannableString = new SpannableString(getString(R.string.sp_inactive_century_link));

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                galnoDex.trackAction(currentPageName() + "|link|visit_galnodex_home");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.acme.example/home/"));
                    openBrowser(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Link text is drawn without underline, in the app's blue color.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.my_ctl_blue));
            }
        }, getString(R.string.sp_inactive_century_link).indexOf("visit"),
                getString(R.string.sp_inactive_century_link).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.inactiveLayout.visitHomeText.setText(spannableString);
        binding.inactiveLayout.visitHomeText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Persists alertCount through galnoDex and shows the stored value, which needs binding.header
     * to exist.
     */
    private void saveAlertCount() {
        // The second argument is true here and false where the count is cleared elsewhere in this
        // activity.
        galnoDex.setNotificationCount(String.valueOf(alertCount), true);
        binding.header.notificationButton.setText(galnoDex.getNotificationCount());
    }

    /**
     * A payment event opens the screen for updating the payment method.
     */
    private void observePaymentStatus() {
        viewModel.getPaymentEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Intent intent = new Intent(SimplePayOverViewActivity.this, SimplePayUpdatePaymentActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Called from setupBinding, onResume and onNewIntent, so its steps run on every return to the
     * screen.
     */
    private void setupBindings() {
        binding.bottomNavigation.deselectAll();
        binding.header.setOverview(true);
        // The notice line starts with the time-of-day greeting until a notice replaces it.
        binding.noticeText.setText(greeting());
        // tracking
        viewModel.setupPaymentAccountLink(
                galnoDex,
                currentPageName() + "|link|payment_account_number"
        );
        // Lets the link text set up by the view model respond to taps.
        binding.paymentAccountLink.setMovementMethod(LinkMovementMethod.getInstance());
        // Rebuilds the services list from the product groups currently in galnoDex.
        setupServiceList();
    }

    /**
     * Runs only when the launch intent carries the extra Switch with value 1, meaning the screen
     * was opened after switching accounts.
     */
    private void handleSwitchExtra() {
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().getInt("Switch", 0) == 1) {
            // Tells the onResume that follows onCreate to skip its own app-update check, because
            // the delayed task below runs it.
            skipResume = true;

            // The progress message names the account when the overview state has a display name.
            if (viewModel != null && viewModel.getOverviewState() != null && !TextUtils.isEmpty(viewModel.getOverviewState().getDisplayName())) {
                showProgress(getSwitchAccountMessage() + ", " + viewModel.getOverviewState().getDisplayName());
            } else
                showProgress(getSwitchAccountMessage());
            // After 5000 ms on the current looper, the progress is hidden, the pending add-account
            // step runs and the app-update check starts, with a result callback that does nothing.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideProgress();
                    openAddAccountIfBelreNia();
                    startAppUpdate(0, 12,
                            findViewById(R.id.constraintLayout_simplePayOverview),
                            true, new ResultCallback() {
                                @Override
                                public void onResult(int whatStarted, String result) {
                                }
                            });
                }
            }, 5000);
        }
    }

    private void observeRestoreService() {
        // The restore-service event opens the payment screen.
        viewModel.getRestoreServiceEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                galnoDex.trackAction(currentPageName() + "|notif_msg|button|payment_restore_service");
                Intent intent = new Intent(SimplePayOverViewActivity.this, MakePaymentActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Copies the account name from galnoDex into the overview state; onResume calls it.
     */
    private void updateAccountName() {
        viewModel.getOverviewState().setAccountName(galnoDex.getAccountName());
    }

    private void observeViewHistory() {
        // Opens the bill screen with the extra Current Position set to 2, so it starts at a given
        // position instead of the default.
        viewModel.getViewHistoryEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                galnoDex.trackAction(currentPageName() + "|notif_msg|button|view_history");
                Intent intent = new Intent(
                        SimplePayOverViewActivity.this,
                        SimplePayMyBillActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("Current Position", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void observeViewStatement() {
        // Opens the bill screen without a start position.
        viewModel.getViewStatementEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                galnoDex.trackAction(currentPageName() + "|button|view_statement");
                Intent intent = new Intent(SimplePayOverViewActivity.this, SimplePayMyBillActivity.class);
                startActivity(intent);
            }
        });
    }

    private void observeNotifications() {
        // The notice button has one event; its action depends on the notice text currently
        // displayed.
        viewModel.getNotificationEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The cases compare the displayed text with fixed English strings. If the resource
                // text shown by showNotice differs from them, no case matches and tapping does
                // nothing.
                switch (binding.noticeText.getText().toString()) {
                    case "There is a service outage in your area": {
                        // track event for notif_msg|service_alert|link|learn_more
                        galnoDex.trackAction(currentPageName() + "|notif_msg|service_alert|link|learn_more");
                        Intent intent = new Intent(SimplePayOverViewActivity.this, ServiceDetailsActivity.class);
                        // The outage start date is passed only when a first outage is stored.
                        if (galnoDex.getOutageInfo() != null && galnoDex.getOutageInfo().getOutages() != null && !galnoDex.getOutageInfo().getOutages().isEmpty() && galnoDex.getOutageInfo().getOutages().get(0) != null) {
                            intent.putExtra("Date", DateFormatter.getInstance().formatOutageDate(galnoDex.getOutageInfo().getOutages().get(0).getStartTime()));
                        }
                        intent.putExtra("isFromOverViewScreen", true);
                        startActivity(intent);
                        // Opening the outage marks it read and clears the stored notification
                        // count, so the poll later only carries this read flag over.
                        if (!galnoDex.getOutageInfo().getOutages().isEmpty() && !galnoDex.getOutageInfo().getOutages().get(0).isRead()) {
                            galnoDex.getOutageInfo().getOutages().get(0).setRead(true);
                            galnoDex.setNotificationCount("", false);
                        }
                        break;
                    }
                    case "Thanks for your recent order": {
                        galnoDex.trackAction(currentPageName() + "|link|view_order");
                        Intent intent = new Intent(SimplePayOverViewActivity.this, ViewOrder.class);
                        // orderIndex is the order chosen by fetchProductOrders or
                        // updateNoticeVisibility.
                        intent.putExtra("ProductOrder", galnoDex.getProductOrders().getOrders().get(orderIndex));
                        intent.putExtra("isFromOverViewScreen", true);
                        startActivity(intent);

                        if (!galnoDex.getProductOrders().getOrders().get(orderIndex).isRead()) {
                            galnoDex.getProductOrders().getOrders().get(orderIndex).setRead(true);
                            galnoDex.setNotificationCount("", false);
                        }
                        break;
                    }
                    // The shipment case opens the details of the shipment at shipmentIndex.
                    case "Your order has shipped": {
                        //track event for notif_msg|shipment|link|view_details
                        galnoDex.trackAction(currentPageName() + "|notif_msg|shipment|link|view_details");
                        // The shipment details screen opens only when shipment data is stored.
                        if (galnoDex.getShipmentInfo() != null && galnoDex.getShipmentInfo().getShipmentData() != null
                                && galnoDex.getShipmentInfo().getShipmentData().getShipments() != null) {
                            Intent intent = new Intent(SimplePayOverViewActivity.this, ViewDetails.class);
                            intent.putExtra("ModemShipmentInfo", galnoDex.getShipmentInfo().getShipmentData().getShipments().get(shipmentIndex));
                            intent.putExtra("isFromOverViewScreen", true);
                            startActivity(intent);
                            // Mark notification as read - For item in same position
                            if (galnoDex.getShipmentInfo().getShipmentData().getShipments().get(shipmentIndex) != null &&
                                    !galnoDex.getShipmentInfo().getShipmentData().getShipments().get(shipmentIndex).isRead()) {
                                // Like the other cases, opening a shipment marks it read and
                                // clears the stored count.
                                galnoDex.getShipmentInfo().getShipmentData().getShipments().get(shipmentIndex).setRead(true);
                                galnoDex.setNotificationCount("", false);
                            }
                        }
                    }
                }
            }
        });
    }

    private void observeUpdatePaymentMethod() {
        // Opens the payment update screen.
        viewModel.getUpdatePaymentMethodEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                galnoDex.trackAction(currentPageName() + "|notif_msg|button|update_payment_method");
                Intent intent = new Intent(SimplePayOverViewActivity.this, SimplePayUpdatePaymentActivity.class);

                startActivity(intent);
            }
        });
    }

    /**
     * This method shows service outage notification in task bar if enabled in the app config
     */
    @SuppressWarnings("deprecation")
    private void showServiceOutageNotification(String notificationChannelUniqueId, String githubMsg) {
        try {
            // A system notification is posted only when outage notifications are enabled in the
            // app config; otherwise nothing is shown.
            if (galnoDex != null && galnoDex.getAppConfig() != null && galnoDex.getAppConfig().getOutageConfig() != null
                    && galnoDex.getAppConfig().getOutageConfig().isNotificationEnabled()) {
                Intent intent = new Intent(this, ServiceDetailsActivity.class);
                // SINGLE_TOP reuses ServiceDetailsActivity when it is already on top instead of
                // stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Request code 0 serves the View Details action; the content intent below uses
                // request code 1 with FLAG_ONE_SHOT, so tapping the notification body works once.
                PendingIntent pendingIntentDetails = PendingIntent.getActivity(this, 0,
                        intent, 0);

                NotificationManager notificationManager = (NotificationManager) this
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // From Android O a channel is required. Its id and name are the notification
                // title, and creating an existing channel again has no further effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notification = new NotificationChannel(notificationChannelUniqueId, notificationChannelUniqueId, NotificationManager.IMPORTANCE_HIGH);
                    notification.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notification.setShowBadge(true);
                    notificationManager.createNotificationChannel(notification);
                }

                // notificationChannelUniqueId doubles as the title, and githubMsg is the body in
                // both the short text and the expanded big-text style.
                androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(this, notificationChannelUniqueId);
                builder.setContentTitle(notificationChannelUniqueId);
                builder.setContentText(githubMsg);
                builder.addAction(0, "View Details", pendingIntentDetails);
                builder.setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC);
                builder.setAutoCancel(true);
                // Vibration pattern: no delay, 1000 ms on, 500 ms off, then 1000 ms on. Lights
                // blink red, 500 ms on and 500 ms off.
                builder.setVibrate(new long[]{0, 1000, 500, 1000});
                builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX);
                builder.setLights(Color.RED, 500, 500);
                androidx.core.app.NotificationCompat.BigTextStyle style = new androidx.core.app.NotificationCompat.BigTextStyle();
                style.bigText(githubMsg);
                builder.setStyle(style);//expand style
                Uri ALARM_SOUND = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                builder.setSound(ALARM_SOUND);
                // The small icon is set only from Android M upward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    builder.setSmallIcon(R.drawable.dialog_main_logo);
                }
                builder.setContentIntent(PendingIntent.getActivity(
                        this, 1, intent, PendingIntent.FLAG_ONE_SHOT)
                );
                Notification notification = builder.build();
                // Always posts with id 1, so a new outage replaces the previous notification and
                // cancelNotification removes it with that same id.
                notificationManager.notify(1, notification);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the biometric confirmation once, after a first login that enabled touch ID.
     */
    private void showBiometricPrompt() {
        if (getPreferences().getBoolean("bio_first_login", false) &&
                getPreferences().getBoolean("touch_id_enabled", false)) {
            galnoDex.trackAction(currentPageName() + "|dialog|biometrics_confirmation");
            showMessageDialog(getString(R.string.touch_id_enable_message), false);
            // Clearing bio_first_login keeps the dialog from appearing on later launches.
            getPreferences().edit().putBoolean("bio_first_login", false).apply();
        }
    }

    private void showCrisisAlert() {
        try {
            binding.crisisAlertLayout.setVisibility(View.VISIBLE);
            // The learn-more text is appended only when the crisis alert has a link URL, so an
            // alert without a link shows plain text.
            SpannableString spannableString = new SpannableString(
                    galnoDex.getAppConfig().getCrisisAlert().getMessage()
                            + (!TextUtils.isEmpty(galnoDex.getAppConfig().getCrisisAlert().getLinkUrl()) ?
                            getString(R.string.learn_more_crisis) : ""));
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    galnoDex.trackAction(currentPageName() + "|link|alert_learn_more");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(galnoDex.getAppConfig().getCrisisAlert().getLinkUrl()));
                    openBrowser(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().
                            getColor(R.color.my_ctl_blue));
                }
            };
            // The clickable span runs from the first occurrence of the learn-more text to the end
            // of the message and opens the configured link URL.
            if (spannableString.toString().contains(getString(R.string.learn_more_crisis))) {
                spannableString.setSpan(span,
                        spannableString.toString().indexOf(getString(R.string.learn_more_crisis)),
                        spannableString.toString().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextView textView = binding.crisisAlertText;
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception ignored) {
            // Any failure while building the banner hides the crisis layout instead of showing
            // partial text.
            binding.crisisAlertLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the outage poll only when outage checks are enabled in the app config; exceptions
     * raised while starting it are swallowed.
     */
    private void fetchOutageIfEnabled() {
        if (galnoDex != null && galnoDex.getAppConfig() != null
                && galnoDex.getAppConfig().getOutageConfig() != null && galnoDex.getAppConfig().getOutageConfig().isEnabled()) {
            try {
                fetchOutageStatus();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Fills the payment-method card and returns its text, or an empty string when there is no
     * payment method info.
     */
    private String updatePaymentMethodState() {
        String cardInfo = getPaymentMethodInfo();
        String paymentMethod = "";
        // With payment info, the alert is hidden and the method is shown as the formatted last
        // four digits followed by the info. Without it, the alert stays visible and the method is
        // hidden.
        if (!TextUtils.isEmpty(cardInfo)) {
            viewModel.getOverviewState().setAlertVisible(false);
            viewModel.getOverviewState().setPaymentMethodVisible(true);
            String cardNumber = galnoDex.getPaymentLastFour();
            binding.paymentMethodText.setText(String.format(
                    getString(R.string.your_payment_method_ending),
                    cardNumber));
            binding.paymentMethodInfo.setText(cardInfo);
            // For example, a last four of 1234 gives the your_payment_method_ending text formatted
            // with 1234, followed directly by the card info.
            paymentMethod = String.format(
                    getString(R.string.your_payment_method_ending),
                    cardNumber) + cardInfo;
        } else {
            viewModel.getOverviewState().setAlertVisible(true);
            viewModel.getOverviewState().setPaymentMethodVisible(false);
        }

        // A completed update overrides the branch above: a thank-you view is shown and the card
        // details, account link, actions and label are hidden.
        if (galnoDex.isPaymentMethodUpdated()) {
            viewModel.getOverviewState().setAlertVisible(false);
            viewModel.getOverviewState().setPaymentMethodVisible(true);
            binding.paymentMethodInfo.setVisibility(View.GONE);
            binding.paymentUpdatedIcon.setVisibility(View.VISIBLE);
            binding.paymentMethodText.setText(getResources().getString(R.string.thank_you_for_updating_your_payment));
            binding.paymentMethodDivider.setVisibility(View.GONE);
            binding.paymentAccountLink.setVisibility(View.GONE);
            binding.paymentMethodActions.setVisibility(View.GONE);
            binding.paymentMethodLabel.setVisibility(View.GONE);
            binding.paymentUpdatedNote.setVisibility(View.VISIBLE);
        } else {
            binding.paymentUpdatedIcon.setVisibility(View.GONE);
            binding.paymentUpdatedNote.setVisibility(View.GONE);
            binding.paymentMethodDivider.setVisibility(View.VISIBLE);
            binding.paymentMethodInfo.setVisibility(View.VISIBLE);
            binding.paymentAccountLink.setVisibility(View.VISIBLE);
            binding.paymentMethodActions.setVisibility(View.VISIBLE);
            binding.paymentMethodLabel.setVisibility(View.VISIBLE);
        }
        return paymentMethod;
    }

    /**
     * Builds the failed-payment texts for a suspended account from the amount due and the due
     * date.
     */
    private void applyPaymentFailure() {
        viewModel.getOverviewState().setPaymentFailedTitle(
                String.format(getString(R.string.your_payment_failed),
                        getDueDate(false)));
        // The amount and date are wrapped in bold tags for Html.fromHtml; for example, an amount
        // of 45.00 becomes a bold $45.00.
        viewModel.getOverviewState().setRestoreMessage(Html.fromHtml(
                String.format(getString(R.string.restore_payment),
                        "<b>$" + galnoDex.getSimplePayAccount().getAmountDue() + "</b>",
                        "<b>" + getDueDate(true) + "</b>")));
        // The same figures, with the last four digits, are stored in galnoDex as the
        // failed-payment message.
        galnoDex.setPaymentFailedMessage(String.format(
                getString(R.string.your_automatic_payment_failed),
                galnoDex.getSimplePayAccount().getAmountDue(),
                getDueDate(false),
                galnoDex.getPaymentLastFour()
        ));
    }

    private void loadPaymentStatus() {
        // Runs only when checkInternet reports a connection; otherwise no outage, shipment or
        // order data is requested this time.
        if (checkInternet(false)) {
            refreshStringCall(Observable.just("")).subscribe(new io.reactivex.observers.DisposableObserver<String>() {
                @Override
                public void onNext(String o) {
                    // Once the session refresh emits, the outage, shipment and order requests
                    // start.
                    refreshOverviewData();
                }

                @Override
                public void onError(Throwable error) {
                    hideProgress();
                    // A 401 clears the session and returns to login; other errors only hide the
                    // progress.
                    if (error instanceof HttpException
                            && ((HttpException) error).code() == 401) {
                        clearSession();
                        navigateToLogin("sessionTimeout");
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void refreshOverviewData() {
        // The count restarts at zero before the fetches, and their notices then add to it.
        alertCount = 0;
        // Suspended accounts skip the outage request, and with it the poll that starts after it;
        // shipments and orders are fetched for all accounts passed in.
        if (galnoDex.getSimplePayAccount() != null && !TextUtils.isEmpty(galnoDex.getSimplePayAccount().getAccountStatus())
                && !"SUSPENDED".equalsIgnoreCase(galnoDex.getSimplePayAccount().getAccountStatus()))
            fetchOutageInfo();
        fetchShipments();
        fetchProductOrders();
    }

    /**
     * Disposing ends the interval, so no further requests or notifications come from that poll.
     */
    private void cancelOutageCall() {
        if (outageSubscription != null)
            outageSubscription.dispose();
    }

    /**
     * Applies the account to the view model and sets the inactive, suspended or payment-method
     * display; it does nothing when no account is stored.
     */
    private void refreshAccountState() {
        if (galnoDex.getSimplePayAccount() != null) {
            viewModel.setAccount(galnoDex.getSimplePayAccount());
            // An INACTIVE billing account shows the inactive layout and skips the payment handling
            // below.
            if (galnoDex.getSimplePayAccount() != null && galnoDex.getSimplePayAccount().getBillingDetails() != null
                    && galnoDex.getSimplePayAccount().getBillingDetails().getAccount() != null &&
                    galnoDex.getSimplePayAccount().getBillingDetails().getAccount().getStatus() != null &&
                    "INACTIVE".equalsIgnoreCase(galnoDex.getSimplePayAccount().getBillingDetails().getAccount().getStatus())) {
                getResources().getBoolean(R.bool.isTablet);
                // On tablets the tablet image and description replace the phone versions.
                if (isTablet()) {
                    binding.inactiveLayout.tabletImage.setVisibility(View.VISIBLE);
                    binding.inactiveLayout.tabletDescription.setVisibility(View.VISIBLE);
                    binding.inactiveLayout.phoneImage.setVisibility(View.GONE);
                    binding.inactiveLayout.phoneDescription.setVisibility(View.GONE);
                }
                viewModel.getOverviewState().setInactive(true);
            } else {
                // The suspended flag follows the account status ignoring case, and is left
                // unchanged when the status is null.
                if (galnoDex.getSimplePayAccount().getAccountStatus() != null)
                    viewModel.getOverviewState().setSuspended(galnoDex.getSimplePayAccount().getAccountStatus().equalsIgnoreCase("SUSPENDED"));

                // A known status other than SUSPENDED clears the suspension and fills the payment
                // method; a null status falls through to the suspended branch.
                if (galnoDex.getSimplePayAccount().getAccountStatus() != null &&
                        !galnoDex.getSimplePayAccount().getAccountStatus().equalsIgnoreCase("SUSPENDED")) {
                    galnoDex.setAccountSuspended(false);
                    updatePaymentMethodState();
                } else {
                    // Suspended accounts show the failed-payment texts and are marked as suspended
                    // with the payment not restored.
                    applyPaymentFailure();
                    galnoDex.setPaymentRestored(false);
                    galnoDex.setAccountSuspended(true);
                }
            }
        }
    }

    /**
     * Refreshes the header's sign-in view and account number, once binding and header exist.
     */
    private void refreshHeader() {
        if (binding != null && binding.header != null) {
            binding.header.hideSignInView();
            binding.header.refreshAccountNumber();
        }
    }

    /**
     * Back press asks for confirmation to end the session, with tracking for the dialog and for
     * each button.
     */
    private void confirmLogout() {

        galnoDex.trackState("global_nav|native|button|back|dialog|end_session");
        showConfirmDialog(getResources().getString(R.string.you_are_about_to_log_out),
                getResources().getString(R.string.would_you_like_to_end_your_session_now),
                getResources().getString(R.string.log_out_caps),
                getResources().getString(R.string.cancel_caps),
                new ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick() {
                        galnoDex.trackAction("global_nav|native|button|back|dialog|end_session|button|cancel");
                    }

                    @Override
                    public void onPositiveClick() {
                        galnoDex.trackAction("global_nav|native|button|back|dialog|end_session|button|log_out");
                        // Only the positive button logs out; cancel leaves the screen as it is.
                        logOut();
                    }
                });
    }

    /**
     * Single outage request made while loading the overview; after it finishes, successfully or
     * not, the repeating poll starts.
     */
    private void fetchOutageInfo() {
        if (galnoDex != null && galnoDex.getSimplePayAccount() != null
                && galnoDex.getSimplePayAccount().getBillingDetails() != null
                && galnoDex.getSimplePayAccount().getBillingDetails().getAccount() != null
                && !TextUtils.isEmpty(galnoDex.getSimplePayAccount().getBillingDetails().getAccount().getAccountNumber())) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("accountNumber", galnoDex.getSimplePayAccount().getBillingDetails().getAccount().getAccountNumber());
                obj.put("billingSystem", galnoDex.getSimplePayAccount().getBillingSystem());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // callService is given the same body as the poll, built from the account number and
            // billing system.
            callService("POST", getOutageUrl(), obj.toString(), false, true, new ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    outageLoaded = true;
                    // A "success" body with a non-empty outages list is shown as an outage notice.
                    if (response.contains("success")) {
                        try {
                            OutageInfoResponse outageInfoResponse = jsonParser.fromJson(response, OutageInfoResponse.class);
                            if (outageInfoResponse != null && outageInfoResponse.getOutages() != null) {
                                galnoDex.setOutageInfo(outageInfoResponse);
                                if (!outageInfoResponse.getOutages().isEmpty())
                                    showNotice(R.string.service_outage, R.string.learn_more, false);
                            } else {
                                galnoDex.setOutageInfo(null);
                            }
                        } catch (Exception e) {
                            galnoDex.setOutageInfo(null);
                        }
                    } else {
                        galnoDex.setOutageInfo(null);
                    }
                    // After a successful response the poll starts, so later outage changes are
                    // detected every interval.
                    fetchOutageIfEnabled();
                }

                @Override
                public void onError(String error) {
                    // The poll starts even when this request fails, and the stored outage is then
                    // cleared.
                    fetchOutageIfEnabled();
                    galnoDex.setOutageInfo(null);
                    if (error != null) {
                        galnoDex.trackError(currentPageName() + "|error|service_outage:[" + error);
                    }
                }
            });
        }
    }

    /**
     * Loads product orders for the account and chooses which order the notice refers to.
     */
    public void fetchProductOrders() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("accountNumber", galnoDex.getSimplePayAccount().getBillingDetails().getAccount().getAccountNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body holds the account number only.
        callService("POST", "https://eam.acme.example/eam/api/getC360ProductOrderDetailsByAccountNumber.do",
                obj.toString(), false, true, new ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        logger.log("https://eam.acme.example/eam/api/getC360ProductOrderDetailsByAccountNumber.do-->"
                                + response);
                        // Set before the body is checked, so updateNoticeVisibility considers
                        // orders even when this response did not contain success.
                        productOrdersLoaded = true;
                        if (response.contains("success")) {
                            try {
                                ProductOrderResponse productOrderResponse = jsonParser.fromJson(response, ProductOrderResponse.class);
                                galnoDex.setProductOrders(productOrderResponse);
                                // Each order with a status goes into one of two branches. An order
                                // with an inactive status and a recent status date only counts an
                                // alert. Otherwise the same rule as in updateNoticeVisibility
                                // applies: not COMPLETED and not inactive, or COMPLETED with a
                                // recent date, shows the order notice.
                                for (int i = 0; i < productOrderResponse.getOrders().size(); i++) {
                                    if (galnoDex.getProductOrders().getOrders().get(i) != null
                                            && !TextUtils.isEmpty(galnoDex.getProductOrders().getOrders().get(i).getStatus())) {
                                        if (AccountNumberUtil.isInactiveOrderStatus(galnoDex.getProductOrders().getOrders().get(i).getStatus())
                                                && galnoDex.getProductOrders().getOrders().get(i).getStatusDate() != null
                                                && DateFormatter.getInstance().isRecentDate(galnoDex.getProductOrders().getOrders().get(i).getStatusDate(),
                                                "MMM dd,yyyy hh:mm:ss aa")) {
                                            incrementAlertCount();
                                        } else if (!galnoDex.getProductOrders().getOrders().get(i).getStatus().toUpperCase(Locale.US)
                                                .equalsIgnoreCase("COMPLETED")
                                                && !AccountNumberUtil.isInactiveOrderStatus(galnoDex.getProductOrders().getOrders().get(i).getStatus())
                                                || galnoDex.getProductOrders().getOrders().get(i).getStatus().toUpperCase(Locale.US)
                                                .equalsIgnoreCase("COMPLETED")
                                                && galnoDex.getProductOrders().getOrders().get(i).getStatusDate() != null
                                                && DateFormatter.getInstance().isRecentDate(galnoDex.getProductOrders().getOrders().get(i).getStatusDate(),
                                                "MMM dd,yyyy hh:mm:ss aa")) {
                                            // A later qualifying order replaces an earlier one, so
                                            // orderIndex ends on the last match, and each match
                                            // adds one to the count through showNotice.
                                            orderIndex = i;
                                            showNotice(R.string.order_notification,
                                                    R.string.overview_alert_view_order_details, false);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure while parsing or walking the orders clears the
                                // stored orders.
                                galnoDex.setProductOrders(null);
                            }
                        } else {
                            galnoDex.setProductOrders(null);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        galnoDex.setProductOrders(null);
                    }
                });
    }

    /**
     * Loads shipment info for the account and chooses the shipment that the notice refers to.
     */
    public void fetchShipments() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("accountNumber", galnoDex.getSimplePayAccount().getBillingDetails().getAccount().getAccountNumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callService("POST", "https://eam.acme.example/eam/api/getShipmentsInfo.do", obj.toString(), false, true,
                new ApiCallback() {
                    @Override
                    public void onSuccess(String response) {
                        logger.log("https://eam.acme.example/eam/api/getShipmentsInfo.do--->" + response);
                        // The body is parsed only when it contains success, orderCreateDate and
                        // productDescription; otherwise the stored shipment info is cleared.
                        if (response.contains("success") && response.contains("orderCreateDate") && response.contains("productDescription")) {
                            try {
                                ShipmentInfoResponse shipmentInfoResponse = jsonParser.fromJson(response, ShipmentInfoResponse.class);
                                galnoDex.setShipmentInfo(shipmentInfoResponse);
                                if (shipmentInfoResponse.getShipmentData() != null && shipmentInfoResponse.getShipmentData().getShipments() != null
                                        && shipmentInfoResponse.getShipmentData().getShipments().size() != 0) {
                                    for (int i = 0; i < shipmentInfoResponse.getShipmentData().getShipments().size(); i++) {
                                        if (!TextUtils.isEmpty(shipmentInfoResponse.getShipmentData().getShipments().get(i).getShipDate())
                                                && DateFormatter.getInstance().isRecentShipDate(shipmentInfoResponse.getShipmentData().getShipments().get(i).getShipDate())) {
                                            // Only the first recent shipment sets shipmentIndex,
                                            // and it stays set across later calls. For example,
                                            // recent shipments at positions 1 and 3 give
                                            // shipmentIndex 1 and raise the count by 2.
                                            if (shipmentIndex == -1) {
                                                shipmentIndex = i;
                                            }
                                            // The notice is shown once for each recent shipment,
                                            // so the count grows with the number of recent ship
                                            // dates.
                                            showNotice(R.string.your_order_shipped,
                                                    R.string.overview_alert_account_closed_details, false);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                logger.log(e.getMessage());
                                // A parse failure is logged and clears the stored shipment info.
                                galnoDex.setShipmentInfo(null);
                            }
                        } else {
                            galnoDex.setShipmentInfo(null);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        galnoDex.setShipmentInfo(null);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        trackBackPress();
        // Back opens the logout confirmation instead of leaving the screen.
        confirmLogout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding and view model are set up before tracking and the switch-account handling, which
        // use them.
        setupBinding(savedInstanceState);
        galnoDex.trackState(currentPageName());
        // May set skipResume before the first onResume runs.
        handleSwitchExtra();
        setupNavigation();
        // Only ACTIVE and SUSPENDED accounts refresh the session and load notices; other statuses
        // only post the keep-alive continue message.
        if (galnoDex.getSimplePayAccount() != null && (
                (galnoDex.getSimplePayAccount().getAccountStatus().equalsIgnoreCase("ACTIVE"))
                        || (galnoDex.getSimplePayAccount().getAccountStatus().equalsIgnoreCase("SUSPENDED")))) {
            loadPaymentStatus();
        } else galnoDex.getKeepAliveBus().post("KEEP_ALIVE_CONT");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the outage poll, tells the keep-alive bus that this screen is destroyed, then
        // disposes the keep-alive.
        cancelOutageCall();
        galnoDex.getKeepAliveBus().post("KEEP_ALIVE_DESTROY");
        disposeKeepAlive();
    }

    /**
     * A new intent to this running instance reapplies account state, bindings and header without
     * recreating the screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshAccountState();
        setupBindings();
        refreshHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without an account, login is opened; the refresh steps below still run in this call.
        if (galnoDex == null || galnoDex.getSimplePayAccount() == null) {
            navigateToLogin("sessionTimeout");
        }
        if (binding != null && binding.header.notificationButton != null)
            binding.header.notificationButton.setText(galnoDex.getNotificationCount());
        refreshAccountState();
        setupBindings();
        updateAccountName();
        refreshHeader();
        updateNoticeVisibility();
        // The app-update check runs on each resume except the one that handleSwitchExtra flagged;
        // that one only resets the flag.
        if (!skipResume) {
            startAppUpdate(0, 12, findViewById(R.id.constraintLayout_simplePayOverview), true, new ResultCallback() {
                @Override
                public void onResult(int whatStarted, String result) {
                }
            });
        } else {
            skipResume = false;
        }
    }

    /**
     * Picks the greeting from the hour of day, 0 to 23. For example, 9 gives Good morning, 14
     * gives Good afternoon and 20 gives Good evening.
     */
    public String greeting() {
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        if (timeOfDay < 12) {
            return "Good morning,";
        } else if (timeOfDay < 17) {
            return "Good afternoon,";
        } else if (timeOfDay <= 23) {
            return "Good evening,";
        } else {
            return "Hello";
        }
    }

    public void cancelNotification() {
        try {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes the outage notification posted with id 1; failures are ignored.
            notificationManager.cancel(1);
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps the account status to the page name used as a prefix in tracking; INACTIVE shares home
     * with ACTIVE, and unknown statuses give an empty name.
     */
    public String currentPageName() {
        if (galnoDex != null && galnoDex.getSimplePayAccount() != null) {
            switch (galnoDex.getSimplePayAccount().getAccountStatus()) {
                case "ACTIVE":
                    return "home";
                case "PENDING":
                    return "myctl|postauth|simplepay_acct_pending|exception_msg";
                case "SUSPENDED":
                    return "home|account_suspended";
                case "INACTIVE":
                    return "home";
                default:
                    return "";
            }
        } else return "";
    }

    /**
     * Endpoint used by both the single outage request and the poll.
     */
    public String getOutageUrl() {
        return "https://eam.acme.example/eam/api/customerMelleMexInfo.do";
    }

}
