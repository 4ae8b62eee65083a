/*
 * Builds the support screen: a greeting, a fixed list of three support categories with subtitles,
 * and icon shortcuts. The view model reports each shortcut as a click event, which is tracked and
 * turned into an external URL or another activity. When the account status is INACTIVE,
 * setupContent shows the equipment-return panel instead and returns before the greeting and list.
 * onCreate caches the account numbers first because the option subtitles read them. A page view is
 * recorded on every resume using pageSource.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.OptionsAdapter;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.databinding.ActivitySupportBinding;
import com.galnodex.ctl_droid_wrap.model.AccountInfo;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.SupportUiEvent;
import com.galnodex.ctl_droid_wrap.model.SupportOption;
import com.galnodex.ctl_droid_wrap.viewmodel.SupportViewModel;
import com.galnodex.ctl_droid_wrap.utils.TextIconView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimplePaySupportActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    SupportViewModel supportViewModel;
    TextView titleHint;
    ListView optionsList;
    ActivitySupportBinding binding;
    /**
     * This order sets the row order in the options list. Each label is also the key passed to
     * getOptionSubtitle.
     */
    private String[] optionLabels = {"Internet", "Phone", "Account Settings"};
    private AccountInfo.AccountNumbers accountInfo;
    private GalnoDex app;
    Header header;
    private ConstraintLayout contentLayout;
    /**
     * Set to "support" in setupContent and used as the analytics page name and link prefix.
     */
    private String pageSource = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (GalnoDex) getApplication();
        // Must be read before setupContent, which builds the option subtitles from it.
        accountInfo = app.getAccountNumbers();
        setupContent(savedInstanceState);
    }

    /**
     * The Internet and Phone rows show the account phone number. Any other label, for example
     * "Account Settings", gets an empty subtitle.
     */
    private String getOptionSubtitle(String option) {
        switch (option) {
            case "Internet":
            case "Phone":
                return accountInfo.getPhoneNumber();
        }
        return "";
    }

    private void setupObservers() {
        supportViewModel.getFindMyTechClicked().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                app.trackAction("support|icon|find_my_tech");
                final String PHONE_MESSAGE = "?phoneNumber=";
                // Takes the service phone number only when every level of account data is present
                // and the number is non-empty. Otherwise the URL ends in "?phoneNumber=" with no
                // value.
                String ctn = app.getAccountDetails() != null && app.getAccountDetails().getServiceInfo() != null && app.getAccountDetails().getServiceInfo().getAccount() != null &&
                        !TextUtils.isEmpty(app.getAccountDetails().getServiceInfo().getAccount().getPhoneNumber())
                        ? app.getAccountDetails().getServiceInfo().getAccount().getPhoneNumber()
                        : "";
                String whereIsTech = "https://serviceassistance.provider.example/ticketing/residential/submitWheresMyTechQuery.do".concat(PHONE_MESSAGE + ctn);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(whereIsTech));

                launchExternalIntent(i);
            }
        });

        supportViewModel.getTestServiceClicked().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                app.trackAction("support|icon|test_service");
                startTestMyService();
            }
        });

        supportViewModel.getSpeedTestClicked().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                // The speed test screen receives the simple name of SupportActivity, not of this
                // class, as its "Class" extra.
                startActivity(new Intent(SimplePaySupportActivity.this, SpeedTestActivity.class).putExtra("Class", SupportActivity.class.getSimpleName()));
                app.trackAction("support|icon|speed_test");
            }
        });

        supportViewModel.getBrowseAllClicked().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                openUrl("https://www.provider.example/home/help.html?rid=support");
                app.trackAction("support|link|browse_all");
            }
        });

        supportViewModel.getHelpVideosClicked().observe(this,new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent clickEvent) {
                // Opens SupportOptionsActivity titled from the self_help_videos string and given
                // the account phone number.
                Intent intent = new Intent(SimplePaySupportActivity.this, SupportOptionsActivity.class);
                intent.putExtra("name", getString(R.string.self_help_videos));
                intent.putExtra("phoneNumber", app.getAccountNumbers().getPhoneNumber());
                startActivity(intent);
                app.trackAction("support|icon|help_videos");
            }
        });
    }

    private boolean isTabletLayout() {
        int screenLayout = getResources().getConfiguration().screenLayout;
        // LARGE and XLARGE screen sizes both pass this masked comparison.
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    /**
     * Shared helper that hands a URL to launchExternalIntent as a view intent.
     */
    private void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        launchExternalIntent(i);
    }

    private void setupContent(Bundle savedInstanceState) {
        // The content view must be set before initViews, because its findViewById calls look up
        // views in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simplepay_support_content);
        supportViewModel = new ViewModelProvider(this).get(SupportViewModel.class);
        // Options are loaded only on a fresh start. After a configuration change the retained view
        // model still holds them.
        if(savedInstanceState == null) {
            supportViewModel.loadSupportOptions();
        }
        binding.setViewModel(supportViewModel);
        initViews();
        setupObservers();
        Footer footer = (Footer) findViewById(R.id.footer);
        footer.setSupport(true);
        // Set before the inactive check so both branches track under "support".
        pageSource = "support";
        final AccountDetailsResponse accountDetailsResponse = app.getAccountDetails();
        // For an INACTIVE status the content layout is hidden and the method returns, so the
        // greeting and option list are never filled.
        if(accountDetailsResponse != null && app.getAccountDetails().getServiceInfo() != null && app.getAccountDetails().getServiceInfo().getAccount() != null
                && app.getAccountDetails().getServiceInfo().getAccount().getStatus() != null && "INACTIVE".equalsIgnoreCase(app.getAccountDetails().getServiceInfo().getAccount().getStatus())) {
            binding.inactiveLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            setupInactiveLinks();
            applyTabletLayout();
            return;
        }

        // CTLID and guest users get a greeting that includes the first name when one is available,
        // otherwise a nameless greeting. Other login types keep the layout's title text.
        if (app.getLoginType().equalsIgnoreCase("CTLID")|| app.isGuestUser()) {
            String userName = "";
            if(app.getAccountDetails() != null && app.getAccountDetails().getCustomerName() != null && app.getAccountDetails().getUser() != null)
              userName = app.getAccountDetails().getUser().getFirstName();
            if (!TextUtils.isEmpty(userName) && userName.length()>0) {
                titleHint.setText(String.format(getString(R.string.title_hint), app.getAccountDetails().getUser().getFirstName()));
            } else {
                titleHint.setText(getString(R.string.title_hint_without_name));
            }
        }
        // An empty adapter is attached first and then replaced by the filled one below.
        optionsList.setAdapter(new OptionsAdapter(this, new ArrayList<SupportOption>()));
        List<String> options = Arrays.asList(optionLabels);
        List<SupportOption> data = new ArrayList<>();
        // "Internet" and "Phone" become rows with the account phone as subtitle, and "Account
        // Settings" becomes a row with an empty subtitle.
        for (int i = 0; i < options.size(); i++)
            data.add(new SupportOption(options.get(i), getOptionSubtitle(options.get(i))));

        optionsList.setAdapter(new OptionsAdapter(this, data));
    }

    /**
     * Replaces the inactive panel's phone illustrations with tablet ones on large screens.
     */
    private void applyTabletLayout() {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTabletLayout()) {
            binding.tabletTopImage.setVisibility(View.VISIBLE);
            binding.tabletBottomImage.setVisibility(View.VISIBLE);
            binding.phoneTopImage.setVisibility(View.GONE);
            binding.phoneBottomImage.setVisibility(View.GONE);
        }
    }

    /**
     * Same inactive-account links as the settings screen, tracked under "support". The
     * return-label event opens an external page, and the message text from "visit" to the end
     * becomes a tap target.
     */
    private void setupInactiveLinks() {
        supportViewModel.getReturnLabelClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction(pageSource + "|link|get_a_prepaid_return_shipping_label");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/equipment-return-label-request/"));
                    launchExternalIntent(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The resource text must contain "visit". If it doesn't, indexOf yields -1, which setSpan
        // rejects.
        SpannableString galnodexText = new SpannableString(getString(R.string.sp_inactive_century_link));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                app.trackAction(pageSource + "|link|visit_provider_home");
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.provider.example/home/"));

                    launchExternalIntent(intent);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // Removes the underline and uses the app's blue for the link text.
                ds.setColor(ContextCompat.getColor(SimplePaySupportActivity.this, R.color.my_ctl_blue));
            }
        };
        // The link covers the text from "visit" to the end
        galnodexText.setSpan(clickableSpan, getString(R.string.sp_inactive_century_link).indexOf("visit"),getString(R.string.sp_inactive_century_link).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        binding.visitHomeText.setText(galnodexText);
        // Without LinkMovementMethod the span would render, but taps would never reach onClick.
        binding.visitHomeText.setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void initViews() {
        // Caches the views that setupContent uses later. The remaining lookups here are held only
        // in locals.
        contentLayout = (ConstraintLayout) findViewById(R.id.content_layout);
        optionsList = (ListView) findViewById(R.id.optionsList);
        titleHint = (TextView) findViewById(R.id.title_hint);
        TextView browseText = findViewById(R.id.browseText);
        TextIconView testServiceIcon = findViewById(R.id.testService);
        TextIconView speedTestIcon = findViewById(R.id.speedTest);
        LinearLayout supportOptionsLayout = findViewById(R.id.supportOptionsLayout);
        header = (Header) findViewById(R.id.header);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Back does not call super. It starts home with CLEAR_TOP and the "Is from home" extra instead
     * of finishing this activity directly.
     */
    @Override
    public void onBackPressed() {
        prepareBackNavigation();
        Intent intent = new Intent(this, getHomeActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Is from home", true);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (header != null) {
            header.hideSignInView();
            header.refreshAccountNumber();
        }
        // Tracks a page view on each resume, including returns from screens launched here.
        app.trackPageView(pageSource);
    }

}
