/*
 * Drives the paper billing screen's controls. setViewModel wires every control to the view model
 * right away, mostly by passing Action values to onAction, and then requests a rebind.
 * bindViewModel reads the view model's form state and registers a redraw callback on it whenever
 * the state object changes. It then maps the state's flags to the radio checks and to the
 * visibility of the email display, the inline email editor, the address block and the address edit
 * fragment.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.PaperBillFormState;
import com.galnodex.ctl_droid_wrap.viewmodel.PaperBillViewModel;

/**
 * Binding of layout paperbilling_activity: paper or paperless, the service email with its
 * inline edit, the mailing address with its edit form, and save. It redraws when the form
 * changes and hands the taps to the view model.
 */
public class PaperBillingBinding extends LegacyBinding {
    public final View backArrow;
    public final RadioButton paperRadioButton;
    public final RadioButton paperlessRadioButton;
    public final View emailLayout;
    public final TextView serviceEmailText;
    public final TextView editEmailLink;
    public final View emailEditLayout;
    public final EditText emailInput;
    public final View saveEmailButton;
    public final View cancelEmailLink;
    public final RelativeLayout addressContainer;
    public final View fragmentContainer;
    public final View saveButton;
    private PaperBillViewModel viewModel;
    /**
     * The state the redraw callback is registered on. Identity with getFormState decides whether
     * the callback has to move.
     */
    private PaperBillFormState observedState;
    /**
     * One shared instance, so the same reference can be removed from an old state.
     */
    private final Observable.OnPropertyChangedCallback redraw = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public PaperBillingBinding(View root) {
        super(root);
        backArrow = root.findViewById(R.id.backArrow);
        paperRadioButton = root.findViewById(R.id.paperRadioButton);
        paperlessRadioButton = root.findViewById(R.id.paperlessRadioButton);
        emailLayout = root.findViewById(R.id.emailLayout);
        serviceEmailText = root.findViewById(R.id.serviceEmailText);
        editEmailLink = root.findViewById(R.id.editEmailLink);
        emailEditLayout = root.findViewById(R.id.emailEditLayout);
        emailInput = root.findViewById(R.id.emailInput);
        saveEmailButton = root.findViewById(R.id.saveEmailButton);
        cancelEmailLink = root.findViewById(R.id.cancelEmailLink);
        addressContainer = root.findViewById(R.id.addressContainer);
        fragmentContainer = root.findViewById(R.id.fragmentContainer);
        saveButton = root.findViewById(R.id.saveButton);
    }

    /**
     * Listeners are set in this method rather than in bindViewModel, so they exist before any form
     * state does.
     */
    public void setViewModel(PaperBillViewModel viewModel) {
        this.viewModel = viewModel;
        final PaperBillViewModel model = viewModel;
        backArrow.setOnClickListener(view -> model.onAction(PaperBillFormState.Action.BACK));
        paperRadioButton.setOnClickListener(view -> model.onAction(PaperBillFormState.Action.PAPERBILL));
        paperlessRadioButton.setOnClickListener(view -> model.onAction(PaperBillFormState.Action.PAPER_LESS_BILL));
        editEmailLink.setOnClickListener(view -> model.onAction(PaperBillFormState.Action.PAPER_LESS_EDIT));
        // The save-email tap passes the field's text as read at tap time, not a value from the
        // form state.
        saveEmailButton.setOnClickListener(view -> model.onSaveEmailClick(emailInput.getText().toString()));
        cancelEmailLink.setOnClickListener(view -> model.onCancelEmailEdit());
        saveButton.setOnClickListener(view -> model.onSaveClick());
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null || viewModel.getFormState() == null) {
            return;
        }
        PaperBillFormState state = viewModel.getFormState();
        // Runs on the first bind and whenever the view model supplies a new state object.
        if (observedState != state) {
            if (observedState != null) {
                observedState.removeOnPropertyChangedCallback(redraw);
            }
            state.addOnPropertyChangedCallback(redraw);
            observedState = state;
            // The email field is filled only when the state object changes, so later redraws do
            // not overwrite what the user is typing.
            emailInput.setText(state.getEmail());
        }
        paperRadioButton.setChecked(state.isPaperBillSelected());
        paperlessRadioButton.setChecked(state.isPaperless());
        emailLayout.setVisibility(state.isEmailVisible() ? View.VISIBLE : View.GONE);
        serviceEmailText.setText(state.getEmailDisplayText());
        emailEditLayout.setVisibility(state.isEmailEditing() ? View.VISIBLE : View.GONE);
        // Example: displayed true and editing false shows the address block. Once editing turns
        // true, the block hides and the fragment container shows, so at most one of the two is
        // visible.
        addressContainer.setVisibility(state.isAddressDisplayed() && !state.isAddressEditing() ? View.VISIBLE : View.GONE);
        fragmentContainer.setVisibility(state.isAddressEditing() ? View.VISIBLE : View.GONE);
    }
}
