/*
 * Shows an account-deletion information dialog and sends the user to a web page to continue.
 * onAttach keeps the host as a ScreenController when it is one. onCreateView then inflates the
 * layout, makes the dialog window transparent, logs the page view, fills the header and bullet
 * texts from string resources, and wires the confirm button. On click, an analytics action is
 * logged. When a host exists, it is given a view intent for one of two pages, chosen by the view
 * model's isEligible result.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.databinding.AccountDeletionDialogBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import app.ui.ToolbarTitleVisibilityListener;

import java.util.Objects;

public class AccountDeletionDialogFragment extends HiltAccountDeletionBaseFragment<FieldChangeDialogViewModel> {

    /**
     * Stays null when the hosting context is not a ScreenController, and the confirm button then
     * only logs analytics.
     */
    private @Nullable ScreenController hostCallbacks;
    private String title = "";
    private String subtitle = "";
    private AccountDeletionDialogBinding binding;
    /**
     * Must be non-null before onCreateView runs, because bindBulletTexts logs the page view
     * through it during view creation.
     */
    AnalyticsTracker analytics15;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is not shared with the
     * activity or other fragments.
     */
    private SettingViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast throws ClassCastException for a non-implementing host; the catch swallows
            // it and the field keeps its null default.
            hostCallbacks = (ScreenController) context;
        } catch (Exception e) {
            // host does not implement ScreenController; leave it null
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AccountDeletionDialogBinding.inflate(inflater, container, false);
        // Requires a hosting dialog from getDialog(); if it is null the view is never created. The window
        // background is made transparent so the layout's own shape shows through.
        Objects.requireNonNull(getDialog()).getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Created before the click listener is wired so that onVisitClicked can read eligibility
        // without a null check.
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        // All three bind calls write into the binding, so they must run after the inflate above.
        bindBulletTexts();
        bindHeader();
        bindClickListeners();
        return binding.getRoot();
    }

    public void bindClickListeners() {
        binding.confirmButton.setOnClickListener(this::onVisitClicked);
    }

    private void onVisitClicked(View view) {
        // The action is logged before the host check, so a tap is recorded even when no host can
        // open the page.
        analytics15.trackAction("settings|user_account|delete_account_information","settings|user_account|delete_account_information|button|visit_provider");
        if (hostCallbacks != null) {
            // Eligibility picks which of the two web pages the host is asked to open; both calls
            // pass the same browser-required message string.
            if (viewModel.isEligible()) {
                hostCallbacks.shareContent(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://dh.provider.example/cancel-services")),
                        getString(R.string.your_device_needs_web_browser));
            } else {
                hostCallbacks.shareContent(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://www.provider.example/home/help/account/how-to-cancel-your-service.html#heres-how/")),
                        getString(R.string.your_device_needs_web_browser));
            }
        }
    }

    public void bindHeader() {
        // The toolbar title text is not set here; the listener is handed the title and reacts to
        // app bar offset changes.
        binding.appBar.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(binding.titleView, getString(R.string.delete_account)));
        binding.footnoteText.setText(getString(R.string.delete_account));
        binding.footerText.setVisibility(View.VISIBLE);
        binding.footerText.setText(getResources().getString(R.string.delete_subtitle));
    }

    public void bindBulletTexts() {
        analytics15.trackPage("settings|user_account|delete_account_information");
        title = getString(R.string.delete_account);
        subtitle = "";
        // The root view's context is used below for the HTML-parsed string.
        Context context = binding.getRoot().getContext();
        binding.headerTitle.setText(getString(R.string.deleteaccount_asatelecommunication));
        binding.footerLabel.setText(getString(R.string.deleteaccount_inOrdertoCancel));
        binding.headerSubtitle.setText(getString(R.string.deleteaccount_deletingyourOnline));
        binding.bodyText.setText(getString(R.string.deleteaccount_firstbullet));
        binding.stepOneText.setText(getString(R.string.deleteaccount_secondBullet));
        binding.footerNote.setText(getString(R.string.deleteaccount_thirdBullet));
        binding.warningText.setText(getString(R.string.deleteaccount_fourthBullet));
        binding.warningTitle.setText(getString(R.string.deleteaccount_fifthBullet));
        binding.stepThreeText.setText(getString(R.string.deleteaccount_sixthBullet));
        // Replaces the plain text just set with the HTML-parsed form of the same string, so its
        // markup renders in compact mode.
        binding.stepThreeText.setText(HtmlCompat.fromHtml(context.getString(R.string.deleteaccount_sixthBullet), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.stepTwoText.setText(getString(R.string.deleteaccount_seventhBullet));
        binding.bodyTitle.setText(getString(R.string.deleteaccount_eighthBullet));
        binding.deleteDescription.setText(getString(R.string.deleteaccount_onceyouSelect));
    }
}
