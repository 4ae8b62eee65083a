/*
 * Drives the next-payment screen of a bill-pay flow: it inflates a data-bound layout, shares a
 * BillPayViewModel scoped to the host activity, and registers observers on its events that record
 * analytics and start payment activities or open web pages. On resume, refreshNextPayment reads
 * account flags from the application object and picks the inactive, normal, expiring-soon or
 * suspended presentation, writing titles and texts into the view model's UI state and toggling
 * layout visibility. showInvoiceDetails, called from outside with a result flag and message, fills
 * the statement list and amount from the NextPayment invoice item or shows an error text.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.MakePaymentActivity;
import com.galnodex.ctl_droid_wrap.activities.SimplePayMyBillActivity;
import com.galnodex.ctl_droid_wrap.activities.SimplePayUpdatePaymentActivity;
import com.galnodex.ctl_droid_wrap.adapter.PaymentItemAdapter;
import com.galnodex.ctl_droid_wrap.binding.FragmentSimplePayMyBillNextStatementBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.model.BillDetails;
import com.galnodex.ctl_droid_wrap.model.NextPaymentItem;
import com.galnodex.ctl_droid_wrap.viewmodel.BillPayEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.BillPayViewModel;

import java.text.DecimalFormat;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class SimplePayMyBillNextStatementFragment extends BaseFragment {

    /**
     * Set in onCreateView; every method that touches views reads it, so none of them may run
     * before the view is created.
     */
    FragmentSimplePayMyBillNextStatementBinding binding;

    /**
     * Prefix for the analytics action and error names built by the handlers below.
     */
    private String screenTag;
    /**
     * Application object cast in onCreateView; it supplies the account flags and tracking calls
     * used everywhere and stays null until then, which onResumed checks.
     */
    private GalnoDex app;
    /**
     * Obtained from the activity's provider, so the activity and its other fragments get the same
     * instance and UI state.
     */
    private BillPayViewModel viewModel;
    /**
     * Replaced on each successful showInvoiceDetails call.
     */
    PaymentItemAdapter adapter;

    public SimplePayMyBillNextStatementFragment() {
    }

    /**
     * The view model must exist before binding.setViewModel and the observer setup; observers use
     * the view lifecycle owner, so they detach when the view is destroyed.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_simple_pay_my_bill_next_statement, container, false);
        viewModel = new ViewModelProvider(getActivity()).get(BillPayViewModel.class);
        // Set before any observer can fire, because every handler builds its tracking name from
        // it.
        setScreenTag("my_bill|next_statement");
        app = (GalnoDex) getActivity().getApplication();
        binding.setViewModel(viewModel);
        setupViews();
        observeManagePaymentMethod();
        setupInactiveLinks();
        return binding.getRoot();
    }

    /**
     * Acts only when hosted by SimplePayMyBillActivity; it reuses the current screen when possible
     * and rebuilds it otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && getActivity() instanceof SimplePayMyBillActivity) {
            ((SimplePayMyBillActivity) getActivity()).setPageName("my_bill|next_statement");

            // Example: data already loaded and service not suspended means the screen is current,
            // so only the loading indicator is hidden.
            if (viewModel != null && viewModel.getUiState() != null && viewModel.getUiState().isDataLoaded() && !app.isServiceSuspended()) {
                hideLoading();
            } else if (binding != null && binding.expiringSoonLayout != null && binding.expiringSoonLayout.getVisibility() == View.VISIBLE && !app.isPaymentMethodExpiring()) {
                hideLoading();
            } else {
                // Any other case recomputes the whole presentation.
                refreshNextPayment();
            }
        }
    }

    /**
     * Wires the two links shown for inactive accounts: a view-model event that opens the
     * return-label page and a clickable span inside the inactive message.
     */
    private void setupInactiveLinks() {
        viewModel.getReturnLabelEvent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean inactiveLink) {
                app.trackAction(getScreenTag() + "|link|get_a_prepaid_return_shipping_label");
                // Failures while opening the external page are printed and swallowed, so a bad
                // link cannot crash the screen.
                try {
                    if (getActivity() != null) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/equipment-return-label-request/"));
                        ((BaseActivity) requireActivity()).openExternalLink(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The span runs from the first "visit" in the resource text to its end; setSpan needs a
        // start of zero or more, so the text must contain that word.
        SpannableString ss = new SpannableString(getString(R.string.sp_inactive_century_link));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                app.trackAction(getScreenTag() + "|link|visit_galnodex_home");
                try {
                    if (getActivity() != null) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/home/"));
                        ((BaseActivity) requireActivity()).openExternalLink(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the underline and applies the brand blue after the default link styling.
                super.updateDrawState(ds);
                if (getResources() != null) {
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(getActivity(), R.color.my_ctl_blue));
                }
            }
        };

        ss.setSpan(clickableSpan, getString(R.string.sp_inactive_century_link).indexOf("visit"), getString(R.string.sp_inactive_century_link).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.inactiveLinkText.setText(ss);
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        binding.inactiveLinkText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A suspended service routes to MakePaymentActivity, any other state to
     * SimplePayUpdatePaymentActivity.
     */
    private void observeMakePayment() {
        viewModel.getMakePaymentEvent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean makePayment) {
                Intent i;
                if (getActivity() != null && app.isServiceSuspended()) {
                    i = new Intent(getActivity(), MakePaymentActivity.class);
                } else {
                    i = new Intent(getActivity(), SimplePayUpdatePaymentActivity.class);
                }
                startActivity(i);
            }
        });
    }

    /**
     * Records the tap first, defaults to the update screen, then swaps to MakePaymentActivity when
     * the service is suspended.
     */
    private void observeManagePaymentMethod() {
        viewModel.getManagePaymentEvent().observe(getViewLifecycleOwner(), new Observer<BillPayEvent>() {
            @Override
            public void onChanged(BillPayEvent billPayEvent) {
                app.trackAction(getScreenTag() + "|payment_pref|link|manage_payment_method");
                Intent i = new Intent(getActivity(), SimplePayUpdatePaymentActivity.class);
                if (getActivity() != null && app.isServiceSuspended()) {
                    i = new Intent(getActivity(), MakePaymentActivity.class);
                }
                startActivity(i);
            }
        });
    }

    /**
     * Only acts while attached, and always opens MakePaymentActivity.
     */
    private void observeSuspendedPayment() {
        viewModel.getSuspendedPaymentEvent().observe(getViewLifecycleOwner(), new Observer<BillPayEvent>() {
            @Override
            public void onChanged(BillPayEvent billPayEvent) {
                if (getActivity() != null) {
                    app.trackAction(getScreenTag() + "|suspended_msg|link|update_payment_method_and_make_payment");
                    Intent i = new Intent(getActivity(), MakePaymentActivity.class);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hides payment info and intro and marks the next statement hidden in the UI state. A
     * restoring service shows the refresh prompt and hides the statement and preference sections;
     * otherwise the suspended layouts and title appear.
     */
    private void showSuspendedState() {
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.paymentInfoLayout.setVisibility(View.GONE);
        viewModel.getUiState().setNextStatementHidden(true);
        binding.introText.setVisibility(View.GONE);
        if (getResources() != null && app.isServiceRestoring()) {
            binding.suspendedLayout.setVisibility(View.GONE);
            viewModel.getUiState().setStatusTitle(getResources().getString(R.string.thanks_for_payment_service_restores_shortly));
            viewModel.getUiState().setStatusMessage(SpannableString.valueOf(getResources().getString(R.string.to_check_status_of_restoring_service)));
            binding.refreshLayout.setVisibility(View.VISIBLE);
            binding.nextStatementLayout.setVisibility(View.GONE);
            binding.paymentPreferenceLayout.setVisibility(View.GONE);
        } else if (getResources() != null) {
            binding.suspendedLayout.setVisibility(View.VISIBLE);
            binding.suspendedActionLayout.setVisibility(View.VISIBLE);
            viewModel.getUiState().setStatusTitle(getResources().getString(R.string.your_service_has_been_suspended));

            // The message is set only when the app supplies one; any exception while reading it is
            // ignored, leaving the previous message in place.
            try {
                if (app.getSuspendedMessage() != null) {
                    viewModel.getUiState().setStatusMessage(SpannableString.valueOf(app.getSuspendedMessage()));
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * The intro becomes link text that fires the make-payment event, and the expiring line is the
     * resource prefix plus the next amount.
     */
    private void showExpiringSoon() {
        if (getResources() != null) {
            binding.expiringSoonLayout.setVisibility(View.VISIBLE);
            viewModel.getUiState().setIntroText(app.buildLinkText(viewModel.getMakePaymentEvent(),
                    getResources().getString(R.string.next_payment_text) + app.getNextPaymentDate(),
                    getScreenTag() + "|expiring_soon_msg|link|account_ending"));
            binding.expiringPaymentLayout.setVisibility(View.VISIBLE);
            viewModel.getUiState().setExpiringPaymentText(getResources().getString(R.string.this_payment) + app.getNextPaymentAmount());
            viewModel.getUiState().setStatusTitle(getResources().getString(R.string.please_update_your_payment));
        }
    }

    /**
     * Builds intro and status via showPaymentStatus, logs missing data, then chooses between the
     * unavailable and the all-good title.
     */
    private void showNextPaymentInfo() {
        showPaymentStatus();
        logMissingAccountInfo();
        if (getResources() != null && app.isAccountInfoUnavailable()) {
            viewModel.getUiState().setStatusTitle(getResources().getString(R.string.unable_to_obtain_next_payment_information));
        } else {
            viewModel.getUiState().setStatusTitle(getResources().getString(R.string.looking_good));
        }
        // " N/A ", with its spaces, marks an unknown account ending; the subscription link appears
        // only when the ending is known, and getAccountEnding must not return null here.
        if (getResources() != null && !app.getAccountEnding().equals(" N/A ")) {
            String subscription = getResources().getString(R.string.your_monthly_subscription_text)
                    + app.getAccountEnding() + ".";
            viewModel.getUiState().setSubscriptionText(app.buildLinkText(viewModel.getMakePaymentEvent(),
                    subscription,
                    getScreenTag() + "|payment_pref|link|account_ending"));
            // Needed so the link span in the subscription text responds to taps.
            binding.subscriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Records at most one error, most specific first; a missing payment date alone is reported
     * only when the service is not suspended.
     */
    private void logMissingAccountInfo() {
        if (app.getPaymentDate().isEmpty() && app.getAccountEnding().equals(" N/A ")) {
            app.trackError(getScreenTag() + ":[getAccountDetails-account_number_payment_date_not_available");
        } else if (!app.isServiceSuspended() && app.getPaymentDate().isEmpty()) {
            app.trackError(getScreenTag() + ":[getAccountDetails-payment_date_not_available");
        } else if (app.getAccountEnding().equals(" N/A ")) {
            app.trackError(getScreenTag() + ":[getAccountDetails-account_number_not_available");
        }
    }

    /**
     * The inactive check walks a null-checked chain and compares the status case-insensitively.
     */
    private void refreshNextPayment() {
        if (app.getSimplePayAccount() != null && app.getSimplePayAccount().getBillingDetails() != null
                && app.getSimplePayAccount().getBillingDetails().getAccount() != null
                && app.getSimplePayAccount().getBillingDetails().getAccount().getStatus() != null
                && "INACTIVE".equalsIgnoreCase(app.getSimplePayAccount().getBillingDetails().getAccount().getStatus())) {
            viewModel.getUiState().setInactive(true);
            binding.nextStatementLayout.setVisibility(View.GONE);
            binding.paymentPreferenceLayout.setVisibility(View.GONE);
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            // The tablet flag in the UI state comes from the screen size category.
            if (isTablet()) {
                viewModel.getUiState().setTablet(true);
            }
        } else {
            // The normal presentation is built first so the later states can overlay it.
            showNextPaymentInfo();
            // The expiring-soon banner is skipped when account info is unavailable.
            if (app.isPaymentMethodExpiring() && !app.isAccountInfoUnavailable()) {
                showExpiringSoon();
            }
            // Runs last, so the suspended title and visibility override anything set above.
            if (app.isServiceSuspended()) {
                showSuspendedState();
                viewModel.getUiState().setSuspended(true);
            }
        }
    }

    /**
     * Example: with an expiring method the result is the formatted "ending" text with the account
     * ending plus the activity's suffix; otherwise the next-payment text plus date; "" when
     * detached.
     */
    private String getPaymentText() {
        if (app.isPaymentMethodExpiring()) {
            return String.format(getString(R.string.your_payment_method_ending),
                    app.getAccountEnding()) + ((BaseActivity) getActivity()).getPaymentMethodSuffix();
        } else if (getActivity() != null) {
            return getActivity().getResources().getString(R.string.your_next_payment_text) + app.getNextPaymentDate();
        }
        return "";
    }

    /**
     * Must run after the view model is set, since the observers it registers read it.
     */
    private void setupViews() {
        binding.nextStatementList.setLayoutManager(new LinearLayoutManager(getActivity()));
        observeMakePayment();
        observeSuspendedPayment();
        observeRefresh();
    }

    /**
     * Masks out the size bits of screenLayout; LARGE and XLARGE pass because the size constants
     * rise with screen size.
     */
    private boolean isTablet() {
        return (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Acts only when service is restoring or account info is unavailable, then reloads account
     * details for the active account number.
     */
    private void observeRefresh() {
        viewModel.getRefreshEvent().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refreshNextPayment) {
                if ((getActivity() != null && getResources() != null && app.isServiceRestoring())
                        || app.isAccountInfoUnavailable()) {
                    app.trackAction("my_bill|next_statement|link|refresh_your_account_information");
                    String activeAccountNumber = ((BaseActivity) getActivity()).getActiveAccountNumber();
                    ((BaseActivity) getActivity()).refreshAccountDetails(activeAccountNumber,
                            new ApiCallback() {
                                @Override
                                public void onSuccess(String response) {
                                    // Success only hides the loading indicator, if the fragment is
                                    // still attached.
                                    if (getActivity() != null) {
                                        ((BaseActivity) getActivity()).hideLoading();
                                    }
                                }

                                @Override
                                public void onFailure(String response) {
                                    // Failure shows a non-blocking alert about the delay, again
                                    // only while attached.
                                    if (getActivity() != null) {
                                        ((BaseActivity) getActivity()).showAlert(getResources().
                                                getString(R.string.temporary_delay_retrieving_the_details_for_your_account), false);
                                    }
                                }
                            });
                }
            }
        });
    }

    public void setScreenTag(String screenTag) {
        this.screenTag = screenTag;
    }

    public String getScreenTag() {
        return screenTag;
    }

    /**
     * BaseFragment hook that records the screen state and sets the page name; the null check
     * covers calls before onCreateView.
     */
    @Override
    public void onResumed() {
        if (app != null) {
            app.trackState("my_bill|next_statement");//screen tag
        }
        if (getActivity() != null && getActivity() instanceof SimplePayMyBillActivity) {
            ((SimplePayMyBillActivity) getActivity()).setPageName("my_bill|next_statement");
        }
    }

    /**
     * The caller passes whether the invoice request succeeded and an optional message; the invoice
     * body itself is read from the application object.
     */
    public void showInvoiceDetails(boolean result, String message) {
        NextPaymentItem nextStatementItem = null;
        BillDetails resultBody = (getActivity() != null && app != null && app.getInvoiceDetails() != null) ? app.getInvoiceDetails() : null;
        if (result && !(resultBody == null)) {
            // There is no break, so with several NextPayment items the last one wins; getItems
            // must not be null.
            for (int i = 0; i < resultBody.getItems().size(); i++) {
                if (!TextUtils.isEmpty(resultBody.getItems().get(i).getType()) && resultBody.getItems().get(i).getType().equalsIgnoreCase("NextPayment")) {
                    nextStatementItem = resultBody.getItems().get(i);
                }
            }
            if (getContext() != null && nextStatementItem != null) {
                adapter = new PaymentItemAdapter(getContext(), nextStatementItem);
                binding.nextStatementList.setAdapter(adapter);
                // Each successful call adds one more divider decoration to the list.
                binding.nextStatementList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                // The amount passes through String.valueOf and parseDouble, so it must read as a
                // number; 45.5 becomes "45.50" and then "$45.50".
                String amount = String.valueOf(formatAmount(2,
                        Double.parseDouble(String.valueOf(nextStatementItem.getAmount()))));
                viewModel.getUiState().setNextPaymentAmount("$" + amount);
                binding.errorText.setVisibility(View.GONE);
            } else {
                binding.nextStatementList.setVisibility(View.GONE);
                viewModel.getUiState().setNextStatementHidden(true);
                binding.errorText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)) {
                    binding.errorText.setText(message);
                } else {
                    binding.errorText.setText(getResources().getString(R.string.no_info_to_display));
                }

                // Errors are tracked only when neither the app nor the UI state reports
                // suspension, so suspended accounts log nothing here.
                if (!app.isServiceSuspended()) {
                    if (viewModel != null && viewModel.getUiState() != null && !viewModel.getUiState().isSuspended()) {
                        app.trackError(getScreenTag() + ":[getInvoiceDetails-" + (TextUtils.isEmpty(message) ? "nextStatementInvoice_null_from_API" : message));
                    }
                }
            }
        } else if (getActivity() != null && getResources() != null) {
            viewModel.getUiState().setNextStatementHidden(true);
            binding.errorText.setVisibility(View.VISIBLE);
            binding.errorText.setText(getResources().getString(R.string.sorry_technical_difficulties));
            app.trackError(getScreenTag() + ":[getInvoiceDetails-" + message);
        }
    }

    /**
     * Builds the pattern "#0." plus one zero per digit; with 2 it is "#0.00", so 0.5 prints "0.50"
     * and 3.456 prints "3.46".
     */
    public String formatAmount(int digitsAfterDecimal, double amount) {
        StringBuilder format = new StringBuilder(digitsAfterDecimal + 2);
        format.append("#0.");
        for (int i = 0; i < digitsAfterDecimal; i++) {
            format.append("0");
        }
        DecimalFormat formatter = new DecimalFormat(format.toString());
        return formatter.format(amount);
    }

    /**
     * Delegates to the activity and does nothing when the fragment is detached.
     */
    void hideLoading() {
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity) getActivity()).hideLoading();
    }

    /**
     * Replaces every occurrence of the phrase; null or empty input is returned unchanged.
     */
    private String normalizeStatementTitle(String msg) {
        if (msg != null && !msg.isEmpty() && msg.contains("Your next statement")) {
            return msg.replace("Your next statement", "Next payment");
        }
        return msg;
    }

    /**
     * Three cases: unavailable info shows the status layout with the refresh prompt; a known date
     * with unknown ending shows plain no-action text; otherwise the no-action text and payment
     * line become a link that fires the make-payment event.
     */
    private void showPaymentStatus() {
        if (getResources() != null && app.isAccountInfoUnavailable()) {
            binding.introText.setVisibility(View.GONE);
            binding.statusLayout.setVisibility(View.VISIBLE);
            viewModel.getUiState().setStatusMessage(SpannableString.valueOf(getResources().getString(R.string.refresh_your_account_information_to_see_when_completed)));
            binding.refreshLayout.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(app.getPaymentDate()) && app.getAccountEnding().equals(" N/A ")) {
            viewModel.getUiState().setIntroText(SpannableString.valueOf(getResources().getString(R.string.no_action_required)));
        } else {
            if (getResources() != null) {
                viewModel.getUiState().setIntroText(app.buildLinkText(viewModel.getMakePaymentEvent(), getResources().getString(R.string.no_action_required) + "\n" + normalizeStatementTitle(getPaymentText()), getScreenTag() + "|intro|next_payment|link|account_ending"));
            }
            // Lets the intro link spans receive taps.
            binding.introText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
