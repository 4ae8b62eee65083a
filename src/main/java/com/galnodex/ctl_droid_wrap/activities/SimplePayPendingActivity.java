/*
 * Builds a home screen that greets the user by time of day and first name, shows an optional
 * crisis alert, and turns each view-model event into an analytics action followed by navigation to
 * another activity, an external web page or logout. Notifications load on each resume, except
 * straight after an account switch (extra "Switch" equal to 1). In that case a progress message
 * shows for five seconds and the delayed task loads them instead. The suppressResumeGreeting flag
 * carries that skip from onCreate to the first onResume. A keep-alive subscription starts in
 * onCreate and is released in onDestroy.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.databinding.SimplePayBinding;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.viewmodels.PendingViewModel;

import java.util.Calendar;

public class SimplePayPendingActivity extends BaseActivity implements NotificationListener {

    private SimplePayBinding binding;
    private PendingViewModel viewModel;
    private Header header;

    /**
     * Set true only by showWelcomeGreeting during onCreate, so the first onResume skips loading
     * notifications because the delayed task loads them. That onResume resets it to false, so
     * every later resume loads normally.
     */
    private boolean suppressResumeGreeting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is attached to it and before any observer
        // below touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_simple_pay_pending);
        viewModel = new ViewModelProvider(this).get(PendingViewModel.class);
        binding.setViewModel(viewModel);


        header = binding.header;
        header.setOverview(true);
        header.setNotificationListener(this);
        header.refreshAccountNumber();

        // Each link of the profile chain is checked, so a missing profile, contact or blank first
        // name leaves the layout's own text in place; the name is trimmed before display.
        if (session.getUserProfile() != null && session.getUserProfile().getContact() != null && !TextUtils.isEmpty(session.getUserProfile().getContact().getFirstName()))
            binding.firstNameText.setText(session.getUserProfile().getContact().getFirstName().trim());

        // Computed once at creation; resuming later in the day does not update the greeting.
        binding.greetingText.setText(getTimeOfDayGreeting());

        // A missing extra reads as the default 0, so only an explicit value of 1 starts the
        // switched-account greeting.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("Switch", 0) == 1) {
            showWelcomeGreeting();
        }

        // Each observer uses this activity as lifecycle owner, so events reach it only while it is
        // active and stop after destruction.
        maybeShowCrisisAlert();
        observeReviewInfo();
        observePaymentMethodLink();
        observeTransactionHistory();
        observeDetailsToggle();
        observeChatLink();
        observeLogOut();
        observeModemSetupLink();
        observeSupportCenterLink();
        observeWifiHelpLink();

        session.trackPageView("home|early_life");
        session.trackPageView("home|early_life:install_unknown");

        // Subscribing comes before the continue message, and onDestroy mirrors this by posting the
        // destroy message before disposing.
        subscribeKeepAlive();
        session.getKeepAliveBus().post("KEEP_ALIVE_CONT");

    }

    private void observeWifiHelpLink() {
        viewModel.getWifiHelpEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                session.trackAction("home|early_life|link|connecting_wifi_device_to_network");

                // The action string is the standard view action, so any installed handler for the
                // URL, usually a browser, may open it.
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.isp.example/home/help/internet/wireless/connect-a-wireless-device-to-your-wifi-network.html"));
                launchExternalIntent(intent);
            }
        });
    }

    private void maybeShowCrisisAlert() {
        // All four conditions must hold: config present, alert present, non-empty message and
        // enabled flag; otherwise the alert container keeps its layout visibility.
        if (session.getAppConfig() != null && session.getAppConfig().getCrisisAlert() != null && !TextUtils.isEmpty(session.getAppConfig().getCrisisAlert().getMessage()) && session.getAppConfig().getCrisisAlert().isEnabled()) {
            showCrisisAlert();
        }
    }

    private void refreshHeader() {
        header.hideSignInView();
        header.refreshAccountNumber();
    }

    private void showLogOutDialog() {
        session.trackPageView("global_nav|native|button|back|dialog|end_session");
        String logoutTitle = getResources().getString(R.string.you_are_about_to_log_out);
        String logoutBody = getResources().getString(R.string.would_you_like_to_end_your_session_now);
        String logoutButtonOne = getResources().getString(R.string.log_out_caps);
        String logoutButtonTwo = getResources().getString(R.string.cancel_caps);

        // The first button is the positive one and logs out; the second only records the cancel,
        // and the dialog closes with the session intact.
        showConfirmationDialog(logoutTitle, logoutBody, logoutButtonOne, logoutButtonTwo, new ConfirmDialogListener() {
            @Override
            public void onNegative() {
                session.trackAction("global_nav|native|button|back|dialog|end_session|button|cancel");
            }

            @Override
            public void onPositive() {
                session.trackAction("global_nav|native|button|back|dialog|end_session|button|log_out");
                logOut();
            }
        });
    }

    private void showWelcomeGreeting() {
        String switchedFirstName = null;

        // Unlike the check in onCreate, this one also requires an account on the profile before
        // the name is used.
        if (session.getUserProfile() != null && session.getUserProfile().getAccount() != null && session.getUserProfile().getContact() != null && !TextUtils.isEmpty(session.getUserProfile().getContact().getFirstName())) {
            switchedFirstName = session.getUserProfile().getContact().getFirstName();
        }

        suppressResumeGreeting = true;

        // With a name the message reads "<switch message>, <first name>"; without one only the
        // switch message is shown.
        if (switchedFirstName != null && !TextUtils.isEmpty(switchedFirstName)) {
            showProgress(getSwitchAccountMessage()+", "+switchedFirstName);
        }
        else {
            showProgress(getSwitchAccountMessage());
        }

        // Bound to the looper of the calling thread, which here is the main thread because
        // onCreate runs on it, so the runnable may touch views.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                // After 5000 ms the pending-switch flag is cleared, progress hidden and the
                // biometrics notice considered, before notifications load with the same arguments
                // onResume uses.
                session.setAccountSwitchPending(false);
                hideProgress();
                showBiometricsOverviewIfNeeded();
                loadNotifications(0, 12, findViewById(R.id.constraint_layout_parentBeltaRo), true, new ResultCallback() {
                    @Override
                    public void onResult(int requestCode, String result) {

                    }
                });
            }
        },5000);
    }


    private void observeModemSetupLink() {
        viewModel.getModemSetupEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                session.trackAction("home|early_life|link|setup_your_modem_activate_service");

                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.isp.example/home/help/internet/modems-and-routers/setup-your-modem-and-activate-internet-service.html"));
                launchExternalIntent(intent);
            }
        });
    }

    private void observePaymentMethodLink() {
        viewModel.getPaymentMethodEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                session.trackAction("home|early_life|link|manage_your_payment_method");

                startActivity(new Intent(SimplePayPendingActivity.this,SimplePayUpdatePaymentActivity.class));
            }
        });
    }

    private void observeChatLink() {
        viewModel.getChatEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                session.trackAction("home|early_life|icon|lets_chat");

                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.isp.example/home/help/contact.html/?team=tech&team=care"));
                launchExternalIntent(intent);
            }
        });
    }
    private void observeDetailsToggle() {
        viewModel.getDetailsToggleEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // The tag holds the state as a string: "false" means expanded, so the panel
                // collapses and the tag flips to "true", and the reverse. The layout must give the
                // container an initial tag, since getTag() is dereferenced directly.
                if(binding.detailsContainer.getTag().equals("false")) {
                    binding.detailsArrow.setImageResource(R.drawable.ic_arrow_down);
                    binding.detailsContainer.setVisibility(View.GONE);
                    binding.detailsContainer.setTag("true");
                } else {
                    binding.detailsArrow.setImageResource(R.drawable.ic_arrow_up);
                    binding.detailsContainer.setVisibility(View.VISIBLE);
                    binding.detailsContainer.setTag("false");
                }
            }
        });
    }

    private void observeReviewInfo() {
        viewModel.getReviewInfoEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                session.trackAction("home|early_life|link|review_and_update_your_information");

                // A login source containing "CTLID" opens the simple-pay info screen; a null or
                // any other source opens the general account info screen.
                if (session.getLoginSource() != null && session.getLoginSource().contains("CTLID"))
                    startActivity(new Intent(SimplePayPendingActivity.this,SimplePayAccountServiceInfoActivity.class));
                else
                    startActivity(new Intent(SimplePayPendingActivity.this,AccountServiceInfoActivity.class));
            }
        });
    }

    private void observeTransactionHistory() {
        viewModel.getTransactionHistoryEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                session.trackAction("home|early_life|link|view_your_transaction_history");

                startActivity(new Intent(SimplePayPendingActivity.this,BeltaRoTransactionHistoryActivity.class));
            }
        });
    }

    private void showBiometricsOverviewIfNeeded() {
        // Both flags default to false when absent, so the notice needs both to have been written
        // as true.
        boolean isBioFirstLogin = getAppPreferences().getBoolean("bio_first_login",false);
        boolean isBiometricsEnabled = getAppPreferences().getBoolean("touch_id_enabled", false);

        if(isBioFirstLogin && isBiometricsEnabled) {
            session.trackAction("home|early_life|dialog|biometrics_confirmation");
            showMessageDialog(getString(R.string.acatoo_biometrics_overview), false);
            // Clearing the first-login flag makes the notice appear once; apply() writes it
            // asynchronously.
            SharedPreferences.Editor editor = getAppPreferences().edit();
            editor.putBoolean("bio_first_login", false).apply();
        }
    }

    private void observeLogOut() {
        viewModel.getLogOutEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Logs out at once, without the confirmation the back button asks for.
                logOut();
            }
        });
    }


    public String getTimeOfDayGreeting() {
        String greeting;
        // HOUR_OF_DAY runs 0 to 23: at 11:59 the hour is 11, giving morning; 16:59 gives 16,
        // afternoon; 17:00 gives 17, evening.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if(hour < 12) {
            greeting = "Good morning,";
        } else if (hour < 17) {
            greeting = "Good afternoon,";
        } else if (hour <= 23) {
            greeting = "Good evening,";
        } else {
            greeting = "Hello";
        }

        return greeting;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the header is refreshed; the new intent's extras are not read, and getIntent()
        // still returns the original intent because setIntent is not called.
        header.setOverview(true);
        refreshHeader();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly; pending tasks are
        // cancelled first and leaving goes through the logout dialog.
        cancelPendingTasks();
        showLogOutDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Normal resumes load notifications; the one resume after a switched-account greeting only
        // clears the flag.
        if (!suppressResumeGreeting) {
            loadNotifications(0, 12, findViewById(R.id.constraint_layout_parentBeltaRo), true, new ResultCallback() {
                @Override
                public void onResult(int requestCode, String result) {

                }
            });
        }
        else {
            suppressResumeGreeting = false;
        }
    }

    @Override
    protected void onRestart() {
        // onRestart runs only when returning from the stopped state, not on first launch.
        super.onRestart();
        // scroll back to the top
        binding.scrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The header's listener is cleared before the keep-alive destroy message is posted and the
        // subscription disposed.
        header.clearOverviewListener();
        session.getKeepAliveBus().post("KEEP_ALIVE_DESTROY");
        disposeKeepAlive();
    }

    private void showCrisisAlert() {
        try {
            binding.crisisAlertContainer.setVisibility(View.VISIBLE);

            String crisisMessage = session.getAppConfig().getCrisisAlert().getMessage();
            String learnMore = session.getAppConfig().getCrisisAlert().getLinkUrl();

            // The learn-more text is appended only when a link URL is non-empty, so without a URL
            // no span is made and the text is plain.
            SpannableString ss = new SpannableString(crisisMessage+ (!TextUtils.isEmpty(learnMore) ? getString(R.string.learn_more_crisis) : ""));

            ClickableSpan clickLearnMore = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    session.trackAction("home|early_life|link|alert_learn_more");

                    // The URL is read again from the config at click time rather than from the
                    // value captured above.
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(session.getAppConfig().getCrisisAlert().getLinkUrl()));
                    launchExternalIntent(intent);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(SimplePayPendingActivity.this, R.color.my_ctl_blue));
                }
            };
            // The span runs from the first occurrence of the learn-more text to the end. For a
            // message "Outage." with the suffix appended, only the suffix is clickable; if the
            // message already contains that text, the span starts inside the message.
            if (ss.toString().contains(getString(R.string.learn_more_crisis)))
                ss.setSpan(clickLearnMore, ss.toString().indexOf(getString(R.string.learn_more_crisis)), ss.toString().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.crisisAlertText.setText(ss);
            // Without LinkMovementMethod the ClickableSpan gets no clicks; the transparent
            // highlight hides the press colour.
            binding.crisisAlertText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.crisisAlertText.setHighlightColor(Color.TRANSPARENT);
        }
        catch (Exception e) {
            // Any failure while building the alert, such as the config becoming null, hides the
            // container rather than showing partial content.
            binding.crisisAlertContainer.setVisibility(View.GONE);
        }
    }

    private void observeSupportCenterLink() {
        viewModel.getSupportCenterEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Like the other link handlers, the analytics action is recorded before the
                // external page is opened.
                session.trackAction("home|early_life|link|support_center");

                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.isp.example/home/help/"));
                launchExternalIntent(intent);
            }
        });
    }
}
