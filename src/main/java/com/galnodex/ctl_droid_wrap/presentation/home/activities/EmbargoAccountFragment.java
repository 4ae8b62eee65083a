/*
 * Shows a blocking message screen. When the view is created, onCreateView inflates the binding and
 * records a page view with the analytics tracker. onViewCreated then wires two click handlers and
 * styles part of the description text. The host context is cast to ScreenController on attach. If
 * that cast fails, listener stays null and both clicks only record tracking. Learn-more passes a
 * browser intent to the host, and sign-out asks the host to go back.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import app.base.ScreenController;
import app.databinding.EmbargoAccountBinding;
import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galnodex.ctl_droid_wrap.R;

public class EmbargoAccountFragment extends HiltEmbargoFragmentBase {

    /**
     * Package-private so EmbargoAccountFragmentMembers can assign it. onCreateView calls it
     * without a null check, so it must be set before the view is created.
     */
    AnalyticsTracker presenter;

    private EmbargoAccountBinding binding;
    /**
     * Null when the host context is not a ScreenController. Both click handlers check for this.
     */
    private ScreenController listener;

    /**
     * Used as the page name in trackPage and as the screen argument of every trackAction call
     * here.
     */
    public String getAnalyticsScreen() {
        return "pre_home|blocking_message|c2e_embargo";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The superclass attach runs injection first, which is what gives presenter a value.
        super.onAttach(context);

        // A host that does not implement the interface throws ClassCastException here. It is
        // caught and printed, so the screen still opens without navigation.
        try {
            listener = (ScreenController)context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {

        binding = EmbargoAccountBinding.inflate(inflater, parent, false);

        // Runs on every view creation, so a view rebuilt from the back stack records another page
        // view.
        presenter.trackPage(getAnalyticsScreen());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow onCreateView, because both steps read binding, which is assigned there.
        bindListeners();
        showDescription();

    }

    private void bindListeners() {
        binding.textFourth.setOnClickListener(this::onLearnMoreClicked);
        binding.button.setOnClickListener(this::onSignOutClicked);
    }

    private void onLearnMoreClicked(View v) {
        presenter.trackAction(getAnalyticsScreen(), "pre_home|blocking_message|c2e_embargo|link|learn_more");
        if (listener != null) {
            // The second argument is a message string passed to the host along with the intent.
            listener.shareContent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/help/account/pay-bill/faqs-about-account-changes.html?rid=accountchanges")), getString(R.string.your_device_needs_web_browser));
        }
    }

    private void onSignOutClicked(View v) {
        presenter.trackAction(getAnalyticsScreen(), "pre_home|blocking_message|c2e_embargo|button|sign_out");
        if (listener != null){
            // Sign-out is handled by asking the host to navigate back rather than by any action in
            // this fragment.
            listener.goBack();
        }
    }

    private void showDescription() {
        String desc = getResources().getString(R.string.embargo_account_description_two);
        SpannableString spannableString = new SpannableString(desc);
        // Styles characters 48 through 56 (end index 57 is exclusive, nine characters). The
        // resource string must be at least 57 characters long, or setSpan throws
        // IndexOutOfBoundsException. With EXCLUSIVE_INCLUSIVE, text inserted at the span's end
        // takes the style too.
        spannableString.setSpan(createLinkStyle(), 48, 57,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        binding.textThird.setText(spannableString);

    }

    /**
     * Returns a style that draws bold, non-underlined text. The color is resolved on each draw
     * through requireActivity, which throws if the fragment is no longer attached.
     */
    public CharacterStyle createLinkStyle(){
        return new CharacterStyle() {
            @Override
            public void updateDrawState(TextPaint tp) {
                tp.setUnderlineText(false);
                tp.setColor(ContextCompat.getColor(requireActivity(), R.color.black_white));
                tp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        };
    }
}
