/*
 * Wraps the enroll screen's views and connects them to an EnrollViewModel. The constructor looks
 * up each view once from the root. setViewModel stores the model and calls requestRebind.
 * bindViewModel copies the form's account number and ZIP code into the inputs, adds watchers that
 * write typed text back into the model's form, and sends each click to a model method. The static
 * watch helper and the Field interface carry text from an EditText into whichever form setter the
 * caller passes.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.ProfileForm;
import com.galnodex.ctl_droid_wrap.viewmodel.EnrollViewModel;

/** Binding of layout activity_enroll: the account number and billing ZIP step. */
public class ActivityEnrollBinding extends LegacyBinding {
    public final EditText accountNumberInput;
    public final EditText zipCodeInput;
    public final View accountNumberInfo;
    public final View zipInfo;
    public final View emailedLink;
    public final View nextButton;
    public final View cancelButton;
    /**
     * Null until setViewModel is called, and bindViewModel returns without touching any view while
     * it is null.
     */
    private EnrollViewModel viewModel;

    public ActivityEnrollBinding(View root) {
        super(root);
        accountNumberInput = root.findViewById(R.id.accountNumberInput);
        zipCodeInput = root.findViewById(R.id.zipCodeInput);
        accountNumberInfo = root.findViewById(R.id.accountNumberInfo);
        zipInfo = root.findViewById(R.id.zipInfo);
        emailedLink = root.findViewById(R.id.emailedLink);
        nextButton = root.findViewById(R.id.nextButton);
        cancelButton = root.findViewById(R.id.cancelButton);
    }

    public void setViewModel(EnrollViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    /** Copies what is typed into the form. */
    static void watch(EditText input, Field field) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs after an edit with the whole current text, not just the changed span, so
                // the form setter receives the full String; the other two callbacks stay empty.
                field.set(text.toString());
            }
        });
    }

    /** A form field that typed text is written to. */
    interface Field {
        void set(String value);
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Held in a final local so the lambdas below keep the model from this bind pass even if
        // setViewModel later replaces the field.
        final EnrollViewModel model = viewModel;
        final ProfileForm form = model.getForm();
        accountNumberInput.setText(form.getAccountNumber());
        zipCodeInput.setText(form.getZipCode());
        // The lambdas call model.getForm() at each edit instead of reusing the local form, so
        // typed text goes to whatever form the model returns at that moment.
        watch(accountNumberInput, value -> model.getForm().setAccountNumber(value));
        watch(zipCodeInput, value -> model.getForm().setZipCode(value));
        accountNumberInfo.setOnClickListener(view -> model.onAccountNumberInfoClick());
        zipInfo.setOnClickListener(view -> model.onZipInfoClick());
        emailedLink.setOnClickListener(view -> model.onEmailedLinkClick());
        nextButton.setOnClickListener(view -> model.submit());
        cancelButton.setOnClickListener(view -> model.onCancelClick());
    }
}
