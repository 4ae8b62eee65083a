/*
 * Runs the home screen for a pay-account user. onCreate builds the data-bound layout and view
 * model, fills in a clickable message and an optional crisis alert, tracks the page state and sets
 * a time-of-day heading, then applies the launching intent and any account-switch greeting.
 * handleIntent runs again from onNewIntent and switches the heading and footer tab to the shortcut
 * named in the "Name" extra. The fromSwitch flag links showSwitchGreeting and onResume: after a
 * switch, the first resume skips loading notifications because the delayed greeting callback loads
 * them after five seconds. Back presses ask whether to end the session instead of leaving the
 * screen.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.SimplePayBinding2;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.viewmodel.SimplePayViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Registers itself with the header as its NotificationListener in onCreate.
 */
public class SimplePayActivity extends BaseActivity implements NotificationListener {
    GalnoDex application;
    Footer footer;
    Header header;
    SimplePayBinding2 binding;
    SimplePayViewModel viewModel;
    /**
     * Set in onCreate only when the intent carries Switch=1, and cleared by the first onResume
     * that follows, so exactly one notification load is skipped.
     */
    private boolean fromSwitch = false;

    /**
     * The dialog is tracked as a state when shown and each button as an action; only confirming
     * calls logOut, while cancelling only records the action.
     */
    private void confirmLogout() {
        application.trackState("global_nav|native|button|back|dialog|end_session");
        showConfirmDialog(getResources().getString(R.string.you_are_about_to_log_out),
                getResources().getString(R.string.would_you_like_to_end_your_session_now),
                getResources().getString(R.string.log_out_caps),
                getResources().getString(R.string.cancel_caps),
                new ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        application.trackAction("global_nav|native|button|back|dialog|end_session|button|cancel");
                    }

                    @Override
                    public void onConfirm() {
                        application.trackAction("global_nav|native|button|back|dialog|end_session|button|log_out");
                        logOut();
                    }
                });
    }

    /**
     * Called from both handleIntent and onResume so the header shows the currently selected
     * account whenever the screen is shown or reused.
     */
    public void resetHeader() {
        header.hideSignInView();
        header.refreshAccountNumber();
    }

    /**
     * Maps the selected account's status to an analytics page id, e.g. "SUSPENDED" gives
     * "home|account_suspended". Matching is case-sensitive, so "active" or a missing account
     * (status "") falls to the default and yields "".
     */
    private String getAccountPageId() {
        String pageId = "home";
        String status = application.getSelectedAccount() != null ? application.getSelectedAccount().getStatus() : "";
        if (status == null) {
            status = "";
        }
        // A switch on a null String throws NullPointerException, so a status that is null itself
        // (not just a null account) is mapped to "" before the switch.
        switch (status) {
            case "ACTIVE":
                return "home";
            case "PENDING":
                return "myctl|postauth|simplepay_acct_pending|exception_msg";
            case "SUSPENDED":
                return "home|account_suspended";
            case "INACTIVE":
                // pageId is still "home" here, so INACTIVE tracks the same page as ACTIVE.
                return pageId;
            default:
                return "";
        }
    }

    /**
     * A PENDING pay account only clears the pending flag and opens nothing. Otherwise the flag is
     * cleared before AddAccountActivity starts, so a second call does not open it again. Unlike
     * getAccountPageId, the status check here ignores case.
     */
    private void launchBelreNia() {
        try {
            if (application.isSimplePayAccount() && application.getSelectedAccount() != null && application.getSelectedAccount().getStatus() != null && application.getSelectedAccount().getStatus().equalsIgnoreCase("PENDING")) {
                application.setBelreNiaPending(false);
                return;
            }
            if (application.isBelreNiaPending()) {
                application.setBelreNiaPending(false);
                Intent intent = new Intent(this, AddAccountActivity.class);
                intent.putExtra("SELF_INSTALL", true);
                startActivity(intent);
            }
        } catch (Exception e) {
            // Fail silently
        }
    }

    private void setupLayout(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.simple_pay);
        viewModel = new ViewModelProvider(this).get(SimplePayViewModel.class);
        // A null bundle means first creation; a restored bundle whose view model has no home model
        // still gets initialized, while a surviving model is kept as is.
        if (savedInstanceState == null || viewModel.getHomeModel() == null) {
            viewModel.initialize();
        }
        binding.setViewModel(viewModel);

        //show for time being simplepay message
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.for_time_being));
        // The for_time_being string must contain "go": the link spans from its first occurrence to
        // the end of the text.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                application.trackAction("myctl|postauth|simplepay_acct_pending|exception_msg" + "|link|go_to_simplepay_to_manage_account");

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://conport.example/InstaLink/existingCustomer/QC/fromLogin/"));
                startExternalActivity(intent);

            }

            // Removes the default underline and colors the link with the brand blue.
            @Override
            public void updateDrawState(TextPaint ds) {

                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(androidx.core.content.ContextCompat.getColor(SimplePayActivity.this, R.color.my_ctl_blue));
            }
        }, spannableString.toString().indexOf("go"), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //Initialize crisis alert
        if (application.getAppConfig() != null && application.getAppConfig().getCrisisAlert() != null &&
                !TextUtils.isEmpty(application.getAppConfig().getCrisisAlert().getMessage()) &&
                application.getAppConfig().getCrisisAlert().isEnabled()) {
            // Shown only when the config, the alert and a non-empty message all exist and the
            // alert is enabled.
            showCrisisAlert();
        }

        //show for time being simplepay message
        // Get rid from text link highlighting
        TextView forTimeBeingTextView = binding.forTimeBeingText;
        forTimeBeingTextView.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        forTimeBeingTextView.setMovementMethod(LinkMovementMethod.getInstance());
        forTimeBeingTextView.setHighlightColor(Color.TRANSPARENT);

        // A generic welcome is shown when the profile has accounts but none is selected yet.
        if (application.getUserProfile() != null && application.getUserProfile().getAccounts() != null && application.getSelectedAccount() == null) {
            //Show generic welcome message
            binding.welcomeText.setText(getString(R.string.welcome_century_link));
        }

        // Show biometric enrollment dialog
        showBiometricPrompt();
    }

    private void observeViewModel() {
        // The observer is tied to this activity's lifecycle and stops receiving updates when the
        // activity is destroyed.
        viewModel.getAccountStatus().observe(this, new Observer<AccountStatus>() {
            @Override
            public void onChanged(AccountStatus accountStatus) {
            }
        });
    }

    private void showSwitchGreeting() {
        // Acts only when the launching intent has the int extra "Switch" equal to 1; a missing
        // extra defaults to 0.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("Switch", 0) == 1) {
            fromSwitch = true;
            // Show greeting bar with account for 5 seconds
            if (application.getSelectedAccount() != null && application.getSelectedAccount().getAccountData() != null &&
                    !TextUtils.isEmpty(application.getSelectedAccount().getAccountData().getDisplayName())) {
                // The greeting gets ", " plus the trimmed display name when one exists, otherwise
                // only the switch message.
                showProgress(getSwitchAccountMessage() + ", " + application.getSelectedAccount().getAccountData().getDisplayName().trim());
            } else {
                showProgress(getSwitchAccountMessage());
            }
            // onCreate runs on the main thread, so this handler posts the runnable back to the UI
            // thread.
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After 5000 ms the greeting is hidden, launchBelreNia runs and notifications
                    // load, replacing the load that onResume skipped.
                    hideProgress();
                    launchBelreNia();
                    loadNotifications(0, 12, findViewById(R.id.relative_layout_parent), true, new ResultCallback() {
                        @Override
                        public void onResult(int resultCode, String data) {

                        }
                    });
                }
            }, 5000);
        }
    }

    /**
     * Shown once: both preferences must be true, and bio_first_login is then set to false so later
     * launches skip the dialog.
     */
    private void showBiometricPrompt() {
        //If user enabled Biometrics from settings then show biometric enrollment dialog
        if (getAppPreferences().getBoolean("bio_first_login", false) && getAppPreferences().getBoolean("touch_id_enabled", false)) {
            // Builds the action from the account page id, e.g.
            // "home|dialog|biometrics_confirmation".
            application.trackAction(getAccountPageId() + "|dialog|biometrics_confirmation");

            String errorMessage = getString(R.string.touch_id_enable_message);
            showMessageDialog(errorMessage, false);
            getAppPreferences().edit().putBoolean("bio_first_login", false).apply();
        }
    }

    private void showCrisisAlert() {
        //Setup crisis alert with link
        try {
            binding.crisisAlertLayout.setVisibility(View.VISIBLE);

            // The learn_more_crisis text is appended only when the alert has a link URL, so an
            // alert without a link shows plain text.
            SpannableString spannableString =
                    new SpannableString(application.getAppConfig().getCrisisAlert().getMessage() +
                            ((TextUtils.isEmpty(application.getAppConfig().getCrisisAlert().getLinkUrl())) ? "" : getString(R.string.learn_more_crisis)) );
            ClickableSpan clickSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String pageId = getAccountPageId();
                    application.trackAction(pageId + "|link|alert_learn_more");
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(application.getAppConfig().getCrisisAlert().getLinkUrl()));
                    startExternalActivity(launchBrowser);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(androidx.core.content.ContextCompat.getColor(SimplePayActivity.this, R.color.my_ctl_blue));
                }
            };
            // The span runs from the first occurrence of the learn-more text to the end of the
            // string.
            if (spannableString.toString().contains(getString(R.string.learn_more_crisis))) {
                spannableString.setSpan(clickSpan,
                        spannableString.toString().indexOf(getString(R.string.learn_more_crisis)),
                        spannableString.toString().length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Get rid from text link highlighting
            TextView crisisAlertTextView = binding.crisisAlertText;
            crisisAlertTextView.setText(spannableString);
            crisisAlertTextView.setMovementMethod(LinkMovementMethod.getInstance());
            crisisAlertTextView.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            // Any failure while building the alert hides the whole alert layout instead of showing
            // part of it.
            binding.crisisAlertLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An intent marked "Is from home" clears the footer selection and resets the heading from the
     * current hour, e.g. "14:05" splits to "14", which getGreeting turns into "Good afternoon".
     */
    public void handleIntent(Intent intent) {

        //set default time based greetings and overview  as active
        if (null != intent && intent.getExtras() != null && intent.getBooleanExtra("Is from home", false)) {
            footer.deselectAll();
            String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime());
            String[] split = currentTime.split(":");

            viewModel.getHomeModel().setHeading(getGreeting(Integer.parseInt(split[0])));
            header.setOverview(true);
        }
        //Reset Header
        resetHeader();
        //Handle shortcuts clicks
        if (intent.getExtras() != null && intent.getStringExtra("Name") != null) {
            viewModel.getHomeModel().setHeading(intent.getStringExtra("Name"));

            viewModel.getHomeModel().setSummaryVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.GONE);
            if (intent.getStringExtra("Name").equalsIgnoreCase("My Bill")) {
                application.trackState("my_bill|next_statement|simplepay_acct_pending");
                footer.setMyBill(true);
            } else if (intent.getStringExtra("Name").equalsIgnoreCase("My Products")) {
                application.trackState("my_products|simplepay_acct_pending");
                footer.setMyProducts(true);
            } else if (intent.getStringExtra("Name").equalsIgnoreCase("Support")) {
                application.trackState("support|simplepay_acct_pending");
                footer.setSupport(true);
            }
            header.setOverview(false);
        }
    }

    /**
     * super is not called, so back never closes this screen directly; the user can only leave by
     * confirming logout.
     */
    @Override
    public void onBackPressed() {
        trackBackPress();

        //Allow users to log out of the app
        confirmLogout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // application must be set before setupLayout, which reads the selected account, app config
        // and tracking through it.
        application = ((GalnoDex) getApplication());

        setupLayout(savedInstanceState);

        // Looked up after setupLayout has inflated the layout and before handleIntent, which uses
        // both.
        footer = (Footer) findViewById(R.id.footer);
        header = ((Header) findViewById(R.id.header));

        // Runs after setupLayout, so the selected account is already read. If the status itself is
        // null, getAccountPageId gives "".
        application.trackState(getAccountPageId());
        if (getIntent().getExtras() != null && getIntent().getBooleanExtra("Is from home", false)) {
            header.setOverview(true);
        }
        header.setNotificationListener(this);

        TextView greeting = ((TextView) findViewById(R.id.greeting));

        String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime());
        String[] split = currentTime.split(":");
        // The heading is set only when a home model exists; handleIntent may override it right
        // after.
        if (viewModel.getHomeModel() != null) {
            viewModel.getHomeModel().setHeading(getGreeting(Integer.parseInt(split[0])));
        }

        //Subscribe to required live data
        observeViewModel();

        //Handle unique intent
        handleIntent(getIntent());
        //Show greeting when coming from switch account screen
        showSwitchGreeting();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        handleIntent(newIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Reset header account info
        resetHeader();
        // Skips the load only on the first resume after a switch, because the greeting callback
        // loads notifications itself.
        if (!fromSwitch) {
            loadNotifications(0, 12, findViewById(R.id.relative_layout_parent), true, new ResultCallback() {

                @Override
                public void onResult(int resultCode, String data) {

                }
            });
        }
        else
        {
            fromSwitch = false;
        }
    }

    /**
     * Takes an hour of 0 to 23: below 12 gives morning, 12 to 16 afternoon, 17 to 23 evening; e.g.
     * 17 gives "Good evening". Only values above 23 reach "Hello".
     */
    public String getGreeting(int currentTime) {
        if (currentTime < 12) {
            return "Good morning";
        } else if (currentTime < 17) {
            return "Good afternoon";
        } else if (currentTime >= 17 && currentTime <= 23) {
            return "Good evening";
        } else {
            return "Hello";
        }
    }

}
