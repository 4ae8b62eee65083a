/*
 * Binds the notification e-mail screen. Every edit of the address field is written into the view
 * model's form data as the new e-mail, and bindViewModel wires back and save to the view model.
 * Data flows one way here; the field is never filled from the model.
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

/** Binding of layout notification_email: the e-mail for notifications with back and save. */
public class NotificationEmailBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final TextView title;
    public final EditText emailAddress;
    public final Button saveButton;
    public final Footer footer;
    private BillingAddressViewModel viewModel;

    public NotificationEmailBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        title = root.findViewById(R.id.title);
        emailAddress = root.findViewById(R.id.emailAddress);
        saveButton = root.findViewById(R.id.saveButton);
        footer = root.findViewById(R.id.footer);
        // Registered once, in the constructor. It reads the viewModel field on each change, so it
        // follows whichever view model is set later, and it drops edits made while none is set or
        // while its form data is null.
        emailAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (viewModel != null && viewModel.getFormData() != null) {
                    viewModel.getFormData().setNewEmail(text.toString());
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
        // Final copy, so the listeners keep calling the view model present at bind time.
        final BillingAddressViewModel model = viewModel;
        backIcon.setOnClickListener(view -> model.onBackClick());
        saveButton.setOnClickListener(view -> model.onSaveClick());
    }
}
