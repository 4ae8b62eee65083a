/*
 * Shows the new and old account numbers after an account conversion, read through the view model,
 * with a tappable learn-more link at the end of the subtitle. onCreate loads the alert data from
 * shared app storage into the view model. onCreateView then inflates the binding, tracks the page,
 * and fills the header before the account numbers, because the link span is measured on the
 * subtitle text that the header sets. On back press the fragment posts a fragment result carrying
 * the converted account number to the parent fragment manager, then navigates up.
 */
package com.galnodex.ctl_droid_wrap.presentation.c2eaccountconversion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import databinding.C2eAccountDetailsBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.AlertsInfo;

import accessibility.AccessibilityHeadingHelper;

import storage.AppStorage;

import app.base.BaseFragment;

import common.LinkHandler;

public final class C2EAccountDetailsFragmentKt extends BaseFragment<C2EAccountDetailsViewModelKt> {
    private C2eAccountDetailsBinding binding;
    private NavController navController;
    private LinkHandler linkHandler;
    private final String clickedEventKey = "BUNDLE_KEY_CLICKED_EVENT";
    /**
     * Bundle keys read by whoever listens for the fragment result under the alert's dialog request
     * key.
     */
    private final String identifierKey = "identifier-key";
    private final String uniqueIdentifierKey = "unique-identifier";

    private String dialogRequestKey;
    private Integer alertIdentifier;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host activity does not implement LinkHandler, the cast throws and the exception
        // is swallowed, leaving linkHandler null; a tap on the learn-more link then only records
        // the action.
        try {
            linkHandler = (LinkHandler) context;
        } catch (Exception e) {
            // do nothing
        }
    }

    public String getAnalyticsTag() {
        return "alert|details|account_conversion_c2e";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(C2EAccountDetailsViewModelKt.class);
        navController = NavHostFragment.findNavController(this);

        // Only an AlertsInfo stored under this key is used; anything else, or nothing, leaves the
        // view model's alerts info null, and back press then navigates up without sending a
        // result.
        Object obj = AppStorage.getInstance().get("ALERTS_DATA");
        if (obj instanceof AlertsInfo) {
            AlertsInfo alertsInfo = (AlertsInfo) obj;
            this.dialogRequestKey = alertsInfo.getDialogRequestKey();
            this.alertIdentifier = alertsInfo.getIdenfier();
            this.viewModel.setAlertsInfo(alertsInfo);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = C2eAccountDetailsBinding.inflate(inflater, container, false);

        tracker.trackPage(getAnalyticsTag());

        // setupHeader must run before bindAccountNumbers, because the latter ends in
        // setupLearnMoreLink, which sizes its span from the subtitle text set here.
        setupHeader();
        bindAccountNumbers();
        setupBackPressedCallback();
        return binding.getRoot();
    }

    private void setupBackPressedCallback() {
        // Registered against the view lifecycle owner, so the callback is dropped when the view is
        // destroyed and added again on each onCreateView.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AlertsInfo alertsInfo = viewModel.getAlertsInfo();
                if (alertsInfo != null) {
                    String dialogKey = alertsInfo.getDialogRequestKey();
                    int identifier = alertsInfo.getIdenfier();
                    // The converted account number is sent as the result's unique identifier; it
                    // may be null, a case bindAccountNumbers also allows for.
                    String bundleData = viewModel.getAccountConversion().getConvertedBan();
                    sendResultBundle(dialogKey, identifier, bundleData);
                }
                navController.navigateUp();
            }
        });
    }

    private void sendResultBundle(String requestKey, int identifier, String accountNumber) {
        Bundle resultBundle = new Bundle();
        resultBundle.putInt(identifierKey, identifier);
        resultBundle.putString(uniqueIdentifierKey, accountNumber);
        getParentFragmentManager().setFragmentResult(requestKey, resultBundle);
    }

    private void setupHeader() {
        binding.appBarLayout.d(new AccessibilityHeadingHelper(binding.headerText, getString(R.string.new_account_number)));
        binding.newAccountTitle.setText(getString(R.string.new_account_number));
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.subtitleText.setText(getResources().getString(R.string.converted_account_subtitle));
    }

    private void setupLearnMoreLink() {
        // Built from the same string resource that setupHeader placed in the subtitle, so indices
        // taken from the view's text line up with this string; for a 100-character subtitle the
        // span runs from 72 to 100, and the text must be at least 28 characters long.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.converted_account_subtitle));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                tracker.trackAction(getAnalyticsTag(), "alert|details|account_conversion_c2e|link|learn_more");
                if (linkHandler != null) {
                    // The intent is handed to the host's link handler together with a message
                    // string rather than started here.
                    linkHandler.openLink(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://www.telecom.example/home/help/account/pay-bill/faqs-about-account-changes.html?rid=accountchanges")),
                            getString(R.string.your_device_needs_web_browser));
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Drops the default link underline and colours the link dark blue instead.
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor(requireContext(), R.color.blue_dark_blue));
            }
        };
        // the link covers the last 28 characters of the subtitle
        spannableString.setSpan(clickableSpan, binding.subtitleText.getText().length() - 28, binding.subtitleText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.subtitleText.setText(spannableString);
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindAccountNumbers() {
        // A null or empty converted account number shows the literal Details Unavailable; a
        // present one is shown as is, unlike the old number below, which goes through
        // formatAccountNumber.
        binding.newAccount.setAccountNumber(
                (viewModel.getAccountConversion().getConvertedBan() != null && !viewModel.getAccountConversion().getConvertedBan().isEmpty()) ? viewModel.getAccountConversion().getConvertedBan() : "Details Unavailable");
        // Fixed content descriptions tell accessibility services which field is the new number and
        // which is the old one.
        binding.newAccount.accountNumberTitle.setContentDescription("New Account Number");
        binding.newAccount.accountNumberValue.setContentDescription("New Number");

        binding.oldAccount.setAccountNumber((viewModel.getAccountConversion().getConvertedCrisAccount() != null && !viewModel.getAccountConversion().getConvertedCrisAccount().isEmpty()) ? viewModel.formatAccountNumber(viewModel.getAccountConversion().getConvertedCrisAccount()) : "Details Unavailable");
        binding.oldAccount.accountNumberTitle.setContentDescription("Old Account Number");
        binding.oldAccount.accountNumberValue.setContentDescription("Old Number");

        setupLearnMoreLink();
    }
}
