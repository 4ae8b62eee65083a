/*
 * Shows the user's alerts in a list and turns a tap on each alert into a tracked dialog or
 * navigation. onViewCreated gets the activity-scoped MainViewModel and this fragment's
 * AlertsViewModelKt, then reports the screen and every alert shown, then fills a ConcatAdapter
 * with an AlertsAdapter built from viewModel.buildAlertList(). Before navigating, a click stores
 * an AlertsInfo under "ALERTS_DATA" in SessionCache, or it opens a dialog; both carry this
 * fragment's tag and a numeric code. Results posted back under that tag reach the listener
 * registered in onCreateView. That listener passes a TrackingHelper.Params to
 * MainViewModel.setAlertAction and, for email or alternate-number results, switches tab and
 * rebuilds the list.
 */
package com.galnodex.ctl_droid_wrap.presentation.alertslist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;

import accessibility.AccessibilityHeadingHelper;

import adapter.AlertsAdapter;

import alerts.AlertType;

import cache.SessionCache;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.AlertsInfo;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.HomeAlertsModelKt;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeNavigationListener;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.TrackingHelper;

import common.AlertsFragmentDirections;
import app.base.BaseFragment;

import databinding.FragmentAlertsBinding;

import dialog.DialogHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import util.DateUtils;

/**
 * Fragment that displays all alerts for the user.
 */
public final class AlertsFragmentKt extends BaseFragment<AlertsViewModelKt> {
    /**
     * Assigned in onCreateView, so setupToolbar and setupAlertList may only run after the view
     * exists.
     */
    private FragmentAlertsBinding binding;
    private NavController navigationController;
    /**
     * Serves as the fragment result request key and as the source passed to DialogHelper and
     * AlertsInfo, which is how results find their way back to registerResultListener.
     */
    private final String tag = "AlertsFragmentKt";
    private ConcatAdapter concatAdapter;

    /**
     * Bundle key under which a result carries the alert's unique identifier; the numeric code is
     * read under "identifier-key".
     */
    private final String uniqueIdentifierKey = "unique-identifier";

    /**
     * Activity-scoped and assigned in onViewCreated; the result listener and click handler both
     * dereference it.
     */
    private MainViewModel mainViewModel;
    /**
     * Kept so setupAlertList can detach the previous adapter before attaching a rebuilt one.
     */
    private AlertsAdapter alertsAdapter;

    /**
     * Codes naming which alert kind started an action; each is sent out with a dialog or
     * AlertsInfo and read back as "identifier-key" in a result bundle.
     */
    private final int repairMissedCode = 98;
    private final int repairUpcomingCode = 99;
    private final int outageCode = 100;
    private final int suspendedCode = 101;
    private final int conversionCode = 102;
    private final int shipmentCode = 103;
    private final int emailCode = 104;
    private final int alternateTnCode = 106;

    /**
     * Stays null when the host activity does not implement HomeNavigationListener.
     */
    private HomeNavigationListener navigationListener;

