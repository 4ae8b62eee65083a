/*
 * Shows a dialog where the user chooses paper or paperless billing, edits the billing email for
 * paperless, or edits the mailing address for paper, then saves through a
 * MailingAddressViewModelExt. The current choice is one of four PaperlessFlow values. It is held
 * in the view model and mirrored into the binding. Each UI handler sets the flow, re-renders and
 * recomputes whether save is enabled. Save sends one view model request per flow, and the outcome
 * comes back on the uiState LiveData as an int status. That status drives analytics, the result
 * posted to the parent, dismissal, a snackbar, or a one-action dialog whose answer returns through
 * a fragment result listener. Ensemble accounts edit the address in a two-tab street and PO box
 * pager, while other accounts use a single layout.
 */
package billing.paperless;

import app.databinding.FragmentPaperlessBillingBinding;

import app.util.DialogLauncher;
import app.util.TextHelper;
import app.util.ValidationUtils;

import app.base.ScreenController;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import com.google.gson.Gson;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.MailingResponse;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.FragmentType;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperlessFlow;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductWithFragmentNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentPagerAdapter;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressResult;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated.MailingAddressViewModelExt;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Runs as a dialog, since it uses getDialog and dismiss. All editable billing state is kept in a
 * fragment-scoped MailingAddressViewModelExt, so the chosen flow outlives recreation of the view.
 */
public class PaperlessBillingFragment extends HiltBaseFragment<MailingAddressViewModelExt> {

    private FragmentPaperlessBillingBinding binding;

    /**
     * Host activity, cast in onAttach. It stays null when the host is not a ScreenController, so
     * every use of it below is null-checked first.
     */
    private ScreenController listener;

    private MailingAddressViewModelExt viewModel;

    /**
     * This key and the identifier below are read from the arguments in onCreate and echoed back to
     * the parent by sendResult after a successful save.
     */
    private String requestKey;

    private int identifier;

    @Inject
    AnalyticsTracker analytics20;

    @Inject
    public TextHelper resourceReader;

    @Inject
    public Gson jsonParser;

    /**
     * Activity-scoped, so it gives the same current account as other screens. That account's
     * billing type decides between tabbed and single-layout address editing.
     */
    MainViewModel mainViewModel;

    Handler handler;

    BillAndPaymentPagerAdapter tabAdapter;

    /**
     * Tab descriptors: position 0 is the street address page and position 1 the PO box page,
     * matching the indices used by the pager and the save checks.
     */
    ArrayList<ProductWithFragmentNew> products = new ArrayList<>();

    /**
     * Packs both values under "request-key" and "identifier-key", the names that onCreate reads
     * back.
     */
    public static PaperlessBillingFragment newInstance(String requestKey, int identifier) {
        PaperlessBillingFragment paperlessBillingFragment = new PaperlessBillingFragment();

        Bundle result = new Bundle();
        result.putString("request-key", requestKey);
        result.putInt("identifier-key", identifier);
        paperlessBillingFragment.setArguments(result);
        return paperlessBillingFragment;
    }

