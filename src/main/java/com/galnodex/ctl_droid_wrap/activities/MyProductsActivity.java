/*
 * Shows the account's products as swipeable tabs. When tabs cannot be built, it shows a suspended,
 * closed or no-products status message instead, and it routes action-card events to calls, chat,
 * browser pages and other activities. onCreate reads the account numbers, then setupView picks the
 * screen state from the data manager's account and products, builds the support options list and
 * subscribes to the view model's action events. setupTabs creates one fragment per product name
 * and keeps the pager, the custom tab strip and the TabLayout in step. refreshFragment and the
 * pull-to-refresh switch react to the visible page, and analytics strings are built from the
 * current page's title or fragment type.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.OptionsAdapter;
import com.galnodex.ctl_droid_wrap.adapter.ProductPagerAdapter;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.GalnodexViewPager;
import com.galnodex.ctl_droid_wrap.binding.MyProductsBinding;
import com.galnodex.ctl_droid_wrap.fragment.BaseFragment;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayInternetFragmentValroVo;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayPhoneFragment;
import com.galnodex.ctl_droid_wrap.fragment.MyProductsTvFragment;
import com.galnodex.ctl_droid_wrap.listeners.ActionListener;
import com.galnodex.ctl_droid_wrap.listeners.HeaderListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.model.AccountInfo;
import com.galnodex.ctl_droid_wrap.model.ActionCard;
import com.galnodex.ctl_droid_wrap.model.FeatureFlags;
import com.galnodex.ctl_droid_wrap.model.SupportOption;
import com.galnodex.ctl_droid_wrap.viewmodel.InternetViewModel;
import com.galnodex.ctl_droid_wrap.view.Tab;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own header, notification and action listener, so the header calls back into
 * showHeader, hideHeader, onMessage and openContactTech.
 */
public class MyProductsActivity extends BaseActivity implements HeaderListener, NotificationListener, ActionListener {
    /**
     * Base address for the technician lookup page; onTechnicianClick may append a phoneNumber
     * query parameter to it.
     */
    private static final String WHERESMYTECH_URL = "https://service.provider.example/ticketing/residential/submitWheresMyTechQuery.do";

