/*
 * Shows a contact-us screen with Internet and Phone tabs, each a fragment in a pager whose page
 * names come from the page id. The custom tab widget and the pager update each other, and the
 * pager also tracks the selected fragment in currentFragment. When the user is logged out,
 * onCreate either opens a contact dialog or restores contact info that setContactInfo saved in
 * static fields, which outlive any single instance. The footer marks settings as active and is
 * hidden while logged out.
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
import com.galnodex.ctl_droid_wrap.fragment.SimplePayContactUsInternetFragment;
import com.galnodex.ctl_droid_wrap.fragment.SimplePayContactUsPhoneFragment;
import com.galnodex.ctl_droid_wrap.view.Tab;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SimplePayContactUsActivity extends BaseActivity {

    /**
     * Empty marker type whose instance is handed to the header as its tips listener in onCreate.
     */
    interface HeaderCallback {
    }

    /**
     * Static, so values set by setContactInfo remain for later instances in the same process and
     * decide what a logged-out onCreate shows.
     */
    public static String contactTitle = "", contactMessage = "";

    private GalnodexViewPager viewPager;
    private ContactUsPagerAdapter pagerAdapter;
    private Header header;
    public GalnoDex application;
    ContactUsBinding binding;
    private Fragment currentFragment;
    private String pageId = "";

    private void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contactus);

        // pageId must be set before setupTabs, because each fragment's page name is built from it,
        // e.g. "my_settings|contact_us|internet".
        pageId = getPageId();
        setupTabs();
        setupBackButton();
    }

    private void setupTabs() {
        viewPager = ((GalnodexViewPager) findViewById(R.id.viewpager));
        final Tab tab = ((Tab) findViewById(R.id.tab_custom));

        ArrayList<String> pageTitles = new ArrayList<>();
        pageTitles.add("Internet");
        pageTitles.add("Phone");
        ArrayList<Fragment> fragments = new ArrayList<>();
        SimplePayContactUsInternetFragment internetFragment = new SimplePayContactUsInternetFragment();
        internetFragment.setPageName(pageId + "|internet");
        SimplePayContactUsPhoneFragment phoneFragment = new SimplePayContactUsPhoneFragment();
        phoneFragment.setPageName(pageId + "|phone");
        fragments.add(internetFragment);
        fragments.add(phoneFragment);
        pagerAdapter = new ContactUsPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setFragments(fragments, pageTitles);
        // With only two pages, either limit keeps both fragments alive.
        if (!application.isSimplePayAccount()) {
            viewPager.setOffscreenPageLimit(2);
        } else {
            viewPager.setOffscreenPageLimit(3);
        }
        viewPager.setAdapter(pagerAdapter);

        // Tab taps move the pager, and the page listener below moves the tab, keeping both on the
        // same index.
        tab.setTabs(pageTitles, new Tab.TabSelectListener() {
            @Override
            public void onTabSelected(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                tab.setCurrentTabSelected(index);
                // currentFragment changes only on a page change, so it stays null until the user
                // first switches pages.
                currentFragment = pagerAdapter.getFragment(index);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int index) {
            }
        });

        TabLayout tabLayout = ((TabLayout) this.findViewById(R.id.sliding_tabs));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupBackButton() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                application.trackAction(getPageId() + "|icon|back");
                finish();
            }
        });
    }

    /**
     * Shows the message, opens a dialog with its text on tap, saves both values to the statics,
     * then refreshes the list of the current fragment if it is visible.
     */
    public void setContactInfo(String pngTitle, String message) {
        binding.contactInfo.setVisibility(View.VISIBLE);
        binding.contactInfo.setText(message);
        binding.contactInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUsDialogFragment
                        .newInstance(binding.contactInfo.getText().toString())
                        .show(getSupportFragmentManager(), "dialog");
            }
        });
        contactTitle = pngTitle;
        contactMessage = message;
        if (currentFragment != null) {
            if (currentFragment instanceof SimplePayContactUsInternetFragment) {
                SimplePayContactUsInternetFragment fragment = (SimplePayContactUsInternetFragment) currentFragment;
                if (fragment != null && fragment.isVisible())
                    fragment.setupRecyclerView();
            } else if (currentFragment instanceof SimplePayContactUsPhoneFragment) {
                SimplePayContactUsPhoneFragment fragment = (SimplePayContactUsPhoneFragment) currentFragment;
                if (fragment != null && fragment.isVisible())
                    fragment.setupRecyclerView();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initBinding because setupTabs reads isSimplePayAccount through it.
        application = ((GalnoDex) getApplicationContext());

        initBinding(savedInstanceState);

        Footer footer = (Footer) findViewById(R.id.footer);
        footer.setMySettings(true);
        if (!application.isLoggedIn())
            footer.setVisibility(View.GONE);

        header = (Header) this.findViewById(R.id.header);
        header.setSimplePayTipsListener(new HeaderCallback() {
        });

        // When logged out and nothing was saved, a dialog opens with no text; otherwise the saved
        // info is shown again.
        if (!application.isLoggedIn()) {
            if ((TextUtils.isEmpty(contactTitle) && TextUtils.isEmpty(contactMessage))) {
                ContactUsDialogFragment.newInstance(null).show(getSupportFragmentManager(), "dialog");

            } else {
                setContactInfo(contactTitle, contactMessage);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Header refresh happens only for logged-in users, while the page state is tracked on
        // every resume.
        if (application.isLoggedIn() && null != header) {
            header.hideSignInView();
            header.hideTutorialIcon();
            header.refreshAccountNumber();
        }
        application.trackState(pageId);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Clears the header's tips listener set in onCreate.
        header.clearTipsListener();
    }

    private String getPageId() {
        return "my_settings|contact_us";
    }
}
