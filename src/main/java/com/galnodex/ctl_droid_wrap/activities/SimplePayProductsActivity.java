/*
 * Builds a screen that lists a customer's prepaid Internet and Phone products as swipeable tabs.
 * It also shows support options, and it switches to a no-products, suspended or inactive account
 * state when the account calls for one. onCreate reads the shared application object and its phone
 * numbers first, and then initView loads the view model, builds the pager and registers one
 * observer per view-model event. Each observer passes its event to a handler near the end of the
 * class. The handlers record an analytics tag, often chosen from the currently shown page, and
 * then open a web page, the dialer or another activity. The pager exists only when the account has
 * products, so several handlers treat a null viewPager as the no-products case.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.OptionsAdapter;
import com.galnodex.ctl_droid_wrap.adapter.ProductPagerAdapter;
import com.galnodex.ctl_droid_wrap.binding.ActivitySimplePayMyProductsBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.GalnodexViewPager;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayInternetFragmentValroVo;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayPhoneFragment;
import com.galnodex.ctl_droid_wrap.listeners.ActionListener;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.model.AccountInfo;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.ActionCard;
import com.galnodex.ctl_droid_wrap.model.ProductGroup;
import com.galnodex.ctl_droid_wrap.model.SupportOption;
import com.galnodex.ctl_droid_wrap.viewmodel.InternetViewModel;
import com.galnodex.ctl_droid_wrap.view.Tab;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SimplePayProductsActivity extends BaseActivity implements NotificationListener, ActionListener{

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance and its UI state
     * survive a configuration change.
     */
    private InternetViewModel viewModel;
    /**
     * Set in onCreate before initView runs; nearly every method reads account details, products,
     * phone numbers or tracking from it.
     */
    private GalnoDex application;
    /**
     * Filled in setupViewPager with Internet pages first and Phone pages after, and its order
     * becomes the tab order.
     */
    List<Fragment> fragments;
    /**
     * Stays null when the account has no products, because only setupViewPager assigns it;
     * trackLink, handleServiceAction, onRefreshAction and onCreate check for that.
     */
    private GalnodexViewPager viewPager;
    /**
     * Read once in onCreate; the options list, call-us dialing and page-specific numbers all come
     * from this object.
     */
    private AccountInfo.AccountNumbers phoneNumbers;
    private ProductPagerAdapter pagerAdapter;
    /**
     * Source of the two rows in the support options list; getPhoneNumberForTab matches these exact
     * strings.
     */
    private String[] tabTitles = { "Internet", "Phone" };

    private ActivitySimplePayMyProductsBinding binding;

    private void openUrl(String url) {
        startExternalActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(url)));
    }

    /**
     * Opens a chooser over the dialer with the number prefilled as a tel: URI; the call is not
     * placed automatically.
     */
    private void dialPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(Intent.createChooser(intent, "Call Us"));
    }

    /**
     * Wires up the whole screen. The order matters: the binding and view model must exist before
     * the pager, options list and observers use them. The suspended and inactive checks run last
     * so they can hide the products layout that the earlier steps may have set up.
     */
    private void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_pay_my_products);
        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(InternetViewModel.class);
        // Data is loaded on a fresh start, and again after a restore if the retained view model
        // has no UI state yet. Otherwise the existing state is reused, and a rotation does not
        // reload.
        if(savedInstanceState == null || viewModel.getUiState() == null)
            viewModel.loadData();

        // Setup Header listener
        binding.header.setNotificationListener(this);
        // Set ViewModel to binding
        binding.setViewModel(viewModel);
        // Set view pager adapter
        if (!application.getProducts().isEmpty()) {
            setupViewPager();
        }
        else {
            // With no products, the products visibility flag in the UI state is set to VISIBLE.
            // The tracking tag depends on the case: a suspended account is tagged as such, an
            // account with any status other than INACTIVE gets the no-products tag and the chat
            // message, and an inactive account is handled further down.
            viewModel.getUiState().setProductsVisibility(View.VISIBLE);
            if (application.getAccountDetails()!= null && application.getAccountDetails().isSuspended()){
                application.trackState("my_products|suspended_account_no_products");
            }
            else if (application.getAccountDetails()!= null && application.getAccountDetails().getAccountInfo() != null &&
                    application.getAccountDetails().getAccountInfo().getAccount() != null && !"INACTIVE".equalsIgnoreCase(application.getAccountDetails().getAccountInfo().getAccount().getStatus())) {
                application.trackState("my_products|no_products");
                showNoProductsMessage(getResources().getString(R.string.if_you_like_help));
            }
        }
        // Set up options list
        ListView options_list = findViewById(R.id.optionsList);
        // One support option per tab title, each paired with the number from getPhoneNumberForTab.
        // Example: "Internet" maps to getInternetOptionNumber().
        List<String> listItems = Arrays.asList(tabTitles);
        List<SupportOption> options = new ArrayList<>();
        for (int i = 0; i < listItems.size(); i++) {
            options.add(new SupportOption(listItems.get(i),
                    getPhoneNumberForTab(listItems.get(i))));
        }
        options_list.setAdapter(new OptionsAdapter(this, options));

        // The pull-to-refresh handler and each event observer are registered once here, bound to
        // this activity's lifecycle.
        setupRefresh();
        observeServiceAction();
        observeTechnicianLink();
        observeTestService();
        observeSpeedTest();
        observeMoreHelp();
        // Setup Footer
        ((Footer)findViewById(R.id.footer)).setMyProducts(true);
        // For a suspended account the products and inactive layouts are hidden and the suspended
        // layout is shown. The text depends on whether payment has been restored. If it has, the
        // user gets a refresh link and no payment button. If not, the user gets the suspended
        // message, a payment button and an update-payment link.
        if(application.getAccountDetails() != null) {
            if (application.getAccountDetails().isSuspended()) {
                binding.suspendedLayout.setVisibility(View.VISIBLE);
                if (application.isPaymentRestored()) {
                    viewModel.getUiState().setSuspendedTitle(getResources().getString(R.string.thanks_for_payment_service_restores_shortly));
                    viewModel.getUiState().setSuspendedMessage(getResources().getString(R.string.to_check_status_of_restoring_service));
                    binding.paymentButton.setVisibility(View.GONE);
                    viewModel.getUiState().setSuspendedLinkText(getResources().getString(R.string.refresh_your_account_information));
                } else {
                    viewModel.getUiState().setSuspendedTitle(getResources().getString(R.string.your_service_has_been_suspended));
                    viewModel.getUiState().setSuspendedMessage(application.getSuspendedMessage());
                    binding.paymentButton.setVisibility(View.VISIBLE);
                    viewModel.getUiState().setSuspendedLinkText(getResources().getString(R.string.update_payment_make_payment));
                }
                viewModel.getUiState().setProductsVisibility(View.GONE);
                binding.productsLayout.setVisibility(View.GONE);
                binding.inactiveLayout.setVisibility(View.GONE);
                setupInactiveLinks();
                // Only the suspended state registers the refresh-account observer, which drives
                // handleRefreshAccount.
                observeReturnLabel();
            }
        }
        // An INACTIVE status, compared case-insensitively, hides the products and shows the
        // inactive layout with its links. This runs after the suspended check, so an account that
        // is both suspended and inactive also gets the inactive layout.
        if(application.getAccountDetails() != null && application.getAccountDetails().getAccountInfo() != null && application.getAccountDetails().getAccountInfo()
                .getAccount() != null && "INACTIVE".equalsIgnoreCase(application.getAccountDetails().getAccountInfo().getAccount().getStatus())){
            binding.inactiveLayout.setVisibility(View.VISIBLE);
            application.trackState("my_products|account_inactive");
            viewModel.getUiState().setProductsVisibility(View.GONE);
            binding.productsLayout.setVisibility(View.GONE);
            setupInactiveLinks();
            applyTabletLayout();
        }
    }

    /**
     * On large screens the tablet spacers are shown and the phone spacers are hidden; on smaller
     * screens the layout is left unchanged.
     */
    private void applyTabletLayout() {
        getResources().getBoolean(R.bool.isTablet);
        if (isTablet()){
            binding.tabletSpacerStart.setVisibility(View.VISIBLE);
            binding.tabletSpacerEnd.setVisibility(View.VISIBLE);
            binding.spacerStart.setVisibility(View.GONE);
            binding.spacerEnd.setVisibility(View.GONE);
        }
    }

    /**
     * Each observe* method forwards one view-model event to its handle* method. The observer is
     * tied to this activity's lifecycle, so no callbacks arrive after it is destroyed.
     */
    private void observeTechnicianLink() {
        viewModel.getFindTechnicianEvent().observe(this, (action) -> {
            handleFindTechnician(action);
        });
    }

    private void observeSpeedTest() {
        viewModel.getSpeedTestEvent().observe(this, (action) -> {
            handleSpeedTest(action);
        });
    }

    private void observeTestService() {
        viewModel.getTestServiceEvent().observe(this, (action) -> {
            handleTestService(action);
        });
    }

    private void observeServiceAction() {
        viewModel.getServiceActionEvent().observe(this, (action -> {
            handleServiceAction(action);
        }));
    }

    private void observeMoreHelp(){
        viewModel.getMoreHelpEvent().observe(this, action -> {
            handleMoreHelp(action);
        });
    }

    /**
     * The swipe-to-refresh view starts disabled; onRefreshAction is what runs if it is later
     * enabled and pulled.
     */
    private void setupRefresh() {
        setRefreshEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(this::onRefreshAction);
    }

    /**
     * Turns the account's product groups into pager pages and wires two tab views to the pager,
     * keeping them in sync. The custom Tab drives the pager, pager page changes update the custom
     * Tab, and the TabLayout is bound directly and only records analytics.
     */
    private void setupViewPager() {

        // Initialize viewPager
        viewPager = (GalnodexViewPager) findViewById(R.id.viewpager);
        // Initialize Custom Pager Adapter
        pagerAdapter = new ProductPagerAdapter(this, getSupportFragmentManager());
        fragments = new ArrayList<>();
        //Get the products list
        ArrayList<ProductGroup> products = application.getProducts();
        // Duplicates are removed with List.contains, which uses ProductGroup.equals, so the first
        // occurrence keeps its place. Example: [HSI, CVOIP, HSI] becomes [HSI, CVOIP].
        ArrayList<ProductGroup> new_products = new ArrayList<ProductGroup>();
        //Remove duplicates
        for (ProductGroup item: products) {
            if (new_products.contains(item)) {
                continue;
            }
            new_products.add(item);
        }

        //loop through all products and add fragment accordingly
        for (int i =0; i< new_products.size(); i++){
            //Products
            ProductGroup product = new_products.get(i);
            //Internet product
            if ( product.getServiceName().equalsIgnoreCase("HSI Service")) {
                // Internet pages are inserted at index 0, so they come before Phone pages.
                // Example: [CVOIP, HSI] yields pages [Internet, Phone]. Service names other than
                // the two matched strings produce no page.
                SimplePayInternetFragmentValroVo fragment = new SimplePayInternetFragmentValroVo();
                fragment.setSelectedService("Internet");
                fragments.add(0, fragment);

                //If phone product
            } else if (product.getServiceName().equalsIgnoreCase("CVOIP Service")) {
                SimplePayPhoneFragment fragment = new SimplePayPhoneFragment();
                fragment.setAccountNumber("Phone");
                fragments.add(fragment);
            }
        }
        // Titles are collected in page order, so the custom Tab's index i matches pager position
        // i.
        ArrayList<String> titles = new ArrayList<>();
        //add tabs to view pager
        for (int j =0; j<fragments.size(); j++) {
            String title = null;
            Fragment fragment = fragments.get(j);
            if (fragment != null && fragment instanceof SimplePayInternetFragmentValroVo) {
                title = ((SimplePayInternetFragmentValroVo) fragment).getSelectedService();
            }
            else if (fragment instanceof SimplePayPhoneFragment) {
                title = ((SimplePayPhoneFragment)fragment).getTitle();
            }
            // Each page is registered with its title and position; the adapter's getPageTitle
            // later supplies the text that trackLink switches on.
            pagerAdapter.addFragment(fragments.get(j),title, j);
            titles.add(title);
        }

        // Set Adapter to viewpager
        viewPager.setOffscreenPageLimit(2);
        // An offscreen limit of 2 keeps neighbouring pages created while another page is shown, so
        // switching tabs does not recreate them.
        viewPager.setAdapter(pagerAdapter);

        Tab sct = (Tab) findViewById(R.id.tab_custom);

        // A tap on the custom tab bar moves the pager to that index.
        sct.setTabs(titles, index -> {
            selectTab(index);
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //disable pull to refresh while the phone tab is shown
                Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
                // Whenever the shown page is a visible Phone fragment, pull-to-refresh is turned
                // off during scrolling; nothing in this listener turns it back on.
                if (fragment!= null && fragment.isVisible() && fragment instanceof SimplePayPhoneFragment){
                    setRefreshEnabled(false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the custom tab bar's highlight in step with swipes on the pager.
                sct.setCurrentTabSelected(position);
            }
        });

        // Bind the tabs to the ViewPager
        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag names the page being left and the link being followed. Selecting
                // "Internet" reports a link from the phone page. A tab with no text makes
                // requireNonNull throw.
                String title = Objects.requireNonNull(tab.getText()).toString();
                if (title.equals("Internet")) {
                    application.trackAction("my_products|phone-cvoip|link|internet");
                } else if (title.equals("Phone")){
                    application.trackAction("my_products|internet|link|phone");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Sets up the links used in the inactive and suspended layouts: chat, call and return-label
     * observers, plus a tappable "visit" link in the inactive text.
     */
    private void setupInactiveLinks() {
        viewModel.getChatSupportEvent().observe(this, (action -> {
            handleChatSupport(action);
        }));

        viewModel.getCallSupportEvent().observe(this, (action -> {
            handleCallSupport(action);
        }));

        viewModel.getReturnLabelEvent().observe(this, (value -> {
            handleReturnLabel(value);
        }));

        // The span runs from the first "visit" in the resource string to its end, so the string
        // must contain "visit". Otherwise indexOf returns -1 and setSpan rejects the range.
        SpannableString sp = new SpannableString(getString(R.string.sp_inactive_century_link));
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                application.trackAction("my_products|account_inactive|link|visit_galnodex_home");
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/"));
                    startExternalActivity(intent);
                }catch(Exception e){
                    // A failure to start the browser is only logged, and the screen stays as it
                    // is.
                    e.printStackTrace();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the brand blue without an underline, and the rest of the
                // default link styling is kept.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(SimplePayProductsActivity.this, R.color.my_ctl_blue));
            }
        },getString(R.string.sp_inactive_century_link).indexOf("visit"),
                getString(R.string.sp_inactive_century_link).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.inactiveLinkText.setText(sp);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        binding.inactiveLinkText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void observeReturnLabel() {
        viewModel.getRefreshAccountEvent().observe(this, (value -> {
            handleRefreshAccount(value);
        }));
    }

    /**
     * Invoked by the custom tab bar; the pager's page-change listener then highlights the matching
     * tab.
     */
    private void selectTab(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * Builds the analytics tag from the title of the current page. Example: on the Phone page,
     * "more_help" becomes "my_products|phone-cvoip|link|more_help". Any other title, and the
     * no-pager case, use the plain "my_products|link|" prefix.
     */
    private void trackLink(String linkName) {
        if(viewPager != null){
            int position = viewPager.getCurrentItem();
            String title = Objects.requireNonNull(pagerAdapter.getPageTitle(position)).toString();
            switch (title){
                case ("Phone"):
                    application.trackAction("my_products|phone-cvoip|link|"+linkName);
                    break;
                case ("Internet"):
                    application.trackAction("my_products|internet|link|"+linkName);
                    break;
                default:
                    application.trackAction("my_products|link|"+linkName);
                    break;
            }
        }else{
            application.trackAction("my_products|link|"+linkName);
        }

    }

    /**
     * Returns the support number for a tab title. Titles other than "Internet" and "Phone" get an
     * empty string.
     */
    private String getPhoneNumberForTab(String title) {
        switch (title) {
            case ("Internet"):
                return phoneNumbers.getInternetOptionNumber();

            case ("Phone"):
                return phoneNumbers.getPhoneOptionNumber();

            default:
                return "";
        }
    }

    /**
     * Makes the chatLinkText phrase in the given message tappable. If the phrase is absent,
     * indexOf gives -1, setSpan throws, and the catch shows the message without a link.
     */
    private void showNoProductsMessage(String info) {

        SpannableString span = new SpannableString(info);
        try {
            span.setSpan(createChatSpan(), span.toString().indexOf(chatLinkText),
                    span.toString().indexOf(chatLinkText) + new String(chatLinkText)
                            .length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.noProductsText.setText(span);
        binding.noProductsText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the link from flashing a background colour when it is
        // tapped.
        binding.noProductsText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Must match the wording in the no-products string resource exactly, including case and the
     * trailing period.
     */
    private String chatLinkText="chat with us.";

    private ClickableSpan createChatSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Records the chat tap and opens the chat help page in a browser.
                application.trackAction("my_products|no_products|simplepay_no_products_found|link|chat_with_us");
                openChatHelp();

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(SimplePayProductsActivity.this, R.color.my_ctl_blue));
            }
        };
    }

    private void openChatHelp() {
        startExternalActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.isp.example/home/help/chat-app.html")));
    }

    public void setRefreshing(boolean value) {
        binding.swipeRefresh.setRefreshing(value);
    }

    /**
     * Turns the pull-to-refresh gesture on or off; the onPageScrolled listener calls this to
     * disable it on the Phone page.
     */
    public void setRefreshEnabled(boolean value) {
        binding.swipeRefresh.setEnabled(value);
    }

    private boolean isTablet() {
        // Masks out the screen size bits and treats LARGE and XLARGE, the values at or above
        // SCREENLAYOUT_SIZE_LARGE, as tablet sizes.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public void openContactTech(String team) {
        // Opens the tech contact page; the URL is the same whatever team is passed.
        startExternalActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.isp.example/home/help/contact.html/?team=tech")));
    }

    @Override
    public void onBackPressed() {
        // Instead of finishing, it returns to the home activity. FLAG_ACTIVITY_CLEAR_TOP removes
        // the activities above an existing home instance, this one included, and the extra marks
        // the arrival as coming back.
        prepareBackNavigation();
        Intent activityIntent = new Intent(this, getHomeActivityClass());
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityIntent.putExtra("Is from home", true);
        startActivity(activityIntent);
    }

    @Override
    public void onDismissed(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The application and phone numbers must be set before initView, which reads both.
        super.onCreate(savedInstanceState);
        application = (GalnoDex) getApplication();
        phoneNumbers = application.getPhoneNumbers();
        initView(savedInstanceState);
        // A caller can choose the opening page with the "Index" extra; getInt gives 0 when the key
        // is missing. Without products there is no pager, so the extra is ignored.
        if(getIntent().getExtras() != null && viewPager != null){
            viewPager.setCurrentItem(getIntent().getExtras().getInt("Index"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the header shows the current account number and
        // hides its sign-in view.
        refreshHeader();
    }

    private void refreshHeader() {
        if (binding != null) {
            if (binding.header != null) {
                binding.header.hideSignInView();
                binding.header.refreshAccountNumber();
            }
        }
    }

    //========================================================================================
    //   Begin - Action Handlers Section
    //========================================================================================

    private void handleServiceAction(ActionCard action) {

        // The handler picks its action from the current page and the card label, compared
        // case-insensitively with string resources. On the Internet page, "make changes" opens
        // shop login and "chat to make changes" opens chat. Every other combination, including the
        // Phone page, tracks "give_us_a_call" and dials.
        if(viewPager != null){
            int position = viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragment(position);
            if( fragment != null && fragment instanceof SimplePayInternetFragmentValroVo && action.getLabel().equalsIgnoreCase(getResources().getString(R.string.make_changes))){
                application.trackAction("my_products|internet|prepaid_bluemarble|button|make_changes");
                openShopLogin("my_products|internet");
            } else if (fragment != null && fragment instanceof SimplePayInternetFragmentValroVo && action.getLabel().equalsIgnoreCase(getResources().getString(R.string.chat_to_make_changes))) {
                application.trackAction("my_products|internet|prepaid_not_bluemarble|button|chat_to_make_changes");
                openChatHelp();
            }
            else{
                trackLink("give_us_a_call");
                callUsForFragment(fragment);
            }
        }
    }

    /**
     * Chooses the number to dial from the page type. Internet pages use the CX number when the
     * account type is exactly "CX" and the regular Internet number otherwise; any other page uses
     * the phone service number. It needs account details with account info present.
     */
    private void callUsForFragment(Fragment fragment){
        AccountDetailsResponse.AccountInfo accountStatus2=application.getAccountDetails().getAccountInfo();
        if(fragment instanceof SimplePayInternetFragmentValroVo) {
            String phoneNumber;
            if(accountStatus2.getAccount().getAccountType().equals("CX"))
                phoneNumber="tel:" +phoneNumbers.getCxInternetServiceNumber();
            else
                phoneNumber="tel:" +phoneNumbers.getInternetServiceNumber();
            Intent callUs = Intent.createChooser(new Intent(Intent.ACTION_DIAL,
                    Uri.parse(phoneNumber)), "call us");
            startActivity(callUs);
        }
        else{
            String phoneNumber = "tel:" +phoneNumbers.getPhoneServiceNumber();
            Intent callUs = Intent.createChooser(new Intent(Intent.ACTION_DIAL,
                    Uri.parse(phoneNumber)), "call us");
            startActivity(callUs);
        }
    }

    /**
     * Records the link with the current page in the tag, then opens the help site in a browser.
     */
    private void handleMoreHelp(ActionCard action) {
        trackLink("more_help");
        startExternalActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.isp.example/home/help.html")));
    }

    private void onRefreshAction() {
        // The spinner is stopped at once, and the refresh itself is left to the Internet page's
        // onRefreshGesture; a pull on any other page does nothing more.
        setRefreshing(false);
        if(viewPager != null){
            int position = viewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getFragment(position);
            if(fragment instanceof SimplePayInternetFragmentValroVo){
                ((SimplePayInternetFragmentValroVo)fragment).onRefreshGesture();
            }
        }
    }

    private void handleFindTechnician(ActionCard action) {
        trackLink("find_my_technician");
        application.trackState("my_products|internet|find_my_technician");
        // Defaults to empty, so the query is sent with a blank phoneNumber when the service
        // account has no number on record.
        String phoneNumber = "";
        if(application.getAccountDetails() != null && application.getAccountDetails().getServiceInfo()!=null && application.getAccountDetails().getServiceInfo().getAccount() != null){
            if(!TextUtils.isEmpty(application.getAccountDetails().getServiceInfo().getAccount().getPhoneNumber()))
                phoneNumber = application.getAccountDetails().getServiceInfo().getAccount().getPhoneNumber();
        }
        // The number is appended to the query string as it is, without URL encoding.
        startExternalActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://serviceassistance.isp.example/ticketing/residential/submitWheresMyTechQuery.do"+"?phoneNumber="+phoneNumber
                )));
    }

    private void handleSpeedTest(ActionCard action) {
        trackLink("speed_test");
        // The "Class" extra passes the simple name of MyProductsActivity to the speed test screen.
        startActivity(new Intent(this, SpeedTestActivity.class).
                putExtra("Class",MyProductsActivity.class.getSimpleName()));
    }

    private void handleTestService(ActionCard action) {
        trackLink("test_my_service");
        startTestMyService();
    }

    /**
     * Chat and call support share the same pattern: act first, then pick the tracking tag by
     * whether the account is suspended.
     */
    private void handleChatSupport(ActionCard action){
        openUrl("https://www.isp.example/home/help/contact.html/?team=tech");
        if(application.getAccountDetails() != null && application.getAccountDetails().isSuspended()){
            application.trackAction("my_products|suspended_account_no_products|icon|lets_chat");
        }else{
            application.trackAction("support|icon|chat");
        }
    }

    private void handleCallSupport(ActionCard action){
        dialPhone(application.getPhoneNumbers().getSupportNumber());
        if(application.getAccountDetails() != null && application.getAccountDetails().isSuspended()){
            application.trackAction("my_products|suspended_account_no_products|icon|call_us");
        }else{
            application.trackAction("support|icon|call_us");
        }
    }

    /**
     * The Boolean from the event is not read; any emission opens the return-label page, and a
     * launch failure is only logged.
     */
    private void handleReturnLabel(Boolean value){
        application.trackAction("my_products|account_inactive|link|get_a_prepaid_return_shipping_label");
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.isp.example/home/equipment-return-label-request/"));
            startExternalActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * If payment has been restored, account details are fetched again and the activity restarts on
     * success to rebuild every layout from the new state, while a failure shows an error message.
     * Otherwise the user is sent to make a payment.
     */
    private void handleRefreshAccount(Boolean value) {
        if(application.isPaymentRestored()) {
            application.trackAction("my_products|suspended_account_no_products|link|refresh_your_account_information");
            refreshAccountDetails(getAccountNumber(), new ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    restartActivity();
                }

                @Override
                public void onError(String error) {
                    showErrorMessage(getResources().getString(R.string.temporary_delay_retrieving_the_details_for_your_account), false);
                }
            });
        }
        else{
            application.trackAction("my_products|suspended_account_no_products|link|update_payment_method_and_make_payment");
            Intent intent = new Intent(this, MakePaymentActivity.class);
            startActivity(intent);
        }
    }

    //========================================================================================
    //   End - Action Handlers Section
    //========================================================================================
}
