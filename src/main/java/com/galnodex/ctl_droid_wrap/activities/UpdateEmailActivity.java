/*
 * Shows the email-update alert screen, binds it to an UpdateEmailViewModel, and turns two kinds of
 * taps into navigation: update and back events from the view model, observed as LiveData, and a
 * clickable span inside the message text. The update event and the span both start
 * AcctEmailActivity with the same two extras, so the two launch paths must be changed together. On
 * every resume it reports a tracking state and refreshes the header. The header steps are skipped
 * when the layout has no header view.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.UpdateEmailBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.viewmodel.UpdateEmailViewModel;

public class UpdateEmailActivity extends BaseActivity {

    private UpdateEmailBinding binding;
    private UpdateEmailViewModel viewModel;
    private Header header;
    private GalnoDex app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding. The binding must exist before setViewModel
        // is called and before setupClickableMessage reads its updateEmailMessage view.
        binding = DataBindingUtil.setContentView(this, R.layout.email_update_alert);
        // ViewModelProvider scopes the view model to this activity, so the view model survives a
        // configuration change. The binding and observers are rebuilt on each onCreate.
        viewModel = new ViewModelProvider(this).get(UpdateEmailViewModel.class);

        header = (Header) findViewById(R.id.header);
        if (header != null) header.hideTutorialIcon();

        binding.setViewModel(viewModel);
        app = (GalnoDex) getApplication();

        observeViewModel();
        setupClickableMessage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent sent to the running instance rebuilds the activity, so onCreate runs again
        // and sets up the binding, observers and span afresh.
        recreate();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, not only the first, so coming back from the email screen
        // reports the state again.
        app.trackState("my_settings|message_center|email_update_alert");
        if (header != null) {
            header.hideSignInView();
            header.refreshAccountNumber();
        }
    }

    private void observeViewModel() {
        viewModel.getUpdateEmailClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean trigger) {
                app.trackAction("my_settings|message_center|email_update|button|update_email_address");
                Intent intent = new Intent(UpdateEmailActivity.this, AcctEmailActivity.class);
                intent.putExtra("ButtonName", "Change email");
                intent.putExtra("isBillAccountEmail", true);
                startActivity(intent);
            }
        });
        viewModel.getBackClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean trigger) {
                app.trackAction("my_settings|message_center|email_update_alert|icon|back");
                finish();
            }
        });
    }

    private void setupClickableMessage() {
        String updateMessage = getResources().getString(R.string.update_email_message);
        SpannableString update_message = new SpannableString(updateMessage);
        String emailText = "Email address";
        // The span starts at the first occurrence of emailText and runs to the end of the message,
        // so the string resource must contain "Email address". For example, if it starts at index
        // 30 of a 44-character message, characters 30 to 43 are clickable.
        update_message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(UpdateEmailActivity.this, AcctEmailActivity.class);
                intent.putExtra("ButtonName", "Change email");
                intent.putExtra("isBillAccountEmail", true);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
                paint.setColor(ContextCompat.getColor(UpdateEmailActivity.this, R.color.my_ctl_blue));
            }
        }, update_message.toString().indexOf(emailText), update_message.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tv = binding.updateEmailMessage;
        tv.setText(update_message);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan. The
        // transparent highlight hides the colored box that is otherwise drawn while the link is
        // pressed.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }
}
