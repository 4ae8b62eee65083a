/*
 * Shows the first self-install instruction screen, whose title contains a tappable "Try this."
 * link, and leads on to the scanner in QR mode. initViews builds the layout and view model and
 * observes the next and back events. It then turns the link phrase into a clickable span. onResume
 * records a screen view each time the screen becomes visible.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.SelfHelpIntroOneBinding;
import com.galnodex.ctl_droid_wrap.model.ActionEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.SelfHelpIntroOneViewModel;

public class BelreNiaScreenOneActivity extends BaseActivity {
    /**
     *  Binding for the intro one's layout
     *  */
    private SelfHelpIntroOneBinding binding;
    /** View model responsible to handle the views of the current layout */
    private SelfHelpIntroOneViewModel viewModel;

    /**
     * Must match the phrase exactly as it appears in the title string resource, because
     * setupLinkText finds the span's range by searching for it.
     */
    private String linkText = "Try this.";

    private void setupLinkText() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.plug_in_green_phone_cord_title_text));
        // If the phrase is missing, indexOf returns -1 and setSpan throws; the catch then leaves
        // the title as plain text with no link.
        try {
            spannableString.setSpan(createTryThisSpan(), spannableString.toString().indexOf(linkText) , spannableString.toString().indexOf(linkText)  + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView textView = binding.titleText;
        textView.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpan; the transparent highlight hides the
        // tap highlight on the link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private ClickableSpan createTryThisSpan() {
        // A tap opens the troubleshooting page in a browser through BaseActivity's launchIntent;
        // any failure is only printed.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                try {
                    tracker.trackAction("myctl|preauth|self_install|plug_in_the_green_cord_and_power_cord|link|try_this");

                    Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.isp.example/home/help/internet/troubleshoot-your-internet.html#internet"));
                    launchIntent(browserIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Underlines the link and colours it with the app blue instead of the default link
                // colour.
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(BelreNiaScreenOneActivity.this, R.color.my_ctl_blue));// color for the text
            }
        };
    }

    /**
     * Method responsible to initialize
     * @param savedInstanceState: Saved instance state
     * */
    private void initViews(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(BelreNiaScreenOneActivity.this, R.layout.activity_self_help_intro_one);
        viewModel = new ViewModelProvider(BelreNiaScreenOneActivity.this).get(SelfHelpIntroOneViewModel.class);
        // Initialise the view model only on a fresh start; after recreation the provider returns
        // the existing instance with its state.
        if (savedInstanceState == null) {
            viewModel.init();
        }
        binding.setViewModel(viewModel);
        viewModel.getNextClickEvent().observe(this, new Observer<ActionEvent>() {
            @Override
            public void onChanged(ActionEvent nextButtonEvent) {
                tracker.trackAction("myctl|preauth|self_install|plug_in_the_green_cord_and_power_cord|button|next");
                Intent intent = new Intent(BelreNiaScreenOneActivity.this, BelreNiaScanActivity.class);
                // Always opens the scanner in QR mode.
                intent.putExtra("shouldDisplayQrCodeContent",true);
                startActivity(intent);
            }
        });
        viewModel.getBackClickEvent().observe(this, new Observer<ActionEvent>() {
            @Override
            public void onChanged(ActionEvent backButtonEvent) {
                tracker.trackAction("myctl|preauth|self_install|plug_in_the_green_cord_and_power_cord|icon|back");
                finish();
            }
        });
        setupLinkText();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked in onResume, so returning from the scanner counts as another screen view.
        tracker.trackScreenView("myctl|preauth|self_install|plug_in_the_green_cord_and_power_cord");
    }

}