    MyProductsBinding binding;
    private Header header;
    private InternetViewModel viewModel;
    private GalnodexViewPager viewPager;
    private ProductPagerAdapter pagerAdapter;
    /**
     * Fixed titles for the support options list; only the first two match a case in
     * getProductNumber, so the third always gets an empty number.
     */
    private String[] tabTitles = {"Internet", "Phone", "Troubleshoot & Repair"};
    /**
     * Read once in onCreate before setupView, because the options list built there reads it
     * through getProductNumber.
     */
    private AccountInfo.AccountNumbers accountNumbers;
    /**
     * This and payBillText must appear word for word inside the status strings passed with them to
     * setStatusText, since the link span is placed where the text is found.
     */
    private String chatText = "chat with us.";
    private String payBillText = "pay your bill in full";
    /**
     * Kept so that onDestroy unregisters outageReceiver from the same manager it was registered
     * with.
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * Tells the fragment at this position to refresh itself; TV and phone pages also switch
     * pull-to-refresh off, while the internet page leaves that setting as it is. It is called on
     * each scroll step and selection, so it can run many times during one swipe.
     */
    private void refreshFragment(int position) {
        try {
            // getItem returns the fragment stored by addFragment; any exception here, such as from
            // a bad position, is printed and otherwise ignored.
            Fragment viewer = pagerAdapter.getItem(position);
            if (viewer instanceof SimplePayInternetFragmentValroVo) {
                ((SimplePayInternetFragmentValroVo) viewer).onResumed();
            } else if (viewer instanceof MyProductsTvFragment) {
                ((MyProductsTvFragment) viewer).refreshHeader();
                setRefreshEnabled(false);
            } else if (viewer instanceof SimplePayPhoneFragment) {
                ((SimplePayPhoneFragment) viewer).onResumed();
                setRefreshEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each observe method binds one view-model event to its handler for this activity's lifecycle,
     * so events stop arriving once the activity is destroyed.
     */
    private void observeCallAction() {
        viewModel.getCallEvent().observe(this, actionCard -> {
            this.onCallClick(actionCard);
        });
    }

    private void observeHelpAction() {
        viewModel.getHelpEvent().observe(this, actionCard -> {
            this.onHelpClick(actionCard);
        });
    }

    private void observeNotifyAction() {
        viewModel.getNotifyEvent().observe(this, actionCard -> {
            this.onNotifySpeedClick(actionCard);
        });
    }

    private void setupView(Bundle savedInstanceState) {
        // Inflates the layout and creates the binding; this must run before any binding field
        // below is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_products);
        viewModel = new ViewModelProvider(this).get(InternetViewModel.class);

        // The view model survives configuration changes, so products are loaded again only on a
        // fresh start or when no products state exists.
        if (savedInstanceState != null && viewModel.getProductsState() != null) {
            // keep the restored state
        } else {
            viewModel.loadProducts();
        }

        binding.setViewModel(viewModel);

        // First branch: account present and not closed, product list non-null but empty, and
        // status equal to SUSP ignoring case (uppercased with a fixed locale, so device language
        // cannot change the match). Such an account gets only the pay-bill notice and no tabs.
        if (this.dataManager.getAccount() != null && !this.dataManager.getAccount().isClosed()
                && this.dataManager.getProducts() != null && this.dataManager.getProducts().isEmpty()
                && this.dataManager.getAccount() != null && (!TextUtils.isEmpty(this.dataManager.getAccount().getStatus()) && this.dataManager.getAccount().getStatus().toUpperCase(Locale.US).contentEquals("SUSP"))) {
            // Suspended account without products
            this.dataManager.trackState("my_products|suspended_account_no_products");
            this.dataManager.trackState("my_products|suspended_account_no_products:suspended_nonpay");

            binding.suspendedLayout.setVisibility(View.VISIBLE);
            binding.suspendedText.setVisibility(View.VISIBLE);
            // payBillText must occur in this string, or the pay link is not placed.
            setStatusText(getResources().getString(R.string.service_suspended_multiple_or_no_products), payBillText, true);
        } else if (this.dataManager.getProducts() != null && !this.dataManager.getProducts().isEmpty()) {
            // Copies the products into the view-model state before setupTabs reads the names back
            // from it.
            viewModel.getProductsState().setProducts(this.dataManager.getProducts());
            setupTabs();
        } else if (viewModel.getProductsState() != null) {
            viewModel.getProductsState().setProductCount(0);
            if (this.dataManager.getAccount() != null && this.dataManager.getAccount().isClosed()) {
                //Account Closed Case
                binding.titleText.setText(getResources().getString(R.string.products_final_account));
                binding.statusText.setText(getResources().getString(R.string.if_you_think_the_status_of_this_account));
                // Phones align the closed-account message to the start; tablets keep the layout's
                // own gravity.
                if (!getResources().getBoolean(R.bool.isTablet))
                    binding.statusText.setGravity(Gravity.START);
                this.dataManager.trackState("my_products|account_closed");
                setStatusText(getResources().getString(R.string.if_you_think_the_status_of_this_account), chatText, false);
            } else {
                setStatusText(getResources().getString(R.string.if_you_like_help), chatText, false);
                this.dataManager.trackState("my_products|no_products");
            }
        }


        header = binding.header;
        header.setNotificationListener(this);
        // Support options list with one row per fixed title and its number, for example Internet
        // gets getInternetNumber() and Troubleshoot & Repair gets an empty string.
        ListView listView = (ListView) findViewById(R.id.optionsList);

        List<String> productTypeArr = Arrays.asList(tabTitles);

        List<SupportOption> supportOptions = new ArrayList<>();
        for (int i = 0; i < productTypeArr.size(); i++) {
            supportOptions.add(new SupportOption(productTypeArr.get(i), getProductNumber(productTypeArr.get(i))));
        }

        OptionsAdapter adapter = new OptionsAdapter(this, supportOptions);
        listView.setAdapter(adapter);

        // Pull-to-refresh starts disabled and nothing in this class turns it on; setRefreshEnabled
        // is public for callers outside it.
        setRefreshEnabled(false);
        // A refresh gesture goes to onRefresh, which acts only on the internet page.
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);

        observeCallAction();
        observeNotifyAction();
        observeHelpAction();
        observeTechnicianAction();

        // Observers for the service test and the speed test
        observeTestServiceAction();
        observeSpeedTestAction();

        // Fetches the header again by id and makes this activity its overview listener, which
        // onRestart relies on.
        this.setupHeader();

        Footer footer = findViewById(R.id.footer);
        // Marks the footer as being on the products screen.
        footer.setMyProducts(true);
    }

    private void observeTechnicianAction() {
        viewModel.getTechnicianEvent().observe(this, actionCard -> {
            this.onTechnicianClick(actionCard);
        });
    }

    private void setupHeader() {
        header = (Header) findViewById(R.id.header);
        header.setOverviewListener(this);
    }

    private void observeSpeedTestAction() {
        viewModel.getSpeedTestEvent().observe(this, actionCard -> {
            this.onSpeedTestClick(actionCard);
        });
    }

    private void observeTestServiceAction() {
        viewModel.getTestServiceEvent().observe(this, actionCard -> {
            this.onTestServiceClick(actionCard);
        });
    }


    /**
     * Initialize the tabs
     */
    private void setupTabs() {

        // Product names come from the state filled in setupView. With none, nothing below runs and
        // viewPager stays null, which sends trackEvent, callNumber and the pay link down their
        // no-tab paths.
        ArrayList<String> mProducts = viewModel.getProductsState().getProductNames();
        if (mProducts.size() > 0) {
            viewPager = (GalnodexViewPager) findViewById(R.id.myproductsviewpager);
            Tab tab = (Tab) findViewById(R.id.tab_custom);
            TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
            pagerAdapter =
                    new ProductPagerAdapter(MyProductsActivity.this, getSupportFragmentManager());

            // Despite its name, this local list collects the tab titles given to the custom tab
            // strip, in page order.
            ArrayList<String> accountNumbers = new ArrayList<String>();

            Fragment fragment;
            String title;
            for (int j = 0; j < mProducts.size(); j++) {
                // Names are matched in lower case, so Internet and INTERNET both pick the internet
                // page; an unmatched name leaves productChoice at -1 and falls through default to
                // the TV page.
                String prod = mProducts.get(j).toLowerCase(Locale.ENGLISH);
                int productChoice = -1;

                switch (prod) {
                    case "internet":
                        productChoice = 0;
                        break;
                    case "phone":
                        productChoice = 1;
                        break;
                    case "digital home phone":
                        productChoice = 2;
                        break;
                    case "direct tv":
                        productChoice = 3;
                        break;
                }

                switch (productChoice) {
                    case 0:
                        fragment = new SimplePayInternetFragmentValroVo();
                        ((SimplePayInternetFragmentValroVo) fragment).setSelectedService(mProducts.get(j));

                        title = mProducts.get(j);
                        break;
                    case 1:
                        fragment = new SimplePayPhoneFragment();
                        title = mProducts.get(j);
                        ((SimplePayPhoneFragment) fragment).setAccountNumber(mProducts.get(j));
                        break;
                    case 2:
                        fragment = new SimplePayPhoneFragment();
                        title = mProducts.get(j);
                        ((SimplePayPhoneFragment) fragment).setAccountNumber("Digital Home Phone");
                        break;
                    case 3:
                    default:
                        fragment = new MyProductsTvFragment();
                        title = mProducts.get(j);
                        ((MyProductsTvFragment) fragment).setProductName(mProducts.get(j));
                        break;
                }

                // For digital home phone we map the name as Phone
                if (title != null && title.equalsIgnoreCase("Digital Home Phone")) {
                    title = "Phone";
                }
                accountNumbers.add(title);

                // j is passed as the index, so page order follows the product list.
                pagerAdapter.addFragment(fragment, title, j);
            }

            // Adds the pay-bill notice above the tabs when the status is suspended, even though
            // products exist.
            showSuspendedNotice();

            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not recreate those fragments.
            viewPager.setOffscreenPageLimit(4);
            viewPager.setAdapter(pagerAdapter);
            // Hides the tabs and pager if the adapter ended up with no pages.
            if (pagerAdapter.getCount() == 0) {
                viewModel.getProductsState().setProductCount(0);
                binding.tabsLayout.setVisibility(View.GONE);
                binding.pagerLayout.setVisibility(View.INVISIBLE);
            }

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Runs on every scroll frame, so the page under the finger is refreshed
                    // repeatedly during a swipe.
                    refreshFragment(position);
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the custom tab strip's highlight on the page the pager selected.
                    tab.setCurrentTabSelected(position);
                    refreshFragment(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Tapping a custom tab moves the pager, and the pager's selection callback then
            // refreshes that page.
            tab.setTabs(accountNumbers, tabIndex -> selectTab(tabIndex));
            tabLayout.setupWithViewPager(viewPager);
            try {
                if (getIntent().getExtras() != null) {
                    Bundle bundle = getIntent().getExtras();
                    // getInt returns 0 when Index is absent, so the first page is shown by
                    // default; ViewPager clamps an index beyond the last page.
                    int index = bundle.getInt("Index");
                    viewPager.setCurrentItem(index);
                }
            } catch (Exception nullPointerException) {
                showErrorMessage(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
            } finally {
                // Runs whether or not the extras were read, so the starting page is always
                // refreshed once.
                int currentTabPosition = viewPager.getCurrentItem();
                refreshFragment(currentTabPosition);
            }
        }
    }

    /**
     * Builds the action name from the current page title. Example: title Phone, extra |icon| and
     * event give_us_a_call give my_products|phone|icon|give_us_a_call, and an unmatched title
     * gives my_products|icon|give_us_a_call. With no pager it uses my_products|link| plus the
     * event and ignores extra.
     */
    private void trackEvent(String event, String extra) {
        if (viewPager != null) {
            int index = viewPager.getCurrentItem();
            String title = pagerAdapter.getPageTitle(index).toString();
            switch (title) {
                case "Direct TV":
                    dataManager.trackAction("my_products|directv" + extra + event);
                    break;
                case "Phone":
                    dataManager.trackAction("my_products|phone" + extra + event);
                    break;
                case "Internet":
                    dataManager.trackAction("my_products|internet" + extra + event);
                    break;
                default:
                    dataManager.trackAction("my_products" + extra + event);
                    break;
            }
        } else {
            dataManager.trackAction("my_products|link|" + event);
        }
    }

    /**
     * Messages from the header are ignored on this screen.
     */
    @Override
    public void onMessage(String message) {
    }

    /**
     * Shows mainText in the status view with linkText turned into a clickable link.
     */
    private void setStatusText(String mainText, String linkText, boolean isPayLink) {
        // The span covers the first occurrence of linkText. Example: mainText "Please pay your
        // bill in full today" and the 21-character payBillText give a span from 7 to 28. If
        // linkText is missing, indexOf returns -1, setSpan throws, and the text is shown with no
        // link.
        SpannableString myText = new SpannableString(mainText);
        TextView txtView;

        try {
            myText.setSpan(createPayLink(isPayLink), myText.toString().indexOf(linkText), (myText.toString().indexOf(linkText) + new String(linkText).length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The pay link goes into the suspended notice view and the chat link into the status view.
        if (isPayLink) {
            txtView = binding.suspendedText;
        } else {
            txtView = binding.statusText;
        }

        txtView.setText(myText);
        txtView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the tap background on the link.
        txtView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Listens for the local serviceOutage broadcast registered in onCreate and refreshes the
     * header's notification button.
     */
    private BroadcastReceiver outageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (header != null) {
                header.refreshNotificationButton();
            }
        }
    };

    /**
     * Called by the header as its overview listener; shows the tip close area and, only when there
     * are no products, the outage overlay.
     */
    @Override
    public void showHeader() {

        if (header != null && header.closeTipLayout != null)
            header.closeTipLayout.setVisibility(View.VISIBLE);

        if (dataManager.getProducts() == null || dataManager.getProducts().isEmpty())
            showOutageBanner();
    }

    @Override
    public void hideHeader() {
        if (header != null && header.closeTipLayout != null)
            header.closeTipLayout.setVisibility(View.GONE);

        if (dataManager.getProducts() == null || dataManager.getProducts().isEmpty())
            hideOutageBanner();
    }

    private void hideOutageBanner() {
        binding.outageOverlay.setVisibility(View.GONE);
        binding.statusText.setAlpha(1);
    }

    /**
     * The overlay dims the status text to 10 percent opacity; hideOutageBanner restores full
     * opacity.
     */
    private void showOutageBanner() {
        binding.outageOverlay.setVisibility(View.VISIBLE);
        binding.statusText.setAlpha(0.1f);
    }

    /**
     * Maps an option title to its number by exact, case-sensitive match; any other title gives an
     * empty string.
     */
    private String getProductNumber(String product) {
        switch (product) {
            case "Internet":
                return accountNumbers.getInternetNumber();
            case "Phone":
                return accountNumbers.getPhoneNumber();
            case "Prism TV":
                return accountNumbers.getPrismTvNumber();
            default:
                return "";
        }
    }

    /**
     * One span type serves both links, and isPayLink chooses between the pay-bill path and the
     * chat path when the link is clicked.
     */
    private ClickableSpan createPayLink(boolean isPayLink) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (isPayLink) {
                    try {
                        // Tracks the pay link under the current page's product; without tabs, or
                        // for an unknown fragment, it is tracked as the suspended no-products
                        // case. Tracking errors are swallowed so the pay screen still opens.
                        if (viewPager != null && pagerAdapter != null) {
                            int position = viewPager.getCurrentItem();
                            Fragment item = pagerAdapter.getItem(position);
                            if (item instanceof MyProductsTvFragment) {
                                dataManager.trackAction("my_products|directv|link|pay_your_bill_in_full");
                            } else if (item instanceof SimplePayInternetFragmentValroVo) {
                                dataManager.trackAction("my_products|internet|link|pay_your_bill_in_full");
                            } else if (item instanceof SimplePayPhoneFragment) {
                                dataManager.trackAction("my_products|phone|link|pay_your_bill_in_full");
                            } else {
                                dataManager.trackAction("my_products|suspended_account_no_products|link|pay_your_bill_in_full");
                            }
                        } else {
                            dataManager.trackAction("my_products|suspended_account_no_products|link|pay_your_bill_in_full");
                        }
                    } catch (Exception e) {
                    }

                    Intent intent = new Intent(MyProductsActivity.this, PayMyBillActivity.class);
                    startActivity(intent);
                } else {
                    // Chat link tracking splits on whether the account is closed, matching the two
                    // messages chosen in setupView.
                    if (dataManager.getAccount() != null && dataManager.getAccount().isClosed()) {
                        dataManager.trackAction("my_products|account_closed|closed_account|link|chat_with_us");
                    } else {
                        dataManager.trackAction("my_products|no_products|tcat_no_products_found|link|chat_with_us");
                    }

                    openChat();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drawn as colored text without the default underline.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(MyProductsActivity.this, R.color.my_ctl_blue));
            }
        };
    }

    /**
     * Shows the pay-your-bill notice for a suspended account.
     */
    private void showSuspendedNotice() {
        // Same SUSP test as in setupView, but without requiring an empty product list, so it also
        // applies when tabs exist.
        if (dataManager.getAccount() != null && !TextUtils.isEmpty(dataManager.getAccount().getStatus()) && dataManager.getAccount().getStatus().toUpperCase(Locale.US).contentEquals("SUSP")) {
            binding.suspendedLayout.setVisibility(View.VISIBLE);
            binding.suspendedText.setVisibility(View.VISIBLE);
            // setStatusText below replaces this plain text with the linked version.
            binding.suspendedText.setText(getResources().getString(R.string.service_suspended_multiple_or_no_products));
            setStatusText(getResources().getString(R.string.service_suspended_multiple_or_no_products), payBillText, true);
        }
    }

    /**
     * Chooses what a call card does from the current page and the card's action text: on the
     * internet page two specific texts open chat or the shop login, and anything else starts a
     * call.
     */
    private void onCallClick(final ActionCard actionCard) {
        int index = 0;
        if (viewPager != null || pagerAdapter != null) {
            if (viewPager != null) {
                index = viewPager.getCurrentItem();
            }
            Fragment item = pagerAdapter.getItem(index);
            if (item != null && viewPager != null) {
                // Action texts are compared with string resources, so the card must carry exactly
                // those texts to take these branches.
                if (item instanceof SimplePayInternetFragmentValroVo && actionCard.getActionText() != null && actionCard.getActionText().equals(getResources().getString(R.string.chat_to_make_changes))) {
                    this.dataManager.trackAction("my_products|internet|faster_speed_available|button|chat_to_make_changes");
                    openChat();
                } else if (item instanceof SimplePayInternetFragmentValroVo && actionCard.getActionText() != null && actionCard.getActionText().equals(getResources().getString(R.string.make_changes))) {
                    this.dataManager.trackAction("my_products|internet|blue_marble|button|make_changes");
                    openShopLogin("my_products|internet");
                } else {
                    trackEvent("give_us_a_call", "|icon|");

                    callNumber();

                }
            } else {
                // Without a pager, dials the repair number directly through a chooser.
                String uri = "tel:" + dataManager.getAccountNumbers().getRepairNumber();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                startActivity(Intent.createChooser(intent, "Call Us"));
            }
        }
    }

    /**
     * Each help card opens the same help page, whatever the card holds.
     */
    private void onHelpClick(final ActionCard actionCard) {
        trackEvent("more_help", "|link|");
        openBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help.html")));
    }

    private void onNotifySpeedClick(final ActionCard notifyCard) {
        // Always tracked under internet, whatever page is showing.
        dataManager.trackAction("my_products|internet|max_speed|link|notify_me_when_faster_speeds_available");

        Intent intent = new Intent(this, NotifyMeActivity.class);
        startActivity(intent);
    }

    /**
     * Stops the spinner at once, then asks the visible page to reload only if it is the internet
     * page; other pages ignore the gesture.
     */
    private void onRefresh() {
        setRefreshing(false);

        if (viewPager != null) {
            int index = viewPager.getCurrentItem();
            Fragment viewer = pagerAdapter.getItem(index);

            if (viewer instanceof SimplePayInternetFragmentValroVo) {
                ((SimplePayInternetFragmentValroVo) viewer).onRefreshGesture();
            }
        }
    }

    private void onTechnicianClick(final ActionCard actionCard) {
        trackEvent("find_my_technician", "|icon|");
        Intent browserIntent;
        // Picks the lookup URL. For the named billing system with a customer id, the whole account
        // phone number is appended. Otherwise a number longer than 10 characters is cut to its
        // first 10, so a 12-character value keeps characters 0 to 9. Failing both, no query is
        // added.
        if (!TextUtils.isEmpty(dataManager.getCustomerId()) && dataManager.getAccount() != null && dataManager.getAccount().getBillingSystem() != null && dataManager.getAccount().getBillingSystem().equalsIgnoreCase("ENSEMBLE")) {
            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WHERESMYTECH_URL + "?phoneNumber=" + dataManager.getAccount().getPhoneNumber()));
        } else if (dataManager.getAccount() != null && !TextUtils.isEmpty(dataManager.getAccount().getPhoneNumber()) && dataManager.getAccount().getPhoneNumber().length() > 10) {
            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WHERESMYTECH_URL + "?phoneNumber=" + dataManager.getAccount().getPhoneNumber().substring(0, 10)));
        } else {
            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(WHERESMYTECH_URL));
        }

        openBrowser(browserIntent);
        // Records the screen state after the page is opened.
        dataManager.trackState("my_products|internet|find_my_technician");
    }

    private void onSpeedTestClick(final ActionCard actionCard) {
        trackEvent("speed_test", "|icon|");
        // Passes this class's simple name under the Class extra.
        Intent intent = new Intent(this, SpeedTestActivity.class).putExtra("Class", MyProductsActivity.class.getSimpleName());
        startActivity(intent);
    }

    private void onTestServiceClick(final ActionCard actionCard) {
        trackEvent("test_my_service", "|icon|");
        startTestMyService();
    }

    /**
     * Called only from the custom tab strip, which is set up only after setupTabs has assigned
     * viewPager.
     */
    private void selectTab(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Starts from the support number and overrides it per page when a feature flag is the string
     * true: TV pages pick between two TV numbers, and internet and phone pages switch to the
     * repair number. An empty result shows a toast instead of dialing.
     */
    private void callNumber() {
        AccountInfo.AccountNumbers accountInfo = dataManager.getPhoneNumbers();
        String phoneNumber = accountInfo.getSupportNumber();
        if (viewPager != null) {
            int index = viewPager.getCurrentItem();
            Fragment viewer = pagerAdapter.getItem(index);
            FeatureFlags featureFlags = ((GalnoDex) this.getApplication()).getFeatureFlags();

            if (viewer instanceof MyProductsTvFragment) {
                // Flag values are strings, so only the exact text true turns routing on.
                phoneNumber = featureFlags.getDirectTv().getCallRouting().equals("true") ? accountInfo.getDirectTvNumber() : accountInfo.getTvNumber();
            }

            if (viewer instanceof SimplePayInternetFragmentValroVo) {
                phoneNumber = featureFlags.getInternet().getRepairRouting().equals("true") ? accountInfo.getRepairNumber() : phoneNumber;
            }


            if (viewer instanceof SimplePayPhoneFragment) {
                phoneNumber = featureFlags.getPhone().getCallRouting().equals("true") ? accountInfo.getRepairNumber() : phoneNumber;
            }
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            String uri = "tel:" + phoneNumber;
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
            startActivity(Intent.createChooser(intent, "Call Us"));
        } else {
            Toast.makeText(this, R.string.no_phone_number_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chat is a web page opened through openBrowser.
     */
    private void openChat() {
        openBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/chat-app.html")));
    }


    public void setRefreshing(boolean isRefreshing) {
        binding.swipeRefresh.setRefreshing(isRefreshing);
    }

    public void setRefreshEnabled(boolean isRefreshEnabled) {
        binding.swipeRefresh.setEnabled(isRefreshEnabled);
    }

    /**
     * Returns 0 when no tabs were built.
     */
    public int getPageCount() {
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            return pagerAdapter.getCount();
        }

        return 0;
    }

    //Opens the tech contact page
    @Override
    public void openContactTech(String productName) {
        openBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/contact.html/?team=tech")));
    }

    /**
     * Goes to the home activity, clearing the screens above it, in place of the default back
     * handling.
     */
    @Override
    public void onBackPressed() {
        prepareBackNavigation();
        Intent intent = new Intent(this, getHomeActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Is from home", true);
        MyProductsActivity.this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setupView, which reads accountNumbers when building the options list.
        this.accountNumbers = dataManager.getAccountNumbers();
        setupView(bundle);
        // Registered after setupView, so the header the receiver touches already exists.
        this.broadcastManager = LocalBroadcastManager.getInstance(this);
        this.broadcastManager.registerReceiver(this.outageReceiver, new IntentFilter("serviceOutage"));
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the same manager that registered the receiver before the activity goes
        // away.
        this.broadcastManager.unregisterReceiver(this.outageReceiver);
        super.onDestroy();
        // Detaches this activity from the header so the header no longer calls back into it.
        this.header.clearOverviewListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // overviewListener is this activity, set in setupHeader, so returning to the screen hides
        // the tip area and the outage banner.
        if (header != null && header.overviewListener != null)
            header.overviewListener.hideHeader();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Header items, including the notification count, are refreshed on every resume.
        if (header != null) {
            header.hideSignInView();
            header.showTutorialIcon();
            header.refreshAccountNumber();
            if (header.notificationButton != null)
                header.notificationButton.setText(dataManager.getNotificationCount());
        }
    }
}
