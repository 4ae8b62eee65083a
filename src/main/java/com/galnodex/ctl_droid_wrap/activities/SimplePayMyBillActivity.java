/*
 * Shows a three-page bill screen (next statement, past statements, transaction history) and
 * fetches the billing account's invoice statements with a POST request. onCreate stores the
 * application object, starts the statement request, then builds the views, the pager and the
 * view-model observers. The response handler reaches into the pager adapter's fragments at
 * positions 0 and 1 to push statements, messages or error text. A custom tab bar, a TabLayout and
 * the pager are kept in step through listeners. Analytics strings are prefixed with a page name
 * that is derived once from the current pager item unless set explicitly.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.StatementPagerAdapter;
import com.galnodex.ctl_droid_wrap.binding.ActivitySimplePayMyBillBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.MyBillPayViewPager;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayMyBillNextStatementFragment;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayMyBillPastStatementFragment;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayMyBillTransactionHistoryFragment;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.BillHostCallback;
import com.galnodex.ctl_droid_wrap.listeners.HeaderListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.model.AccountRequest;
import com.galnodex.ctl_droid_wrap.model.BillDetails;
import com.galnodex.ctl_droid_wrap.model.StatementListRequest;
import com.galnodex.ctl_droid_wrap.view.Tab;
import com.galnodex.ctl_droid_wrap.viewmodel.BillPayEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.BillPayViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplePayMyBillActivity extends BaseActivity implements BillHostCallback, HeaderListener, NotificationListener {
    /**
     * Cached analytics prefix; once non-empty, getPageName returns it unchanged until setPageName
     * replaces it.
     */
    String pageName;
    Header header;
    ActivitySimplePayMyBillBinding binding;
    private GalnoDex application;
    private MyBillPayViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Order matters: index 0 is the next-statement fragment, 1 the past-statement fragment and 2
     * the history fragment, and the casts in the response handlers rely on it.
     */
    List<Fragment> fragments = new ArrayList<>();
    private StatementPagerAdapter pagerAdapter;
    private BillPayViewModel billViewModel;

    /**
     * Does nothing unless both the header and its headerOverview view exist; otherwise it
     * re-enables that view and restores it to full opacity.
     */
    private void enableHeaderImage() {
        if (header != null) {
            if (header.findViewById(R.id.headerOverview) != null) {
                header.findViewById(R.id.headerOverview).setEnabled(true);
                header.findViewById(R.id.headerOverview).setAlpha(1F);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void loadStatements() {
        // Every exit path hides this loader again: the missing-account return, onSuccess and
        // onFailure.
        showLoader();
        StatementListRequest statementListRequest = new StatementListRequest();
        AccountRequest accountRequest = new AccountRequest();
        // The "BAID" id type is paired with the billing account number set just below.
        accountRequest.setIdType("BAID");
        // Any null in the chain from application to account number skips the request entirely and
        // shows an empty error message in the fragments instead.
        if (application != null && application.getUserSession() != null
                && application.getUserSession().getAccountInfo() != null
                && application.getUserSession().getAccountInfo().getBillingAccount() != null
                && application.getUserSession().getAccountInfo().getBillingAccount().getAccountNumber() != null)
            accountRequest.setIdValue(application.getUserSession().getAccountInfo().getBillingAccount().getAccountNumber());
        else {
            // Guards the error display so that any exception thrown while updating the fragments
            // is only logged.
            try {
                hideLoader();
                showStatementError("");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Asks for every statement type; the request object is serialized with Gson as the POST
        // body.
        statementListRequest.setStatementType("ALL");
        statementListRequest.setAccount(accountRequest);
        makeApiCall("POST", getInvoiceUrl(),
                new Gson().toJson(statementListRequest), false, new ApiCallback() {

                    @Override
                    public void onSuccess(String response) {
                        hideLoader();
                        try {
                            JSONObject json = new JSONObject(response);
                            // Success needs statusInfo.status to equal "Success" ignoring case;
                            // the "response" field is itself a JSON string that Gson parses into
                            // BillDetails, which is stored on the application before both
                            // fragments are updated.
                            if (json.optJSONObject("statusInfo") != null && (json.getJSONObject("statusInfo").getString("status").equalsIgnoreCase("Success"))) {
                                BillDetails bill_Response = new GsonBuilder().create().fromJson(json.getString("response"),
                                        BillDetails.class);
                                application.setBillDetails(bill_Response);
                                if (viewPager.getAdapter() != null) {
                                    ((SimplePayMyBillPastStatementFragment) ((StatementPagerAdapter) viewPager.getAdapter()).getFragment(1)).setStatements(bill_Response.getStatements());
                                    ((SimplePayMyBillNextStatementFragment) ((StatementPagerAdapter) viewPager.getAdapter()).getFragment(0)).showInvoiceDetails(true, json.getJSONObject("statusInfo").getString("message"));
                                }
                            } else if (json.optJSONObject("statusInfo") != null && (json.getJSONObject("statusInfo").getString("status").equalsIgnoreCase("failure"))) {
                                // On a "failure" status both fragments receive the server's
                                // message as error text; with any other status, or no statusInfo
                                // at all, only the loader is hidden.
                                if (viewPager.getAdapter() != null) {
                                    ((SimplePayMyBillNextStatementFragment) ((StatementPagerAdapter) viewPager.getAdapter()).getFragment(0)).showInvoiceDetails(false, json.getJSONObject("statusInfo").getString("message"));
                                    ((SimplePayMyBillPastStatementFragment) ((StatementPagerAdapter) viewPager.getAdapter()).getFragment(1)).setScreenName(json.getJSONObject("statusInfo").getString("message"));
                                }
                            }

                        } catch (JSONException e) {
                            e.getMessage();
                            e.printStackTrace();
                            // Parse errors and casting errors are routed to the same fragment
                            // error display as a failed request.
                            showStatementError(e.getMessage());

                        } catch (Exception e) {
                            e.getMessage();
                            e.printStackTrace();
                            showStatementError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String errorLog) {
                        // Transport failures update the fragments and also raise a generic alert
                        // dialog.
                        hideLoader();
                        showStatementError(errorLog);
                        showAlert(getString(R.string.something_went_wrong), false);
                    }
                });
    }

    /**
     * Tab labels are added in the same order as the fragments, so a tab position maps directly to
     * a pager page.
     */
    private void setupTabsAndPager() {
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add(getResources().getString(R.string.simplepay_next_statement));
        tabList.add(getResources().getString(R.string.simplepay_past_statement));
        tabList.add(getResources().getString(R.string.simplepay_transaction_history));

        // Tapping the custom tab bar moves the pager; the pager's page listener then marks the
        // same tab selected, keeping both in step.
        binding.tabBar.setTabs(tabList, new Tab.TabSelectListener() {
            @Override
            public void onTabSelected(int tabPosition) {
                binding.spMybillViewpager.setCurrentItem(tabPosition);
            }
        });

        fragments.add(new SimplePayMyBillNextStatementFragment());
        fragments.add(new SimplePayMyBillPastStatementFragment());
        fragments.add(new SimplePayMyBillTransactionHistoryFragment());
        pagerAdapter = new StatementPagerAdapter(
                this, getSupportFragmentManager(), fragments);

        // Keeps all three pages alive when off screen instead of destroying them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        // The TabLayout also follows the pager, so two tab widgets track the same page.
        tabLayout.setupWithViewPager(viewPager);
        // Analytics tracking for tab selection
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, with a cached page name "my_bill|next_statement", selecting tab 1
                // logs "my_bill|next_statement|tab|link|past_statements", because the prefix is
                // not recomputed per tab.
                switch (tab.getPosition()) {
                    case 0:
                        application.trackEvent(getPageName() + "|tab|link|next_statements");
                        break;
                    case 1:
                        application.trackEvent(getPageName() + "|tab|link|past_statements");
                        break;
                    case 2:
                        application.trackEvent(getPageName() + "|tab|link|transaction_history");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only leaving the first page hides the tutorial icon and forwards a help click to
                // the header's overview listener, which initViews sets to this activity.
                if (position != 0) {
                    header.hideTutorialIcon();
                    if (header.overviewListener != null) {
                        header.overviewListener.onHelpClick();
                    }
                    enableHeaderImage();
                }

                binding.tabBar.setCurrentTabSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null) {
            // Only position 2 from the "Current Position" extra is honoured; any other value, or a
            // missing key (getInt returns 0), opens page 0.
            int position = intentBundle.getInt("Current Position");
            if (position == 2)
                viewPager.setCurrentItem(position);
            else
                viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    private void openUrl(String url) {
        // Opens the URL through ACTION_VIEW using the base class's launchIntent.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        launchIntent(browserIntent);
    }

    private void dialPhone(String phoneNumber) {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // Prefixes the number with "tel:" so the dialer opens prefilled; a chooser titled "Call
        // Us" lets the user pick the app.
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(Intent.createChooser(callIntent, "Call Us"));
    }

    private void showStatementError(String errorLog) {
        // Does nothing until the adapter is attached; otherwise page 0 gets a failed invoice state
        // and page 1 gets the message as its screen text.
        if (viewPager.getAdapter() != null) {
            ((SimplePayMyBillNextStatementFragment) ((StatementPagerAdapter) viewPager.getAdapter()).getFragment(0)).showInvoiceDetails(false, errorLog);
            ((SimplePayMyBillPastStatementFragment) ((StatementPagerAdapter) viewPager.getAdapter()).getFragment(1)).setScreenName(errorLog);
        }
    }

    private void observeCallUsClicks() {
        // Each call-us event dials the customer-care number from the application's contact config
        // and logs an analytics event.
        billViewModel.getCallUsEvent().observe(this, new Observer<BillPayEvent>() {
            @Override
            public void onChanged(BillPayEvent event) {
                dialPhone(application.getContactConfig().getCustomerCarePhone());
                application.trackEvent(getPageName() + "|icon|call_us");
            }
        });
    }

    private void observeChatClicks() {
        billViewModel.getChatEvent().observe(this, new Observer<BillPayEvent>() {
            @Override
            public void onChanged(BillPayEvent event) {
                // Each chat event opens a fixed help page in the browser and logs an analytics
                // event.
                openUrl("http://www.provider.example/help/chat/");
                application.trackEvent(getPageName() + "|icon|lets_chat");
            }
        });
    }

    private void initViews(Bundle savedBundle) {
        // The binding owns the content view; the pager and tabs are looked up by id in that same
        // layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_pay_my_bill);
        billViewModel = new ViewModelProvider(this).get(BillPayViewModel.class);
        viewPager = findViewById(R.id.sp_mybill_viewpager);
        tabLayout = findViewById(R.id.sp_mybill_tabs);

        header = findViewById(R.id.header);
        // This activity receives the header's overview and notification callbacks, and both
        // handlers below are empty.
        header.setOverviewListener(this);
        header.setNotificationListener(this);

        setupTabsAndPager();

        // ViewModelProvider returns the same view model across configuration changes, so bill info
        // is reloaded only on a fresh start or when the retained view model has none.
        if (savedBundle == null || billViewModel.getBillInfo() == null)
        billViewModel.loadBillInfo();

        binding.setViewModel(billViewModel);

        observeChatClicks();
        observeCallUsClicks();
    }

    //enable scroll
    public void enablePaging() {
        // Called from onResume, so swiping is re-enabled and the header's sign-in view and account
        // number are refreshed each time the screen returns.
        viewPager.setPagingEnabled(true);
        if (binding != null && binding.header != null) {
            binding.header.hideSignInView();
            binding.header.refreshAccountNumber();
        }
    }

    public String getPageName() {
        // Computed only while empty: before viewPager exists, or for any item outside 0–2, the
        // result stays empty or null.
        if (TextUtils.isEmpty(pageName)) {

            if (viewPager != null) {
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        pageName = "my_bill|next_statement";
                        break;
                    case 1:
                        pageName = "my_bill|past_statements";
                        break;
                    case 2:
                        pageName = "my_bill|transaction_history";
                        break;
                }
            }
        }
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void onBackPressed() {
        prepareBackNavigation();
        // Back navigation does not call super; with FLAG_ACTIVITY_CLEAR_TOP, if a home activity is
        // already in the task, the activities above it, this one included, are cleared.
        Intent intent = new Intent(this, getHomeActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Is from home", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (GalnoDex) getApplication();
        loadStatements();
        initViews(savedInstanceState);
        // Marks the footer as being on the bill screen.
        Footer footer = findViewById(R.id.footer);
        footer.setMyBill(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (header != null && header.notificationButton != null) {
            // Refreshes the notification badge text from the application's count on every resume.
            header.notificationButton.setText(application.getNotificationCount());
        }
        enablePaging();

    }

    @Override
    public void onNotificationClick() {

    }

    @Override
    public void onHelpClick() {

    }

    /**
     * Endpoint for the statement-list POST made in loadStatements.
     */
    private String getInvoiceUrl() {
        return "https://eam.provider.example/eam/api/ec/v1/getInvoiceDetails.do";
    }
}
