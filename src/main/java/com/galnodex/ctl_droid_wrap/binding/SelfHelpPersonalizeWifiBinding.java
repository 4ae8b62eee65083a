/*
 * Keeps the Wi-Fi personalize form's text fields and the view model's FormData in step both ways.
 * Edits flow into the form through watchers added once in the constructor. Each bind copies the
 * form back into the fields and shows the 5 GHz row only when there is more than one network. Taps
 * on back, cancel, save and the two info icons set the matching view model click holders to true.
 * The security type spinner is looked up but not bound here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.viewmodel.PersonalizeWifiViewModel;

import textwatcher.SimpleTextWatcher;

/**
 * Binding of layout activity_self_help_personalize_wifi: the network name, 5 GHz name and key
 * fields (kept in the view model's form), the security type spinner and the form's clicks.
 */
public class SelfHelpPersonalizeWifiBinding extends LegacyBinding {
    public final ImageView backIcon;
    public final EditText etSsidName;
    public final LinearLayout ssid5GhzLayout;
    public final EditText etSsid5GhzName;
    public final ImageView ssid5GhzInfoIcon;
    public final EditText etPassword;
    public final Spinner spinnerSecurityType;
    public final ImageView securityTypeInfoIcon;
    public final Button saveButton;
    public final TextView cancelLink;
    private PersonalizeWifiViewModel viewModel;

    public SelfHelpPersonalizeWifiBinding(View root) {
        super(root);
        backIcon = root.findViewById(R.id.backIcon);
        etSsidName = root.findViewById(R.id.etSsidName);
        ssid5GhzLayout = root.findViewById(R.id.ssid5GhzLayout);
        etSsid5GhzName = root.findViewById(R.id.etSsid5GhzName);
        ssid5GhzInfoIcon = root.findViewById(R.id.ssid5GhzInfoIcon);
        etPassword = root.findViewById(R.id.etPassword);
        spinnerSecurityType = root.findViewById(R.id.spinnerSecurityType);
        securityTypeInfoIcon = root.findViewById(R.id.securityTypeInfoIcon);
        saveButton = root.findViewById(R.id.saveButton);
        cancelLink = root.findViewById(R.id.cancelLink);
        // The watchers are added once, before any view model exists, and look the form up on every
        // edit through form(); edits made while it returns null are dropped, not queued.
        etSsidName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (form() != null) {
                    form().setSsidName(text.toString());
                }
            }
        });
        etSsid5GhzName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (form() != null) {
                    form().setSsid5GhzName(text.toString());
                }
            }
        });
        etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (form() != null) {
                    form().setPassword(text.toString());
                }
            }
        });
    }

    /**
     * Null when no view model is set or when the model has no form data, which is the case each
     * watcher checks for.
     */
    private PersonalizeWifiViewModel.FormData form() {
        return viewModel != null ? viewModel.getFormData() : null;
    }

    public void setViewModel(PersonalizeWifiViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    /** Shows the form's values (the activity fills the form before the pending bind runs). */
    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final PersonalizeWifiViewModel model = viewModel;
        // The form is fetched on every bind, so a view model that swaps its FormData shows the new
        // values on the next rebind.
        PersonalizeWifiViewModel.FormData form = model.getFormData();
        if (form != null) {
            setIfChanged(etSsidName, form.getSsidName());
            setIfChanged(etSsid5GhzName, form.getSsid5GhzName());
            setIfChanged(etPassword, form.getPassword());
            // A network count of 2 shows the 5 GHz row, while 1 or 0 removes it from the layout
            // with GONE.
            ssid5GhzLayout.setVisibility(form.getNetworkCount() > 1 ? View.VISIBLE : View.GONE);
        }
        // Each tap sets its holder to true; setOnClickListener replaces the earlier listener, so
        // repeated binds do not stack handlers.
        backIcon.setOnClickListener(view -> model.getBackClick().setValue(true));
        cancelLink.setOnClickListener(view -> model.getCancelClick().setValue(true));
        saveButton.setOnClickListener(view -> model.getSaveClick().setValue(true));
        ssid5GhzInfoIcon.setOnClickListener(view -> model.getSsid5GhzInfoClick().setValue(true));
        securityTypeInfoIcon.setOnClickListener(view -> model.getSecurityTypeInfoClick().setValue(true));
    }

    /**
     * A null value leaves the field untouched and equal text is skipped, so a bind does not
     * rewrite a field and fire its watcher for nothing; with form "Home" and field "Hom" it calls
     * setText("Home"), whose watcher then writes "Home" back to the form.
     */
    private static void setIfChanged(EditText field, String value) {
        if (value != null && !value.equals(field.getText().toString())) {
            field.setText(value);
        }
    }
}
