/*
 * Shows one Wi-Fi network's password and security mode, and posts a changed password to the modem
 * through the Wi-Fi credentials request. setWifiDetails stores the network's fields and
 * showDetails fills the inputs. showDetails runs both from there and from onCreateView, and
 * returns early until the views and a context exist, so the details may arrive before or after the
 * view is built. Typing compares the text with the stored password to mark the shared view model's
 * form state and to enable Save. save checks the length and builds the request; on a success
 * status it makes the new password the baseline and disables Save again.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.DeviceInfo;
import com.galnodex.ctl_droid_wrap.viewmodel.WifiPasswordViewModel;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The change-Wi-Fi-password page: the picked network's password and security mode. Save sends the
 * modem the new password (8 to 63 characters) through the Wi-Fi credentials request.
 */
public class CustomPasswordFragment extends Fragment {
    private EditText passwordInput;
    private Spinner securitySpinner;
    private Button saveButton;
    private WifiPasswordViewModel viewModel;
    private String ssid;
    private String password;
    private String band;
    /**
     * Starts empty so showDetails can copy it even when setWifiDetails has not been called yet.
     */
    private ArrayList<String> encryptionModes = new ArrayList<>();
    private String securityMode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_password_legacy_network, container, false);
        passwordInput = view.findViewById(R.id.passwordInput);
        securitySpinner = view.findViewById(R.id.securitySpinner);
        saveButton = view.findViewById(R.id.saveButton);
        viewModel = new ViewModelProvider(requireActivity()).get(WifiPasswordViewModel.class);
        passwordInput.addTextChangedListener(new textwatcher.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(android.text.Editable text) {
                // With no stored password (null), any text counts as a change; typing the original
                // password back turns Save off again.
                boolean changed = password == null || !password.equals(text.toString());
                // The view model's form state may be absent, so it is only marked when present.
                if (viewModel.getFormState() != null) {
                    viewModel.getFormState().setChanged(changed);
                }
                saveButton.setEnabled(changed);
            }
        });
        saveButton.setOnClickListener(v -> save());
        showDetails();
        return view;
    }

    /** The network picked on the screen: its name, password, band, the security modes offered and its own mode. */
    public void setWifiDetails(String ssid, String password, String band, ArrayList<String> encryptionModes, String securityMode) {
        this.ssid = ssid;
        this.password = password;
        this.band = band;
        // A null list becomes empty, so the copy in showDetails always has a list to copy.
        this.encryptionModes = encryptionModes != null ? encryptionModes : new ArrayList<>();
        this.securityMode = securityMode;
        showDetails();
    }

    private void showDetails() {
        // Until onCreateView has found the views and the fragment is attached, there is nothing to
        // fill; onCreateView calls this again.
        if (passwordInput == null || getContext() == null) {
            return;
        }
        passwordInput.setText(password);
        // Works on a copy, so adding the current mode does not change the stored list.
        ArrayList<String> modes = new ArrayList<>(encryptionModes);
        // Puts the network's own mode first when the offered list lacks it, e.g. [WPA2, WPA3] with
        // current mode WPA becomes [WPA, WPA2, WPA3].
        if (!TextUtils.isEmpty(securityMode) && !modes.contains(securityMode)) {
            modes.add(0, securityMode);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, modes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        securitySpinner.setAdapter(adapter);
        // indexOf gives -1 when the mode is empty and not in the list; Math.max then selects the
        // first entry.
        securitySpinner.setSelection(Math.max(0, modes.indexOf(securityMode)));
        // setText above triggers the text watcher, which reports a change when the stored password
        // is null, so Save is turned off after it.
        saveButton.setEnabled(false);
    }

    private void save() {
        BaseActivity activity = (BaseActivity) requireActivity();
        GalnoDex app = (GalnoDex) activity.getApplication();
        String newPassword = passwordInput.getText().toString();
        // Only lengths 8 to 63 inclusive are sent; 7 or 64 characters show the rule alert and no
        // request is made.
        if (newPassword.length() < 8 || newPassword.length() > 63) {
            activity.showAlertDialog("", getString(R.string.wifi_password_rule_legacy_network), "ok", false, () -> { });
            return;
        }
        DeviceInfo modem = app.getDeviceInfo();
        JSONObject body = new JSONObject();
        try {
            body.put("wtn", activity.getWtn());
            // With no modem info the value is null, and org.json's put drops the key.
            body.put("uniqueID", modem != null ? modem.getUniqueId() : null);
            JSONObject operationParams = new JSONObject();
            // SSID carries the band and SSIDName the network's name.
            operationParams.put("SSID", band);
            operationParams.put("SSIDName", ssid);
            operationParams.put("WirelessKey", newPassword);
            // Falls back to the stored mode when the spinner has no selection.
            operationParams.put("EncryptionType", securitySpinner.getSelectedItem() != null ? securitySpinner.getSelectedItem().toString() : securityMode);
            body.put("operationParams", operationParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        app.trackAction("my_products|internet|change_wifi_password|button|save");
        activity.showProgress();
        activity.callApi("POST", "https://eam.example/eam/api/resetWifiCredentials.do", body.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                activity.hideProgress();
                ApiResponse status = null;
                try {
                    JSONObject answer = new JSONObject(response);
                    // Reads the status from the statusInfo object when the answer has one,
                    // otherwise parses the whole answer as the status.
                    status = new Gson().fromJson(answer.has("statusInfo") ? answer.get("statusInfo").toString() : response, ApiResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a "success" status, in any letter case, counts; an unparsable answer leaves
                // status null and takes the error path.
                if (status != null && "success".equalsIgnoreCase(status.getStatus())) {
                    // The saved password becomes the baseline the text watcher compares against.
                    password = newPassword;
                    saveButton.setEnabled(false);
                    activity.showAlertDialog(getString(R.string.wifi_password_saved_legacy_network), "", true);
                } else {
                    // Logs the status message, or the raw answer when it could not be parsed.
                    app.trackError("my_products|internet|change_wifi_password:[" + (status != null ? status.getMessage() : response));
                    activity.showErrorDialog(getString(R.string.something_went_wrong), false);
                }
            }

            @Override
            public void onFailure(String error) {
                // The progress indicator is hidden before the error dialog opens.
                activity.hideProgress();
                app.trackError("my_products|internet|change_wifi_password:[" + error);
                activity.showErrorDialog(getString(R.string.something_went_wrong), false);
            }
        });
    }
}
