/*
 * Lets the user rename a device through a ValroVoDeviceNameViewModel and keeps the name field, the
 * save button and the model's DeviceNameForm in step in both directions. Typing calls
 * onNameChanged only when the text differs from the form's name. bindViewModel writes the name
 * back only when it differs from the field, which stops the two from feeding each other in a loop.
 * A callback on the current form requests a rebind whenever that form changes.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.model.DeviceNameForm;
import com.galnodex.ctl_droid_wrap.viewmodel.ValroVoDeviceNameViewModel;

import textwatcher.SimpleTextWatcher;

/** Binding of layout activity_secure_wifi_device_details: the device's name and type, save, cancel, back. */
public class ActivityValroVoDeviceDetailsBinding extends LegacyBinding {
    public final Header toolbar;
    public final ImageView backIcon;
    public final EditText deviceNameInput;
    public final Spinner deviceTypeSpinner;
    public final Button saveButton;
    public final TextView cancelLink;
    /**
     * Named header, but it holds the Footer found at R.id.footer, while toolbar holds the Header
     * at R.id.header.
     */
    public final Footer header;
    private ValroVoDeviceNameViewModel viewModel;
    /**
     * The form that stateChanged is attached to, kept so the callback can be detached when the
     * model returns a different form.
     */
    private DeviceNameForm observedState;
    private final androidx.databinding.Observable.OnPropertyChangedCallback stateChanged = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public ActivityValroVoDeviceDetailsBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        deviceNameInput = root.findViewById(R.id.deviceNameInput);
        deviceTypeSpinner = root.findViewById(R.id.deviceTypeSpinner);
        saveButton = root.findViewById(R.id.saveButton);
        cancelLink = root.findViewById(R.id.cancelLink);
        header = root.findViewById(R.id.footer);
        // Registered once in the constructor, so it reads the current viewModel field at each edit
        // and does nothing until a model with a non-null state is set.
        deviceNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(android.text.Editable text) {
                if (viewModel != null && viewModel.getState() != null && !text.toString().equals(viewModel.getState().getName())) {
                    viewModel.onNameChanged(text.toString());
                }
            }
        });
    }

    public void setViewModel(ValroVoDeviceNameViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public ValroVoDeviceNameViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final ValroVoDeviceNameViewModel model = viewModel;
        DeviceNameForm state = model.getState();
        // Compared by reference: the callback moves only when getState returns a different object.
        // For example, going from form A to form B removes it from A and adds it to B.
        if (state != observedState) {
            if (observedState != null) {
                observedState.removeOnPropertyChangedCallback(stateChanged);
            }
            observedState = state;
            if (state != null) {
                state.addOnPropertyChangedCallback(stateChanged);
            }
        }
        if (state != null) {
            // setText would move the cursor and trigger the watcher, so it runs only when the
            // field's text differs from the form's name.
            if (!deviceNameInput.getText().toString().equals(state.getName())) {
                deviceNameInput.setText(state.getName());
            }
            // The save button's enabled state follows isSaveEnabled again on every rebind.
            saveButton.setEnabled(state.isSaveEnabled());
        }
        backIcon.setOnClickListener(view -> model.onBackClick());
        cancelLink.setOnClickListener(view -> model.onCancelClick());
        saveButton.setOnClickListener(view -> model.onSaveClick());
    }
}
