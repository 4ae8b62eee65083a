/*
 * Holds the views of the quick bill pay entry screen and keeps them in step with the view model's
 * BillPayState in both directions. Text watchers write the typed account number and ZIP or SSN
 * into the state. bindViewModel writes the state's values, enabled flag and visibilities back to
 * the views and points the links at the view model. The binding subscribes to the state's property
 * changes, so any change asks for a rebind. It moves that subscription when getState returns
 * another object. Until setViewModel is called, typing is not stored anywhere.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.model.BillPayState;
import com.galnodex.ctl_droid_wrap.viewmodel.QuickBillPayViewModel;

import textwatcher.SimpleTextWatcher;

/**
 * Binding of layout activity_quick_bill_pay: the account number, then the billing ZIP or SSN.
 * The fields and which rows show follow the view model's BillPayState; the links call the view
 * model.
 */
public class ActivityQuickBillPayBinding extends LegacyBinding {
    public final Header header;
    public final View accountEntryLayout;
    public final EditText accountNumberInput;
    public final View changeAccountGroup;
    public final TextView accountChangedText;
    public final View changeAccountLink;
    public final View zipLayout;
    public final EditText zipOrSsnInput;
    public final View billingZipHelp;
    public final View messageLayout;
    public final TextView messageTitle;
    public final TextView messageText;
    public final TextView messageDescription;
    public final View prepaidInfoLayout;
    public final View simplePayLayout;
    public final TextView simplePayTitle;
    public final TextView simplePayInfo;
    public final TextView simplePayThankYou;
    public final Button prepaidBackButton;
    public final View forgotAccountLink;
    public final Button submit;
    public final View cancelLink;
    private QuickBillPayViewModel viewModel;
    /**
     * The state whose change callback is registered, compared by identity in bindViewModel so the
     * callback sits on exactly one state.
     */
    private BillPayState boundState;
    /**
     * The propertyId is ignored: any property change rebinds the whole screen.
     */
    private final Observable.OnPropertyChangedCallback stateChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public ActivityQuickBillPayBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        accountEntryLayout = root.findViewById(R.id.accountEntryLayout);
        accountNumberInput = root.findViewById(R.id.accountNumberInput);
        changeAccountGroup = root.findViewById(R.id.changeAccountGroup);
        accountChangedText = root.findViewById(R.id.accountChangedText);
        changeAccountLink = root.findViewById(R.id.changeAccountLink);
        zipLayout = root.findViewById(R.id.zipLayout);
        zipOrSsnInput = root.findViewById(R.id.zipOrSsnInput);
        billingZipHelp = root.findViewById(R.id.billingZipHelp);
        messageLayout = root.findViewById(R.id.messageLayout);
        messageTitle = root.findViewById(R.id.messageTitle);
        messageText = root.findViewById(R.id.messageText);
        messageDescription = root.findViewById(R.id.messageDescription);
        prepaidInfoLayout = root.findViewById(R.id.prepaidInfoLayout);
        simplePayLayout = root.findViewById(R.id.simplePayLayout);
        simplePayTitle = root.findViewById(R.id.simplePayTitle);
        simplePayInfo = root.findViewById(R.id.simplePayInfo);
        simplePayThankYou = root.findViewById(R.id.simplePayThankYou);
        prepaidBackButton = root.findViewById(R.id.prepaidBackButton);
        forgotAccountLink = root.findViewById(R.id.forgotAccountLink);
        submit = root.findViewById(R.id.submit);
        cancelLink = root.findViewById(R.id.cancelLink);
        // Watchers are added once here and read the model through currentState at each keystroke,
        // so a later setViewModel needs no new watcher.
        accountNumberInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                BillPayState state = currentState();
                // The equality check breaks a loop: bindViewModel's setText fires this watcher,
                // which would write the same value and notify again. With state "123" and field
                // "123", nothing is written.
                if (state != null && !TextUtils.equals(state.getAccountNumber(), text.toString())) {
                    state.setAccountNumber(text.toString());
                }
            }
        });
        zipOrSsnInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                BillPayState state = currentState();
                if (state != null && !TextUtils.equals(state.getZipOrSsn(), text.toString())) {
                    state.setZipOrSsn(text.toString());
                }
            }
        });
    }

    /**
     * Null before setViewModel or while the model has no state; the watchers then drop the text.
     */
    private BillPayState currentState() {
        return viewModel == null ? null : viewModel.getState();
    }

    public void setViewModel(QuickBillPayViewModel viewModel) {
        this.viewModel = viewModel;
        // The views take the new model's values and listeners at the next rebind.
        requestRebind();
    }

    public QuickBillPayViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final QuickBillPayViewModel model = viewModel;
        BillPayState state = model.getState();
        // A different state object (including null) moves the callback, so the old state can no
        // longer trigger rebinds of this screen.
        if (state != boundState) {
            if (boundState != null) {
                boundState.removeOnPropertyChangedCallback(stateChanged);
            }
            boundState = state;
            if (state != null) {
                state.addOnPropertyChangedCallback(stateChanged);
            }
        }
        if (state != null) {
            // A null value becomes "" so it compares equal to an empty field; otherwise every
            // rebind would call setText and reset the cursor.
            String number = state.getAccountNumber() == null ? "" : state.getAccountNumber();
            // setText runs only on a real difference, so rebinds while the user types leave the
            // cursor and selection alone.
            if (!TextUtils.equals(accountNumberInput.getText(), number)) {
                accountNumberInput.setText(number);
            }
            String zipOrSsn = state.getZipOrSsn() == null ? "" : state.getZipOrSsn();
            if (!TextUtils.equals(zipOrSsnInput.getText(), zipOrSsn)) {
                zipOrSsnInput.setText(zipOrSsn);
            }
            // Only the account number field follows isEditable; the ZIP or SSN field stays
            // editable.
            accountNumberInput.setEnabled(state.isEditable());
            // The state's visibility values go straight to setVisibility, so they must be
            // View.VISIBLE, INVISIBLE or GONE.
            accountEntryLayout.setVisibility(state.getEntryVisibility());
            zipLayout.setVisibility(state.getZipVisibility());
            submit.setVisibility(state.getSubmitVisibility());
        }
        // Links are rewired on every pass with the model captured above, even when the state is
        // null.
        submit.setOnClickListener(view -> model.onSubmitClick());
        forgotAccountLink.setOnClickListener(view -> model.onAccountNumberHelpClick());
        billingZipHelp.setOnClickListener(view -> model.onBillingZipHelpClick());
        changeAccountLink.setOnClickListener(view -> model.onChangeAccountClick());
        cancelLink.setOnClickListener(view -> model.onCancelClick());
    }
}
