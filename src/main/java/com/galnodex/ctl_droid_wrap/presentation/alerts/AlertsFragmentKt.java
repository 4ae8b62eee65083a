/*
 * Shows the alerts screen: a toolbar, a list of alert rows from AlertsViewModelKt and analytics
 * for each alert shown or tapped. onViewCreated gets the activity-scoped MainViewModel and this
 * fragment's view model, builds an empty ConcatAdapter, and only then runs the toolbar, tracking
 * and list setup, which need them. A tap is routed by the banner's NoticeType either to a dialog
 * or to a navigation action, and each path carries this fragment's tag and a request code. Results
 * come back through a listener on the parent fragment manager, keyed by that same tag, and are
 * forwarded to MainViewModel as a text event.
 */
package com.galnodex.ctl_droid_wrap.presentation.alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import ui.alerts.AlertListAdapter;

import app.alerts.BaseHiltFragment;
import app.alerts.NavActions;

import analytics.AnalyticsTracker;

import app.banner.BannerItem;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.AlertsInfo;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeEvent;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.google.android.material.appbar.AppBarLayout;

import app.databinding.AlertsFragmentBinding;

import app.helpers.NavigationHelper;

import app.notice.NoticeType;

import app.prefs.PrefsStore;

import app.ui.ToolbarTitleVisibilityListener;

import app.util.DialogLauncher;

public final class AlertsFragmentKt extends BaseHiltFragment<AlertsViewModelKt> {
    private AlertsFragmentBinding binding;
    /**
     * Used both as the fragment-result key the listener registers under and as the result key
     * handed to each dialog and AlertsInfo, so the three must stay equal for results to reach
     * onFragmentResult.
     */
    private final String tag = "AlertsFragmentKt";
    private MainViewModel mainViewModel;
    public AnalyticsTracker analyticsManager;
    private ConcatAdapter concatAdapter;
    private final String uniqueIdentifierKey = "unique-identifier";
    private AlertListAdapter alertsAdapter;
    private NavController navigationController;
    /**
     * Request codes are sent out with each dialog or navigation and compared in onFragmentResult
     * to choose how a result is handled, so each must stay distinct.
     */
    private final int outageRequestCode = 100;
    private final int orderRequestCode = 101;
    private final int conversionRequestCode = 102;
    private final int shipmentRequestCode = 103;
    private final int emailRequestCode = 104;
    private final int alternateTnRequestCode = 106;
    /**
     * Handles a tap on an alert row: the banner is marked dismissed first, even when it has no
     * style and nothing else happens, then one analytics action is sent and a dialog or screen is
     * opened for its NoticeType.
     */
    private final AlertListAdapter.AlertClickListener alertItemClickListener = new AlertListAdapter.AlertClickListener() {
        @Override
        public void onAlertClick(BannerItem data, int position) {
            if (data == null) {
                return;
            }
            data.setDismissed(true);
            NoticeType noticeType = data.getStyle();
            if (noticeType == null) {
                return;
            }
            switch (noticeType) {
                case OUTAGE: {
                    AlertsFragmentKt.this.getAnalyticsManager().trackAction("alerts|list|topic", "alerts|list|topic|link|service_outage");
                    DialogLauncher.showOutageDialog(
                            AlertsFragmentKt.this.getParentFragmentManager(),
                            AlertsFragmentKt.this.tag,
                            AlertsFragmentKt.this.outageRequestCode,
                            data.getIcon());
                    return;
                }
                case PRODUCT_ORDER: {
                    // The banner's icon value is used as the order id; getOrderStatus returns null
                    // when no order matches, and then no analytics action is sent but navigation
                    // still happens.
                    Integer orderStatus = AlertsFragmentKt.this.viewModel.getOrderStatus(data.getIcon());
                    if (orderStatus != null && orderStatus.intValue() == 2) {
                        AlertsFragmentKt.this.getAnalyticsManager()
                                .trackAction("alerts|list|topic", "alerts|list|topic|link|recent_order:change_order_canceled");
                    } else if (orderStatus != null && orderStatus.intValue() == 3) {
                        AlertsFragmentKt.this.getAnalyticsManager()
                                .trackAction(
                                        "alerts|list|topic",
                                        "alerts|list|topic|link|recent_order:change_order_completed");
                    } else if (orderStatus != null && orderStatus.intValue() == 1) {
                        AlertsFragmentKt.this.getAnalyticsManager()
                                .trackAction(
                                        "alerts|list|topic",
                                        "alerts|list|topic|link|recent_order:change_order_in_progress");
                    }
                    String resultKey = AlertsFragmentKt.this.tag;
                    int requestCode = AlertsFragmentKt.this.orderRequestCode;
                    String uniqueIdentifier = data.getIcon();
                    // The tag, request code and banner id are put into the shared PrefsStore under
                    // ALERTS_DATA before navigating; the shipment and conversion cases store the
                    // same shape with their own codes.
                    AlertsInfo alertsInfo = new AlertsInfo(resultKey, requestCode, uniqueIdentifier);
                    PrefsStore.getInstance().put("ALERTS_DATA", alertsInfo);
                    NavigationHelper.navigate(AlertsFragmentKt.this.navigationController, NavActions.newOrderDetailAction());
                    return;
                }
                case SHIPMENT_INFO: {
                    AlertsFragmentKt.this.getAnalyticsManager()
                            .trackAction("alerts|list|topic", "alerts|list|topic|link|recent_shipment");
                    String resultKey = AlertsFragmentKt.this.tag;
                    int requestCode = AlertsFragmentKt.this.shipmentRequestCode;
                    String uniqueIdentifier = data.getIcon();
                    AlertsInfo alertsInfo = new AlertsInfo(resultKey, requestCode, uniqueIdentifier);
                    PrefsStore.getInstance().put("ALERTS_DATA", alertsInfo);
                    NavigationHelper.navigate(AlertsFragmentKt.this.navigationController, NavActions.newShipmentDetailsAction());
                    return;
                }
                case ALTERNATE_TN_UPDATE: {
                    AlertsFragmentKt.this.getAnalyticsManager()
                            .trackAction("alerts|list|topic", "alerts|list|topic|link|add_alternate_phone_number");
                    DialogLauncher.showUpdateAlternateTnDialog(
                            AlertsFragmentKt.this.getParentFragmentManager(),
                            AlertsFragmentKt.this.tag,
                            AlertsFragmentKt.this.alternateTnRequestCode,
                            true);
                    return;
                }
                case EMAIL_UPDATE: {
                    AlertsFragmentKt.this.getAnalyticsManager()
                            .trackAction("alerts|list|topic", "alerts|list|topic|link|add_email_address");
                    DialogLauncher.showUpdateEmailDialog(
                            AlertsFragmentKt.this.getParentFragmentManager(),
                            DialogType.SERVICE_INFO_EMAIL,
                            "",
                            AlertsFragmentKt.this.tag,
                            AlertsFragmentKt.this.emailRequestCode,
                            true);
                    return;
                }
                case CONVERSION: {
                    AlertsFragmentKt.this.getAnalyticsManager()
                            .trackAction("alerts|list|topic", "alerts|list|topic|link|account_conversion_c2e");
                    String resultKey = AlertsFragmentKt.this.tag;
                    int requestCode = AlertsFragmentKt.this.conversionRequestCode;
                    String uniqueIdentifier = data.getIcon();
                    AlertsInfo alertsInfo = new AlertsInfo(resultKey, requestCode, uniqueIdentifier);
                    PrefsStore.getInstance().put("ALERTS_DATA", alertsInfo);
                    NavigationHelper.navigate(AlertsFragmentKt.this.navigationController, NavActions.newC2EConversionAction());
                    return;
                }
                // Notice types without a case here are only marked dismissed.
                default:
                    return;
            }
        }
    };

