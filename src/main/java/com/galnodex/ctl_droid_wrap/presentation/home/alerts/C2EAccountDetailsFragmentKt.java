/*
 * Shows the details of an account-conversion alert: the new and old account numbers on two cards,
 * a subtitle whose tail is a tappable help link, and a back handler that reports a result.
 * onCreate copies the alert from the shared PrefsStore entry into the view model. onCreateView
 * inflates the binding, logs the page view, then fills the header, the cards and the link in that
 * order before registering the back callback. Every helper reads the shared binding field, so none
 * of them may run before onCreateView assigns it. On back, the alert's request key, its identifier
 * and the converted number go to the parent fragment manager before the navigation stack is
 * popped.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts;

import app.account.base.BaseHiltFragment;
import app.base.ScreenController;
import app.databinding.ConvertedAccountFragmentBinding;
import app.databinding.TwoLineTextBinding;
import app.prefs.PrefsStore;
import app.ui.ToolbarTitleVisibilityListener;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.AlertsInfo;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;

public final class C2EAccountDetailsFragmentKt extends BaseHiltFragment<C2EAccountDetailsViewModelKt> {
    private Integer alertIdentifier;
    private C2EAccountDetailsViewModelKt mViewModel;
    public AnalyticsTracker analyticsManager;
    /**
     * The host activity when it implements ScreenController, else null; a tap on the link opens
     * the browser only when this is set.
     */
    private ScreenController browserLauncher;
    private final String clickedEventKey = "BUNDLE_KEY_CLICKED_EVENT";
    private String dialogRequestKey;
    private final String identifierKey = "identifier-key";
    private NavController navController;
    private ConvertedAccountFragmentBinding binding;

    private final String uniqueIdentifierKey = "unique-identifier";

    /**
     * Used both as the page name logged in onCreateView and as the screen argument of the link's
     * action event.
     */
    public String getScreenName() {
        return "alert|details|account_conversion_c2e";
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement ScreenController throws ClassCastException here, which is
        // swallowed so the fragment still attaches with browserLauncher left null.
        try {
            this.browserLauncher = (ScreenController) context;
        } catch (Exception ignored) {

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so the alert stored below outlives
        // configuration changes for as long as the fragment lives.
        this.mViewModel = new ViewModelProvider(this).get(C2EAccountDetailsViewModelKt.class);
        this.navController = NavHostFragment.findNavController(this);
        // The alert comes from a shared key-value store, not from fragment arguments; if the entry
        // is missing or not an AlertsInfo, nothing is set and the view model's alert stays null,
        // which later makes the back handler skip sending a result.
        Object alertsData = PrefsStore.getInstance().get("ALERTS_DATA");
        if (alertsData instanceof AlertsInfo) {
            AlertsInfo alertsInfo = (AlertsInfo) alertsData;
            this.dialogRequestKey = alertsInfo.getDialogRequestKey();
            this.alertIdentifier = alertsInfo.getIdenfier();
            mViewModel.setAlertsInfo(alertsInfo);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ConvertedAccountFragmentBinding inflate = ConvertedAccountFragmentBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        // Runs on each view creation, so returning to this screen from the back stack logs the
        // page again.
        getAnalyticsManager().trackPage(getScreenName());
        // setupHeader must run before bindAccountNumbers, which ends in setupLearnMoreLink and
        // sizes the link span from the subtitle that setupHeader writes into labelOne.
        setupHeader();
        bindAccountNumbers();
        // Registered once the view exists because the callback is bound to getViewLifecycleOwner
        // and is removed when the view is destroyed.
        registerBackPressedCallback();
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewDataBinding = null;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


    private final void registerBackPressedCallback() {
        // Passing true enables the callback at once, so it takes over system back while the view
        // is alive and must pop the stack itself.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AlertsInfo alertsInfo = C2EAccountDetailsFragmentKt.this.mViewModel.getAlertsInfo();
                // With no alert in the view model, no result is sent, but the screen is still
                // popped.
                if (alertsInfo != null) {
                    C2EAccountDetailsFragmentKt c2EAccountDetailsFragmentKt = C2EAccountDetailsFragmentKt.this;
                    String dialogRequestKey = alertsInfo.getDialogRequestKey();
                    int identifier = alertsInfo.getIdenfier();
                    // Unlike bindAccountNumbers, this path does not fall back when the converted
                    // number is missing; a null value is passed on in the result as is.
                    String convertedBan = c2EAccountDetailsFragmentKt.mViewModel.getAccountConversion().getConvertedBan();
                    if (convertedBan != null) {
                        Intrinsics.checkNotNullExpressionValue(convertedBan, "mViewModel.getAccountConversion().convertedBan");
                    }
                    // Sent before popBackStack so the result is already stored when the previous
                    // destination comes back.
                    c2EAccountDetailsFragmentKt.sendFragmentResult(dialogRequestKey, identifier, convertedBan);
                }
                NavController navController = C2EAccountDetailsFragmentKt.this.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    navController = null;
                }
                navController.popBackStack();
            }
        });
    }

    /**
     * Packs the identifier under "identifier-key" and the converted account under
     * "unique-identifier" and publishes them under requestKey; listeners must use the
     * same keys.
     */
    private final void sendFragmentResult(String requestKey, int identifier, String convertedBan) {

        Bundle bundle = new Bundle();
        bundle.putInt(identifierKey, identifier);
        bundle.putString(uniqueIdentifierKey, convertedBan);
        // Only a listener registered on the parent fragment manager under requestKey receives
        // this; a newer result under the same key replaces one not yet delivered.
        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }

    /**
     * Fills the header: the app bar gets a listener holding the title view and the
     * new-account-number string, labelTwo shows that string, and labelOne is made visible with the
     * plain subtitle that setupLearnMoreLink later turns into a link.
     */
    private final void setupHeader() {
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding = binding;
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding2 = null;
        if (convertedAccountFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding = null;
        }
        AppBarLayout appBarLayout = convertedAccountFragmentBinding.appBar;
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding3 = binding;
        if (convertedAccountFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding3 = null;
        }

        TextView textView = convertedAccountFragmentBinding3.titleText;
        String string = getString(R.string.new_account_number);
        // The listener is told of every app bar offset change; a new one is added to each new
        // binding.
        appBarLayout.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(textView, string));

        ConvertedAccountFragmentBinding convertedAccountFragmentBinding4 = binding;
        if (convertedAccountFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding4 = null;
        }
        convertedAccountFragmentBinding4.labelTwo.setText(getString(R.string.new_account_number));
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding5 = binding;
        if (convertedAccountFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding5 = null;
        }
        convertedAccountFragmentBinding5.labelOne.setVisibility(View.VISIBLE);
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding6 = binding;
        if (convertedAccountFragmentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            convertedAccountFragmentBinding2 = convertedAccountFragmentBinding6;
        }
        convertedAccountFragmentBinding2.labelOne.setText(getResources().getString(R.string.converted_account_subtitle));
    }

    /**
     * Fills the two cards: the first shows the converted account number unchanged, the second the
     * formatted old account number, each falling back to "Details Unavailable" when its source is
     * null or empty, and all four labels get content descriptions.
     */
    private final void bindAccountNumbers() {
        String format;
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding = null;

        ConvertedAccountFragmentBinding convertedAccountFragmentBinding2 = binding;
        if (convertedAccountFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding2 = null;
        }

        TwoLineTextBinding twoLineTextBinding = convertedAccountFragmentBinding2.firstCard;
        CharSequence convertedBan = mViewModel.getAccountConversion().getConvertedBan();
        // Example: a converted number of null or "" shows "Details Unavailable"; any non-empty
        // value is fetched again from the view model and shown exactly as returned.
        if (convertedBan != null && convertedBan.length() > 0) {
            format = mViewModel.getAccountConversion().getConvertedBan();
        } else {
            format = "Details Unavailable";
        }
        // Preset to the fallback and replaced only when the old account number is non-empty.
        String oldAccountText = "Details Unavailable";
        twoLineTextBinding.setSecondaryText(format);
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding3 = binding;
        if (convertedAccountFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding3 = null;
        }
        // Content descriptions are fixed English strings, not resources, so screen readers
        // announce them the same in every locale.
        convertedAccountFragmentBinding3.firstCard.primaryLabel.setContentDescription("New Account Number");
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding4 = binding;
        if (convertedAccountFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding4 = null;
        }
        convertedAccountFragmentBinding4.firstCard.secondaryLabel.setContentDescription("New Number");
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding5 = binding;
        if (convertedAccountFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding5 = null;
        }
        TwoLineTextBinding twoLineTextBinding2 = convertedAccountFragmentBinding5.secondCard;
        CharSequence convertedCrisAccount = mViewModel.getAccountConversion().getConvertedCrisAccount();
        if (convertedCrisAccount != null && convertedCrisAccount.length() > 0) {
            C2EAccountDetailsViewModelKt viewModel = this.mViewModel;
            String convertedCrisAccount2 = viewModel.getAccountConversion().getConvertedCrisAccount();
            Intrinsics.checkNotNullExpressionValue(convertedCrisAccount2, "mViewModel.getAccountCon…on().convertedCrisAccount");
            // Only the old number goes through the view model's formatter; the new number on the
            // first card is shown as stored.
            oldAccountText = viewModel.formatAccountNumber(convertedCrisAccount2);
        }
        twoLineTextBinding2.setSecondaryText(oldAccountText);
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding6 = binding;
        if (convertedAccountFragmentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding6 = null;
        }
        convertedAccountFragmentBinding6.secondCard.primaryLabel.setContentDescription("Old Account Number");
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding7 = binding;
        if (convertedAccountFragmentBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            convertedAccountFragmentBinding = convertedAccountFragmentBinding7;
        }
        convertedAccountFragmentBinding.secondCard.secondaryLabel.setContentDescription("Old Number");
        // Called last because it reads labelOne's text, which setupHeader has already filled.
        setupLearnMoreLink();
    }

    /**
     * Turns the tail of the subtitle into a link: a tap logs an analytics action and, when the
     * host is a ScreenController, asks it to open the help page with a view intent together with
     * the no-browser message; the link is drawn in dark blue with no underline.
     */
    private final void setupLearnMoreLink() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                getAnalyticsManager().trackAction(getScreenName(), "alert|details|account_conversion_c2e|link|learn_more");
                // Null when the host is not a ScreenController, in which case a tap only records
                // the analytics action.
                if (browserLauncher != null) {
                    ScreenController screenController = browserLauncher;
                    Intrinsics.checkNotNull(screenController);
                    screenController.shareContent(new Intent("android.intent.action.VIEW", Uri.parse("https://www.provider.example/home/help/account/pay-bill/faqs-about-account-changes.html?rid=accountchanges")), getString(R.string.your_device_needs_web_browser));
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "textPaint");
                super.updateDrawState(textPaint);
                // Clears the underline that the default ClickableSpan drawing adds, then overrides
                // the colour.
                textPaint.setUnderlineText(false);
                textPaint.setColor(ContextCompat.getColor(requireContext(), R.color.blue_dark_blue));
            }
        };
        // The span is laid on a fresh copy of the subtitle resource while its bounds come from
        // labelOne's current text; these match only because setupHeader put that same string into
        // labelOne, so a 90-character subtitle gives a span from 62 to 90.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.converted_account_subtitle));
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding2 = null;

        ConvertedAccountFragmentBinding convertedAccountFragmentBinding3 = binding;
        if (convertedAccountFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding3 = null;
        }

        ConvertedAccountFragmentBinding convertedAccountFragmentBinding4 = binding;
        if (convertedAccountFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding4 = null;
        }
        // The last 28 characters of the subtitle are the clickable link text.
        spannableString.setSpan(clickableSpan, (convertedAccountFragmentBinding3.labelOne.getText().length() - 28), convertedAccountFragmentBinding4.labelOne.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding5 = binding;
        if (convertedAccountFragmentBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            convertedAccountFragmentBinding5 = null;
        }
        convertedAccountFragmentBinding5.labelOne.setText(spannableString);
        ConvertedAccountFragmentBinding convertedAccountFragmentBinding6 = binding;
        if (convertedAccountFragmentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            convertedAccountFragmentBinding2 = convertedAccountFragmentBinding6;
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // onClick would never run.
        convertedAccountFragmentBinding2.labelOne.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * The field is public and never assigned in this class, so it must be set from outside before
     * onCreateView calls trackPage; while it is null this getter throws an uninitialized-property
     * exception instead of returning.
     */
    public final AnalyticsTracker getAnalyticsManager() {
        AnalyticsTracker analyticsTracker = analyticsManager;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        return null;
    }
}