    @Override
    public String getScreenName() {
        // Used both for screen tracking and as the screen argument of every click and alert event
        // here.
        return "alerts|list";
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        // A host that does not implement the interface throws ClassCastException here; it is
        // swallowed, leaving the listener null, which the result handler checks.
        try {
            navigationListener = (HomeNavigationListener) context;
        } catch (Exception ignore) {
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAlertsBinding.inflate(inflater, container, false);
        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is at least STARTED, by which time onViewCreated has set the view models.
        registerResultListener();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity scope shares MainViewModel with other screens, while AlertsViewModelKt
        // belongs to this fragment alone.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel = new ViewModelProvider(this).get(AlertsViewModelKt.class);
        navigationController = NavHostFragment.findNavController(this);

        // Isolated view types keep each child adapter's view types separate, so holders are never
        // recycled across adapters.
        concatAdapter = new ConcatAdapter(
                new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build()
        );

        // Order matters: trackAlerts needs mainViewModel, and setupAlertList needs viewModel and
        // concatAdapter, all assigned just above.
        tracker.trackScreen(getScreenName());
        setupToolbar();
        trackAlerts();
        setupAlertList();
    }

    /*
        Listens for results of actions started from alert items and forwards the
        affected alert to the main view model.
     */
    private void registerResultListener() {
        getParentFragmentManager().setFragmentResultListener(tag, this,
            (requestKey, bundle) -> {
                int identifier = bundle.getInt("identifier-key");
                String uniqueIdentifier = bundle.getString(uniqueIdentifierKey);

                TrackingHelper.Params params = new TrackingHelper.Params();
                // Codes 100, 101, 102 and 103 only record the identifier. Codes 104 and 106 also
                // select tab 2 and rebuild the list. Other codes, such as 98 or 99, send params
                // with no identifier. For example, identifier 104 makes emailOrProfileUpdate true.
                boolean isOutageOrShipmentOrSuspendedOrder = identifier == outageCode ||
                        identifier == suspendedCode || identifier == shipmentCode;
                boolean isOutageOrShipmentOrSuspendedOrderOrConversion =
                        isOutageOrShipmentOrSuspendedOrder || identifier == conversionCode;
                boolean emailOrProfileUpdate = identifier == emailCode || identifier == alternateTnCode;
                if (isOutageOrShipmentOrSuspendedOrderOrConversion) {
                    params.setUniqueIdentifier(uniqueIdentifier);
                }
                else if (emailOrProfileUpdate) {
                    if (navigationListener != null) {
                        navigationListener.selectTab(2);
                    }

                    params.setUniqueIdentifier(uniqueIdentifier);
                    // Rebuilds the list from viewModel.buildAlertList() so it shows the current
                    // alerts after an email or alternate-number update.
                    setupAlertList();
                }

                // Reached for every result, whatever its code, so each one produces an alert
                // action.
                mainViewModel.setAlertAction(params);
            }
        );
    }

    private void setupToolbar() {
        // Points accessibility heading semantics at the title view with the alerts string.
        binding.appBarLayout.d(new AccessibilityHeadingHelper(binding.textViewTitle, getString(R.string.alerts)));
        binding.textViewHeading.setText(getString(R.string.alerts));
        View textViewSubTitle = binding.textViewSubTitle;
        // The subtitle is unused on this screen, so it is hidden instead of left empty.
        textViewSubTitle.setVisibility(View.GONE);
    }

    private void setupAlertList() {
        // Reattaching the same concatAdapter on every call lets a rebuild reuse the existing
        // RecyclerView setup.
        binding.recyclerViewAlerts.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerViewAlerts.setAdapter(concatAdapter);

        // Without this removal, a rebuild would show the old and new alert rows one after another.
        if (alertsAdapter != null) {
            concatAdapter.removeAdapter(alertsAdapter);
        }

        alertsAdapter = new AlertsAdapter(alertClickListener);
        alertsAdapter.submitList(viewModel.buildAlertList());

        if (alertsAdapter != null) {
            concatAdapter.addAdapter(alertsAdapter);
        }
    }

    private final AlertsAdapter.OnAlertClickListener alertClickListener =
                new AlertsAdapter.OnAlertClickListener() {
        @Override
        public void onAlertClick(HomeAlertsModelKt model, int position) {
            // A null item is ignored and is not marked visited.
            if (model == null) {
                return;
            }

            // Set before branching, so an item counts as visited even when its branch does nothing
            // else, such as SUSPENDED without a suspended order.
            model.setVisited(true);
            NavController navController;
            NavDirections navDirections;
            switch (model.getAlertType()) {
                case OUTAGE: {
                    tracker.trackClick(getScreenName(), "topic|link|service_outage");
                    // Outage opens a dialog instead of navigating; its result returns with
                    // identifier 100 and records the unique identifier.
                    DialogHelper.showDialog(getParentFragmentManager(), tag, outageCode,
                            model.getUniqueIdentifier());
                    return;
                }
                case SUSPENDED: {
                    // With no suspended order, a SUSPENDED tap only marks the item visited and
                    // sends no event.
                    if (mainViewModel.hasSuspendedOrder()) {
                        tracker.trackClick(getScreenName(), "topic|link|pending_disconnect_order");
                        AlertsInfo info = new AlertsInfo(tag, suspendedCode, model.getUniqueIdentifier());
                        // Stored before navigating so the destination can read the originating
                        // alert from SessionCache.
                        SessionCache.getInstance().put("ALERTS_DATA", info);

                        // Order type 2 goes to the disconnect details screen; any other type goes
                        // to the change details screen.
                        if (mainViewModel.getProductOrder(
                                model.getUniqueIdentifier()).getOrderType() == 2) {
                            navController = navigationController;
                            navDirections = AlertsFragmentDirections.
                                    actionToOrderDetailsDisconnectFragmentKt();
                        }
                        else {
                            navController = navigationController;
                            navDirections = AlertsFragmentDirections.actionToOrderDetailChangeScreen();
                        }

                        DateUtils.navigate(navController, navDirections);
                    }

                    return;
                }
                // The click label depends on order type and statusEx. A combination with no case,
                // such as type 2 with status 3, sends no click event but still navigates.
                case PRODUCT_ORDER: {
                    ProductOrder order = mainViewModel.getProductOrder(model.getUniqueIdentifier());
                    if (order.getOrderType() == 2) {
                        switch (order.getStatusEx()) {
                            case 1: {
                                tracker.trackClick(getScreenName(), "topic|link|pending_disconnect_order");
                                break;
                            }
                            case 2: {
                                tracker.trackClick(getScreenName(), "topic|link|canceled_disconnect_order");
                                break;
                            }
                        }
                    }
                    else {
                        switch (order.getStatusEx()) {
                            case 1: {
                                tracker.trackClick(getScreenName(), "topic|link|recent_order:change_order_in_progress");
                                break;
                            }
                            case 2: {
                                tracker.trackClick(getScreenName(), "topic|link|recent_order:change_order_canceled");
                                break;
                            }
                            case 3: {
                                tracker.trackClick(getScreenName(), "topic|link|recent_order:change_order_completed");
                                break;
                            }
                        }
                    }

                    // Carries suspendedCode, as the SUSPENDED branch does, so a result from either
                    // destination comes back as identifier 101 and records the identifier.
                    AlertsInfo info = new AlertsInfo(tag, suspendedCode, model.getUniqueIdentifier());
                    SessionCache.getInstance().put("ALERTS_DATA", info);

                    if (order.getOrderType() == 2) {
                        navController = navigationController;
                        navDirections = AlertsFragmentDirections.
                                actionToOrderDetailsDisconnectFragmentKt();
                    }
                    else {
                        navController = navigationController;
                        navDirections = AlertsFragmentDirections.actionToOrderDetailChangeScreen();
                    }

                    DateUtils.navigate(navController, navDirections);
                    return;
                }
                case SHIPMENT_INFO: {
                    tracker.trackClick(getScreenName(), "topic|link|recent_shipment");
                    AlertsInfo info = new AlertsInfo(tag, shipmentCode, model.getUniqueIdentifier());
                    SessionCache.getInstance().put("ALERTS_DATA", info);

                    navController = navigationController;
                    navDirections = AlertsFragmentDirections.actionToShipmentDetails();
                    DateUtils.navigate(navController, navDirections);
                    return;
                }
                case REPAIR_TICKET_UPCOMING: {
                    // Code 99 is in neither result group, so a result from here sends params
                    // without a unique identifier.
                    AlertsInfo info = new AlertsInfo(tag, repairUpcomingCode, model.getUniqueIdentifier());
                    SessionCache.getInstance().put("ALERTS_DATA", info);

                    tracker.trackClick(getScreenName(), "topic|link|repair_appointment:upcoming");
                    navController = navigationController;
                    navDirections = AlertsFragmentDirections.actionToRepairTicketsFragmentKt();
                    DateUtils.navigate(navController, navDirections);
                    return;
                }
                case REPAIR_TICKET_MISSED: {
                    AlertsInfo info = new AlertsInfo(tag, repairMissedCode, model.getUniqueIdentifier());
                    SessionCache.getInstance().put("ALERTS_DATA", info);

                    tracker.trackClick(getScreenName(), "topic|link|repair_appointment:missed");
                    // Upcoming and missed tickets open the same destination; this flag in
                    // SessionCache is the only difference between the two taps.
                    SessionCache.getInstance().put("past-tickets", true);
                    navController = navigationController;
                    navDirections = AlertsFragmentDirections.actionToRepairTicketsFragmentKt();
                    DateUtils.navigate(navController, navDirections);
                    return;
                }
                case ALTERNATE_TN_UPDATE: {
                    tracker.trackClick(getScreenName(), "topic|link|add_alternate_phone_number");
                    // The only AlertsInfo built with the extra true argument; its result, code
                    // 106, switches to tab 2 and rebuilds the list.
                    AlertsInfo info = new AlertsInfo(tag, alternateTnCode, model.getUniqueIdentifier(),
                            true);
                    SessionCache.getInstance().put("ALERTS_DATA", info);

                    navController = navigationController;
                    navDirections = AlertsFragmentDirections.actionToAlternateTnFragment();
                    DateUtils.navigate(navController, navDirections);
                    return;
                }
                case EMAIL_UPDATE: {
                    tracker.trackClick(getScreenName(), "topic|link|add_email_address");
                    // Email uses the service info dialog rather than a screen; its result, code
                    // 104, takes the same tab-switch and rebuild path as alternate numbers.
                    DialogHelper.showServiceInfoDialog(getParentFragmentManager(), DialogType.SERVICE_INFO_EMAIL,
                            "", tag, emailCode, true);
                    return;
                }
                case CONVERSION: {
                    tracker.trackClick(getScreenName(), "topic|link|account_conversion_c2e");
                    // A result returning code 102 takes the same path as outage or shipment and
                    // records only the identifier.
                    AlertsInfo info = new AlertsInfo(tag, conversionCode, model.getUniqueIdentifier());
                    SessionCache.getInstance().put("ALERTS_DATA", info);

                    navController = navigationController;
                    navDirections = AlertsFragmentDirections.actionToC2EConversion();
                    DateUtils.navigate(navController, navDirections);
                    return;
                }
            }
        }
    };

    /**
     * Sends one alert event per displayed alert type, reading MainViewModel.getAlerts() rather
     * than the adapter's list. Null entries and entries with no type are skipped, so nothing is
     * sent for them.
     */
    private void trackAlerts() {
        List<HomeAlertsModelKt> listOfAlerts = mainViewModel.getAlerts();
        for (HomeAlertsModelKt alert : listOfAlerts) {
            AlertType alertType = null;

            if (alert != null) {
                alertType = alert.getAlertType();
            }

            if (alertType == null) {
                continue;
            }

            switch (alertType) {
                case REPAIR_TICKET_UPCOMING: {
                    tracker.trackAlert(getScreenName(), "repair_appointment:upcoming");
                    break;
                }
                case REPAIR_TICKET_MISSED: {
                    tracker.trackAlert(getScreenName(), "repair_appointment:missed");
                    break;
                }
                case OUTAGE: {
                    tracker.trackAlert(getScreenName(), "service_outage");
                    break;
                }
                case CONVERSION: {
                    tracker.trackAlert(getScreenName(), "account_conversion_c2e");
                    break;
                }
                case ALTERNATE_TN_UPDATE: {
                    tracker.trackAlert(getScreenName(), "add_alternate_phone_number");
                    break;
                }
                case EMAIL_UPDATE: {
                    tracker.trackAlert(getScreenName(), "add_email_address");
                    break;
                }
                case SUSPENDED: {
                    // Mirrors the click handler: a suspended alert is reported only while a
                    // suspended order exists.
                    if (mainViewModel.hasSuspendedOrder()) {
                        tracker.trackAlert(getScreenName(), "recent_order" +
                                ":disconnect_order_pending");
                    }

                    break;
                }
                case SHIPMENT_INFO: {
                    tracker.trackAlert(getScreenName(), "recent_shipment");
                    break;
                }
                case PRODUCT_ORDER: {
                    // Status comes from AlertsViewModelKt, and order type is not checked. A type 2
                    // order with status 2 is therefore reported as change_order_canceled here,
                    // although its click event is canceled_disconnect_order.
                    Integer statusEx = viewModel.getOrderStatusEx(alert.getUniqueIdentifier());
                    // A null status, or any value other than 1, 2 or 3, sends no event for this
                    // alert.
                    if (statusEx != null) {
                        switch (statusEx) {
                            case 3: {
                                tracker.trackAlert(getScreenName(), "recent_order" +
                                        ":change_order_completed");
                                break;
                            }
                            case 2: {
                                tracker.trackAlert(getScreenName(), "recent_order" +
                                        ":change_order_canceled");
                                break;
                            }
                            case 1: {
                                tracker.trackAlert(getScreenName(), "recent_order" +
                                        ":change_order_in_progress");
                                break;
                            }
                        }
                    }

                    break;
                }
            }
        }
    }

}
