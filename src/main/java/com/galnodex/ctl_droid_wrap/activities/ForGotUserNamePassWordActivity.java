/*
 * Hosts the forgot user name and forgot password flows as tabs over a view pager, with the action
 * handler and view model doing the requests. Intent extras decide whether the user-name tab
 * appears and whether the view model is flagged as a self-help call. Errors published by the view
 * model are turned into text and routed to one of several dialogs, each tracked under its own
 * analytics state. The tab strip and the pager are kept in step in both directions.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.ForgotPasswordBinding;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.helpers.ForgotActionHandler;
import com.galnodex.ctl_droid_wrap.viewmodel.ForgotViewModel;
import com.galnodex.ctl_droid_wrap.view.Tab;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class ForGotUserNamePassWordActivity extends BaseActivity {

    private ForgotViewModel viewModel;
    private boolean fromDigestDialog;
    
    /**
     * Network failures take priority over any exception text: UnknownHostException or
     * SocketTimeoutException always gives the no-internet string. Otherwise a non-empty exception
     * message is shown as is, and a null error or empty message falls back to the generic string.
     */
    private String getErrorMessage(Throwable error) {
        String errorMessage = getResources().getString(R.string.something_went_wrong);
        if (error instanceof UnknownHostException || error instanceof SocketTimeoutException) {
            return getResources().getString(R.string.no_internet_alert_text);
        } else if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            return error.getMessage();
        }
        return errorMessage;
    }

    /**
     * Offers chat or close; choosing chat opens the help chat page in an outside app through
     * launchExternalIntent, and both choices are tracked.
     */
    public void showNoSecurityAnswerModal(String message) {
        tracker.trackState("sign_in|forgot_password|enter_username|modal|no_security_question_answer");

        showConfirmDialog("", message,
                getResources().getString(R.string.chatWithUs),
                getResources().getString(R.string.close),
                new ConfirmDialogListener() {
            @Override
            public void onNegativeClick() {
                tracker.trackAction("sign_in|forgot_password|enter_username|modal|no_security_question_answer|link|close");
            }

            @Override
            public void onPositiveClick() {
                tracker.trackAction("sign_in|forgot_password|enter_username|modal|no_security_question_answer|link|chat_with_us");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://www.provider.example/help/chat/?team1=care"));
                launchExternalIntent(browserIntent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read only when the intent carries a bundle; without one fromDigestDialog
        // stays false and both tabs are shown.
        if (getIntent() != null && getIntent().getExtras() != null) {
            fromDigestDialog = getIntent().getBooleanExtra("isFromDigestDialog", false);
            getIntent().getBooleanExtra("forgot_pwd", false);
        }
        ForgotPasswordBinding binding = DataBindingUtil.setContentView(this,
                R.layout.forgot);
         // The handler receives the inverse flag, true when the user-name flow is offered.
         binding.setHandler(new ForgotActionHandler(this, !fromDigestDialog));
                
        
        viewModel = new ViewModelProvider(this).get(ForgotViewModel.class);

        // Any non-null string under this key marks a self-help call, even an empty one.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getString("SELF-HELP-CALL") != null) {
            viewModel.setSelfHelpCall(true);
        }

        viewModel.getError().observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable error) {

                String message = getErrorMessage(error);
                // The checks run in order and the first match wins. A case-insensitive match with
                // the password hint error opens the no-security-answer modal. Text containing
                // "does not match" (case-sensitive) gives a tracked alert. A match with the
                // no-match email message gives the user-name alert, and anything else goes to a
                // generic error dialog.
                if (!TextUtils.isEmpty(message) && message.equalsIgnoreCase(getResources().getString(R.string.password_hint_error))) {
                    showNoSecurityAnswerModal(message);
                } else if (!TextUtils.isEmpty(message) && message.contains("does not match")) {
                    tracker.trackState("sign_in|forgot_password|enter_email_address|error_modal|no_match_found");
                    showAlertDialog("", message, getResources().getString(R.string.ok), false, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // ok
                            tracker.trackAction("sign_in|forgot_password|enter_email_address|error_modal|no_match_found|link|ok");
                        }
                    });
                } else if (!TextUtils.isEmpty(message) && message.equalsIgnoreCase(getResources().getString(R.string.we_were_unable_to_find_match_for_email_address))) {
                    tracker.trackState("forgot_username|enter_email_address|modal|no_match_found");
                    showAlertDialog("", message, getResources().getString(R.string.ok), false, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // ok
                            tracker.trackAction("forgot_username|enter_email_address|modal|no_match_found|link|ok");
                        }
                    });
                } else {
                    showErrorDialog(message,false);
                }
            }
        });
        ArrayList<String> labels = new ArrayList<>();
        // When coming from the digest dialog only the password tab exists, so index 0 means
        // password there but user name otherwise.
        if(!fromDigestDialog ) {
            labels.add("Forgot\nUser Name");
        }
        labels.add("Forgot\nPassword");


        // The tab index is passed straight to the pager as a page index, and page changes set the
        // tab the same way, so the label order must match the pager's page order.
        binding.tabs.setupTabs(labels, new Tab.TabSelectListener() {
            @Override
            public void onTabSelected(int selected) {
             binding.viewPager.setCurrentItem(selected);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
             binding.tabs.setCurrentTabSelected(position);
            }
        });


    }

}
