/*
 * Hosts the bill screen: a view pager of three bill pages kept in step with a custom tab strip, a
 * TabLayout and the header, plus call, chat and bill-tour actions driven by the view model.
 * onCreate runs initViews, which loads bill data and copies account and billing state from app
 * into the view model, then wires the header and registers a local receiver for service outage
 * broadcasts that onDestroy removes. Page changes from selectTab or a swipe flow into
 * onPageSelected, which updates the tab strip, header selection and the adapter's position. As the
 * header's listener it shows or hides tooltips by broadcasting toolTipsChange with the screen x of
 * the second and third tabs.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.MyBillPagerAdapter;
import com.galnodex.ctl_droid_wrap.custom.GalnodexViewPager;
import com.galnodex.ctl_droid_wrap.databinding.MyBillBinding;
import com.galnodex.ctl_droid_wrap.listeners.HeaderListener;
import com.galnodex.ctl_droid_wrap.listeners.BillHostCallback;
import com.galnodex.ctl_droid_wrap.model.BillSummary;
import com.galnodex.ctl_droid_wrap.viewmodel.PaymentHistoryViewModel;
import com.galnodex.ctl_droid_wrap.view.Tab;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Bill screen that has three tabs for Current Statement, Past Statements, Payment History
 */
public class MyBillActivity extends BaseActivity implements HeaderListener, BillHostCallback {
    /**
     * Pager of bill pages; its current item drives tab selection, header state and which analytics
     * prefix trackClick uses.
     */
    private GalnodexViewPager viewPager;
    private MyBillPagerAdapter pagerAdapter;

    private PaymentHistoryViewModel viewModel;
    private MyBillBinding binding;

    /**
     * Assigned from the binding only after initViews returns, so code that can run earlier checks
     * it for null.
     */
    private Header header;
    /**
     * Custom tab strip; selectTab is its click callback, and showToolTips reads its tab views for
     * their positions.
     */
    Tab tabView;

