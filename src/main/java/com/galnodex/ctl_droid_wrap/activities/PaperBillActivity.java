/*
 * Shows and edits a billing account's choice between paper and paperless bills, its service email
 * and its mailing address. onCreate reads the billing system and the cached account holder from
 * the session, then initState binds the layout to a form state held by PaperBillViewModel and
 * registers observers. Those observers turn form events into analytics tracking, confirmation
 * dialogs and two POST requests, whose results update the profile and account holder shared
 * through the session. The mailing address is drawn by laying out an invisible TextView and
 * rebuilding it as one view per line plus an Edit link. An address-editing fragment, picked by
 * billing system, fills the fragment container and reports changes back through onAddressUpdated.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.PaperBillingBinding;
import com.galnodex.ctl_droid_wrap.fragment.CrisAccountAddressFragment;
import com.galnodex.ctl_droid_wrap.fragment.EnsembleAccountBillingAddress;
import com.galnodex.ctl_droid_wrap.listeners.AddressChangeListener;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.AccountInfoHolder;
import com.galnodex.ctl_droid_wrap.model.Address;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.PaperBillFormState;
import com.galnodex.ctl_droid_wrap.viewmodel.PaperBillViewModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaperBillActivity extends BaseActivity implements AddressChangeListener {

    private static final String TAG = PaperBillActivity.class.getSimpleName();
    PaperBillViewModel viewModel;
    private AccountInfoHolder accountHolder;
    Header header;
    /**
     * Set in onCreate from the profile's billing system. It picks the address fragment type and
     * the billingSystem value sent with both update requests, and stays false (ensemble) when the
     * profile or its billing system is missing.
     */
    private boolean isCris = false;
    /**
     * Replaced in onCreate and reloadAddress by the account holder's address, so it can become
     * null; initState skips drawing the address in that case.
     */
    private Address mailingAddress = new Address();
    /**
     * Last known paperless value, copied from the form state at the end of initState.
     * showPaperlessChangeResult compares against it so the success event is tracked only when the
     * value actually changes.
     */
    boolean isPaperBilling = false;

    // Splits the address text into one TextView per wrapped line and places the "Edit" link
    // after the last line, or below it when the last line has little room left.
    private void layoutWrappedLines(RelativeLayout constraintLayout, TextView textView) {
        List<String> listOfLines = new ArrayList<>();
        int maxChars = 0;
        int filledspace = 0;
        while (textView.getLineCount() == 1) {
            textView.setText(textView.getText().toString() + getResources().getString(R.string.edit).trim());
            maxChars = textView.getLayout().getLineEnd(0);
        }
        // Restores the real address so the line breaks read below belong to it and not to the
        // padded probe text.
        textView.setText(mailingAddress.getDisplayText());
        int lines = textView.getLineCount();
        for (int i = 0; i < lines; i++) {
            int start = textView.getLayout().getLineStart(i);
            int end = textView.getLayout().getLineEnd(i);
            String line = textView.getText().toString().substring(start, end);
            listOfLines.add(line);
            // Covers the case where the probe loop never ran because the address already spanned
            // several lines.
            if (maxChars == 0 && i == 0) {
                maxChars = textView.getLayout().getLineEnd(0);
            }
            if (i == lines - 1) {
                // Estimates unused room on the last line as one-line capacity times the line count
                // minus the total length, since the last line's end equals the text length.
                // Example: maxChars 30, 3 lines and 75 characters gives 90 - 75 = 15 free.
                filledspace = (maxChars * (i + 1)) - textView.getLayout().getLineEnd(i);
            }
            String test = "Total Lines: " + lines + " Line Number: " + i + " maxChars: " + maxChars + " lastLineCharCount: " + filledspace + " Text: " + line + " lastLine Count " + textView.getLayout().getLineEnd(i);
        }

        int textViewId = 0;
        if (lines > 0) {
            int newId = 0;
            // From here textView holds the view for the previous line, null until one exists. Ids
            // 1..lines are set by hand so RelativeLayout rules can point at them.
            textView = null;
            for (int i = 0; i < lines; i++) {
                newId = i + 1;
                // The last line goes below the previous line view and aligns its start with it,
                // using anchor id 0 when the address has only one line.
                if (i == lines - 1) {
                    new StringBuilder().append("textView.getId(): ").append(textView != null ? textView.getId() : 0).toString();
                    TextView newType = new TextView(this);
                    RelativeLayout.LayoutParams lLayoutName = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lLayoutName.addRule(RelativeLayout.BELOW, textView != null ? textView.getId() : 0);
                    lLayoutName.addRule(RelativeLayout.ALIGN_START, textView != null ? textView.getId() : 0);
                    newType.setId(newId);
                    newType.setText(listOfLines.get(i));
                    constraintLayout.addView(newType, lLayoutName);
                    // With more than 4 spare characters the Edit link sits right of the last line
                    // and is bottom-aligned with it; otherwise it goes on its own row below. Both
                    // branches give it the textView_edit_address id and send clicks to the view
                    // model.
                    if (filledspace > 4) {
                        String tmp = "Available Char Space " + (maxChars - filledspace) + " Append Edit: " + newType.getId();
                        TextView editHyperlinkView = new TextView(this);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, newType.getId());
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, newType.getId());
                        editHyperlinkView.setTextColor(getColor(R.color.my_ctl_blue));
                        editHyperlinkView.setId(R.id.textView_edit_address);
                        editHyperlinkView.setText(getResources().getString(R.string.edit));
                        constraintLayout.addView(editHyperlinkView, layoutParams);
                        editHyperlinkView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                viewModel.onEditAddressClick();
                            }
                        });
                    } else {
                        String tmp = "Edit in New Line : " + newType.getId();
                        TextView editHyperlinkView = new TextView(this);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.addRule(RelativeLayout.BELOW, newType.getId());

                        editHyperlinkView.setTextColor(getColor(R.color.my_ctl_blue));
                        editHyperlinkView.setId(R.id.textView_edit_address);
                        editHyperlinkView.setText(getResources().getString(R.string.edit));
                        constraintLayout.addView(editHyperlinkView, layoutParams);
                        editHyperlinkView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                viewModel.onEditAddressClick();
                            }
                        });
                    }
                } else {
                    // Every line except the last spans the container width and stacks below the
                    // line before it. The first line has no BELOW rule, so it starts at the top of
                    // the container.
                    textView = new TextView(this);
                    RelativeLayout.LayoutParams layoutName = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (i > 0) {
                        String tmp = "New Line Ids: " + newId + " textViewID " + textViewId;
                        layoutName.addRule(RelativeLayout.BELOW, textViewId);
                    }
                    textView.setId(newId);
                    textView.setText(listOfLines.get(i));
                    textViewId = textView.getId();
                    layoutName.addRule(RelativeLayout.ALIGN_START);
                    constraintLayout.addView(textView, layoutName);
                }
            }
        }
    }



    /**
     * Gives the fragment a clone of the held address instead of the instance cached on the account
     * holder, or null when there is none. CloneNotSupportedException propagates to
     * showAddressFragment.
     */
    private Fragment createAddressFragment() throws CloneNotSupportedException {
        Address address = null;
        if (accountHolder != null && accountHolder.getAddress() != null) {
            address = (Address) accountHolder.getAddress().clone();
        }

        // CRIS accounts get CrisAccountAddressFragment; every other billing system gets
        // EnsembleAccountBillingAddress.
        if (isCris) {
            CrisAccountAddressFragment fragment = new CrisAccountAddressFragment();
            fragment.setAddress(address);
            return fragment;
        } else {
            EnsembleAccountBillingAddress ensembleFragment = new EnsembleAccountBillingAddress();
            ensembleFragment.setAddress(address);
            return ensembleFragment;
        }
    }

    /**
     * Puts the address fragment into fragmentContainer. If cloning throws, no fragment is shown.
     */
    private void showAddressFragment() {
        try {
            Fragment fragment = createAddressFragment();
            FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
            fragmentManager.replace(R.id.fragmentContainer, fragment);
            // Lets the commit go through even if the activity state has already been saved; such a
            // transaction is not part of any restored state.
            fragmentManager.commitAllowingStateLoss();
        } catch (CloneNotSupportedException ignored) {
        }
    }

    /**
     * Posts the paperless choice together with the account number, the current service email and
     * the billing system name.
     */
    private void submitPaperBillingUpdate(final PaperBillFormState paperBillState) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountNumber", session.getAccountNumber());
            jsonObject.put("serviceEmail", session.getProfile().getServiceEmail());
            jsonObject.put("paperlessBilling", paperBillState.isPaperless());
            jsonObject.put("billingSystem", isCris ? "CRIS" : "ensemble");
        } catch (JSONException ignored) {

        }
        // Progress stays visible until onSuccess hides it.
        showProgress();
        sendRequest("POST", "https://billing.example/eam/api/updateBillingPreferences.do", jsonObject.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                try {
                    Gson parser = new Gson();
                    ApiResponse response = parser.fromJson(result, ApiResponse.class);
                    // The status is compared ignoring case. On success the result dialog for the
                    // chosen mode is shown and the cached paperless flag is updated, so later
                    // PAPERBILL actions see the new value. Otherwise the server's message is
                    // shown, or a generic text when there is none.
                    if (response.getStatus().equalsIgnoreCase("success")) {
                        showPaperlessChangeResult(paperBillState.isPaperless());
                        session.getAccountInfoHolder().setPaperless(paperBillState.isPaperless());
                    } else if (response.getMessage() != null) {
                        showAlert(response.getMessage(), false);
                    } else {
                        showAlert(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void onError(String desc) {
                showAlert(getString(R.string.something_went_wrong), false);
            }
        });
    }

    /**
     * Posts a new account email with the account number and billing system name.
     */
    private void submitEmailUpdate(final String email) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountNumber", session.getAccountNumber());
            jsonObject.put("updatedEmailAddress", email);
            jsonObject.put("billingSystem", isCris ? "CRIS" : "ensemble");
        } catch (JSONException ignored) {

        }
        showProgress();
        sendRequest("POST", "https://billing.example/eam/api/updateAccountEmail.do", jsonObject.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                try {
                    Gson parser = new Gson();
                    ApiResponse response = parser.fromJson(result, ApiResponse.class);
                    // On success the form leaves email editing and the profile's service email is
                    // replaced. The paperless and save checks read that field, so they accept the
                    // new address right away.
                    if (response.getStatus().equalsIgnoreCase("success")) {
                        viewModel.getFormState().onEmailUpdated();
                        session.getProfile().setServiceEmail(email);
                    } else {
                        showAlert(getString(R.string.something_went_wrong), false);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            @Override
            public void onError(String desc) {
                showAlert(getString(R.string.something_went_wrong), false);
            }
        });
    }

    /**
     * Answers AddressChangeListener with true every time, so address editing is always offered
     * here.
     */
    @Override
    public boolean isAddressEditEnabled() {
        return true;
    }

    // Adds an invisible copy of the address text; once it has been laid out, its line breaks are used
    // to build the visible address lines.
    private void addEmailDisplayView(RelativeLayout constraintLayout) {
        TextView t = new TextView(this);
        // Falls back to a single space so the view still has text to lay out and passes the length
        // check in the layout callback when there is no display text.
        t.setText(!TextUtils.isEmpty(mailingAddress.getDisplayText()) ? mailingAddress.getDisplayText() : " ");
        t.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams parentLayoutName = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        constraintLayout.addView(t, parentLayoutName);
        t.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the callback run once. Adding line views in
                // layoutWrappedLines causes more layout passes, which would otherwise rebuild the
                // lines again and again.
                t.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (t.getText().toString().length() > 0) {
                    layoutWrappedLines(constraintLayout, t);
                }
            }
        });
    }


    /**
     * Form events carry one user action on the form state. Save events carry the state to submit.
     */
    private void observeFormEvents() {
        viewModel.getFormEvents().observe(this, new Observer<PaperBillFormState>() {
            @Override
            public void onChanged(final PaperBillFormState state) {
                PaperBillFormState.Action action = state.getAction();
                if (action == PaperBillFormState.Action.PAPERBILL) {
                    session.trackAction("my_settings|paperless_billing|form|radio_button|paper");

                    // When the cached account is paperless, moving to paper needs confirmation:
                    // onPositive keeps paperless selected, and onNegative switches to paper and
                    // closes email editing. Without a cached account, or when it is already on
                    // paper, the switch happens directly.
                    if (session.getAccountInfoHolder() != null && session.getAccountInfoHolder().isPaperless()) {
                        session.trackState("my_settings|paperless_billing|unenroll|promo_discount_warning");
                        showConfirmDialog("", getResources().getString(R.string.are_you_sure_you_want_a_paper_bill), "YES", "NO", new ConfirmDialogListener() {
                            @Override
                            public void onPositive() {
                                session.trackAction("my_settings|paperless_billing|unenroll|promo_discount_warning|link|no");
                                state.setPaperlessSelected(true);
                            }

                            @Override
                            public void onNegative() {
                                session.trackAction("my_settings|paperless_billing|unenroll|promo_discount_warning|link|yes");
                                state.setPaperlessSelected(false);
                                state.setEmailEditing(false);
                            }
                        });
                    } else {
                        state.setPaperlessSelected(false);
                        state.setEmailEditing(false);
                    }
                } else if (action == PaperBillFormState.Action.PAPER_LESS_BILL) {
                    session.trackAction("my_settings|paperless_billing|form|radio_button|paperless");
                    // Paperless needs a service email on the profile. Without one an alert is
                    // shown, the view model handles the missing email, and the selection is left
                    // as it was.
                    if (TextUtils.isEmpty(session.getProfile().getServiceEmail())) {
                        showAlert(getString(R.string.no_email), false);
                        viewModel.handleMissingEmail();
                    } else {
                        state.setPaperlessSelected(true);
                        state.setAddressEditing(false);
                    }
                } else if (action == PaperBillFormState.Action.PAPER_LESS_EDIT) {
                    session.trackAction("my_settings|paperless_billing|form|email_address|link|edit");
                    session.trackState("my_settings|paperless_billing|email_edit|inline_form");
                    state.setEmailEditing(true);
                } else if (action == PaperBillFormState.Action.PAPER_BILL_EDIT) {
                    session.trackAction("my_settings|paperless_billing|form|mailing_address|link|edit");
                    // The inline-form state is tracked only on the first entry into address
                    // editing, so repeated Edit clicks do not log it again.
                    if (!state.isAddressEditing()) {
                        session.trackState("my_settings|paperless_billing|mailing_address_edit|inline_form");
                        state.setAddressEditing(true);
                    }
                } else if (action == PaperBillFormState.Action.SAVE_CHANGES) {
                    session.trackAction("my_settings|paperless_billing|email_edit|inline_form|button|save_changes");
                    // Saving the email goes through the same isAddressEditEnabled(false) gate as
                    // the save events.
                    if (isAddressEditEnabled(false)) {
                        submitEmailUpdate(state.getEditedEmail());
                    }
                } else if (action == PaperBillFormState.Action.BACK) {
                    session.trackAction("my_settings|paperless_billing|form|icon|back");
                    finish();
                }
            }
        });
        viewModel.getSaveEvents().observe(this, new Observer<PaperBillFormState>() {
            @Override
            public void onChanged(PaperBillFormState formState) {
                session.trackAction("my_settings|paperless_billing|form|button|save");

                if (isAddressEditEnabled(false)) {
                    // The paperless request sends the profile's service email, so saving is
                    // refused while it is empty.
                    if (TextUtils.isEmpty(session.getProfile().getServiceEmail())) {
                        showAlert(getString(R.string.no_email_paper_bill), false);
                        viewModel.handleMissingEmail();
                    } else {
                        submitPaperBillingUpdate(formState);
                    }
                }
            }
        });
    }

    /**
     * A cancelled email edit is only logged for analytics; this observer changes no state.
     */
    private void observeEmailCancel() {
        viewModel.getCancelEvents().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean val) {
                session.trackAction("my_settings|paperless_billing|email_edit|inline_form|link|cancel");
            }
        });
    }

    private void observeErrors() {
        viewModel.getErrorMessages().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer messageId) {
                // Values posted here are string resource ids, turned into text before the alert is
                // shown.
                showAlert(getString(messageId), false);
            }
        });
    }

    private void initState() {
        // The layout is set here, so the findViewById calls in onCreate have to come after
        // initState.
        final PaperBillingBinding binding = (PaperBillingBinding) DataBindingUtil.setContentView(this, R.layout.paperbilling_activity);
        final TextView serviceEmail = binding.serviceEmailText;
        final PaperBillFormState state = new PaperBillFormState(this);
        viewModel = new ViewModelProvider(this).get(PaperBillViewModel.class);
        // Reads accountHolder without a null check, so this needs onCreate to have found an
        // account holder in the session. Paperless and paper selections always start as opposites.
        state.setPaperlessSelected(accountHolder.isPaperless());
        state.setPaperBillSelected(!accountHolder.isPaperless());
        state.setEmailEditing(false);
        if (session.getProfile() != null) {
            String email = session.getProfile().getServiceEmail();
            // With no email, a placeholder is displayed but setEmail is not called, so the form
            // state holds no address.
            if (TextUtils.isEmpty(email)) {
                state.setEmailDisplayText(getString(R.string.no_email_on_records));
                state.setEmailVisible(true);
            } else {
                state.setEmailDisplayText(email);
                state.setEmail(email);
                state.setEmailVisible(true);
            }
        }
        // The state is attached to the view model before binding and before the observers start
        // reading it.
        viewModel.setFormState(state);
        binding.setViewModel(viewModel);
        observeFormEvents();
        observeEmailCancel();
        // The address text goes to the form state, and a measuring view starts the line-by-line
        // rendering.
        if (mailingAddress != null) {
            state.setAddressText(mailingAddress.getDisplayText());
            addEmailDisplayView(binding.addressContainer);
        }
        observeErrors();
        // Read back from the form state, which matches accountHolder.isPaperless() set above.
        isPaperBilling = viewModel.getFormState().isPaperless();
    }

    /**
     * Reloads the address from the account holder, then takes the form out of address editing and
     * marks the address as displayed.
     */
    public void reloadAddress() {
        if (accountHolder != null) {
            mailingAddress = accountHolder.getAddress();
        }
        viewModel.getFormState().setAddressEditing(false);
        viewModel.getFormState().setAddressDisplayed(true);
    }

    /**
     * STREET_ADDRESS replaces the whole cached address. PO box and alternate updates copy only
     * their own two lines plus city, state and zip into the cached address, and store nothing if
     * there is none.
     */
    @Override
    public void onAddressUpdated(Address address, AddressChangeListener.AddressType type) {
        if (session.getAccountInfoHolder() != null) {
            if (type == AddressChangeListener.AddressType.STREET_ADDRESS) {
                session.getAccountInfoHolder().setAddress(address);
            } else if (type == AddressChangeListener.AddressType.POBOX) {
                Address cacheAddress = session.getAccountInfoHolder().getAddress();
                if (cacheAddress != null) {
                    cacheAddress.setPoBoxLine1(address.getPoBoxLine1());
                    cacheAddress.setPoBoxLine2(address.getPoBoxLine2());
                    cacheAddress.setCity(address.getCity());
                    cacheAddress.setState(address.getState());
                    cacheAddress.setZip(address.getZip());
                    session.getAccountInfoHolder().setAddress(cacheAddress);
                }
            } else {
                Address cacheAddress = session.getAccountInfoHolder().getAddress();
                if (cacheAddress != null) {
                    cacheAddress.setAlternateLine1(address.getAlternateLine1());
                    cacheAddress.setAlternateLine2(address.getAlternateLine2());
                    cacheAddress.setCity(address.getCity());
                    cacheAddress.setState(address.getState());
                    cacheAddress.setZip(address.getZip());
                    session.getAccountInfoHolder().setAddress(cacheAddress);
                }
            }
        }

        session.trackState("my_settings|paperless_billing|mailing_address_edit|success");
        // Pressing OK closes the activity. The dialog appears even when no account holder was
        // available to update.
        showMessageDialog("",getResources().getString(R.string.mailing_address_success), getResources().getString(R.string.ok), false, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                session.trackAction("my_settings|paperless_billing|mailing_address_edit|success|link|ok");
                finish();
            }
        });
        // Clears any progress indicator left showing during the address update.
        setLoading(false);
        // Shows the new address text in the form when the update carries one.
        if (address != null && address.getDisplayText() != null) {
            viewModel.getFormState().setAddressText(address.getDisplayText());
        }
    }

    /**
     * success is the new paperless value: false shows the paper-bill dialog, true the titled
     * paperless dialog. Example: starting with isPaperBilling true, a move to paper passes false,
     * which differs, so the field becomes false and the event is tracked once.
     */
    public void showPaperlessChangeResult(final boolean success) {
        if (!success) {
            session.trackState("my_settings|paperless_billing|success_unenroll");
            showSuccessDialog(getString(R.string.paper_bill_success), new ResultCallback() {
                @Override
                public void onResult(int pressCount, String message) {
                    session.trackAction("my_settings|paperless_billing|success_unenroll|link|ok");
                    if (isPaperBilling != success) {
                        isPaperBilling = success;
                        trackEvent("my_settings|paperless_billing", "mysettings_paper_bill_update_success", 0L, null);
                    }
                }
            });
        } else {
            session.trackState("my_settings|paperless_billing|success_enroll");
            showTitledSuccessDialog("Change Successful", getString(R.string.paper_less_bill_success), new ResultCallback() {
                @Override
                public void onResult(int pressCount, String message) {
                    session.trackAction("my_settings|paperless_billing|success_enroll|link|ok");
                    if (isPaperBilling != success) {
                        isPaperBilling = success;
                        trackEvent("my_settings|paperless_billing", "mysettings_paper_bill_update_success", 0L, null);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (session.getProfile() != null) {
            if (session.getProfile().getBillingSystem() != null) {
                // Any other value, in any case, leaves isCris false.
                isCris = session.getProfile().getBillingSystem().equalsIgnoreCase("CRIS");
            }
        }
        if (session.getAccountInfoHolder() != null) {
            accountHolder = session.getAccountInfoHolder();
            mailingAddress = accountHolder.getAddress();
        }
        // initState relies on accountHolder and mailingAddress set just above.
        initState();
        Footer footer = findViewById(R.id.footer);
        footer.setPaperBillActivity(true);
        header = findViewById(R.id.header);
        // Runs last because fragmentContainer exists only after initState has set the layout.
        showAddressFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the header found in onCreate, which runs before the first onResume.
        header.hideTutorialIcon();
        session.trackState("my_settings|paperless_billing|form");
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

}