    /**
     * Sends only the identifier back on the parent fragment manager under the caller's key. It is
     * called from the status 3, 6 and 9 branches of observeSaveState.
     */
    private void sendResult(String requestKey, int identifier) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifier);
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    private void observeSaveState() {
        // Handles each save-state emission with an observer bound to the view lifecycle. Loading
        // and error handling run before the status switch on every emission that carries data.
        viewModel.getUiState().observe(getViewLifecycleOwner(), uiState -> {
            MailingAddressResult result = uiState.getContent();
            // A null result ends handling, so no loading or status change is applied.
            if (result == null) return;

            if (result instanceof MailingAddressResult.MailingAddressResultData) {
                MailingAddressResult.MailingAddressResultData state = (MailingAddressResult.MailingAddressResultData) result;

                if (listener != null) listener.setLoading(state.loading);
                Throwable error = state.cause;
                if (error != null) {
                    if (listener != null) {
                        // The error type picks the host's reaction: ResponseFailureException asks
                        // for a retry, ResponseIoException for a refresh, and any other error just
                        // hides loading.
                        if (error instanceof ResponseFailureException) {
                            listener.retry();
                        } else if (error instanceof ResponseIoException) {
                            listener.refresh();
                        } else {
                            listener.hideLoading();
                        }
                    }
                }

                // Statuses are compared as plain ints. A value not listed falls to default and
                // does nothing.
                switch (state.status) {
                    case 3:
                        // Mailing address saved: the parent is notified, the texts are refreshed
                        // and the flow drops back to PAPER_SELECTED. The dialog closes only when
                        // the emission's flow was PAPER_EDIT; otherwise it stays open in the
                        // selected state.
                        analytics20.trackPage("paperless_billing|inline_edit_mailing_address|success");
                        sendResult(requestKey, identifier);
                        refreshAddressFields();
                        viewModel.setPaperlessFlow(PaperlessFlow.PAPER_SELECTED);
                        if (state.flow == PaperlessFlow.PAPER_EDIT) {
                            dismiss();
                            if (listener != null) {
                                SnackBarData snackBarData = new SnackBarData(true, getResources().getString(R.string.your_changes_have_been_saved));
                                listener.showSnackBar(snackBarData);
                            }
                        }

                        return;
                    case 6:
                        // Preference saved: the analytics page is chosen from the emission's flow,
                        // and the edit flows track no page here. The dialog then closes in every
                        // case.
                        switch (state.flow) {
                            case PAPER_SELECTED:
                                analytics20.trackPage("paperless_billing|unenroll|success");
                                break;
                            case PAPERLESS_SELECTED:
                                analytics20.trackPage("paperless_billing|enroll|success");
                                break;
                        }
                        sendResult(requestKey, identifier);
                        dismiss();
                        if (listener != null) {
                            SnackBarData snackBarData = new SnackBarData(true, getResources().getString(R.string.your_changes_have_been_saved));
                            listener.showSnackBar(snackBarData);
                        }
                        return;
                    case 4:
                        // This branch and the next both log and track the same page. They differ
                        // in dialog identifier (3 here, 2 next) and message, and onFragmentResult
                        // treats both identifiers alike.
                        logSaveFailure(state.message);
                        analytics20.trackPage("paperless_billing|save_failed|modal|technical_difficulties");
                        DialogLauncher.showMaterialOneActionDialog(
                                getParentFragmentManager(),
                                PaperlessBillingFragment.class.getSimpleName(),
                                3,
                                "",
                                getResources().getString(R.string.mailing_address_update_failed),
                                getResources().getString(R.string.ok)
                        );
                        return;
                    case 7:
                        logSaveFailure(state.message);
                        analytics20.trackPage("paperless_billing|save_failed|modal|technical_difficulties");
                        DialogLauncher.showMaterialOneActionDialog(
                                getParentFragmentManager(),
                                PaperlessBillingFragment.class.getSimpleName(),
                                2,
                                "CHANGES NOT SAVED",
                                getResources().getString(R.string.technical_difficulty_try_again),
                                getResources().getString(R.string.ok)
                        );
                        return;
                    // Both statuses only reload the title and subtitle texts from the view model.
                    case 12:
                    case 13:
                        refreshAddressFields();
                        return;
                    case 9:
                        // Email saved: this mirrors the mailing branch, switching to
                        // PAPERLESS_SELECTED and closing only if the emission's flow was
                        // PAPERLESS_EDIT. updateDescription can show the missing-email dialog
                        // again if the service email is still empty.
                        analytics20.trackPage("paperless_billing|inline_edit_email_address|success");
                        sendResult(requestKey, identifier);
                        updateDescription();
                        viewModel.setPaperlessFlow(PaperlessFlow.PAPERLESS_SELECTED);
                        if (state.flow == PaperlessFlow.PAPERLESS_EDIT) {
                            dismiss();
                            if (listener != null) {
                                SnackBarData snackBarData = new SnackBarData(true, getResources().getString(R.string.your_changes_have_been_saved));
                                listener.showSnackBar(snackBarData);
                            }
                        }

                        return;
                    case 10:
                        logSaveFailure(state.message);
                        analytics20.trackPage("paperless_billing|save_failed|modal|technical_difficulties");
                        // The match is case-sensitive. A message such as "Invalid Email address"
                        // puts inline errors on both fields, while "invalid email", a null message
                        // or an empty message falls through to the dialog.
                        if (!TextUtils.isEmpty(state.message) && state.message.contains("Invalid Email")) {
                            analytics20.trackPage("settings:neverbounce_email_validation_failed");
                            binding.emailLayout.setError(getString(R.string.invalid_email_address));
                            binding.confirmEmailLayout.setError(getString(R.string.invalid_email_address));
                        } else {
                            DialogLauncher.showMaterialOneActionDialog(
                                    getParentFragmentManager(),
                                    PaperlessBillingFragment.class.getSimpleName(),
                                    1,
                                    "CHANGES NOT SAVED",
                                    getResources().getString(R.string.profile_service_email_address_failure_message),
                                    getResources().getString(R.string.ok)
                            );
                        }
                        return;
                    default:
                }
            }
        });
    }

    /**
     * Dialogs from this class are launched with the class simple name as their request key. This
     * listener, tied to the fragment's own lifecycle, receives their results.
     */
    private void registerResultListener() {
        getParentFragmentManager()
                .setFragmentResultListener(PaperlessBillingFragment.class.getSimpleName(), this, this::onFragmentResult);
    }

    private void onFragmentResult(String requestKey, Bundle bundle) {
        // The identifiers 1 to 5 here match the third argument of each showMaterialOneActionDialog
        // call in this class. actionType defaults to 0 when it is absent, and no branch acts on 0.
        int resultIdentifier = bundle.getInt("identifier-key");
        int actionType = bundle.getInt("action-type", 0);
        switch (resultIdentifier) {
            case 1:
            case 2:
            case 3:
                if (actionType == 1002) {
                    analytics20.trackAction("paperless_billing|save_failed|modal|technical_difficulties",
                            "paperless_billing|save_failed|modal|technical_difficulties|link|ok");
                }
                return;
            case 4:
                if (actionType == 1002) {
                    // Ensemble accounts are tracked under the view model's warning key, the same
                    // page tracked when onPaperToggled showed that dialog. Other accounts use the
                    // fixed promo discount key.
                    if (viewModel.getBillingType2() != null && viewModel.getBillingType2() == BillingType.ENSEMBLE) {
                        analytics20.trackAction(viewModel.getWarningKey(), viewModel.getWarningKey() + "|link|ok");
                        return;
                    }
                    analytics20.trackAction("paperless_billing|switch_to_paper|modal|promo_discount_warning",
                            "paperless_billing|switch_to_paper|modal|promo_discount_warning|link|ok");
                }
                return;
            case 5:
                if (actionType == 1002) {
                    // Answering the missing-email dialog moves straight into email editing. The
                    // flow is set in both the view model and the binding so that the layout and
                    // the save checks agree.
                    viewModel.setPaperlessFlow(PaperlessFlow.PAPERLESS_EDIT);
                    binding.setPaperlessFlow(PaperlessFlow.PAPERLESS_EDIT);
                    updateSaveButtonState();
                    binding.emailLayout.setError(getResources().getString(R.string.email_address_edit_text_error));
                }
                return;
            default:
        }
    }

    private void onPaperlessToggled(CompoundButton buttonView, boolean isChecked) {
        // isPressed filters out checked changes that are not made by a touch, so changes set from
        // code do not switch the flow or enable auto save.
        if (buttonView.isPressed()) {
            viewModel.setPaperlessFlow(PaperlessFlow.PAPERLESS_SELECTED);
            viewModel.setAutoSaveEnabled(true);
            showPaperlessSelected();
        }
    }

    /**
     * Enters email edit, which prefills the email field with the account service email. Save stays
     * disabled until the confirm field is filled and the email differs from that prefilled value.
     */
    private void onEmailEditClicked(View v) {
        analytics20.trackAction("paperless_billing|form", "paperless_billing|form:email_address|icon|edit");
        viewModel.setPaperlessFlow(PaperlessFlow.PAPERLESS_EDIT);
        showPaperlessEdit();
    }

    /**
     * Returns to the plain paperless choice and clears only the confirm field; the email field
     * keeps its text.
     */
    private void onEmailClearClicked(View v) {
        viewModel.setPaperlessFlow(PaperlessFlow.PAPERLESS_SELECTED);
        showPaperlessSelected();
        binding.confirmEmailInput.setText("");
    }

    /**
     * Can return false only in PAPERLESS_EDIT; every other flow reports valid. With validateAll
     * both fields are checked; otherwise viewId limits the checks to the field with that id.
     */
    private boolean validateEmail(boolean validateAll, int viewId) {
        String email = binding.emailInput.getText().toString().trim();
        String reEnterEmail = binding.confirmEmailInput.getText().toString().trim();
        boolean isValid = true;
        // Errors are cleared first, so each call shows only the problems found in this pass.
        binding.emailLayout.setError("");
        binding.confirmEmailLayout.setError("");
        if (viewModel.getPaperlessFlow() == PaperlessFlow.PAPERLESS_EDIT) {
            if ((validateAll || viewId == (R.id.editTextEmail))) {
                // An empty email is not flagged on the first field, but the confirm branch checks
                // the email without that exemption.
                if (!email.isEmpty() && ValidationUtils.isInvalidEmail(email)) {
                    binding.emailLayout.setError(getResources().getString(R.string.email_validation));
                    isValid = false;
                }
            }
            if (validateAll || viewId == (R.id.editTextReEnterEmail)) {
                if (ValidationUtils.isInvalidEmail(email)) {
                    binding.confirmEmailLayout.setError(getResources().getString(R.string.email_validation));
                    isValid = false;
                }
                if (!reEnterEmail.equalsIgnoreCase(email)) {
                    binding.confirmEmailLayout.setError(getResources().getString(R.string.email_doesnt_match));
                    isValid = false;
                }
            }
            // An unchanged email blocks saving without any visible error, matching the enable rule
            // in updateSaveButtonState.
            if (email.equalsIgnoreCase(viewModel.getPaperlessBilling().getAccountServiceEmail())) {
                isValid = false;
            }
            if (isValid) {
                binding.emailLayout.setError("");
                binding.confirmEmailLayout.setError("");
            }
        } else if (viewModel.getPaperlessFlow() == PaperlessFlow.PAPER_EDIT) {
            if (mainViewModel.getCurrentAccount().getBillingType() == BillingType.ENSEMBLE) {
                if (binding.pager.getCurrentItem() == 0) {
                    viewModel.canSaveStreetAddress();
                } else {
                    viewModel.canSavePoBoxAddress();
                }
            }
        }
        return isValid;
    }

    private void updateDescription() {
        if (!TextUtils.isEmpty(viewModel.getPaperlessBilling().getServiceEmail())) {
            String description = getResources().getString(R.string.paperless_description) +
                    " at " +
                    viewModel.getPaperlessBilling().getAccountServiceEmail() +
                    ".";
            binding.footerText.setText(description);
        } else {
            binding.footerText.setText(getResources().getString(R.string.paperless_description));
            if (viewModel.getPaperlessBilling().isPaperlessBilling()) {
                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        PaperlessBillingFragment.class.getSimpleName(),
                        5,
                        getResources().getString(R.string.missing_email_address),
                        getResources().getString(R.string.email_missing_paperless),
                        getResources().getString(R.string.ok)
                );
            }
        }
    }

    private void onPaperToggled(CompoundButton buttonView, boolean isChecked) {
        // Ensemble accounts get a warning whose title and text come from the view model; other
        // accounts get the fixed promo discount message. Both are shown as identifier 4.
        if (buttonView.isPressed()) {
            binding.confirmEmailInput.setText("");
            viewModel.setPaperlessFlow(PaperlessFlow.PAPER_SELECTED);
            viewModel.setAutoSaveEnabled(true);
            showPaperSelected();
            if (viewModel.getBillingType2() != null &&
                    viewModel.getBillingType2() == BillingType.ENSEMBLE
            ) {
                analytics20.trackPage(viewModel.getWarningKey());

                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        PaperlessBillingFragment.class.getSimpleName(),
                        4,
                        viewModel.getWarningTitle(),
                        viewModel.getPaperBillWarning(),
                        getResources().getString(R.string.ok)
                );
            } else {
                analytics20.trackPage("paperless_billing|switch_to_paper|modal|promo_discount_warning");

                DialogLauncher.showMaterialOneActionDialog(
                        getParentFragmentManager(),
                        PaperlessBillingFragment.class.getSimpleName(),
                        4,
                        "",
                        getResources().getString(R.string.promo_discount_paperless_message),
                        getResources().getString(R.string.ok)
                );
            }
        }
    }

    private void onMailingEditClicked(View v) {
        analytics20.trackAction("paperless_billing|form", "paperless_billing|form|mailing_address|icon|edit");
        viewModel.setPaperlessFlow(PaperlessFlow.PAPER_EDIT);
        showPaperEditMode();
    }

    private void onPaperSelectedClicked(View v) {
        viewModel.setPaperlessFlow(PaperlessFlow.PAPER_SELECTED);
        showPaperSelected();
    }

    /**
     * Runs full validation, where viewId 0 is ignored because validateAll is true, then maps the
     * flow to one view model call. The selected flows only update the preference, and the edit
     * flows send the new email or address. The outcome arrives later through observeSaveState.
     */
    private void onSaveClicked(View v) {
        if (validateEmail(true, 0)) {
            analytics20.trackAction("paperless_billing|form", "paperless_billing|form|button|save");
            switch (viewModel.getPaperlessFlow()) {
                case PAPERLESS_SELECTED:
                    viewModel.updateBillingPreference(true);
                    break;
                case PAPERLESS_EDIT:
                    viewModel.requestPaperlessSwitch(binding.emailInput.getText().toString().trim());
                    break;
                case PAPER_SELECTED:
                    viewModel.updateBillingPreference(false);
                    break;
                case PAPER_EDIT:
                    viewModel.submitMailingAddress();
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ScreenController throws ClassCastException here. The exception
            // is caught and listener stays null.
            this.listener = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the flow and the edited fields survive view recreation. The
        // activity-scoped MainViewModel below supplies the current account.
        viewModel = new ViewModelProvider(this).get(MailingAddressViewModelExt.class);

        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Records the account address as the original before any edit is made.
        viewModel.setOriginalAddress(viewModel.getAccountAddress());
        Bundle args = getArguments();
        // Without arguments, requestKey stays null and identifier stays 0.
        if (args == null) return;
        requestKey = args.getString("request-key");
        identifier = args.getInt("identifier-key");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaperlessBillingBinding.inflate(inflater, container, false);
        // getDialog() is assumed to be a dialog whose window can be made transparent.
        getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // setupViews renders the starting flow before bindListeners attaches the handlers.
        // observeSaveState comes after the binding is inflated because its branches write to the
        // binding.
        analytics20.trackPage("paperless_billing|form");
        setupViews();
        bindListeners();
        refreshDescriptionAndAddress();
        registerResultListener();
        observeSaveState();
        viewModel.applyPaperBillCharge();
        return binding.getRoot();
    }

    /**
     * Allows save only when the chosen flow differs in kind from the stored one. For example, a
     * stored PAPER_SELECTED with a chosen PAPERLESS_EDIT gives true, while a chosen PAPER_EDIT
     * gives false; any other stored type gives false.
     */
    private boolean isFlowTransitionValid() {
        if (viewModel.getPaperlessBilling().getFlowType() == PaperlessFlow.PAPERLESS_SELECTED) {
            return viewModel.getPaperlessFlow() == PaperlessFlow.PAPER_SELECTED ||
                    viewModel.getPaperlessFlow() == PaperlessFlow.PAPER_EDIT;
        } else if (viewModel.getPaperlessBilling().getFlowType() == PaperlessFlow.PAPER_SELECTED) {
            return viewModel.getPaperlessFlow() == PaperlessFlow.PAPERLESS_SELECTED ||
                    viewModel.getPaperlessFlow() == PaperlessFlow.PAPERLESS_EDIT;
        }
        return false;
    }

    private void updateSaveButtonState() {
        // Save is disabled first, so a flow that sets nothing below leaves it off, including null
        // and PAPER_EDIT on non-CRIS accounts. The address observer and the tab listener can
        // enable it later.
        binding.nextButton.setEnabled(false);
        if (viewModel.getPaperlessFlow() == null) return;

        switch (viewModel.getPaperlessFlow()) {
            case PAPERLESS_SELECTED:
            case PAPER_SELECTED:
                binding.nextButton.setEnabled(isFlowTransitionValid());
                break;
            case PAPERLESS_EDIT:
                // Both fields must be non-blank after trimming, and the email must differ from the
                // current one, ignoring case. Format and match checks are left to validateEmail on
                // save.
                binding.nextButton.setEnabled(
                        binding.emailInput.getText().toString().trim().length() > 0 &&
                                binding.confirmEmailInput.getText().toString().trim().length() > 0 &&
                                !binding.emailInput.getText().toString().trim()
                                        .equalsIgnoreCase(viewModel.getPaperlessBilling().getAccountServiceEmail())
                );
                break;
            case PAPER_EDIT:
                if (mainViewModel.getCurrentAccount().getBillingType() == BillingType.CRIS) {
                    binding.nextButton.setEnabled(viewModel.canSaveSimpleAddress());
                }
                break;
        }
    }

    private void showPaperEditMode() {
        binding.setPaperlessFlow(PaperlessFlow.PAPER_EDIT);
        // Ensemble accounts edit through the street and PO box pager; other accounts see the
        // single address layout.
        if (mainViewModel.getCurrentAccount().getBillingType() == BillingType.ENSEMBLE) {
            showTabs();
        } else {
            hideTabs();
        }
        updateSaveButtonState();
    }

    private void hideTabs() {
        binding.tabLayout.setVisibility(View.GONE);
        binding.pager.setVisibility(View.GONE);
        binding.optionsLayoutTwo.setVisibility(View.VISIBLE);
    }

    private void showTabs() {
        binding.tabLayout.setVisibility(View.VISIBLE);
        binding.pager.setVisibility(View.VISIBLE);
        binding.optionsLayoutTwo.setVisibility(View.GONE);
        // Tab selection is posted through handler to run 500 ms later rather than now. During
        // setupViews this lets it run after setupTabs has set the adapter.
        handler.postDelayed(this::selectMailTypeTab, 500);
    }

    private void showPaperSelected() {
        binding.setPaperlessFlow(PaperlessFlow.PAPER_SELECTED);
        updateSaveButtonState();
    }

    /**
     * Called at startup, after an address save, and on statuses 12 and 13 to reload the view
     * model's texts.
     */
    private void refreshAddressFields() {
        binding.titleText.setText(viewModel.getMailingMessage());
        binding.subtitleText.setText(viewModel.getUnknownChargeNote());
    }

    private void showPaperlessEdit() {
        binding.setPaperlessFlow(PaperlessFlow.PAPERLESS_EDIT);
        // Setting this text fires emailWatcher, which recomputes save before the explicit call
        // below.
        binding.emailInput.setText(viewModel.getPaperlessBilling().getAccountServiceEmail());
        updateSaveButtonState();
    }

    private void showPaperlessSelected() {
        binding.setPaperlessFlow(PaperlessFlow.PAPERLESS_SELECTED);
        updateSaveButtonState();
    }

    private void setupLearnMoreLink() {
        SpannableString learnMore = new SpannableString(
                getResources().getString(R.string.paperless_billing_learn_more)
        );
        // The clickable span covers the last 10 characters. Its bounds come from subtitleView's
        // current text, which setupViews sets to this same string just before; for a 40-character
        // text the span runs from 30 to 40.
        learnMore.setSpan(new ClickableSpan() {
                              @Override
                              public void onClick(View widget) {
                                  analytics20.trackAction(
                                          "paperless_billing|form",
                                          "paperless_billing|form:heading_subtext|link|learn_more"
                                  );
                                  if (listener != null) {
                                      String url = "https://www.provider.example/home/help/account/" +
                                              "billing/simplify-your-life-with-paperless-billing.html";
                                      // The host opens the link through shareContent with a view
                                      // intent, and the no-browser message string is passed along
                                      // with it.
                                      listener.shareContent(
                                              new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                                              getString(R.string.your_device_needs_web_browser)
                                      );
                                  }
                              }

                              @Override
                              public void updateDrawState(TextPaint ds) {
                                  super.updateDrawState(ds);
                                  ds.setUnderlineText(false);
                                  ds.setColor(ContextCompat.getColor(requireContext(), R.color.blue_dark_blue));
                              }
                          }, binding.headerSection.subtitleView.getText().length() - 10,
                binding.headerSection.subtitleView.getText().length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.headerSection.subtitleView.setText(learnMore);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.headerSection.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void logSaveFailure(String message) {
        // The message is concatenated as-is, so a null message is logged as the text "null".
        analytics20.trackError("paperless_billing|form:save_failed-|cd.systemerror:[" + message);
    }

    /**
     * Updates description text and address fields from the current ViewModel state.
     */
    private void refreshDescriptionAndAddress() {
        updateDescription();
        refreshAddressFields();
    }

    private void setupViews() {
        bindTitle(
                binding.headerSection.appBar,
                binding.headerSection.captionView,
                binding.headerSection.titleView,
                "Paperless Billing"
        );

        binding.headerSection.subtitleView.setVisibility(View.VISIBLE);
        binding.headerSection.subtitleView.setText(getResources().getString(R.string.paperless_billing_learn_more));
        setupLearnMoreLink();
        binding.emailInput.addTextChangedListener(emailWatcher);
        binding.confirmEmailInput.addTextChangedListener(emailWatcher);
        binding.emailInput.setOnFocusChangeListener(focusListener);
        binding.confirmEmailInput.setOnFocusChangeListener(focusListener);
        // The view model keeps the chosen flow across view recreation; only a fresh view model is
        // seeded from the stored billing flow type.
        if (viewModel.getPaperlessFlow() == null) {
            viewModel.setPaperlessFlow(viewModel.getPaperlessBilling().getFlowType());
        }
        // Renders the starting flow. PAPER_EDIT can call showTabs, whose delayed tab selection
        // runs after setupTabs below.
        switch (viewModel.getPaperlessFlow()) {
            case PAPERLESS_SELECTED:
                showPaperlessSelected();
                break;
            case PAPERLESS_EDIT:
                showPaperlessEdit();
                break;
            case PAPER_SELECTED:
                showPaperSelected();
                break;
            case PAPER_EDIT:
                showPaperEditMode();
                break;
        }

        // The address data is loaded and the tabs are built after the flow is rendered, each time
        // the view is created.
        loadMailingData();

        setupTabs();
    }

    private void bindListeners() {
        binding.radioTwo.setOnCheckedChangeListener(this::onPaperlessToggled);
        binding.clearConfirmIcon.setOnClickListener(this::onEmailEditClicked);
        binding.clearEmailIcon.setOnClickListener(this::onEmailClearClicked);
        binding.radioOne.setOnCheckedChangeListener(this::onPaperToggled);
        binding.skipButton.setOnClickListener(this::onMailingEditClicked);
        binding.selectButton.setOnClickListener(this::onPaperSelectedClicked);
        binding.nextButton.setOnClickListener(this::onSaveClicked);
    }

    private final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke in either email field re-evaluates the save button.
            updateSaveButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final View.OnFocusChangeListener focusListener = this::onEmailFocusChanged;

    /**
     * Called by {@link #focusListener} when the focus of either email field changes;
     * validates the field once it loses focus.
     *
     * @param view the view whose focus changed
     * @param gain whether the view gained or lost focus
     */
    private void onEmailFocusChanged(View view, boolean gain) {
        if (!gain) {
            validateEmail(false, view.getId());
        }
    }

    public void loadMailingData() {
        // Reads the bundled mail_address raw JSON and maps it with Gson into a MailingResponse.
        // Its three lists are handed to the view model before initEditableAddress runs.
        String json = resourceReader.readRawResource(requireActivity(), R.raw.mail_address);
        MailingResponse mappedData = jsonParser.fromJson(json, MailingResponse.class);

        viewModel.stateLookup = (mappedData.getStateENSList());
        viewModel.fieldErrors = (mappedData.getPOBoxStateENSList());
        viewModel.fieldList = (mappedData.getStateCRISList());
        viewModel.initEditableAddress();

        // Each address change re-evaluates save. Ensemble accounts are checked only in PAPER_EDIT
        // and against the pager's current tab; other accounts go through canSaveSimpleAddress
        // whatever the flow.
        viewModel.addressState.observe(getViewLifecycleOwner(), res -> {
            Address address = res.getContent();
            if (mainViewModel.getCurrentAccount().getBillingType() == BillingType.ENSEMBLE) {
                if (address == null) return;
                if (viewModel.getPaperlessFlow() == PaperlessFlow.PAPER_EDIT) {
                    if (binding.pager.getCurrentItem() == 0) {
                        binding.nextButton.setEnabled(viewModel.canSaveStreetAddress());
                    } else {
                        binding.nextButton.setEnabled(viewModel.canSavePoBoxAddress());
                    }
                }

            } else {
                binding.nextButton.setEnabled(viewModel.canSaveSimpleAddress());
            }
        });
    }

    public void setupTabs() {
        // Cleared first because the fragment and this list outlive the view, so each view creation
        // would otherwise append duplicate tabs.
        products.clear();
        products.add(new ProductWithFragmentNew(R.string.tab_street_address, R.drawable.ic_account_location_selected, FragmentType.STREET_ADDRESS));
        products.add(new ProductWithFragmentNew(R.string.tab_po_box, R.drawable.ic_menu_notification_settings, FragmentType.PO_BOX));
        tabAdapter = new BillAndPaymentPagerAdapter(this, products);

        binding.pager.setAdapter(tabAdapter);
        // The mediator names each tab through configureTab, so the order of products fixes the
        // order of the tabs.
        new TabLayoutMediator(binding.tabLayout, binding.pager, (tab, position) -> configureTab(tab, position)).attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab turns bold; onTabUnselected sets the other tab back to light.
                setTabTypeface(binding.tabLayout, tab.getPosition(), R.font.roboto_bold);

                // Selecting a tab re-checks the address type of that page, but only while in
                // PAPER_EDIT.
                if (viewModel.getPaperlessFlow() == PaperlessFlow.PAPER_EDIT) {
                    if (tab.getPosition() == 0) {
                        binding.nextButton.setEnabled(viewModel.canSaveStreetAddress());
                    } else {
                        binding.nextButton.setEnabled(viewModel.canSavePoBoxAddress());
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTypeface(binding.tabLayout, tab.getPosition(), R.font.roboto_light);
            }
        });

        // Any mail type other than STREET_ADDRESS opens the PO box page.
        if (mainViewModel.getCurrentAccount().getPaperLessBilling().getBillingAddress().getMailType() ==
                Address.MailType.STREET_ADDRESS) {
            binding.pager.setCurrentItem(0, true);
            setTabTypeface(binding.tabLayout, 0, R.font.roboto_bold);
        } else {
            binding.pager.setCurrentItem(1, true);
            setTabTypeface(binding.tabLayout, 1, R.font.roboto_bold);
        }
    }

    /**
     * Makes the same selection as the end of setupTabs, run again after the delay posted by
     * showTabs.
     */
    private void selectMailTypeTab() {
        if (mainViewModel.getCurrentAccount().getPaperLessBilling().getBillingAddress().getMailType() ==
                Address.MailType.STREET_ADDRESS) {
            binding.pager.setCurrentItem(0, true);
            setTabTypeface(binding.tabLayout, 0, R.font.roboto_bold);
        } else {
            binding.pager.setCurrentItem(1, true);
            setTabTypeface(binding.tabLayout, 1, R.font.roboto_bold);
        }
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // Position indexes products directly, so it relies on the pager holding exactly the two
        // entries added in setupTabs.
        ProductWithFragmentNew product = products.get(position);
        tab.setText(product.getTitle());
        tab.setIcon(product.getIcon());
    }
}
