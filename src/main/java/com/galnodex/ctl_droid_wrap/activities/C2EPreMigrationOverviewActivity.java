/*
 * Home screen shown to a user whose account is waiting for migration, with a time-based greeting,
 * the user's first name, a maintenance notice with bolded duration and an optional crisis alert.
 * onCreate builds the binding and view model, sets up the header, then setupViews fills the text
 * and subscribes to the view model's learn-more and sign-out events. Arriving with a Switch extra
 * of 1 shows a welcome banner, and 5 seconds later it hides the banner, shows the one-time
 * biometric notice and loads notifications. The returningFromSwitch flag makes the first onResume
 * skip its own notification load in that case, so the load happens only once. Back press asks for
 * confirmation before signing out.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ActivityC2EPreMigrationBinding;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.NotificationListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.viewmodel.C2EPreMigrationViewModel;

import java.util.Calendar;

public class C2EPreMigrationOverviewActivity extends BaseActivity implements NotificationListener {
    private ActivityC2EPreMigrationBinding binding;
    private C2EPreMigrationViewModel viewModel;
    private Header header;
    /**
     * Set by showSwitchWelcome during onCreate, so the onResume that follows sees true, skips
     * loading notifications and resets it; later resumes load normally.
     */
    private boolean returningFromSwitch = false;


    private void showAlertBannerIfNeeded() {
        // The crisis banner appears only when the config, its alert and a non-empty message all
        // exist and the alert is enabled.
        if (galnoDex.getAppConfig() != null && galnoDex.getAppConfig().getCrisisAlert() != null && !TextUtils.isEmpty(galnoDex.getAppConfig().getCrisisAlert().getMessage()) && galnoDex.getAppConfig().getCrisisAlert().isEnabled())
            showCrisisAlert();
    }

    private void refreshHeader() {
        header.hideSignInView();
        header.refreshAccountNumber();
    }

    private void showLogoutDialog() {
        galnoDex.trackState("global_nav|native|button|back|dialog|end_session");
        showConfirmationDialog(getResources().getString(R.string.you_are_about_to_log_out),
                getResources().getString(R.string.would_you_like_to_end_your_session_now),
                getResources().getString(R.string.log_out_caps),
                getResources().getString(R.string.cancel_caps), new ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        galnoDex.trackAction("global_nav|native|button|back|dialog|end_session|button|cancel");
                    }

                    @Override
                    public void onConfirm() {
                        galnoDex.trackAction("global_nav|native|button|back|dialog|end_session|button|log_out");
                        signOut();
                    }
                });
    }

    private void setupViews() {
        // A missing intent, missing extras or a missing key all read as 0, so the welcome banner
        // appears only for an explicit value of 1.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getInt("Switch", 0) == 1)
            showSwitchWelcome();
        binding.greetingText.setText(getGreeting());
        if (galnoDex != null && galnoDex.getSelectedAccount() != null && !TextUtils.isEmpty(galnoDex.getSelectedAccount().getFirstName()))
            binding.userNameText.setText(galnoDex.getSelectedAccount().getFirstName());
        // The message is the prefix string, then the duration string, then a period; the bold span
        // runs from the first occurrence of the duration text to the end, for example prefix
        // length 40 and duration length 7 give a 48-character string bolded over 40 to 48.
        String maintenanceMessage = getResources().getString(R.string.c2e_pre_migration_planned_maintenance) + getResources().getString(R.string.six_hours) + ".";
        SpannableString spannableString = new SpannableString(maintenanceMessage);
        CharacterStyle boldSpan = createBoldSpan();
        spannableString.setSpan(boldSpan, maintenanceMessage.indexOf(getResources().getString(R.string.six_hours)), maintenanceMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.maintenanceText.setText(spannableString);
        observeLearnMore();
        observeSignOut();
        showAlertBannerIfNeeded();
    }

    private void showSwitchWelcome() {
        String userName;
        userName = null;
        if (galnoDex.getSelectedAccount() != null)
            userName = galnoDex.getSelectedAccount().getFirstName();
        returningFromSwitch = true;
        if (userName != null && !TextUtils.isEmpty(userName))
            showBanner(getWelcomeMessage() + ", " + userName);
        else showBanner(getWelcomeMessage());
        // Posted on the current looper with a 5000 ms delay; by then onResume has already run and
        // skipped its load, so this callback performs the notification load instead, with a no-op
        // result callback.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                C2EPreMigrationOverviewActivity.this.hideBanner();
                C2EPreMigrationOverviewActivity.this.showBiometricConfirmation();
                C2EPreMigrationOverviewActivity.this.loadNotifications(0, 12, C2EPreMigrationOverviewActivity.this.findViewById(R.id.constraint_layout_parent_c2ePreMigration), true, new ResultCallback() {
                    @Override
                    public void onResult(int code, String message) {
                    }
                });
            }
        }, 5000L);
    }


    private void onLearnMoreSelected(Boolean init) {
        galnoDex.trackAction("home|c2e_pre_migration|link|learn_more");
        Intent learnMoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account/pay-bill/faqs-about-account-changes.html?rid=accountchanges"));
        launchIntent(learnMoreIntent);
    }

    private void onSignOutSelected(Boolean init) {
        galnoDex.trackAction("home|c2e_pre_migration|button|sign_out");
        signOut();
    }


    private void observeLearnMore() {
        // Lifecycle-bound observation, so callbacks arrive only while this activity is at least
        // started and stop at destroy; the Boolean carried by the event is not used.
        viewModel.getLearnMoreClicked().observe(this,this::onLearnMoreSelected);
    }



    private void showBiometricConfirmation() {
        // Both flags must be true; clearing bio_first_login afterwards means the dialog shows once
        // until that flag is set to true again.
        if (getAppPreferences().getBoolean("bio_first_login", false) && getAppPreferences().getBoolean("touch_id_enabled", false)) {
            galnoDex.trackAction("home|c2e_pre_migration|dialog|biometrics_confirmation");
            showAlert(getString(R.string.pre_c2e_biometric_dialog), false);
            getAppPreferences().edit().putBoolean("bio_first_login", false).apply();
        }
    }


    private void observeSignOut() {
        viewModel.getSignOutClicked().observe(this,this::onSignOutSelected);
    }


    private void showCrisisAlert() {
        try {
            binding.crisisAlertLayout.setVisibility(View.VISIBLE);
            // The learn-more suffix is appended only when the alert has a non-empty link URL.
            String alertMessage = galnoDex.getAppConfig().getCrisisAlert().getMessage() + (!TextUtils.isEmpty(galnoDex.getAppConfig().getCrisisAlert().getLinkUrl()) ? getString(R.string.learn_more_crisis) : "");
            SpannableString spannableString = new SpannableString(alertMessage);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    galnoDex.trackAction("home|c2e_pre_migration|link|alert_learn_more");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(galnoDex.getAppConfig().getCrisisAlert().getLinkUrl()));
                    launchIntent(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(androidx.core.content.ContextCompat.getColor(C2EPreMigrationOverviewActivity.this, R.color.my_ctl_blue));
                }
            };

            // The clickable span covers from the first occurrence of the suffix text to the end of
            // the string, so with no suffix no link is attached.
            if (spannableString.toString().contains(getString(R.string.learn_more_crisis)))
                spannableString.setSpan(clickableSpan, spannableString.toString().indexOf(getString(R.string.learn_more_crisis)), spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.crisisAlertText.setText(spannableString);
            // LinkMovementMethod is what lets a ClickableSpan receive taps, and the transparent
            // highlight removes the press tint.
            binding.crisisAlertText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.crisisAlertText.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            // Any failure while building the alert, such as a config value that has since become
            // null, hides the whole banner instead of showing partial text.
            binding.crisisAlertLayout.setVisibility(View.GONE);
        }
    }

    public String getGreeting() {
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        // HOUR_OF_DAY is 0 to 23: 0 to 11 gives morning, 12 to 16 afternoon and 17 to 23 evening,
        // so 14 yields "Good afternoon,".
        if (timeOfDay < 12) {
            return "Good morning,";
        } else if (timeOfDay < 17) {
            return "Good afternoon,";
        } else if (timeOfDay <= 23) {
            return "Good evening,";
        }
        return "Hello";
    }

    public CharacterStyle createBoldSpan() {
        // A CharacterStyle only changes paint at draw time, applying no underline, the black theme
        // color and the bold default typeface.
        return new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setUnderlineText(false);
                textPaint.setColor(androidx.core.content.ContextCompat.getColor(C2EPreMigrationOverviewActivity.this, R.color.my_ctl_black));
                textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        };
    }

    @Override
    public void onBackPressed() {
        // The superclass handler is not called, so back never closes the screen directly; it only
        // opens the log-out confirmation.
        beforeBackPressed();
        showLogoutDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_c2_e_pre_migration);
        // The view model is scoped to this activity and must be created before setupViews, which
        // observes its LiveData.
        viewModel = new ViewModelProvider(this).get(C2EPreMigrationViewModel.class);
        binding.setViewModel(viewModel);
        header = binding.header;
        if (header != null && header.notificationButton != null) {
            header.setOverview(true);
            header.hideTutorialIcon();
            // INVISIBLE keeps the button's layout space while hiding it.
            header.notificationButton.setVisibility(View.INVISIBLE);
            header.setNotificationListener(this);
            header.refreshAccountNumber();

        }
        setupViews();
        galnoDex.trackState("home|c2e_pre_migration");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        header.clearOverviewListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshHeader();
        // Refreshes the header on every resume and reloads notifications unless this is the first
        // resume after a switch, whose load is handled by the delayed task in showSwitchWelcome.
        if (!returningFromSwitch)
            loadNotifications(0, 12, findViewById(R.id.constraint_layout_parent_c2ePreMigration), true, new ResultCallback() {
                @Override
                public void onResult(int code, String message) {
                }
            });
        else returningFromSwitch = false;
    }


}