    /**
     * Registered with this fragment as lifecycle owner, so results are delivered only while it is
     * at least started; called from onCreateView, before any dialog can be opened from the list.
     */
    private final void setupFragmentResultListener() {
        this.getParentFragmentManager()
                .setFragmentResultListener(this.tag, this, (requestKey, result) -> onFragmentResult(this, requestKey, result));
    }

    /**
     * Reads the request code from identifier-key and the string under unique-identifier, then
     * posts one TextEvent to MainViewModel for every result. For example, code 104 from the email
     * dialog sets the text and rebuilds the list so it reflects the updated data; codes 100, 101,
     * 102 and 103 only set the text; any other code posts an event whose text was never set.
     */
    private static final void onFragmentResult(
            AlertsFragmentKt alertsFragmentKt, String requestKey, Bundle bundle) {
        boolean b = false;
        int i = bundle.getInt("identifier-key");
        String string = bundle.getString(alertsFragmentKt.uniqueIdentifierKey);
        HomeEvent.TextEvent textEvent = new HomeEvent.TextEvent();
        int i_2 = alertsFragmentKt.outageRequestCode;
        if (i == i_2 || i == alertsFragmentKt.orderRequestCode) {
            b = true;
        }
        if (b || i == alertsFragmentKt.shipmentRequestCode || i == alertsFragmentKt.conversionRequestCode) {
            textEvent.setText(string);
        } else if (i == alertsFragmentKt.emailRequestCode || i == alertsFragmentKt.alternateTnRequestCode) {
            textEvent.setText(string);
            alertsFragmentKt.setupRecyclerView();
        }
        alertsFragmentKt.mainViewModel.postEvent(textEvent);
    }

