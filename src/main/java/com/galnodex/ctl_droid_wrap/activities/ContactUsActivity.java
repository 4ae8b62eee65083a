/*
 * Shows contact options on two swipeable pages, Internet and Phone, kept in step with a custom tab
 * strip and a TabLayout. For signed-out users it either opens a ContactUsDialogFragment or shows
 * the contact info chosen earlier. showContactInfo stores that choice in static fields, so it
 * carries over to page changes and later instances of the screen, and asks the visible page to
 * rebuild its list. Analytics paths start with the fixed screen path, which onCreate must compute
 * before the pages are built.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.ContactUsPagerAdapter;
import com.galnodex.ctl_droid_wrap.binding.ContactUsBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.GalnodexViewPager;
import com.galnodex.ctl_droid_wrap.fragment.ContactUsDialogFragment;
import com.galnodex.ctl_droid_wrap.fragment.ContactUsInternetFragment;
import com.galnodex.ctl_droid_wrap.fragment.ContactUsPhoneFragment;
import com.galnodex.ctl_droid_wrap.view.Tab;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ContactUsActivity extends BaseActivity{
    /**
     * Static, so the last title and subtitle passed to showContactInfo last for the whole process
     * and are reused by every later instance; both start empty.
     */
    public static String pendingTitle = "";
    public static String pendingSubtitle = "";
    ContactUsBinding binding;
    private ContactUsPagerAdapter pagerAdapter;
    private GalnodexViewPager viewPager;
    private Header header;
    public GalnoDex app;
    /**
     * Tracks the page the ViewPager shows so showContactInfo can refresh the right fragment; it
     * starts at page 0 and follows onPageSelected.
     */
    private Fragment currentFragment;
    private String screenPath = "";
    private void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contactus);
        setupViewPager();
        setupBackButton();
    }

    private void setupViewPager(){
        viewPager = (GalnodexViewPager) findViewById(R.id.viewpager);
        Tab tabTitle = (Tab)findViewById(R.id.tab_custom);

        ArrayList<String> titles = new ArrayList<String>();
        ArrayList<Fragment> fragments = new ArrayList<>();

        titles.add("Internet");
        titles.add("Phone");

        ContactUsInternetFragment fragInternet = new ContactUsInternetFragment();
        // screenPath must already be set, which onCreate does before initBinding; the prefix then
        // reads my_settings|contact_us|internet.
        fragInternet.setTrackingPrefix(screenPath+"|internet");

        ContactUsPhoneFragment fragPhone = new ContactUsPhoneFragment();
        fragPhone.setTrackingPrefix(screenPath+"|phone");

        fragments.add(fragInternet);
        fragments.add(fragPhone);

        pagerAdapter = new ContactUsPagerAdapter(this,getSupportFragmentManager());
        pagerAdapter.setFragments(fragments,titles);

        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        currentFragment = pagerAdapter.getFragment(0);
        // Tab taps move the pager, and onPageSelected moves the tab highlight back, so the two
        // stay in step whichever one the user touches.
        tabTitle.setTabs(titles, new Tab.TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                tabTitle.setCurrentTabSelected(position);
                currentFragment = pagerAdapter.getFragment(position);
                // Contact info is re-shown on a page change only when the user is signed out and
                // both pending strings are non-empty, so the newly current page also rebuilds its
                // list.
                if(!app.isLoggedIn() && (!TextUtils.isEmpty(pendingTitle) && !TextUtils.isEmpty(pendingSubtitle))){
                    showContactInfo(pendingTitle,pendingSubtitle);
                }
            }
        });

        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    private void setupBackButton(){
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                app.trackAction(getScreenPath()+"|icon|back");
                finish();
            }
        });
    }

    /**
     * Shows the subtitle in the contactInfo view, and a tap reopens the dialog seeded with the
     * text shown at that moment; the title is only stored, not displayed here.
     */
    public void showContactInfo(String title, String subtitle) {
        binding.contactInfo.setVisibility(View.VISIBLE);
        binding.contactInfo.setText(subtitle);
        binding.contactInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactUsDialogFragment.newInstance(binding.contactInfo.getText().toString())
                        .show(getSupportFragmentManager(), "dialog");
            }
        });
        pendingTitle = title;
        pendingSubtitle = subtitle;

        // Only a visible Internet or Phone page is asked to rebuild its list; for a signed-out
        // user, another page gets the same call through onPageSelected when it becomes current.
        if(currentFragment!=null){
            if(currentFragment instanceof ContactUsInternetFragment)
            {
                ContactUsInternetFragment tFrag =(ContactUsInternetFragment) currentFragment;
                if (tFrag != null && tFrag.isVisible())
                    tFrag.setupRecyclerView();
            }
            else if(currentFragment instanceof ContactUsPhoneFragment)
            {
                ContactUsPhoneFragment tFrag =(ContactUsPhoneFragment) currentFragment;
                if (tFrag != null && tFrag.isVisible())
                    tFrag.setupRecyclerView();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object is cast to GalnoDex, which supplies the login state and analytics
        // used by every handler below.
        app = (GalnoDex) getApplicationContext();
        screenPath = getScreenPath();
        app.trackState(screenPath);
        initBinding(savedInstanceState);

        // The footer stays hidden for signed-out users; the Header is kept in a field for onResume
        // and onStop.
        Footer footer = (Footer) findViewById(R.id.footer);

        footer.setMySettings(true);
        if(!app.isLoggedIn())
            footer.setVisibility(View.GONE);

        header = (Header) findViewById(R.id.header);

        header.setTipsListener(new HelpClickListener() {
            @Override
            public void onHelpClick() {
                app.trackAction(getScreenPath()+"|icon|help");
            }
        });


        if(!app.isLoggedIn())
        {
            // A signed-out user with no stored info gets the dialog with no preset text; if either
            // string is set, showContactInfo runs with both, so a stored subtitle with an empty
            // title still shows the subtitle.
            if(TextUtils.isEmpty(pendingTitle) && TextUtils.isEmpty(pendingSubtitle))
                ContactUsDialogFragment.newInstance(null)
                        .show(getSupportFragmentManager(), "dialog");
            else
                showContactInfo(pendingTitle, pendingSubtitle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Header updates run only for signed-in users; refresh is called both before and after
        // updateLayout, and the notification button, when present, gets the application's count.
        if(app.isLoggedIn() && header !=null){
            header.refresh();
            header.updateLayout();
            header.refresh();
            header.updateNotifications();
            if(header.notificationButton != null)
                header.notificationButton.setText(app.getNotificationCount());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        header.onStopped();
    }

    /**
     * Callback type passed to Header.setTipsListener; here it only records a help-icon analytics
     * action.
     */
    interface HelpClickListener {
        void onHelpClick();
    }

    /**
     * Always my_settings|contact_us, reused for the state event, the page tracking prefixes and
     * the back and help actions.
     */
    private String getScreenPath(){
        return "my_settings" + "|" + "contact_us";
    }
}
