/*
 * Binds the notification settings form to BillingAddressViewModel and its AddressEvent.
 * Visibilities and the two checkbox states go from the form to the views. Edits go back to the
 * form: checkboxes at once, the two reminder days and the AutoPay amount when their field loses
 * focus. Save first commits whichever of those three fields still has focus, then saves. Each
 * change is followed by onToggleChanged or onSettingsChanged so the model can react. The e-mail
 * and phone fields are looked up but not written here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

/**
 * Binding of layout notifications: the notification e-mail and mobile number, the reminder and
 * AutoPay choices, and the form's buttons (each a call to the view model).
 */
public class NotificationsBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final TextView emailActionText;
    public final EditText emailInput;
    public final EditText newEmailInput;
    public final TextView phoneActionText;
    public final View phoneDetailsView;
    public final EditText phoneInput;
    public final TextView deletePhoneText;
    public final View paymentRemindersLayout;
    public final CheckBox paymentRemindersCheck;
    public final EditText firstReminderInput;
    public final EditText secondReminderInput;
    public final TextView addReminderText;
    public final View autoPayLayout;
    public final CheckBox autoPayExceedsCheck;
    public final EditText autoPayAmountInput;
    public final Button saveButton;
    public final TextView cancelText;
    /**
     * Null until setViewModel; the form itself is read from it at every bind.
     */
    private BillingAddressViewModel viewModel;

    public NotificationsBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        emailActionText = root.findViewById(R.id.emailActionText);
        emailInput = root.findViewById(R.id.emailInput);
        newEmailInput = root.findViewById(R.id.newEmailInput);
        phoneActionText = root.findViewById(R.id.phoneActionText);
        phoneDetailsView = root.findViewById(R.id.phoneDetailsView);
        phoneInput = root.findViewById(R.id.phoneInput);
        deletePhoneText = root.findViewById(R.id.deletePhoneText);
        paymentRemindersLayout = root.findViewById(R.id.paymentRemindersLayout);
        paymentRemindersCheck = root.findViewById(R.id.paymentRemindersCheck);
        firstReminderInput = root.findViewById(R.id.firstReminderInput);
        secondReminderInput = root.findViewById(R.id.secondReminderInput);
        addReminderText = root.findViewById(R.id.addReminderText);
        autoPayLayout = root.findViewById(R.id.autoPayLayout);
        autoPayExceedsCheck = root.findViewById(R.id.autoPayExceedsCheck);
        autoPayAmountInput = root.findViewById(R.id.autoPayAmountInput);
        saveButton = root.findViewById(R.id.saveButton);
        cancelText = root.findViewById(R.id.cancelText);
    }

    public void setViewModel(BillingAddressViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    /** Shows the form and wires its controls; the screen rebinds (executePendingBindings) after changing the form. */
    @Override
    protected void bindViewModel() {
        // Nothing is bound until the model and its settings both exist, so views and listeners
        // keep their previous state until then.
        if (viewModel == null || viewModel.getSettings() == null) {
            return;
        }
        final BillingAddressViewModel model = viewModel;
        // The lambdas below hold this form object; if getSettings later returns another one, only
        // a rebind moves them to it.
        final AddressEvent form = model.getSettings();
        // Visibility values go to setVisibility as they are, so the form must return View
        // constants.
        paymentRemindersLayout.setVisibility(form.getPaymentRemindersVisibility());
        autoPayLayout.setVisibility(form.getAutoPayVisibility());
        addReminderText.setVisibility(form.getAddReminderVisibility());
        // On the first bind no change listener is attached yet, so setting the boxes here doesn't
        // reach the model.
        paymentRemindersCheck.setChecked(form.isPaymentReminders());
        autoPayExceedsCheck.setChecked(form.isAutoPayBillExceeds());
        backIcon.setOnClickListener(view -> model.onBackClick());
        // A field's text is committed only on focus loss, and tapping Save may not take focus.
        // With "15" typed in the second reminder, a tap on Save stores "15" and calls
        // onSettingsChanged before onSaveClick.
        saveButton.setOnClickListener(view -> {
            // At most one field holds focus, so at most one branch runs; with no field focused,
            // Save goes straight to onSaveClick.
            if (firstReminderInput.hasFocus()) {
                form.setFirstReminderDay(firstReminderInput.getText().toString());
                model.onSettingsChanged();
            } else if (secondReminderInput.hasFocus()) {
                form.setSecondReminderDay(secondReminderInput.getText().toString());
                model.onSettingsChanged();
            } else if (autoPayAmountInput.hasFocus()) {
                form.setAutoPayAmount(autoPayAmountInput.getText().toString());
                model.onSettingsChanged();
            }
            // Always reached, so a save happens whether or not a field was committed first.
            model.onSaveClick();
        });
        cancelText.setOnClickListener(view -> model.onCancelClick());
        // Both edit links share onAction and differ only in the Action value passed.
        emailActionText.setOnClickListener(view -> model.onAction(AddressEvent.Action.EDIT_EMAIL));
        phoneActionText.setOnClickListener(view -> model.onAction(AddressEvent.Action.EDIT_PHONE));
        deletePhoneText.setOnClickListener(view -> model.onDeletePhoneClick());
        addReminderText.setOnClickListener(view -> model.onAddReminderClick());
        // The form is updated before the model is told, so onToggleChanged already reads the new
        // value.
        paymentRemindersCheck.setOnCheckedChangeListener((box, checked) -> {
            form.setPaymentReminders(checked);
            model.onToggleChanged();
        });
        autoPayExceedsCheck.setOnCheckedChangeListener((box, checked) -> {
            form.setAutoPayBillExceeds(checked);
            model.onToggleChanged();
        });
        // Stores the typed text as a string with no parsing or checking here; gaining focus does
        // nothing.
        firstReminderInput.setOnFocusChangeListener((field, focused) -> {
            if (!focused) {
                form.setFirstReminderDay(firstReminderInput.getText().toString());
                model.onSettingsChanged();
            }
        });
        secondReminderInput.setOnFocusChangeListener((field, focused) -> {
            if (!focused) {
                form.setSecondReminderDay(secondReminderInput.getText().toString());
                model.onSettingsChanged();
            }
        });
        autoPayAmountInput.setOnFocusChangeListener((field, focused) -> {
            if (!focused) {
                form.setAutoPayAmount(autoPayAmountInput.getText().toString());
                model.onSettingsChanged();
            }
        });
    }
}
