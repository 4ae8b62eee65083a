/*
 * Shows the settings screen for a signed-in or guest user: name, tenure and version text, plus
 * either a menu of settings destinations or, when the account status is INACTIVE, an
 * equipment-return panel with external links. onCreate wires the binding and views, then picks the
 * branch and sets pageSource, which every later analytics call uses as a prefix. Observers
 * registered earlier read pageSource only when they fire, so they see its final value. The view
 * model exposes clicks as observable events that this activity turns into intents. Header
 * callbacks hide, show and place two tip overlays next to menu rows.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.MenuAdapter;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.databinding.ActivitySettingsBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.interfaces.CategoryClickListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.listeners.HeaderListener;
import com.galnodex.ctl_droid_wrap.viewmodel.SettingsViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SimplePaySettingsActivity extends BaseActivity implements HeaderListener, NotificationListener {

    private static final String TAG = SimplePaySettingsActivity.class.getSimpleName();

    /**
     * Application object that the shown code reads for login type, account details, notification
     * count and the notification-updated flag.
     */
    public GalnoDex app;

    SettingsViewModel settingsViewModel;
    ActivitySettingsBinding binding;
    Header header;
    Footer footer;
    /**
     * Analytics prefix, either "my_settings" or "my_settings|simplepay_acct_pending". It is set in
     * onCreate before trackPageView, and click handlers read it later.
     */
    private String pageSource = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (GalnoDex) getApplication();
        // initBinding must run before initViews and setupClickListeners because both use binding.
        // initViews also assigns header, which the next line dereferences.
        initBinding(savedInstanceState);
        initViews();
        setupClickListeners();
        header.setNotificationListener(this);
        // An extra named "AddAccountSuccessActivity" with any non-null value opens the account
        // service info screen on top of this one at once. Any exception here is swallowed so the
        // settings screen still loads.
        try {
            if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().get("AddAccountSuccessActivity") != null) {
                Intent intent = new Intent(this, AccountServiceInfoActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // Names are shown only for CTLID logins that have a customer name, or for guests. The
        // inner null checks are needed because the guest branch passes without any account data.
        if ((app.getLoginType().equalsIgnoreCase("CTLID") && app.getAccountDetails() != null && app.getAccountDetails().getCustomerName() != null) ||
                app.isGuestUser()) {
            if(app.getAccountDetails() != null && app.getAccountDetails().getCustomerName() != null && app.getAccountDetails().getUser() != null)
            setUserNames(app.getAccountDetails().getUser().getFirstName(), app.getAccountDetails().getUser().getLastName());
        }
        // This path checks getServiceInfo() and getAccount() for null, like the
        // pending check below. The status comparison is written constant-first, so a null status
        // simply falls through to the active branch.
        if(app.getAccountDetails() != null && app.getAccountDetails().getServiceInfo() != null && app.getAccountDetails().getServiceInfo().getAccount() != null
                && "INACTIVE".equalsIgnoreCase(app.getAccountDetails().getServiceInfo().getAccount().getStatus())) {
            binding.settingsList.setVisibility(View.GONE);
            setupInactiveAccountLinks();
            pageSource = "my_settings";
            binding.inactiveLayout.setVisibility(View.VISIBLE);
            applyTabletLayout();
        } else {
            // Any non-inactive account, including one with a null status, gets the menu. A PENDING
            // status only changes the analytics prefix.
            setupMenu();
            if(app.getAccountDetails() != null && app.getAccountDetails().getServiceInfo() != null && app.getAccountDetails().getServiceInfo().getAccount() != null
                    && "PENDING".equalsIgnoreCase(app.getAccountDetails().getServiceInfo().getAccount().getStatus()))
                pageSource = "my_settings|simplepay_acct_pending";
             else
                 pageSource = "my_settings";
        }
        // One page view per creation, sent after pageSource has its final value.
        app.trackPageView(pageSource);
    }

    /**
     * Runs only for inactive accounts. It ties the view model's return-label event to an external
     * browser launch and makes the tail of the inactive message a styled link.
     */
    private void setupInactiveAccountLinks() {

        settingsViewModel.getReturnLabelClicked().observe(this, new Observer<Boolean>() {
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

        // The resource text must contain "visit". If it doesn't, indexOf returns -1, and setSpan
        // rejects a negative start.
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
                ds.setColor(ContextCompat.getColor(SimplePaySettingsActivity.this, R.color.my_ctl_blue));
            }
        };
        // The link covers the text from "visit" to the end
        galnodexText.setSpan(clickableSpan, getString(R.string.sp_inactive_century_link).indexOf("visit"),getString(R.string.sp_inactive_century_link).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        binding.inactiveAccount.visitHomeText.setText(galnodexText);
        // LinkMovementMethod routes taps on the text to the span's onClick. Without it the span
        // draws but never fires.
        binding.inactiveAccount.visitHomeText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @NonNull
    private String getCustomerSinceText() {
        String customerSinceText = "";
        if (!app.isGuestUser()) {
            String since = app.getCustomerProfile().getMonthsAsCustomer();
            if (since != null) {
                // Tenure is given in months
                int years = Integer.parseInt(since) / 12;
                Calendar cal = Calendar.getInstance();  //get new instance
                int year = cal.get(Calendar.YEAR);
                customerSinceText = "CUSTOMER SINCE " + (year - years);
            }
        }
        return customerSinceText;
    }

    private boolean isTabletLayout() {
        // Masks out the size bits of screenLayout. LARGE and XLARGE both compare at or above
        // LARGE, so both count as tablet here.
        int screenLayout = getResources().getConfiguration().screenLayout;
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.settings);
        // ViewModelProvider returns the same SettingsViewModel across configuration changes.
        // Settings are therefore reloaded only on a fresh start, or when the retained model has no
        // data yet.
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        if (savedInstanceState ==  null || settingsViewModel.getSettingsData() == null)
            settingsViewModel.loadSettings();

        binding.setViewModel(settingsViewModel);
        // The chat and call observers are registered for both account branches, unlike the
        // return-label observer.
        observeChatIcon();
        observeCallIcon();
    }

    /**
     * Swaps the inactive panel's phone illustrations for tablet ones on large screens. Smaller
     * screens keep the layout's defaults.
     */
    private void applyTabletLayout() {
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTabletLayout()) {
            binding.inactiveAccount.tabletTopImage.setVisibility(View.VISIBLE);
            binding.inactiveAccount.tabletBottomImage.setVisibility(View.VISIBLE);
            binding.inactiveAccount.phoneTopImage.setVisibility(View.GONE);
            binding.inactiveAccount.phoneBottomImage.setVisibility(View.GONE);
        }
    }

    private void observeCallIcon() {
        settingsViewModel.getCallClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction(pageSource + "|icon|call");
                // ACTION_DIAL only pre-fills the dialer with the account phone number; the user
                // still places the call. The chooser titled "Call Us" lets them pick the app.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + app.getAccountNumbers().getPhoneNumber()));
                startActivity(Intent.createChooser(intent, "Call Us"));
            }
        });
    }

    private void observeChatIcon() {
        settingsViewModel.getChatClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction(pageSource + "|icon|chat");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/contact.html/"));
                launchExternalIntent(intent);
            }
        });
    }

    /**
     * Both names go through the same settings_title format. A null name hides its line, and when
     * both are null the tenure line is hidden too.
     */
    private void setUserNames(String firstName, String lastName) {
        if (firstName != null) {
            binding.firstNameText.setText(String.format(getString(R.string.settings_title), firstName.trim()));
        } else
            binding.firstNameText.setVisibility(View.GONE);

        if (lastName != null) {
            binding.lastNameText.setText(String.format(getString(R.string.settings_title), lastName));
        } else
            binding.lastNameText.setVisibility(View.GONE);

        if(firstName == null && lastName == null) {
            binding.customerSinceText.setVisibility(View.GONE);
        }
    }

    public void setupClickListeners() {
        // The tip overlays get no-op listeners so they become clickable and consume taps instead
        // of passing them to the menu underneath.
        binding.topTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        binding.bottomTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Sign-out calls the logout endpoint first. Only on success is the action tracked and
        // logoutAndRedirect called. On failure an error dialog is shown and logoutAndRedirect is
        // not reached.
        binding.signOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                final GalnoDex app = (GalnoDex) getApplication();

                callApi("LOGOUT", "https://eam.provider.example/eam/logout.do",
                    null, false, new ApiCallback() {
                        @Override
                        public void onSuccess(String result) {
                            hideProgress();
                            app.trackAction(
                                "my_settings|button|sign_out");
                            logoutAndRedirect("logOut");
                        }

                        @Override
                        public void onFailure(final String error) {
                            showErrorDialog(getString(R.string.something_went_wrong), false);
                        }
                    });
            }
        });

    }

    public void initViews() {
        SharedPreferences mSharedPreferences = getSharedPreferences("Ctl_Consumer_Mobile", MODE_PRIVATE);
        footer = (Footer) findViewById(R.id.footer);
        header = (Header) findViewById(R.id.header);
        try {
            // The version label is the string resource plus a fixed suffix. A failure here is
            // swallowed, and the field keeps whatever the layout gave it.
            binding.versionText.setText(getResources().getString(R.string.version)
                    + "4.4.2");
        } catch (Exception ex) {
            ex.getMessage();
        }
        header.setOverviewListener(this);
        // Marks the settings tab as current in the shared footer.
        footer.setMySettings(true);
        String customerSinceText = getCustomerSinceText();
        binding.customerSinceText.setText(customerSinceText);
    }

    /**
     * The row labels double as switch keys in the click handler. Renaming a label needs the
     * matching case changed too, or the row falls to default and does nothing. Row order also
     * matters to repositionButtons, which anchors the tips to rows 0 and 2.
     */
    protected void setupMenu() {
        List<String> options = new ArrayList<>();
        options.add("Account & Service Info");
        options.add("Payment Method");
        options.add("Notification Preferences");
        options.add("Message Center");
        options.add("Contact Us");
        options.add("Give Feedback");

        MenuAdapter adapter = new MenuAdapter(this, options, new CategoryClickListener() {
            @Override
            public void onCategoryClick(int pos, final String option) {

                switch (option) {
                    case "Account & Service Info":

                        // CTLID logins open the SimplePay service info screen; every other login
                        // type gets the standard one.
                        if (app.getLoginType().equalsIgnoreCase("CTLID"))
                            startActivity(new Intent(SimplePaySettingsActivity.this, SimplePayAccountServiceInfoActivity.class));
                        else
                            startActivity(new Intent(SimplePaySettingsActivity.this, AccountServiceInfoActivity.class));
                        app.trackAction("my_settings|link|account_service_info");

                        break;
                    case "Payment Method":
                        Intent paintIntent = new Intent(SimplePaySettingsActivity.this, SimplePayUpdatePaymentActivity.class);
                        app.trackAction("my_settings|link|payment_method");
                        startActivity(paintIntent);
                        break;
                    case "Notification Preferences":
                        app.trackAction("my_settings|link|notifications");
                        Intent intent = new Intent(SimplePaySettingsActivity.this, SimplePayNotificationActivity.class);
                        // Request code 121 is matched in onActivityResult to report a successful
                        // notification update.
                        startActivityForResult(intent, 121);

                        break;
                    case "Message Center":
                        startActivity(new Intent(SimplePaySettingsActivity.this, MessageCenterActivity.class));
                        app.trackAction("my_settings|link|message_center");
                        break;
                    case "Contact Us" :
                        startActivity(new Intent(SimplePaySettingsActivity.this, SimplePayContactUsActivity.class));
                        app.trackAction("my_settings|link|contact_us");
                        break;
                    case "Give Feedback":
                        startActivity(new Intent(SimplePaySettingsActivity.this, SimplePayGiveFeedBackActivity.class));
                        app.trackAction("my_settings|link|feedback");
                        break;
                    default:
                        break;
                }
            }
        });
        binding.settingsList.setAdapter(adapter);
        binding.settingsList.setScrollContainer(false);

        // Showing the list and hiding the inactive panel here keeps exactly one of the two
        // onCreate branches visible.
        binding.settingsList.setVisibility(View.VISIBLE);
        binding.inactiveLayout.setVisibility(View.GONE);
    }


    /**
     * Makes the tips visible and places them by the screen position of the first and third visible
     * list rows, so the list must already be laid out with at least three children. The top tip's
     * Y is the first row's Y minus the tip height minus 1.5 row heights: with row Y 400, tip
     * height 100 and row height 60, that is 400-100-60-30 = 210. The bottom tip's Y is the third
     * row's Y minus half a row, for example 600-30 = 570.
     */
    public void repositionButtons() {
        binding.topTipLayout.setVisibility(View.VISIBLE);
        binding.bottomTipLayout.setVisibility(View.VISIBLE);
        if (header != null && header.closeTipLayout != null)
            header.closeTipLayout.setVisibility(View.VISIBLE);

        int[] firstOptionLocation = new int[2];
        int[] lastOptionLocation = new int[2];
        View firstMenuButton = binding.settingsList.getChildAt(0);
        View lastMenuButton = binding.settingsList.getChildAt(2);
        lastMenuButton.getLocationOnScreen(lastOptionLocation);
        firstMenuButton.getLocationOnScreen(firstOptionLocation);
        String log = "Button location-->\nx = " + firstOptionLocation[0] + "\ny = " + firstOptionLocation[1];
        // Place the tips next to the first and third menu entries
        binding.topTipLayout.setY(firstOptionLocation[1] - binding.topTipLayout.getHeight() - firstMenuButton.getHeight() - firstMenuButton
                .getHeight() / 2);
        binding.bottomTipLayout.setY(lastOptionLocation[1] - lastMenuButton.getHeight() / 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success is read from a flag on the application, not from resultCode. Clearing the flag
        // at once makes the success event fire only once per update.
        if (requestCode == 121) {
            if (app.isNotificationUpdated()) {
                app.setNotificationUpdated(false);
                // Notification update successful.
                trackEventDelayed("my_settings|notifications", "mysettings_notification_update_success", 0L, null);
            }
        }
    }

    /**
     * Back does not call super, so this activity is not finished here. Home is started with
     * CLEAR_TOP, which removes activities above an existing home instance in the task, and it
     * carries the "Is from home" extra.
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
        // Coming back to this screen hides any tips through the overview listener set in
        // initViews, which is this activity.
        if (header != null) {
            if (header.overviewListener != null)
                header.overviewListener.hideButtons();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests lose the tutorial icon. This call runs before the null check below, so header
        // must already be set.
        if (app.isGuestUser()) {
            header.hideTutorialIcon();
        }
        if (header != null) {
            header.hideSignInView();
            header.refreshAccountNumber();
            // Refreshes the badge count on every resume, so changes made on other screens show up
            // here.
            if (header.notificationButton != null)
                header.notificationButton.setText(app.getNotificationCount());
        }
    }

    /**
     * Scrolls to the top and hides the tips with INVISIBLE, which keeps their measured size. After
     * one 700 ms tick it calls repositionButtons, so positions are read after the scroll and a
     * layout pass.
     */
    @Override
    public void hideAndRepositionButtons() {
        binding.settingsScrollView.scrollTo(0, 0);
        binding.topTipLayout.setVisibility(View.INVISIBLE);
        binding.bottomTipLayout.setVisibility(View.INVISIBLE);
        if (header != null && header.closeTipLayout != null)
            header.closeTipLayout.setVisibility(View.INVISIBLE);
        new CountDownTimer(700, 700) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                repositionButtons();
            }
        }.start();
    }

    @Override
    public void hideButtons() {
        binding.topTipLayout.setVisibility(View.GONE);
        binding.bottomTipLayout.setVisibility(View.GONE);
        if (header != null && header.closeTipLayout != null)
            header.closeTipLayout.setVisibility(View.GONE);
    }

}
