/*
 * Binds the enroll form's fields, checkboxes and links to the view model's profile form. Each bind
 * copies the security code, names and email into their fields, hands six fields to
 * ActivityEnrollBinding.watch with a matching form setter, and sets the username visibility and
 * both checkboxes from the form. Clicks go to the model. The two checkbox handlers then read the
 * form back, so the form, not the click, decides what those views show.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.EnrollViewModel;

/** Binding of layout activity_enroll2: the new profile form of the enroll flow. */
public class EnrollBinding extends LegacyBinding {
    public final TextView accountChangedText;
    public final TextView accountChangedMessage;
    public final View securityCodeHint;
    public final EditText securityCodeInput;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText emailInput;
    public final EditText confirmEmailInput;
    public final CheckBox emailAsUsernameCheckBox;
    public final View usernameInfo;
    public final EditText usernameInput;
    public final CheckBox termsCheckBox;
    public final View paymentAgreementLink;
    public final View websiteAgreementLink;
    public final View saveButton;
    public final View cancelButton;
    private EnrollViewModel viewModel;

    public EnrollBinding(View root) {
        super(root);
        accountChangedText = root.findViewById(R.id.accountChangedText);
        accountChangedMessage = root.findViewById(R.id.accountChangedMessage);
        securityCodeHint = root.findViewById(R.id.securityCodeHint);
        securityCodeInput = root.findViewById(R.id.securityCodeInput);
        firstNameInput = root.findViewById(R.id.firstNameInput);
        lastNameInput = root.findViewById(R.id.lastNameInput);
        emailInput = root.findViewById(R.id.emailInput);
        confirmEmailInput = root.findViewById(R.id.confirmEmailInput);
        emailAsUsernameCheckBox = root.findViewById(R.id.emailAsUsernameCheckBox);
        usernameInfo = root.findViewById(R.id.usernameInfo);
        usernameInput = root.findViewById(R.id.usernameInput);
        termsCheckBox = root.findViewById(R.id.termsCheckBox);
        paymentAgreementLink = root.findViewById(R.id.paymentAgreementLink);
        websiteAgreementLink = root.findViewById(R.id.websiteAgreementLink);
        saveButton = root.findViewById(R.id.saveButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    /**
     * Stores the model and calls requestRebind. bindViewModel returns early while it is null.
     */
    public void setViewModel(EnrollViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final EnrollViewModel model = viewModel;
        // Only four fields are filled from the form on bind. The confirm-email and username fields
        // keep their current text.
        securityCodeInput.setText(model.getProfileForm().getSecurityCode());
        firstNameInput.setText(model.getProfileForm().getFirstName());
        lastNameInput.setText(model.getProfileForm().getLastName());
        emailInput.setText(model.getProfileForm().getEmail());
        // The texts above are set before the watch calls, so these setText calls run before any
        // watcher those calls add during this bind.
        ActivityEnrollBinding.watch(securityCodeInput, value -> model.getProfileForm().setSecurityCode(value));
        ActivityEnrollBinding.watch(firstNameInput, value -> model.getProfileForm().setFirstName(value));
        ActivityEnrollBinding.watch(lastNameInput, value -> model.getProfileForm().setLastName(value));
        ActivityEnrollBinding.watch(emailInput, value -> model.getProfileForm().setEmail(value));
        ActivityEnrollBinding.watch(confirmEmailInput, value -> model.getProfileForm().setConfirmEmail(value));
        ActivityEnrollBinding.watch(usernameInput, value -> model.getProfileForm().setUsername(value));
        // The form supplies the visibility value passed straight to setVisibility, so it must be
        // one of View's visibility constants.
        usernameInput.setVisibility(model.getProfileForm().getUsernameVisibility());
        emailAsUsernameCheckBox.setChecked(model.getProfileForm().isUsernameAsEmail());
        // The screen's observers change the form at once, so the views follow it right after.
        emailAsUsernameCheckBox.setOnClickListener(view -> {
            model.onUsernameToggle();
            usernameInput.setVisibility(model.getProfileForm().getUsernameVisibility());
            // A CheckBox toggles itself before its click listener runs. setChecked here overwrites
            // that toggle with the form's value, so a click the model does not act on leaves the
            // box as the form says.
            emailAsUsernameCheckBox.setChecked(model.getProfileForm().isUsernameAsEmail());
        });
        termsCheckBox.setOnClickListener(view -> {
            model.onTermsCheckboxClick();
            // The same as for the username box: the form's terms flag, read after
            // onTermsCheckboxClick, replaces the toggle the click made.
            termsCheckBox.setChecked(model.getProfileForm().isTermsChecked());
        });
        // The remaining views only forward clicks. These listeners are replaced on each bind, so
        // they call the model most recently bound.
        securityCodeHint.setOnClickListener(view -> model.onSecurityCodeHelpClick());
        usernameInfo.setOnClickListener(view -> model.onUsernameInfoClick());
        paymentAgreementLink.setOnClickListener(view -> model.onPaymentAgreementClick());
        websiteAgreementLink.setOnClickListener(view -> model.onWebsiteAgreementClick());
        saveButton.setOnClickListener(view -> model.onSaveClick());
        cancelButton.setOnClickListener(view -> model.onCancelClick());
    }
}