    private final void setupToolbar() {
        // The title view is passed to ToolbarTitleVisibilityListener together with the alerts
        // string, and the listener is driven by the app bar's scroll offset; the caption shows the
        // same string.
        AppBarLayout appBarLayout = this.binding.appBar;
        TextView textView = this.binding.titleView;
        String string = this.getString(R.string.alerts);
        appBarLayout.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(textView, string));
        this.binding.captionView.setText(this.getString(R.string.alerts));
        // The subtitle takes no space on this screen.
        this.binding.subtitleView.setVisibility(View.GONE);
    }

    /**
     * Can run again after an email or alternate-number result, so the previous alert adapter is
     * removed from the ConcatAdapter before a fresh one is added; without that removal, each
     * rebuild would add a second copy of the rows.
     */
    private final void setupRecyclerView() {
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.binding.recyclerView
                .setAdapter(this.concatAdapter);
        AlertListAdapter alertListAdapter = this.alertsAdapter;
        if (alertListAdapter != null) {
            this.concatAdapter.removeAdapter(alertListAdapter);
        }
        this.alertsAdapter = new AlertListAdapter(this.alertItemClickListener);
        // The list is rebuilt from the view model on every call, so it always holds at least one
        // row: the placeholder when there are no alerts.
        this.alertsAdapter.submitList(this.viewModel.getAlertItems());
        AlertListAdapter alertListAdapter2 = this.alertsAdapter;
        if (alertListAdapter2 != null) {
            this.concatAdapter.addAdapter(alertListAdapter2);
        }
    }

    /**
     * Sends one page-view event for each banner held by MainViewModel, skipping null banners and
     * banners without a style. Order status 1, 3 and 2 map to the in-progress, completed and
     * canceled labels, and an order with no matching status sends nothing. It needs mainViewModel
     * and viewModel set, which is why onViewCreated assigns them first.
     */
    private final void trackAlerts() {
        for (BannerItem bannerItem : this.mainViewModel.getBanners()) {
            NoticeType noticeType = bannerItem != null ? bannerItem.getStyle() : null;
            if (noticeType == null) {
                continue;
            }
            switch (noticeType) {
                case OUTAGE:
                    this.getAnalyticsManager().trackPage("alerts|list:topic_service_outage");
                    break;
                case PRODUCT_ORDER: {
                    Integer orderStatus = this.viewModel.getOrderStatus(bannerItem.getIcon());
                    if (orderStatus != null && orderStatus.intValue() == 1) {
                        this.getAnalyticsManager()
                                .trackPage(
                                        "alerts|list:topic_recent_order:change_order_in_progress");
                    } else if (orderStatus != null && orderStatus.intValue() == 3) {
                        this.getAnalyticsManager()
                                .trackPage(
                                        "alerts|list:topic_recent_order:change_order_completed");
                    } else if (orderStatus != null && orderStatus.intValue() == 2) {
                        this.getAnalyticsManager()
                                .trackPage(
                                        "alerts|list:topic_recent_order:change_order_canceled");
                    }
                    break;
                }
                case SHIPMENT_INFO:
                    this.getAnalyticsManager()
                            .trackPage("alerts|list:topic_recent_shipment");
                    break;
                case ALTERNATE_TN_UPDATE:
                    this.getAnalyticsManager()
                            .trackPage("alerts|list:topic_add_alternate_phone_number");
                    break;
                case EMAIL_UPDATE:
                    this.getAnalyticsManager()
                            .trackPage("alerts|list:topic_add_email_address");
                    break;
                case CONVERSION:
                    this.getAnalyticsManager()
                            .trackPage("alerts|list:topic_account_conversion_c2e");
                    break;
                default:
                    break;
            }
        }
    }

    public final AnalyticsTracker getAnalyticsManager() {
        return this.analyticsManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated here, but the view models, navigation controller and adapter are
        // only created in onViewCreated.
        super.onCreateView(inflater, container, savedInstanceState);
        AlertsFragmentBinding alertsFragmentBinding =
                AlertsFragmentBinding.inflate(inflater, container, false);
        this.binding = alertsFragmentBinding;
        this.setupFragmentResultListener();
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = requireActivity();
        this.mainViewModel = new ViewModelProvider(activity).get(MainViewModel.class);
        this.viewModel = new ViewModelProvider(this).get(AlertsViewModelKt.class);
        this.navigationController = NavHostFragment.findNavController(this);
        // Isolated view types keep the view-type ids of the child adapters apart, so two adapters
        // can use the same ids without clashing.
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build();
        this.concatAdapter = new ConcatAdapter(config, new RecyclerView.Adapter[0]);
        // The page event for the list itself is sent before the per-alert events from trackAlerts.
        this.getAnalyticsManager().trackPage("alerts|list");
        this.setupToolbar();
        this.trackAlerts();
        this.setupRecyclerView();
    }
}
