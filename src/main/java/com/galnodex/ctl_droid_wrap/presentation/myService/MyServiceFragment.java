/*
 * Shows the user's services screen, choosing its layout from the activity-scoped MainViewModel's
 * product-call status, profile type (pre or post paid) and account status. onViewCreated creates
 * the pager adapter over the shared products list, observes outcomes and draws the first layout;
 * each Loaded outcome redraws it. The layout is one of: suspended, vacation or closed notices, an
 * error block, or a tab pager of product pages built by buildProductTabs. Alert banners sit in a
 * second pager, and their clicks come back through the AlertActionListener callbacks. Those
 * callbacks start payment screens through paymentLauncher or open web pages through the host, and
 * a successful payment result redraws the layout.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import app.banner.BannerItem;
import app.base.ScreenController;
import app.network.api.CallStatus;
import app.databinding.HomeAlertsBindingBase;
import app.ui.Outcome;
import app.ui.adapters.ProductFragmentAdapter;
import app.util.PairHolder;

import analytics.AnalyticsTracker;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.dataModel.HomeAlertDataModelNew;
import com.galnodex.ctl_droid_wrap.model.dataModel.MyServiceModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.FragmentType;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductWithFragmentNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.helpers.BrowserLauncher;
import common.Resource;
import ui.list.PageStateAdapter;
import listeners.AlertActionListener;

import java.util.ArrayList;
import java.util.List;

public class MyServiceFragment extends MyServiceHiltFragment<MyServiceViewModel> implements AlertActionListener {

    /**
     * The same list instance is handed to the pager adapter in onViewCreated and is read by
     * position in bindTab, so buildProductTabs clears and refills it rather than replacing it.
     */
    private final List<ProductWithFragmentNew> products = new ArrayList<>();
    AnalyticsTracker analyticsTracker;
    /**
     * Non-null only between onCreateView and onDestroyView; the show, tab and alert methods all
     * dereference it, so they must run while the view exists.
     */
    HomeAlertsBindingBase binding;
    PageStateAdapter alertAdapter;
    private ProductFragmentAdapter pagerAdapter;
    private MainViewModel mainViewModel;
    /**
     * Set in onAttach only when the attaching context implements ScreenController; otherwise it
     * stays null, which is why the uses below check it before calling.
     */
    private ScreenController host;
    private HomeAlertDataModelNew homeAlertData;
    private List<BannerItem> alerts;
    private MyServiceModel serviceModel;

    /**
     * Analytics page name of the product tab last shown; empty means no earlier tab, so
     * handleTabChange records no tab-switch action for it.
     */
    String currentTabTag = "";

    // Selected tab label is shown bold, unselected ones light
    TabLayout.OnTabSelectedListener tabSelectionListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // no-op
        }

        // Makes the newly selected tab's label bold, then records the tab switch from its label
        // text.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Walks the tab view tree: child 0 of the TabLayout holds the tab views, the child at
            // the tab's position is that tab, and its child 1 is cast to the label; a different
            // tree shape would throw on the casts.
            TextView textView = (TextView) ((LinearLayout) ((ViewGroup) binding.tabLayout.getChildAt(0))
                    .getChildAt(tab.getPosition())).getChildAt(1);
            textView.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_bold));
            handleTabChange(tab.getText().toString());
        }

        // Reverts the label of the tab being left to the light font, using the same view path as
        // onTabSelected.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView textView = (TextView) ((LinearLayout) ((ViewGroup) binding.tabLayout.getChildAt(0))
                    .getChildAt(tab.getPosition())).getChildAt(1);
            textView.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.roboto_light));
        }
    };

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, as registerForActivityResult requires. Both the alert payment path and
     * onMakePaymentClicked launch through it.
     */
    ActivityResultLauncher<Intent> paymentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only an OK result whose data carries a post-paid or pre-paid payment-type
                    // extra is acted on; cancelled results and results without those extras leave
                    // the screen unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null &&
                                (intent.getStringExtra(getString(R.string.nav_arg_payment_type_post_paid)) != null ||
                                intent.getStringExtra(getString(R.string.nav_arg_payment_type_pre_paid)) != null)) {
                            String paymentResult = intent.getStringExtra(getString(R.string.nav_arg_payment_result));

                            // A session-expiry result asks the host to retry and returns without
                            // redrawing; if the host is null, nothing happens at all.
                            if (paymentResult != null &&
                                paymentResult.equals(getString(R.string.payment_result_session_expiry))) {
                                if (host != null) {
                                    host.retry();
                                }
                                return;
                            }

                            // Any other payment outcome redraws the layout from the account status
                            // the main view model now reports.
                            showProductStatusTabs();
                        }
                    }
                }
            });

    /**
     * Maps the product-call status to a layout. NOT_INVOKED is handled like SUCCESS, so the first
     * draw uses whatever the view model already holds before loadProducts starts. PRODUCT_UNKNOWN
     * and FAILURE show the error block, and a null status draws nothing. It runs from
     * onViewCreated and again on every Loaded outcome.
     */
    private void handleProductStatus() {
        if (mainViewModel.getProducts().getMyServiceAPIStatus() != null) {
            switch (mainViewModel.getProducts().getMyServiceAPIStatus()) {
                case NOT_INVOKED:
                case SUCCESS:
                    showProductStatusTabs();
                    break;
                case PRODUCT_UNKNOWN:
                case FAILURE:
                    showProductUnknown();
                    break;
            }
        }
    }

    /**
     * Builds the web address for the action stored in the fragment's view model index. The pair
     * counts as logged in only when first is true and second is non-null; second is then used as
     * the encrypted user name in a login link. Otherwise a redirect-entry link is used. Example:
     * index 5 with (true, "abc") gives the login link with flow changeModem, while (false, "abc")
     * or a null pair gives the redirect link with target changeModem.
     */
    private void openManageWebFlow(PairHolder<Boolean, String> logsInAccount) {
        String url = "";
        boolean isLoggedIn = logsInAccount != null && logsInAccount.first && logsInAccount.second != null;
        String userId = isLoggedIn ? logsInAccount.second : "";

        // Pick the web flow for the selected action; use the login link when an encrypted user name is present
        switch (viewModel.getSelectedIndex()) {
            case 3:
                url = "https://eam.telco.example/eam/redirectEntry.do?target=vacationRestore&source=consmobile";
                if (isLoggedIn) {
                    url = "https://shop.telco.example/customer/login?encryptedusername=" + userId
                            + "&flow=" + "vacationRestore" + "&source=consmobile";
                }
                break;
            case 5:
                url = "https://eam.telco.example/eam/redirectEntry.do?target=changeModem&source=consmobile";
                if (isLoggedIn) {
                    url = "https://shop.telco.example/customer/login?encryptedusername=" + userId
                            + "&flow=" + "changeModem" + "&source=consmobile";
                }
                break;
            case 7:
                url = "https://eam.telco.example/eam/redirectEntry.do?target=VAS&source=consmobile";
                if (isLoggedIn) {
                    url = "https://shop.telco.example/ec/login?encryptedusername=" + userId
                            + "&flow=" + "VAS" + "&source=consmobile";
                }
                break;
            case 8:
                url = "https://eam.telco.example/eam/redirectEntry.do?target=connectedVoice&source=consmobile";
                if (isLoggedIn) {
                    url = "https://shop.telco.example/ecmanage/login?encryptedusername=" + userId
                            + "&flow=" + "connectedVoice" + "&source=consmobile";
                }
                break;
            // Index 9's login link carries no flow parameter, unlike the other cases.
            case 9:
                url = "https://eam.telco.example/eam/redirectEntry.do?target=hsiECRedirect&source=consmobile";
                if (isLoggedIn) {
                    url = "https://shop.telco.example/customer/login?encryptedusername=" + userId
                            + "&source=consmobile";
                }
                break;
            case 10:
                url = "https://eam.telco.example/eam/redirectEntry.do?target=VAS&source=consmobile";
                if (isLoggedIn) {
                    url = "https://shop.telco.example/ec/login?encryptedusername=" + userId
                            + "&flow=" + "VAS" + "&source=consmobile";
                }
                break;
            // Indexes other than 3, 5, 7, 8, 9 and 10 leave the address empty, so the check below
            // opens nothing.
            default:
                break;
        }

        // The VIEW intent is handed to the host together with the browser-required message string;
        // nothing is sent when the host is missing.
        if (host != null && !url.isEmpty()) {
            host.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * Called once from onViewCreated, so the error block's title responds to taps whenever
     * showErrorBlock later makes the block visible.
     */
    private void bindErrorChatButton() {
        binding.errorBinding.titleView.setOnClickListener(this::onErrorChatClicked);
    }

    /**
     * Used both as the page name for tracking and as the prefix of several action names; it is
     * also passed to the alert adapter.
     */
    public String getAnalyticsPage() {
        return "my_services";
    }

    /**
     * Only CLOSED-style alerts react to a tap here: the tap is tracked and the home page opens
     * through the host. Other styles are ignored.
     */
    @Override
    public void onItemSelected(BannerItem alertItem) {
        switch (alertItem.getStyle()) {
            case CLOSED:
                analyticsTracker.trackAction(getAnalyticsPage(), getAnalyticsPage() + ":inactive_account_notice|button|order_new_service");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/"));
                if (host != null) {
                    host.shareContent(browserIntent, getString(R.string.your_device_needs_web_browser));
                }
                break;
        }
    }

    /**
     * VACATION_SUSPEND alerts either start the vacation-restore web flow or open chat, depending
     * on the notifications flag. SUSPENDED alerts launch the post-paid or pre-paid payment screen
     * by profile type. Other styles do nothing.
     */
    @Override
    public void onItemUpdated(BannerItem alertItem, int pageIndex) {
        switch (alertItem.getStyle()) {
            case VACATION_SUSPEND:
                if (mainViewModel.isNotificationsEnabled()) {
                    analyticsTracker.trackAction("my_services:alert_notice_suspended_vacation_blue_marble",
                            "my_services:alert_notice_suspended_vacation_blue_marble|link|restore_your_service");
                    // The index must be set before the token fetch, because openManageWebFlow
                    // reads it when the Empty outcome is handled; 3 selects the vacation-restore
                    // flow.
                    viewModel.setSelectedIndex(3);
                    mainViewModel.fetchEcShopToken();
                } else {
                    analyticsTracker.trackAction("my_services:alert_notice_suspended_vacation",
                            "my_services:alert_notice_suspended_vacation|link|chat_with_us_to_restore_your_service");

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/help/chat.html"));
                    if (host != null) {
                        host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                    }
                }
                break;
            case SUSPENDED:
                if (mainViewModel.getProfileType() == ProfileType.POST_PAID) {
                    analyticsTracker.trackAction("suspended_postpaid_account_notice",
                            "suspended_postpaid_account_notice|link|make_a_payment_to_restore_your_service");

                    // Launched through paymentLauncher so the result reaches its callback, which
                    // may redraw the layout or ask the host to retry.
                    paymentLauncher.launch(NonConfigActivity.postPaidIntent(
                            requireActivity(),
                            "my_services",
                            getString(R.string.payment_type_make_payment)
                    ));
                } else {
                    // Pre-paid accounts differ only in the action tracked, chosen by the SMS flag;
                    // the same pre-paid payment screen opens either way.
                    if (mainViewModel.isSmsEnabled()) {
                        analyticsTracker.trackAction(getAnalyticsPage(), "my_services:alert_notice|prepaid_grace_period|link|make_a_payment");
                    } else {
                        analyticsTracker.trackAction("suspended_prepaid_account_notice",
                                "suspended_prepaid_account_notice|link|restore_your_service");
                    }

                    paymentLauncher.launch(NonConfigActivity.prePaidIntent(
                            requireActivity(),
                            "my_services",
                            getString(R.string.payment_type_make_payment)
                    ));
                }
                break;
        }
    }

    /**
     * Rebuilds the tab list in a fixed order (Internet, Phone, Add-ons), recording a page view for
     * each tab added. Add-ons appears when the host is connected and the view model has Personal
     * Tech Pro or the Cyber Shield add-on, or when the host is not connected and the service model
     * marks add-ons visible. With no host there is never an Add-ons tab. Example: Internet
     * visible, Phone hidden, host connected with Tech Pro gives [Internet, Add-ons].
     */
    public void buildProductTabs() {
        products.clear();

        if (serviceModel.isInternetVisible()) {
            analyticsTracker.trackPage("my_services:internet");

            ProductWithFragmentNew internetTab = new ProductWithFragmentNew(
                    R.string.tab_internet,
                    R.drawable.ic_cloud_gray_internet,
                    FragmentType.MY_SERVICE_INTERNET,
                    R.id.tab_internet
            );
            products.add(internetTab);
        }
        if (serviceModel.isPhoneVisible()) {
            analyticsTracker.trackPage("my_services:phone");

            ProductWithFragmentNew phoneTab = new ProductWithFragmentNew(
                    R.string.tab_phone,
                    R.drawable.ic_menu_call_support,
                    FragmentType.MY_SERVICE_PHONE,
                    R.id.tab_phone
            );
            products.add(phoneTab);
        }
        if (null != host) {
            if (host.isConnected() && (viewModel.hasPersonalTechPro() || viewModel.hasCyberShieldAddOn())) {

                analyticsTracker.trackPage("my_services:add_ons");

                ProductWithFragmentNew addOnsTab = new ProductWithFragmentNew(
                        R.string.tab_add_ons,
                        R.drawable.ic_add_ons,
                        FragmentType.MY_SERVICE_ADD_ONS,
                        R.id.tab_add_ons
                );
                products.add(addOnsTab);
            } else if (!host.isConnected() && serviceModel.isAddOnVisible()) {

                ProductWithFragmentNew addOnsTab = new ProductWithFragmentNew(
                        R.string.tab_add_ons,
                        R.drawable.ic_add_ons,
                        FragmentType.MY_SERVICE_ADD_ONS,
                        R.id.tab_add_ons
                );

                analyticsTracker.trackPage("my_services:add_ons");
                products.add(addOnsTab);
            }
        }

        // With no tabs it returns before setting the adapter, attaching the mediator or adding the
        // listener, leaving the tab area as it was.
        if (products.size() == 0) {
            return;
        }

        // Clearing the tag first means the first tab's handleTabChange only sets the current tag
        // and records no switch action.
        currentTabTag = "";
        handleTabChange(getString(products.get(0).getTitle()));

        // The adapter is set only after the list is filled; the mediator then calls bindTab for
        // each position to label the tabs.
        binding.viewPager.setAdapter(pagerAdapter);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                this::bindTab)
                .attach();
        binding.tabLayout.addOnTabSelectedListener(tabSelectionListener);
    }

    /**
     * Picks the layout by profile type and account status. Pre-paid accounts have a suspended and
     * an inactive layout. Post-paid accounts map inactive to the closed layout and show active
     * services for anything else, suspended included. Vacation-suspended shows the restore layout
     * when notifications are enabled and the chat layout otherwise, for both profile types.
     */
    public void showProductStatusTabs() {
        switch (mainViewModel.getProfileType()) {
            case PRE_PAID:
                if (mainViewModel.getAccountStatus() == AccountStatus.VACATION_SUSPENDED) {
                    if (mainViewModel.isNotificationsEnabled()) {
                        showVacationRestore();
                    } else {
                        showVacationSuspended();
                    }
                } else if (mainViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
                    showSuspendedPrepaid();
                } else if (mainViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                    showInactivePrepaid();
                } else {
                    showActivePrepaid();
                }
                break;
            case POST_PAID:
                if (mainViewModel.getAccountStatus() == AccountStatus.VACATION_SUSPENDED) {
                    if (mainViewModel.isNotificationsEnabled()) {
                        showVacationRestore();
                    } else {
                        showVacationSuspended();
                    }
                } else if (mainViewModel.getAccountStatus() == AccountStatus.INACTIVE) {
                    showClosedPostpaidAccount();
                } else {
                    showActiveServices();
                }
                break;
            // Other profile types draw no status layout, but the alert list and app bar are still
            // set up below.
            default:
                break;
        }

        // Alerts and app-bar scrolling are set up after every branch, so each redraw rebuilds the
        // alert pager too.
        setupAlertList();
        configureAppBarScroll();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A context that does not implement ScreenController makes the cast throw; the exception
        // is printed and host stays null.
        try {
            host = (ScreenController) context;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment's own view model holds the selected web-flow index and tab data. The
        // MainViewModel is activity-scoped, so its state is shared with the hosting activity and
        // its other fragments.
        viewModel = new ViewModelProvider(this).get(MyServiceViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // This first read of the service model is replaced in showActiveServices and
        // showActivePrepaid before tabs are built.
        serviceModel = mainViewModel.getMyServiceModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root view itself.
        binding = HomeAlertsBindingBase.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps no view references past the view's lifetime; the fragment
        // itself may outlive its view.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the screen's page view on every resume, not only on first display.
        analyticsTracker.trackPage(getAnalyticsPage());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before handleProductStatus, because buildProductTabs sets it on
        // the pager.
        pagerAdapter = new ProductFragmentAdapter(getChildFragmentManager(), getLifecycle(), products);

        bindErrorChatButton();

        // The observer is registered before the first draw, so a Loaded outcome from the load
        // started below redraws the screen.
        observeServiceState();
        handleProductStatus();

        // Products are loaded only when no call has been made yet; otherwise the layout drawn
        // above comes from the existing status.
        if (mainViewModel.getProducts().getMyServiceAPIStatus() == CallStatus.NOT_INVOKED) {
            mainViewModel.loadProducts();
        }
    }

    /**
     * Installs a new app-bar behaviour on each call. The orientation is read once when this runs,
     * and the drag callback returns that captured value.
     */
    private void configureAppBarScroll() {
        boolean isLandscape = getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();

        CoordinatorLayout.LayoutParams layoutParams = ((CoordinatorLayout.LayoutParams) binding.appBar
                .getLayoutParams());
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                // the app bar can be dragged only in landscape mode
                return isLandscape;
            }
        });
        layoutParams.setBehavior(behavior);
    }

    private void observeServiceState() {
        // Bound to the view lifecycle, so outcomes are delivered only while the view exists and
        // observation starts again with each new view.
        mainViewModel.getOutcomes().observe(getViewLifecycleOwner(), this::onServiceStateChanged);
    }

    /**
     * Routes each outcome. Loaded redraws the layout. Empty carries the logged-in pair for the web
     * flow. Message posts a result to child fragments. Null data or any other outcome type matches
     * no branch and is ignored.
     */
    private void onServiceStateChanged(Resource<Outcome> resource) {
        Outcome outcome = resource.getData();

        if (outcome instanceof Outcome.Loaded) {
            handleProductStatus();
        } else if (outcome instanceof Outcome.Empty) {
            Outcome.Empty emptyOutcome = (Outcome.Empty) outcome;
            // Unchecked cast: the Empty value is assumed to be a Boolean/String pair;
            // openManageWebFlow tolerates a null pair.
            PairHolder<Boolean, String> logsInAccount = (PairHolder<Boolean, String>)
                    emptyOutcome.value;
            openManageWebFlow(logsInAccount);
        } else if (outcome instanceof Outcome.Message) {
            Bundle bundle = new Bundle();
            bundle.putInt("identifier-key", 200);
            // Posted on the child fragment manager under the request key named after the internet
            // page, so a listener registered there for that key receives the bundle with value
            // 200.
            getChildFragmentManager().setFragmentResult("MyServiceInternetFragment",
                    bundle);
        }
    }

    /**
     * Builds the alert pager from the suspended and inactive alerts in the main view model's
     * home-alert data, with this fragment as the listener for alert taps. The indicator row is
     * made visible only when there are at least two alerts; with one alert it keeps its earlier
     * visibility.
     */
    private void setupAlertList() {
        homeAlertData = mainViewModel.getHomeAlerts();
        alerts = homeAlertData.getSuspendedInactiveBrightspeedAlerts();
        alertAdapter = new PageStateAdapter(this, alerts,
                getAnalyticsPage());
        alertAdapter.setListener(this);

        if (alerts.size() > 1) {
            binding.alertTabLayout.setVisibility(View.VISIBLE);
        }
        binding.alertPager.setAdapter(alertAdapter);
        new TabLayoutMediator(binding.alertTabLayout, binding.alertPager,
                (tabL, position) -> setupTabPlaceholder(tabL, position))
                .attach();
    }

    /**
     * Leaves each alert tab without text or icon.
     */
    private static void setupTabPlaceholder(TabLayout.Tab tab, int position) {
        // no-op
    }

    /**
     * Opens the chat page through BrowserLauncher with the fragment's context instead of the host,
     * so this path does not depend on host being set.
     */
    private void onErrorChatClicked(View v) {
        analyticsTracker.trackAction("my_services:products_unknown_error_msg",
                "my_services:products_unknown_error_msg|link|chat_for_assistance");
        BrowserLauncher.open(requireContext(), "https://www.telco.example/home/help/chat.html");
    }

    /**
     * Button handler for the closed post-paid layout; it opens the return-label help page through
     * the host.
     */
    private void onReturnShippingClicked(View v) {
        analyticsTracker.trackAction(getAnalyticsPage(), "my_services:equipment|button|get_a_free_return_shipping_label");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.telco.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html"));
        if (host != null) {
            host.shareContent(browserIntent, getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * Button handler for the inactive pre-paid layout; its tracking and page match
     * onReturnShippingClicked.
     */
    private void onModemReturnClicked(View v) {
        analyticsTracker.trackAction(getAnalyticsPage(), "my_services:equipment|button|get_a_free_return_shipping_label");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.telco.example/home/help/internet/modems-and-routers/how-to-pack-and-return-the-modem.html"));
        if (host != null) {
            host.shareContent(browserIntent, getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * Always launches the pre-paid payment screen with source "billing". The result is handled by
     * the paymentLauncher callback.
     */
    private void onMakePaymentClicked(View v) {
        analyticsTracker.trackAction(getAnalyticsPage(), "my_services:suspended_account|button|make_payment_to_restore_service");
        paymentLauncher.launch(NonConfigActivity.prePaidIntent(
                requireActivity(),
                "billing",
                getString(R.string.payment_type_make_payment)
        ));
    }

    /**
     * Tracks by profile type, then follows the same path as the vacation alert: index 3 first,
     * then the token fetch, whose Empty outcome opens the restore web flow.
     */
    private void onRestoreVacationClicked(View v) {
        if (mainViewModel.getProfileType() == ProfileType.POST_PAID) {
            analyticsTracker.trackAction(getAnalyticsPage(),
                    "my_services:postpaid_suspended_vacation_blue_marble|button|restore_your_service");
        } else {
            analyticsTracker.trackAction(getAnalyticsPage(),
                    "my_services:prepaid_suspended_vacation_blue_marble|button|restore_your_service");
        }
        viewModel.setSelectedIndex(3);
        mainViewModel.fetchEcShopToken();
    }

    /**
     * Chat button on the vacation-suspended layout; tracking differs by profile type, and the
     * destination is the same.
     */
    private void onVacationChatClicked(View v) {
        if (mainViewModel.getProfileType() == ProfileType.POST_PAID) {
            analyticsTracker.trackAction(getAnalyticsPage(),
                    "my_services:postpaid_suspended_vacation|button|chat_with_us");
        } else {
            analyticsTracker.trackAction(getAnalyticsPage(),
                    "my_services:prepaid_suspended_vacation|button|chat_with_us");
        }

        Intent chatIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.telco.example/home/help/chat.html"));
        if (host != null) {
            host.shareContent(chatIntent, getString(R.string.your_device_needs_web_browser));
        }
    }

    /**
     * Hides every notice block and shows the title, tabs and pager. It re-reads the service model
     * so the tabs use the main view model's current data rather than the copy from onCreate.
     */
    private void showActiveServices() {
        binding.suspendedBinding.getRoot().setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.closedBinding.getRoot().setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.errorBinding.getRoot().setVisibility(View.GONE);

        serviceModel = mainViewModel.getMyServiceModel();
        buildProductTabs();
    }

    /**
     * Same visibility result as showActiveServices for pre-paid accounts, followed by the same tab
     * rebuild.
     */
    private void showActivePrepaid() {
        binding.suspendedBinding.getRoot().setVisibility(View.GONE);
        binding.errorBinding.getRoot().setVisibility(View.GONE);
        binding.closedBinding.getRoot().setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.VISIBLE);

        serviceModel = mainViewModel.getMyServiceModel();
        buildProductTabs();
    }

    /**
     * Vacation layout when notifications are off: hides the product tabs and title, fills the
     * suspended block with vacation text and wires its button to chat.
     */
    private void showVacationSuspended() {
        if (mainViewModel.getProfileType() == ProfileType.POST_PAID) {
            analyticsTracker.trackPage("my_services:postpaid_suspended_vacation");
        } else {
            analyticsTracker.trackPage("my_services:prepaid_suspended_vacation");
        }
        binding.titleText.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.suspendedBinding.getRoot().setVisibility(View.VISIBLE);
        binding.suspendedBinding.titleText.setText(getResources().getString(R.string.vacation_suspend_subtitle_one));
        binding.suspendedBinding.subtitleText.setText(getResources().getString(R.string.vacation_suspend_subtitle_two));
        binding.suspendedBinding.actionButton.setText(getResources().getString(R.string.chat_with_us));
        binding.suspendedBinding.actionButton.setOnClickListener(this::onVacationChatClicked);
    }

    /**
     * Vacation layout when notifications are on: the suspended block offers restore, whose button
     * starts the restore web flow.
     */
    private void showVacationRestore() {
        if (mainViewModel.getProfileType() == ProfileType.PRE_PAID) {
            analyticsTracker.trackPage("my_services:prepaid_suspended_vacation_blue_marble");
        } else {
            analyticsTracker.trackPage("my_services:postpaid_suspended_vacation_blue_marble");
        }

        binding.titleText.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.suspendedBinding.getRoot().setVisibility(View.VISIBLE);
        binding.suspendedBinding.titleText.setText(getResources().getString(R.string.vacation_suspend_subtitle_one));
        binding.suspendedBinding.subtitleText.setText(getResources().getString(R.string.vacation_suspend_can_remove_vacation));
        binding.suspendedBinding.actionButton.setText(getResources().getString(R.string.vacation_suspend_restore_your_service));
        binding.suspendedBinding.actionButton.setOnClickListener(this::onRestoreVacationClicked);
    }

    /**
     * Inactive pre-paid layout: the title stays visible but its text changes to the disconnected
     * message. The closed block's button opens the return-label page, and the product tabs are
     * hidden. Suspended and error blocks are not touched here.
     */
    private void showInactivePrepaid() {
        analyticsTracker.trackPage("my_services:inactive_prepaid_account");
        binding.titleText.setText(getString(R.string.services_disconnected));
        binding.closedBinding.getRoot().setVisibility(View.VISIBLE);
        binding.closedBinding.actionButton.setOnClickListener(this::onModemReturnClicked);
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.disconnectedView.setVisibility(View.VISIBLE);
    }

    /**
     * Suspended pre-paid layout. With SMS enabled it shows grace-period text and hides the button;
     * otherwise it shows restore text with a payment button.
     */
    private void showSuspendedPrepaid() {
        analyticsTracker.trackPage("my_services:suspended_prepaid_account");
        binding.titleText.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.suspendedBinding.getRoot().setVisibility(View.VISIBLE);

        if (mainViewModel.isSmsEnabled()) {
            binding.suspendedBinding.titleText.setText(getResources().getString(
                    R.string.my_service_grace_period_message_one));
            binding.suspendedBinding.subtitleText.setText(getResources().getString(
                    R.string.my_service_grace_period_message_two));
            binding.suspendedBinding.actionButton.setVisibility(View.GONE);
        } else {
            binding.suspendedBinding.titleText.setText(getResources().getString(
                    R.string.all_services_suspended_temp));
            binding.suspendedBinding.subtitleText.setText(getResources().getString(
                    R.string.restore_in_minutes));
            binding.suspendedBinding.actionButton.setText(getResources().getString(
                    R.string.make_payment_to_restore_service));
        }

        // The payment handler is attached in both branches, including when the button was hidden
        // above.
        binding.suspendedBinding.actionButton.setOnClickListener(this::onMakePaymentClicked);
    }

    /**
     * Closed post-paid layout, shaped like the inactive pre-paid one but with its own page name
     * and button handler.
     */
    private void showClosedPostpaidAccount() {
        analyticsTracker.trackPage("my_services:closed_postpaid_account");
        binding.titleText.setText(getString(R.string.services_disconnected));
        binding.closedBinding.getRoot().setVisibility(View.VISIBLE);
        binding.closedBinding.actionButton.setOnClickListener(this::onReturnShippingClicked);
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.disconnectedView.setVisibility(View.VISIBLE);
    }

    /**
     * Suspended accounts return before any view or tracking change, so their current layout is
     * kept. Otherwise the tabs are hidden, two page views are recorded and the error block is
     * shown.
     */
    private void showProductUnknown() {
        if (mainViewModel.getAccountStatus() == AccountStatus.SUSPENDED) {
            return;
        }
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        analyticsTracker.trackPage("my_services:tech_error_products_unknown");
        analyticsTracker.trackPage("my_services:products_unknown_error_msg");
        showErrorBlock(getResources().getString(R.string.product_unknown_message),
                getResources().getString(R.string.chat_for_assistance));
    }

    /**
     * Shows the error block on a pink card with the given message and action label and hides the
     * product tabs. The block's own action view is hidden, while the binding's flags set the
     * action shown, the icon shown and the alert hidden.
     */
    private void showErrorBlock(String message, String actionMessage) {
        binding.errorBinding.getRoot().setVisibility(View.VISIBLE);
        binding.tabLayout.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.errorBinding.actionView.setVisibility(View.GONE);
        binding.errorBinding.alertCard.setBackgroundColor(ContextCompat.getColor(requireContext(),
                R.color.cl_pink));
        binding.errorBinding.setShowAction(true);
        binding.errorBinding.setAlertMessage(message);
        binding.errorBinding.setShowIcon(true);
        binding.errorBinding.setActionLabel(actionMessage);
        binding.errorBinding.setShowAlert(false);
        binding.errorBinding.alertIcon.setImageResource(R.drawable.ic_error);
    }

    /**
     * Matches the label case-insensitively against the three tab names. If a tag is already set,
     * it records a switch action on that previous page, naming the new tab; then it stores the new
     * page's tag. Example: Internet first gives no action and a tag from the view model; choosing
     * Phone next tracks that name + "|tab|link|phone" and sets "my_services|phone". A null or
     * unmatched title changes nothing.
     */
    private void handleTabChange(String title) {
        if (title == null) {
            return;
        }
        if (title.equalsIgnoreCase(getString(R.string.tab_internet))) {
            if (!currentTabTag.isEmpty()) {
                analyticsTracker.trackAction(currentTabTag, currentTabTag + "|tab|link|internet");
            }
            currentTabTag = viewModel.getAnalyticsPageName();
        } else if (title.equalsIgnoreCase(getString(R.string.tab_phone))) {
            if (!currentTabTag.isEmpty()) {
                analyticsTracker.trackAction(currentTabTag, currentTabTag + "|tab|link|phone");
            }
            currentTabTag = "my_services|phone";
        } else if (title.equalsIgnoreCase(getString(R.string.tab_add_ons))) {
            if (!currentTabTag.isEmpty()) {
                analyticsTracker.trackAction(currentTabTag, currentTabTag + "|tab|link|add_ons");
            }
            currentTabTag = "my_services|add_ons";
        }
    }

    /**
     * Called by the tab mediator for each pager position; positions index the same products list
     * the adapter was built on, so tab and page stay aligned.
     */
    private void bindTab(TabLayout.Tab tab, int pos) {
        ProductWithFragmentNew product = products.get(pos);
        tab.setText(product.getTitle());
        tab.setIcon(product.getIcon());
        tab.setContentDescription(product.getTitle());
        tab.setId(product.getId());
    }
}