    /**
     * Kept so onDestroy unregisters the receiver from the same manager it was registered with.
     */
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Receives the local serviceOutage broadcast registered in onCreate and asks the header to
     * refresh its outage state.
     */
    private BroadcastReceiver outageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (header != null)
                header.refreshServiceOutage();
        }
    };

    TabLayout tabLayout;

    /**
     * Enable Hamburger menu in header.
     */
    private void enableHeaderIcon() {
        // Restores full opacity and input after showToolTips disabled the button; runs when
        // tooltips hide or a page other than the first is selected.
        if (header != null) {
            //enable hamburger menu
            if (header.findViewById(R.id.headerOverview) != null) {
                header.findViewById(R.id.headerOverview).setEnabled(true);
                header.findViewById(R.id.headerOverview).setAlpha(1F);
            }
        }
    }

    /**
     * Observe Call button clicks.
     */
    private void observeCallClicks() {
        // onCallClicked runs on each emission; the emitted BillSummary is not used.
        viewModel.getCallClicked().observe(this, this::onCallClicked);
        // Marks the bill tab as selected in the bottom navigation.
        binding.bottomNavigation.setMyBill(true);
    }

    /**
     * When user clicks Call button
     */
    private void onCallClicked(BillSummary c) {
        // Tracked under the prefix of the current page, then the billing number from app's contact
        // info is offered in the dialer.
        trackClick("call");
        dialSupport(app.getContactInfo().getBillingPhoneNumber());
    }

    private void selectTab(int position) {
        // Changing the item triggers onPageSelected, which updates the tabs, header and adapter,
        // so nothing else is needed here.
        viewPager.setCurrentItem(position);
    }

    /**
     * When user clicks Chat button
     */
    private void onChatClicked(BillSummary c) {
        trackClick("chat");
        launchIntent(
                new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.provider.example/home/help/contact.html/?team=tech&team=care")
                )
        );
    }

    /**
     * When user clicks Bill Tour button
     */
    private void onBillTourClicked(BillSummary c) {
        trackClick("tour_bill");
        Intent intent = new Intent(this, SupportOptionsActivity.class);
        // The support screen receives the name Billing and the support flag true.
        intent.putExtra("name", "Billing");
        intent.putExtra("support", true);
        startActivity(intent);
    }

    /**
     * Dial the contact number.
     *
     * @param phoneNumber Contact number.
     */
    private void dialSupport(String phoneNumber) {
        // ACTION_DIAL only fills in the number; the user places the call. The number is appended
        // to the tel string resource without further formatting.
        final Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(getString(R.string.tel) + phoneNumber));
        startActivity(Intent.createChooser(callIntent, getString(R.string.contact_us)));
    }

    /**
     * Update pager position to the Bill pager.
     *
     * @param position Position of the pager.
     */
    private void updatePagerPosition(int position) {
        // Called from both onPageSelected and onPageScrolled, so the adapter sees the leftmost
        // visible page during a swipe and the settled page once it ends.
        pagerAdapter.setCurrentPosition(position);
    }

    /**
     * Set overview button selection if the current page id Bill Overview.
     */
    private void refreshHeaderForPage() {
        // Only selects the overview on the first page; other pages keep the state onPageSelected
        // gave them.
        if (viewPager != null && viewPager.getCurrentItem() == 0) {
            header.selectOverview();
        }
    }

    /**
     * Initialize with default data.
     */
    private void initViews(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_bill);
        viewModel = new ViewModelProvider(this).get(PaymentHistoryViewModel.class);
        // ViewModelProvider keeps the view model across configuration changes, so data is loaded
        // only for a fresh start or when none was kept.
        if (savedInstanceState == null || viewModel.getBillData() == null) {
            /*
             * Load bill data when there is no saved state or no data yet.
             */
            viewModel.loadBillData();
        }

        /**
         * Observe Call button clicks.
         */
        observeCallClicks();

        binding.setViewModel(viewModel);
        // App state is copied into the bill data after loading; onResume copies account details,
        // billing info and account again.
        if (viewModel.getBillData() != null && app.getAccountDetails() != null)
            viewModel.getBillData().setAccountDetails(app.getAccountDetails());
        // Bill items are replaced only when app holds a non-empty list; otherwise the bill data
        // keeps the items it already has.
        if (app.getBillDetails() != null && app.getBillDetails().getItems() != null && !app.getBillDetails().getItems().isEmpty())
            viewModel.getBillData().setBillItems(app.getBillDetails().getItems());
        if (viewModel.getBillData() != null && app.getBillingInfo() != null)
            viewModel.getBillData().setBillingInfo(app.getBillingInfo());
        if (viewModel != null && app.getAccount() != null)
            viewModel.setAccount(app.getAccount());
        if (viewModel != null)
            viewModel.setThemeColor(ContextCompat.getColor(this, R.color.my_ctl_blue));
        // The pager is built before tabView is looked up; its listener only uses tabView when a
        // page is selected later.
        setupViewPager();

        /**
         * Observe Chat button clicks.
         */
        observeChatClicks();
        /**
         * Observe Tour button clicks.
         */
        observeTourClicks();

        tabView = findViewById(R.id.tab_custom);
        ArrayList<String> tabs = new ArrayList<>();
        // The three labels follow the pager's page order, so a label's index equals the page index
        // passed to selectTab.
        tabs.add("Current Statement");
        tabs.add("Past Statements");
        tabs.add("Payment History");
        tabView.setTabs(tabs, this::selectTab);

    }

    /**
     * Observe Chat button clicks.
     */
    private void observeChatClicks() {
        viewModel.getChatClicked().observe(this, this::onChatClicked);
    }

    /**
     * Observe Bill tour button clicks.
     */
    private void observeTourClicks() {
        viewModel.getTourClicked().observe(this, this::onBillTourClicked);
    }

    /**
     * Initialize bill pager and listener to the pager.
     */
    private void setupViewPager() {
        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new MyBillPagerAdapter(this, getSupportFragmentManager());
        // A limit of 3 keeps every page retained on either side of the current one, since no page
        // is more than two away.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * Sync the tab selection and header state with the selected page.
             */
            @Override
            public void onPageSelected(int position) {
                // The custom tabs follow the pager whether the change came from a swipe or from
                // selectTab.
                tabView.setCurrentTabSelected(position);
                if (position == 0) {
                    header.selectOverview();
                } else {
                    // Leaving the first page also closes any shown tooltips and re-enables the
                    // header button they disabled.
                    header.deselectOverview();
                    if (header != null) {
                        if (header.overviewListener != null) {
                            header.overviewListener.hideToolTips();
                        }
                    }
                    enableHeaderIcon();
                }
                updatePagerPosition(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position here is the leftmost page currently shown, so mid-swipe from page 0 to
                // page 1 it stays 0.
                updatePagerPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The TabLayout reads titles from the pager adapter and follows the pager alongside the
        // custom tab strip.
        tabLayout = findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Track bill screen option clicks.
     *
     * @param action Selected option.
     */
    private void trackClick(String action) {
        // The prefix comes from the adapter's title for the current page; Payment History with
        // action call sends my_bill|payment_history|icon|call. A title matching no case sends
        // nothing.
        int position = viewPager.getCurrentItem();
        String name = String.valueOf(pagerAdapter.getPageTitle(position));
        switch (name) {
            case "Current Statement":
                app.trackAction("my_bill|current_bill|icon|" + action);
                break;
            case "Past Statements":
                app.trackAction("my_bill|past_statements|icon|" + action);
                break;
            case "Payment History":
                app.trackAction("my_bill|payment_history|icon|" + action);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Goes to the home activity instead of the default back behaviour, which is never invoked:
        // CLEAR_TOP removes activities above an existing home instance in the task, and the extra
        // Is from home is set true.
        prepareHomeNavigation();

        Intent intent = new Intent(this, getHomeActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Is from home", true);
        startActivity(intent);
    }


    /**
     * Called when the activity starts.
     *
     * @param savedInstanceState the activity's previous state, null if it is a new instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Initialized view data.
         */
        initViews(savedInstanceState);
        // header is assigned after initViews has built the pager and tabs; the outage receiver
        // guards against it being null and the page listener only runs later.
        header = binding.header;
        header.setOverviewListener(this);
        // WebView debugging is turned on when the prod string resource is not a substring of PROD;
        // a value of DEV enables it, PROD leaves it off.
        if (!"PROD".contains(this.getString(R.string.prod))) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Registered in onCreate and removed in onDestroy, so outage broadcasts reach the header
        // for the activity's whole lifetime.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        /*
         * Register the BroadcastReceiver
         */
        localBroadcastManager.registerReceiver(outageReceiver,
                new IntentFilter("serviceOutage"));
    }

    @Override
    protected void onDestroy() {
        /*
         * Unregister receiver
         */
        localBroadcastManager.unregisterReceiver(
                outageReceiver
        );
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * Track the bill screen.
         */
        app.trackState("my_bill");
        // The header and account label are refreshed on every resume, not only at creation.
        if (header != null) {
            header.refreshHeader();
            header.updateMenuState();
            if (header.findViewById(R.id.headerAccountNumber) != null)
                ((TextView) header.findViewById(R.id.headerAccountNumber)).setText(getAccountLabel());
        }
        // Re-copies account details, billing info, account and theme color from app on each
        // resume; bill items are not copied again here.
        viewModel.getBillData().setAccountDetails(app.getAccountDetails());
        viewModel.getBillData().setBillingInfo(app.getBillingInfo());
        viewModel.setAccount(app.getAccount());
        viewModel.setThemeColor(ContextCompat.getColor(this, R.color.my_ctl_blue));
        // Runs after the header refresh so the overview is selected whenever the first page is
        // showing.
        refreshHeaderForPage();
    }

    @Override
    public void showToolTips() {
        // Needs at least three tab views because it reads the second and third; with fewer,
        // nothing happens.
        if (tabView.tabViews.size() >= 3) {
            if (header != null && header.closeTipLayout != null)
                header.closeTipLayout.setVisibility(View.VISIBLE);

            int[] location2ndTab = {0, 0};
            int[] location3rdTab = {0, 0};

            tabView.tabViews.get(1).getLocationOnScreen(location2ndTab);
            tabView.tabViews.get(2).getLocationOnScreen(location3rdTab);

            // Only the x coordinates, index 0 of each location array, are sent as location2ndTab
            // and location3rdTab along with change_type show.
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("toolTipsChange").putExtra("change_type", "show")
                    .putExtra("location2ndTab", location2ndTab[0])
                    .putExtra("location3rdTab", location3rdTab[0]));
            if (header != null) {
                //disable hamburger menu while tooltips are shown
                if (header.findViewById(R.id.headerOverview) != null) {
                    // The header button stays disabled and dimmed to alpha 0.1 until hideToolTips
                    // or a page change calls enableHeaderIcon.
                    header.findViewById(R.id.headerOverview).setEnabled(false);
                    header.findViewById(R.id.headerOverview).setAlpha(0.1f);
                }
            }
        }
    }

    @Override
    public void hideToolTips() {
        if (header != null && header.closeTipLayout != null) {
            header.closeTipLayout.setVisibility(View.GONE);
        }

        // Sends change_type hide with no positions, then restores the header button.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("toolTipsChange").putExtra("change_type", "hide"));
        enableHeaderIcon();
    }

    /**
     * Null until a page calls setPageName; the latest call wins.
     */
    private String pageName;

    /** A bill page names itself for the analytics when it shows. */
    @Override
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    /** The header's notifications button: nothing beyond the header's own handling (as on the prepaid bill screen). */
    @Override
    public void onNotificationClick() {
    }
}
