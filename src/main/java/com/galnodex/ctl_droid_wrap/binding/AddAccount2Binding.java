/*
 * Binds the second add-account step to AddAccountViewModel. The security code flows from the field
 * into the view model's form through a watcher. The hint text and its visibility flow from the
 * form to the views on each rebind. The four taps are passed to the model. The account number view
 * is only looked up here and not filled.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.AddAccountForm;
import com.galnodex.ctl_droid_wrap.viewmodel.AddAccountViewModel;

import textwatcher.SimpleTextWatcher;

/**
 * Binding of layout activity_add_account2: the account number shown, the security-code field
 * (two-way into the form) with its hint, and the back, save, cancel and need-help taps.
 */
public class AddAccount2Binding extends LegacyBinding {
    public final ImageView backIcon;
    public final TextView accountNumberView;
    public final EditText securityCodeInput;
    public final TextView securityCodeHint;
    public final Button saveButton;
    public final Button cancelButton;
    public final TextView needHelpLink;
    private AddAccountViewModel viewModel;

    public AddAccount2Binding(View root) {
        super(root);
        backIcon = root.findViewById(R.id.backIcon);
        accountNumberView = root.findViewById(R.id.accountNumberView);
        securityCodeInput = root.findViewById(R.id.securityCodeInput);
        securityCodeHint = root.findViewById(R.id.securityCodeHint);
        saveButton = root.findViewById(R.id.saveButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        needHelpLink = root.findViewById(R.id.needHelpLink);
        // Added once; it looks up the current model and form at each keystroke, so it follows
        // later setViewModel calls.
        securityCodeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                // Before setViewModel, or while the model has no form, typed characters are
                // dropped, not kept for later.
                if (viewModel != null && viewModel.getAccountInfo() != null) {
                    viewModel.getAccountInfo().setSecurityCode(text.toString());
                }
            }
        });
    }

    public void setViewModel(AddAccountViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public AddAccountViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final AddAccountViewModel model = viewModel;
        AddAccountForm info = model.getAccountInfo();
        // Without a form the hint keeps whatever it showed before, while the click listeners below
        // are still attached.
        if (info != null) {
            securityCodeHint.setText(info.getSecurityCodeHint());
            // GONE rather than INVISIBLE, so a disabled hint takes no space in the layout.
            securityCodeHint.setVisibility(info.isSecurityCodeHintEnabled() ? View.VISIBLE : View.GONE);
        }
        // Listeners capture this pass's model; a later setViewModel rewires them at the next
        // rebind.
        backIcon.setOnClickListener(view -> model.onBackClick());
        saveButton.setOnClickListener(view -> model.onSaveClick());
        cancelButton.setOnClickListener(view -> model.onCancelClick());
        needHelpLink.setOnClickListener(view -> model.onNeedHelpClick());
    }
}
