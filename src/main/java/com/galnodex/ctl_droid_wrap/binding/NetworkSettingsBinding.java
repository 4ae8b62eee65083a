/*
 * Connects the network settings form to its view model in both directions. A text watcher on the
 * password field writes typed text into the view model's settings. bindViewModel copies the
 * settings' network name and password back into the fields and wires back, cancel, save and the
 * three info icons. It also follows the settings object itself: when the view model hands out a
 * different one, the change callback moves to it, so later property changes request a rebind.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.model.NetworkSettings;
import com.galnodex.ctl_droid_wrap.viewmodel.NetworkSettingsViewModel;

/** Binding of layout activity_secure_wifi_change_network_settings: network name, password, security type, their help icons, save, cancel, back. */
public class NetworkSettingsBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backIcon;
    public final EditText ssidNameInput;
    public final ImageView ssidInfoIcon;
    public final EditText passwordInput;
    public final ImageView passwordInfoIcon;
    public final Spinner securityTypeSpinner;
    public final ImageView securityInfoIcon;
    public final Button saveButton;
    public final TextView cancelLink;
    private NetworkSettingsViewModel viewModel;
    /**
     * The settings object the callback is currently registered on, compared by identity with the
     * view model's current one.
     */
    private NetworkSettings observedSettings;
    /**
     * A single instance, so it can be removed from the old settings by the same reference that
     * added it.
     */
    private final androidx.databinding.Observable.OnPropertyChangedCallback settingsChanged = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            requestRebind();
        }
    };

    public NetworkSettingsBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backIcon = root.findViewById(R.id.backIcon);
        ssidNameInput = root.findViewById(R.id.ssidNameInput);
        ssidInfoIcon = root.findViewById(R.id.ssidInfoIcon);
        passwordInput = root.findViewById(R.id.passwordInput);
        passwordInfoIcon = root.findViewById(R.id.passwordInfoIcon);
        securityTypeSpinner = root.findViewById(R.id.securityTypeSpinner);
        securityInfoIcon = root.findViewById(R.id.securityInfoIcon);
        saveButton = root.findViewById(R.id.saveButton);
        cancelLink = root.findViewById(R.id.cancelLink);
        // Only the password is pushed back from its field; the network name field has no watcher
        // here.
        passwordInput.addTextChangedListener(new textwatcher.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(android.text.Editable text) {
                // The equality check skips the text that bindViewModel itself put into the field,
                // so setting the text does not write the same value back into the settings.
                if (viewModel != null && viewModel.getSettings() != null && !text.toString().equals(viewModel.getSettings().getPassword())) {
                    viewModel.getSettings().setPassword(text.toString());
                }
            }
        });
    }

    public void setViewModel(NetworkSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public NetworkSettingsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final NetworkSettingsViewModel model = viewModel;
        NetworkSettings settings = model.getSettings();
        // Identity comparison: the callback moves only when getSettings returns a different
        // object, so repeated binds do not register duplicate callbacks.
        if (settings != observedSettings) {
            if (observedSettings != null) {
                observedSettings.removeOnPropertyChangedCallback(settingsChanged);
            }
            observedSettings = settings;
            if (settings != null) {
                settings.addOnPropertyChangedCallback(settingsChanged);
            }
        }
        if (settings != null) {
            // Text is replaced only when it differs, so rebinding while the user types does not
            // reset the field and its cursor.
            if (!ssidNameInput.getText().toString().equals(settings.getSsidName())) {
                ssidNameInput.setText(settings.getSsidName());
            }
            if (!passwordInput.getText().toString().equals(settings.getPassword())) {
                passwordInput.setText(settings.getPassword());
            }
        }
        // These listeners are set even when settings is null.
        backIcon.setOnClickListener(view -> model.onBackClick());
        cancelLink.setOnClickListener(view -> model.onCancelClick());
        saveButton.setOnClickListener(view -> model.onSaveClick());
        ssidInfoIcon.setOnClickListener(view -> model.onSsidInfoClick());
        passwordInfoIcon.setOnClickListener(view -> model.onPasswordInfoClick());
        securityInfoIcon.setOnClickListener(view -> model.onSecurityInfoClick());
    }
}
