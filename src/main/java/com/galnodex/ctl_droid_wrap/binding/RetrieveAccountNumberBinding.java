/*
 * Binds the email form of the account-number lookup to its view model: the field starts from the
 * model's email, each edit is written back, and submit and back taps go to the model.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.RetrieveAccountNumberViewModel;

/** Binding of layout activity_retrieve_account_number: the email form. */
public class RetrieveAccountNumberBinding extends LegacyBinding {
    public final EditText emailInput;
    public final View submitButton;
    public final View backButton;
    private RetrieveAccountNumberViewModel viewModel;

    public RetrieveAccountNumberBinding(View root) {
        super(root);
        emailInput = root.findViewById(R.id.emailInput);
        submitButton = root.findViewById(R.id.submitButton);
        backButton = root.findViewById(R.id.backButton);
    }

    public void setViewModel(RetrieveAccountNumberViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        // No model means no listeners are attached and the field keeps its text.
        if (viewModel == null) {
            return;
        }
        final RetrieveAccountNumberViewModel model = viewModel;
        // Filled before the watcher below is added, so this initial text is not echoed back
        // through setEmail.
        emailInput.setText(model.getModel().getEmail());
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs after every change, typed or programmatic, and passes the whole current
                // text: typing a after "b" gives setEmail("ba").
                model.setEmail(text.toString());
            }
        });
        submitButton.setOnClickListener(view -> model.onSubmitClick());
        backButton.setOnClickListener(view -> model.onBackClick());
    }
}
