/*
 * Links the user-name field to the model held by a BillingAddressViewModel. A watcher added in the
 * constructor copies each edit into setNewUserName, and bindViewModel wires the back and change
 * clicks to the view model. Unlike the street-address binding, it never writes model data back
 * into the field.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;
import textwatcher.SimpleTextWatcher;

/** Binding of layout accountservice_username: the user-name field with back and change. */
public class UsernameBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final TextView title;
    public final EditText etAcctUserName;
    public final Button changeButton;
    public final Footer footer;
    private BillingAddressViewModel viewModel;

    public UsernameBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        title = root.findViewById(R.id.title);
        etAcctUserName = root.findViewById(R.id.etAcctUserName);
        changeButton = root.findViewById(R.id.changeButton);
        footer = root.findViewById(R.id.footer);
        // The watcher reads the viewModel field on each edit, so text typed before a model is set,
        // or while getModel returns null, is not stored; only edits made after that point reach
        // the model.
        etAcctUserName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (viewModel != null && viewModel.getModel() != null) {
                    viewModel.getModel().setNewUserName(text.toString());
                }
            }
        });
    }

    public void setViewModel(BillingAddressViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public BillingAddressViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured so both lambdas call the model present at this bind.
        final BillingAddressViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        changeButton.setOnClickListener(view -> model.onChangeClick());
    }
}
