/*
 * Builds the support home screen. It greets the user by name, lists support categories paired with
 * contact values from the app's account numbers, and routes view model events to external URLs or
 * other screens while recording analytics. onCreate must cast the Application to GalnoDex and read
 * the account numbers before setupContent, because the greeting and option list both read them. As
 * the header's HeaderListener, it shows and hides the tooltip overlays, repositioning them after a
 * short delay. A local "serviceOutage" broadcast, registered in onCreate and unregistered in
 * onDestroy, refreshes the header's notification button.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.OptionsAdapter;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.binding.SupportContentBinding;
import com.galnodex.ctl_droid_wrap.listeners.HeaderListener;
import com.galnodex.ctl_droid_wrap.model.AccountInfo;
import com.galnodex.ctl_droid_wrap.model.SupportOption;
import com.galnodex.ctl_droid_wrap.model.SupportUiEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.SupportViewModel;
import com.galnodex.ctl_droid_wrap.utils.TextIconView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SupportActivity extends BaseActivity implements AdapterView.OnItemClickListener, HeaderListener {
    SupportViewModel viewModel;
    ListView optionsList;
    TextView titleHint;
    TextView tooltipBrowseSolution;
    TextView browseText;
    TextIconView testServiceIcon;
    TextIconView speedTestIcon;
    RelativeLayout servicesLayout;
    ImageView testServiceTooltip;
    ImageView speedTestTooltip;
    ImageView browseArrow;
    RelativeLayout popularSolutionLayout;
    RelativeLayout browseAllLayout;
    Header header;
    /**
     * Array order is display order, and each label is also the key passed to helpValueFor, so
     * renaming a label changes what it looks up.
     */
    private String[] optionLabels = new String[]{"Internet", "Phone", "Billing", "Account Settings"};
    private LocalBroadcastManager broadcastManager;
    private AccountInfo.AccountNumbers helpSource;
    private GalnoDex galnoDex;

    /**
     * Maps a category label to its contact value from helpSource, which onCreate sets before
     * setupContent calls this. "Account Settings" and any other unmatched label fall through to
     * "".
     */
    private String helpValueFor(String key) {
        switch (key) {
            case "Internet":
                return helpSource.getInternetNumber();
            case "Phone":
                return helpSource.getPhoneNumber();
            case "Billing":
                return helpSource.getBillingNumber();
        }
        return "";
    }

    private void setupClickListeners() {
        viewModel.getFindMyTechEvent().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                galnoDex.trackAction("support|icon|find_my_tech");
                String url = "https://serviceassistance.isp.example/ticketing/residential/submitWheresMyTechQuery.do";
                // The full phone number is appended only when it is non-empty and the billing
                // system equals "ENSEMBLE", ignoring case. Each null check guards the next call in
                // the chain.
                if (!TextUtils.isEmpty(galnoDex.getPhoneNumber()) && galnoDex.getAccountDetails() != null && galnoDex.getAccountDetails().getBillingSystem() != null && galnoDex.getAccountDetails().getBillingSystem().equalsIgnoreCase("ENSEMBLE")) {
                    url = url.concat("?phoneNumber=" + galnoDex.getPhoneNumber());
                    openUrl(url);
                } else if (!TextUtils.isEmpty(galnoDex.getPhoneNumber()) && galnoDex.getPhoneNumber().length() > 10) {
                    url = url.concat("?phoneNumber=" + galnoDex.getPhoneNumber().substring(0, 10));
                    openUrl(url);
                } else {
                    //go w/o phone number
                    openUrl(url);
                }
            }
        });
        viewModel.getTestServiceEvent().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                galnoDex.trackAction("support|icon|test_service");
                openTestService();
            }
        });
        viewModel.getSpeedTestEvent().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                // Passes this class's simple name as "Class" so SpeedTestActivity highlights the
                // support footer tab.
                startActivity(new Intent(SupportActivity.this, SpeedTestActivity.class).putExtra("Class", SupportActivity.class.getSimpleName()));
                galnoDex.trackAction("support|icon|speed_test");

            }
        });
        viewModel.getBrowseAllEvent().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                openUrl("https://www.isp.example/home/help.html?rid=support");
                galnoDex.trackAction("support|link|browse_all");
            }
        });
        viewModel.getHelpVideosEvent().observe(this, new Observer<SupportUiEvent>() {
            @Override
            public void onChanged(SupportUiEvent uiEvent) {
                Intent intent = new Intent(SupportActivity.this, SupportOptionsActivity.class);
                // A "CRIS" billing system, ignoring case, selects one phone format; anything else
                // selects the other, including missing account details. The "name" extra is the
                // self-help videos string, which SupportOptionsActivity compares against the same
                // resource to switch into video mode.
                if (galnoDex.getAccountDetails() != null && galnoDex.getAccountDetails().getBillingSystem() != null && galnoDex.getAccountDetails().getBillingSystem().equalsIgnoreCase("CRIS")) {
                    intent.putExtra("phoneNumber", "8005550100");
                } else {
                    intent.putExtra("phoneNumber", "800-555-0101");
                }
                intent.putExtra("name", getString(R.string.self_help_videos));
                startActivity(intent);
                galnoDex.trackAction("support|icon|help_videos");
            }
        });
        // Setting a listener, even an empty one, makes each overlay clickable, so taps on it are
        // consumed instead of reaching the views beneath.
        servicesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        popularSolutionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tooltipBrowseSolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void openUrl(String helpPageUrl) {
        Intent helpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(helpPageUrl));
        launchIntent(helpIntent);
    }

    @Override
    public void onBackPressed() {
        // super is not called. Starting home with FLAG_ACTIVITY_CLEAR_TOP finishes every activity
        // above an existing home instance in the task, this one included.
        resetNavigation();
        Intent intent = new Intent(this, getHomeActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Is from home", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the Application object is a GalnoDex; setupContent reads it, so this must run
        // first.
        galnoDex = (GalnoDex) getApplication();
        helpSource = galnoDex.getAccountNumbers();
        setupContent(savedInstanceState);
        // setWebContentsDebuggingEnabled is process-wide, so every web view in the app becomes
        // debuggable whenever the prod string is not contained in "PROD".
        if ("PROD".contains(getString(R.string.prod))) {
        } else {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // The receiver is registered for the activity's lifetime; onDestroy unregisters the same
        // instance. Each "serviceOutage" broadcast triggers a header notification refresh.
        broadcastManager.registerReceiver(outageReceiver, new IntentFilter("serviceOutage"));
    }

    private void setupContent(Bundle savedInstanceState) {
        final SupportContentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_support_content);
        viewModel = new ViewModelProvider(this).get(SupportViewModel.class);
        if (savedInstanceState == null) {
            viewModel.init();
        }
        binding.setViewModel(viewModel);
        // findViews must run before setupClickListeners and the greeting code below, since both
        // use the view fields it assigns.
        findViews();
        setupClickListeners();
        String titleHintString = "";
        // The greeting source depends on login type. "CTLID" logins use the profile first name,
        // guests always get the nameless greeting, and other logins use the account customer name.
        // A missing or empty name falls back to title_hint_without_name.
        if (galnoDex.getLoginType().equalsIgnoreCase("CTLID")) {
            if (galnoDex.getProfile() != null) {
                titleHintString = galnoDex.getProfile().getFirstName();
            }
            if (!TextUtils.isEmpty(titleHintString) && titleHintString.length() > 0) {
                titleHint.setText(String.format(getString(R.string.title_hint), galnoDex.getProfile().getFirstName()));
            } else {
                titleHint.setText(getString(R.string.title_hint_without_name));
            }
        } else if (galnoDex.isGuestUser()) {
            titleHint.setText(getString(R.string.title_hint_without_name));
        } else {
            titleHintString = galnoDex.getAccountDetails() != null ? galnoDex.getAccountDetails().getCustomerName() : null;
            if (titleHintString != null && titleHintString.length() > 0) {
                titleHint.setText(String.format(getString(R.string.title_hint), galnoDex.getAccountDetails().getCustomerName()));
            } else {
                titleHint.setText(getString(R.string.title_hint_without_name));
            }
        }
        optionsList.setAdapter(new OptionsAdapter(this, new ArrayList<SupportOption>()));
        List<String> labels = Arrays.asList(optionLabels);
        List<SupportOption> options = new ArrayList<>();
        // Builds one option per label with its helpValueFor value; for example, "Phone" gets the
        // account phone number and "Account Settings" gets "".
        for (int i = 0; i < labels.size(); i++) {
            options.add(new SupportOption(labels.get(i), helpValueFor(labels.get(i))));
        }
        optionsList.setAdapter(new OptionsAdapter(this, options));
        Footer footer = findViewById(R.id.footer);
        footer.setSupport(true);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate. LocalBroadcastManager keeps
        // registered receivers until they are removed.
        broadcastManager.unregisterReceiver(outageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to this screen, the header's listener is asked to hide. findViews registers
        // this activity through setOverviewListener, and here hideHeader collapses the tooltip
        // overlays.
        if (header != null) {
            HeaderListener listener = header.overviewListener;
            if (listener != null) {
                listener.hideHeader();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (galnoDex.isGuestUser()) {
            header.hideTutorialIcon();
        }
        if (header != null) {
            header.hideSignInView();
            header.refreshAccountNumber();
            // Notification text is re-read from the app on every resume, so changes made while the
            // user was away are shown.
            Button notificationButton = header.notificationButton;
            if (notificationButton != null) {
                String buttonText = galnoDex.getNotificationText();
                notificationButton.setText(buttonText);
            }
        }
        galnoDex.trackState("support");
    }

    public void findViews() {
        optionsList = findViewById(R.id.optionsList);
        titleHint = findViewById(R.id.title_hint);
        tooltipBrowseSolution = findViewById(R.id.textToolTipBrowseSolution);
        browseText = findViewById(R.id.browseText);
        testServiceIcon = findViewById(R.id.testService);
        speedTestIcon = findViewById(R.id.speedTest);
        LinearLayout supportOptionsLayout = findViewById(R.id.supportOptionsLayout);
        testServiceTooltip = findViewById(R.id.imgToolTipTestMyService);
        speedTestTooltip = findViewById(R.id.imgToolTipSpeedTest);
        browseArrow = findViewById(R.id.imgToolBrowseArrow);
        servicesLayout = findViewById(R.id.relToolKitServices);
        popularSolutionLayout = findViewById(R.id.relToolKitPopularSolution);
        browseAllLayout = findViewById(R.id.relToolKitBrowseAllTopics);
        header = findViewById(R.id.header);
        header.setOverviewListener(this);
    }

    /**
     * Makes the overlays visible, then aligns tooltips horizontally using on-screen coordinates.
     * The measured widths are zero before layout, which is why showHeader delays this call.
     */
    public void positionTooltips() {
        servicesLayout.setVisibility(View.VISIBLE);
        popularSolutionLayout.setVisibility(View.VISIBLE);
        browseAllLayout.setVisibility(View.VISIBLE);
        if (header != null && header.closeTipLayout != null)
            header.closeTipLayout.setVisibility(View.VISIBLE);

        int[] testIconLoc = new int[2];
        int[] speedIconLoc = new int[2];
        int[] browseTextLoc = new int[2];
        testServiceIcon.getLocationOnScreen(testIconLoc);
        speedTestIcon.getLocationOnScreen(speedIconLoc);

        // Aligns the tooltip's right edge with the icon's centre: an icon at x=100 with width 60
        // and a tooltip of width 40 gives setX(100 + 30 - 40) = 90.
        testServiceTooltip.setX(testIconLoc[0] + testServiceIcon.getWidth() / 2 - testServiceTooltip.getWidth());
        speedTestTooltip.setX(speedIconLoc[0] + speedTestIcon.getWidth() / 2 - testServiceTooltip.getWidth());
        testServiceIcon.getLocationInWindow(testIconLoc);
        browseText.getLocationOnScreen(browseTextLoc);
        // Places the arrow just right of the browse text: text at x=20 with width 80 puts the
        // arrow at 100.
        browseArrow.setX(browseTextLoc[0] + browseText.getWidth());
    }

    @Override
    public void showHeader() {
        // INVISIBLE keeps the overlays' space in the layout, unlike the GONE used by hideHeader.
        servicesLayout.setVisibility(View.INVISIBLE);
        popularSolutionLayout.setVisibility(View.INVISIBLE);
        browseAllLayout.setVisibility(View.INVISIBLE);
        if (header != null && header.closeTipLayout != null)
            header.closeTipLayout.setVisibility(View.INVISIBLE);
        // The interval equals the duration, so onTick does nothing useful and onFinish runs
        // positionTooltips once, about 800 ms later.
        new CountDownTimer(800, 800) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                positionTooltips();
            }
        }.start();
    }

    @Override
    public void hideHeader() {
        // GONE removes the overlays from layout; positionTooltips makes them visible again.
        servicesLayout.setVisibility(View.GONE);
        popularSolutionLayout.setVisibility(View.GONE);
        browseAllLayout.setVisibility(View.GONE);

        if (header != null && header.closeTipLayout != null)
            header.closeTipLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * This field initialiser runs when the activity is constructed, so the receiver exists before
     * onCreate registers it. header is assigned in findViews, and the null check covers a
     * broadcast that arrives before that.
     */
    private BroadcastReceiver outageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (header != null) {
                header.refreshNotificationButton();
            }
        }

    };

}
