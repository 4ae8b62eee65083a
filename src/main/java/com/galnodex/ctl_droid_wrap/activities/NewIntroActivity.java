/*
 * Builds the entry screen shown before sign-in. onCreate calls initViews, which inflates the
 * layout through data binding, reveals the intro views either at once or after a slide-up
 * animation, fills the menu spinner and may show a one-time prompt driven by tracker flags.
 * Spinner picks and button clicks log an analytics event through tracker, then start another
 * activity or hand a web link to startExternal. A crisis banner appears when the app config holds
 * an enabled alert with a non-empty message. Every method reads the binding field, so none of them
 * may run before initViews assigns it.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.MenuAdapter;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.binding.ActivityNewIntroBinding;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

public class NewIntroActivity extends BaseActivity implements View.OnClickListener {
    private final Logger logger = Logger.create(getClass().getSimpleName());
    /**
     * Assigned in initViews; null until onCreate has run.
     */
    ActivityNewIntroBinding binding;
    /**
     * Labels handed to the spinner adapter; the selection listener compares them against fixed
     * strings.
     */
    private ArrayList<String> menuItems;

    private void adjustSpinnerPopupHeight() {
        /*
        Sets the spinner's dropdown popup height through reflection.
         */
        ListPopupWindow spinnerPopup;
        try {
            Field popupField = Spinner.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            spinnerPopup = (ListPopupWindow) popupField.get(binding.spinner);
            // The height comes from the system display height in pixels, for example 1400 gives
            // max(300, 1400 - 1026) = 374, while 1200 gives max(300, 174) = 300, so the popup
            // never drops below 300 inside the middle band.
            if (getScreenHeight() <= 900) {
                spinnerPopup.setHeight(300);
            } else if (getScreenHeight() <= 1800) {
                spinnerPopup.setHeight(Math.max(300, getScreenHeight() - 1026));
            } else {
                spinnerPopup.setHeight(1000);
            }
        } catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e) {
        }
    }

    private void handleStartupPrompt() {
        // A pending cancel takes priority over a pending prompt, so at most one prompt is shown
        // per call. Each flag is cleared before its prompt is shown, so a later onCreate does not
        // show it again.
        if (tracker.isPendingCancel()) {
            tracker.setPendingCancel(false);

            showPrompt(1, 11, findViewById(R.id.linearLayout_main), false, new ResultCallback() {
                @Override
                public void onResult(int result, String tag) {
                    // Only the "immediate_cancel" tag closes the activity and removes its task;
                    // any other tag leaves the screen open.
                    if (tag.equals("immediate_cancel")) {
                        NewIntroActivity.this.finishAndRemoveTask();
                    }
                }
            });
        } else if (tracker.isPendingPrompt()) {
            tracker.setPendingPrompt(false);
            showPrompt(0, 12, findViewById(R.id.linearLayout_main), false, new ResultCallback() {
                @Override
                public void onResult(int result, String tag) {
                    tracker.setPendingPrompt(false);
                }
            });
        }
    }

    private void setupSpinnerListener() {
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label is read back from the spinner and matched by text, so renaming a menu
                // string changes which branch runs.
                String selected = binding.spinner.getSelectedItem().toString();
                switch (selected) {
                    case "Find My Username":
                        tracker.trackEvent("myctl|preauth|customer_welcome|menu|link|find_my_username");
                        startActivity(new Intent(NewIntroActivity.this, ForGotUserNamePassWordActivity.class));
                        break;
                    case "Find My Password":
                        tracker.trackEvent("myctl|preauth|customer_welcome|menu|link|find_my_password");
                        Intent selfHelpIntent = new Intent(NewIntroActivity.this, ForGotUserNamePassWordActivity.class);
                        selfHelpIntent.putExtra("SELF-HELP-CALL", "true");
                        startActivity(selfHelpIntent);
                        break;
                    case "Sign In To Manage Account":
                        tracker.trackEvent("myctl|preauth|customer_welcome|menu|link|sign_in");
                        startActivity(new Intent(NewIntroActivity.this, LoginActivity.class));
                        break;
                    case "Check Appointment":
                        tracker.trackEvent("myctl|preauth|customer_welcome|menu|link|check_appointment");
                        openWheresMyTech();
                        break;
                    case "Install My New Modem":
                        tracker.trackEvent("myctl|preauth|customer_welcome|menu|link|install_my_new_modem");
                        startActivity(new Intent(NewIntroActivity.this, BelreNiaIntroActivity.class));
                        break;
                    case "Quickly Pay Bill":
                        tracker.trackEvent("myctl|preauth|customer_welcome|menu|link|quickly_pay_bill");
                        startActivity(new Intent(NewIntroActivity.this, QuickBillPayActivity.class));
                        break;
                    // An item whose label is empty starts nothing.
                    case "":
                        break;
                    // Any other non-empty label falls back to the sign-in screen.
                    default:
                        startActivity(new Intent(NewIntroActivity.this, LoginActivity.class));


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void showIntroViews() {
        binding.signInButton.setVisibility(View.VISIBLE);
        binding.titleView.setVisibility(View.VISIBLE);
        binding.subtitleView.setVisibility(View.VISIBLE);
        binding.spinner.setVisibility(View.VISIBLE);
        binding.logoView.setVisibility(View.VISIBLE);
        binding.bodyView.setVisibility(View.VISIBLE);
        binding.footerView.setVisibility(View.VISIBLE);
        binding.versionView.setVisibility(View.VISIBLE);
        // Each link of the chain is null-checked in turn, so the banner is shown only with a
        // config, an alert, a non-empty message and the enabled flag all present.
        if (tracker.getAppConfig() != null && tracker.getAppConfig().getCrisisAlert() != null
                && !TextUtils.isEmpty(tracker.getAppConfig().getCrisisAlert().getMessage())
                && tracker.getAppConfig().getCrisisAlert().isEnabled()) {
            showCrisisAlert();

        }
    }

    private void openWheresMyTech() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://serviceassistance.telco.example/ticketing/residential/displayWheresMyTech.do"));
        // Routed through startExternal rather than startActivity, like the other web links in this
        // class.
        startExternal(intent);
    }

    private void initViews() {
        // Must run first, because every later step in initViews reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_intro);
        binding.signInButton.setOnClickListener(this);
        binding.privacyTermsView.setOnClickListener(this);
        // With the slideUp extra set to true, showIntroViews waits for the animation's end
        // callback; without it the views are shown immediately.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("slideUp")) {
            playSlideUpIntro();
        } else {
            showIntroViews();
        }
        setVersionText();
        setupAdapter();
        // Runs after the spinner is set up, so the prompt appears over a fully built screen.
        handleStartupPrompt();
    }

    private void setupAdapter() {
        // The tracker decides which of the two fixed label arrays fills the menu; the arrays are
        // copied into a new list.
        if (tracker != null && tracker.useIntroMenu()) {
            menuItems = new ArrayList<>(Arrays.asList(AssiaFragmentListener.intro_menu));
        } else {
            menuItems = new ArrayList<>(Arrays.asList(AssiaFragmentListener.intro_menu_activated));
        }
        MenuAdapter adapter =
                new MenuAdapter(this, 0, menuItems);
        binding.spinner.setAdapter(adapter);
        // Only screens below the large size bucket get the reflected popup height.
        if (!isLargeScreen()) {
            adjustSpinnerPopupHeight();
        }
        setupSpinnerListener();
    }

    private void setVersionText() {
        binding.versionView.setText(getResources().getString(R.string.version) + "4.4.2");
        try {
            binding.versionView.setText(getResources().getString(R.string.version) + "4.4.2");
        } catch (Exception xee) {
            xee.printStackTrace();
        }
    }

    private void showCrisisAlert() {
        try {
            binding.crisisContainer.setVisibility(View.VISIBLE);
            // The learn-more text is appended only when the alert has a link URL.
            SpannableString ss = new SpannableString(tracker.getAppConfig().getCrisisAlert().getMessage() +
                    (!TextUtils.isEmpty(tracker.getAppConfig().getCrisisAlert().getLinkUrl()) ?
                            this.getString(R.string.learn_more_crisis) : ""));

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    tracker.trackEvent("myctl|preauth|customer_welcome|link|alert_learn_more");
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(tracker.getAppConfig().getCrisisAlert().getLinkUrl()));
                    startExternal(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(NewIntroActivity.this, R.color.my_ctl_blue));
                }
            };
            // The clickable span runs from the first occurrence of the learn-more text to the end
            // of the string, so the whole suffix acts as one link. With no link URL the suffix is
            // absent, and a span is set only if the message itself contains that text.
            if (ss.toString().contains(this.getString(R.string.learn_more_crisis)))
                ss.setSpan(clickableSpan,
                        ss.toString().indexOf(this.getString(R.string.learn_more_crisis)),
                        ss.toString().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tv = binding.crisisText;
            tv.setText(ss);
            // LinkMovementMethod is what makes the ClickableSpan respond to taps; a transparent
            // highlight hides the press colour.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            // Any failure while building the banner hides its container instead of leaving a
            // partial banner visible.
            binding.crisisContainer.setVisibility(View.GONE);
        }
    }

    public int getScreenHeight() {
        // Uses the system display metrics, so the value is the full display height in pixels, not
        // the activity's window size.
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public boolean isLargeScreen() {
        // Masks out the size bits of screenLayout; large and extra-large layouts both count as
        // large.
        return ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public void playSlideUpIntro() {
        Animation slide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation is cleared before the views are revealed, so the layout rests in
                // its final state.
                binding.introLayout.clearAnimation();
                showIntroViews();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.introLayout.startAnimation(slide);

    }

    @Override
    public void onBackPressed() {
        // The session is cleared first, then finishAffinity closes this activity and those below
        // it in the task with the same affinity.
        clearSession();
        finishAffinity();
    }

    //Handles button clicks
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // These ids belong to the two views that initViews registers with this listener; clicks
        // from any other view do nothing.
        switch (v.getId()) {
            case R.id.button_sign_in_new_welcome:
                tracker.trackEvent("myctl|preauth|customer_welcome|button|sign_in");
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.textView_privacyTerms:
                tracker.trackEvent("myctl|preauth|customer_welcome|link|privacy_terms");
                startExternal(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.telco.example/aboutus/legal/privacy-policy.html")));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        logger.log("onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen puts the spinner back on its first entry, so the item that was
        // picked earlier can be chosen again.
        binding.spinner.setSelection(0);
        // Logs a screen view each time the activity resumes, not only on creation.
        tracker.trackScreen("myctl|preauth|customer_welcome");
    }
}
