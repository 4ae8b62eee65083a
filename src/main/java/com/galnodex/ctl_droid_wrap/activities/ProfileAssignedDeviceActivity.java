/*
 * Shows a profile's assigned devices followed by the other connected devices in one checkable
 * list, and posts the chosen add and delete changes to a remote endpoint. onCreate reads the
 * profile from the intent extras and builds the views. loadDevices then copies modem details onto
 * the entries and merges the profile's devices, marked assigned, with the app's connected entries,
 * marked unassigned. Checkbox taps flip each entry's selected and assigned flags, and
 * saveDeviceAssignments turns each selected entry into an add or delete action. The outcome
 * decides between finishing, a result dialog, or a tracked error.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.DeviceListAdapter;
import com.galnodex.ctl_droid_wrap.binding.ProfileAssignedDevicesBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.AddProfileResponse;
import com.galnodex.ctl_droid_wrap.model.DeviceEntry;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.ModemInfoResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.AssignedDevicesViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileAssignedDeviceActivity extends BaseActivity {

    /**
     * Created in setupViews; every method that touches views depends on setupViews having run
     * first.
     */
    private ProfileAssignedDevicesBinding binding;
    private AssignedDevicesViewModel viewModel;
    /**
     * Backing list handed to the adapter by reference, so loadDevices appends to this same
     * instance and notifies rather than replacing it.
     */
    private ArrayList<DeviceEntry> devices = new ArrayList<>();
    /**
     * Filled from the "profileObject" parcelable extra in onCreate; when it stays null, onCreate
     * shows a dialog and returns before loading.
     */
    DeviceGroup profile;
    private DeviceListAdapter deviceAdapter;
    /**
     * Ids toggled by checkbox taps; updateSaveButton and saveDeviceAssignments read each entry's
     * isSelected flag instead, so both must be kept in step.
     */
    private ArrayList<String> selectedDeviceIds = new ArrayList<>();
    /**
     * Holds the negation of the value given to setEditable; read only by updateEditIcon.
     */
    private boolean isEditable;
    /**
     * Passed as the first argument of showActionDialog; the partial and failure branches set it to
     * "".
     */
    String lastError = "";

    /**
     * Orders entries by name with case-sensitive String.compareTo. Null entries sort before
     * non-null ones, and an empty or missing name sorts before any non-empty name.
     */
    public class DeviceNameComparator implements Comparator<DeviceEntry> {
        @Override
        public int compare(DeviceEntry deviceEntryLeft, DeviceEntry deviceEntryRight) {
            if (deviceEntryLeft == null || deviceEntryRight == null)
                return deviceEntryLeft == deviceEntryRight ? 0
                        : (deviceEntryLeft != null ? 1 : -1);
            String leftName = TextUtils.isEmpty(deviceEntryLeft.getName()) ? "" : deviceEntryLeft.getName();
            String rightName = TextUtils.isEmpty(deviceEntryRight.getName()) ? "" : deviceEntryRight.getName();
            // Comparison is by code point, so "Zed" sorts before "alpha" because uppercase letters
            // precede lowercase ones.
            return leftName.compareTo(rightName);
        }
    }

    /**
     * Adapter callback; position indexes the devices list. Only "list_checkbox" changes state,
     * while "list_signal_strength" and any other tag do nothing. Each tap flips both the selected
     * and the assigned flags, so a second tap restores the original assigned value. For example,
     * an assigned entry tapped once becomes selected with assigned false and is later sent as
     * "delete".
     */
    private void toggleDeviceChecked(int position, String callingPlace) {
        DeviceEntry device = devices.get(position);
        switch (callingPlace) {
            case "list_signal_strength":
                break;
            case "list_checkbox":
                if (!selectedDeviceIds.contains(device.getDeviceId())) {
                    device.setSelected(true);
                    selectedDeviceIds.add(device.getDeviceId());
                } else {
                    selectedDeviceIds.remove(device.getDeviceId());
                    device.setSelected(false);
                }
                // updateSaveButton reads only isSelected, so calling it before the assigned flip
                // gives the same result.
                updateSaveButton();
                device.setAssigned(!device.isAssigned());
                // Refreshes every row, not just the tapped position.
                deviceAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Unlike cancel, closing records no tracking action.
     */
    private void onCloseClicked(View w) {
        resetSelection();
        finish();
    }

    private void onCancelClicked(View w) {
        resetSelection();
        app.trackAction("my_products|internet|manage_devices_for_this_group|link|cancel");
        finish();
    }

    /**
     * updateSaveButton doubles as validation here: the request is sent only when at least one
     * entry is selected and a WTN is present.
     */
    private void onSaveClicked(View w) {
        if (updateSaveButton())
            saveDeviceAssignments();
    }

    /**
     * The entries are the same objects held in the profile and in the app's connected-devices
     * response, so clearing the flags here also clears them on those shared objects.
     */
    private void resetSelection() {
        for (DeviceEntry entry : devices) {
            if (entry != null) {
                entry.setAssigned(false);
                entry.setSelected(false);
            }
        }
        selectedDeviceIds = new ArrayList<>();
    }

    /**
     * Resource 0 clears the image when editable; otherwise a fixed drawable id is shown.
     */
    private void updateEditIcon() {
        int image = isEditable ? 0 : 2131231067;
        binding.editIcon.setImageResource(image);
    }

    /**
     * Stores the inverse of the argument: onCreate passes profile.isActive(), so an active profile
     * gives isEditable false.
     */
    private void setEditable(boolean editable) {
        this.isEditable = !editable;
    }

    /**
     * Binds the layout and wires the adapter to the devices list with toggleDeviceChecked as its
     * callback, then attaches the three button handlers.
     */
    private void setupViews(Bundle savedInstanceBundle) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_assigned_devices);

        viewModel = new AssignedDevicesViewModel();
        binding.setViewModel(viewModel);
        deviceAdapter = new DeviceListAdapter(ProfileAssignedDeviceActivity.this, devices, this::toggleDeviceChecked);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.devicesRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(),
                layoutManager.getOrientation());
        binding.devicesRecyclerView.addItemDecoration(dividerItemDecoration);
        binding.devicesRecyclerView.setAdapter(deviceAdapter);
        // Declares that adapter changes do not resize the RecyclerView itself.
        binding.devicesRecyclerView.setHasFixedSize(true);

        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);

    }

    /**
     * Every listed type leads to the same tracked error, with Msg appended after "[", and the same
     * dialog naming the profile; unrecognised types do nothing.
     */
    private void showUpdateError(String type, String Msg) {

        switch (type) {
            case "invalid input":
            case "invalid token":
            case "unauthorized":
            case "device not found":
            case "resource not found":
            case "member not found":
            case "onFailure":
                app.trackError("my_products|internet|manage_devices_for_this_group:[" + Msg);
                showMessageDialog("We\u2019re unable to update changes for " + profile.getName() + ". Try again later.", true);
                break;
            default: break;
        }
    }

    // Copies connection type and signal strength from the modem's device map onto the matching entries.
    private void applyDeviceDetails(List<DeviceEntry> profileDevice, List<DeviceEntry> connectedDevices) {
        // Each entry with an id is matched against every modem map entry by case-insensitive
        // device id. Nothing is copied unless the modem's signal strength is non-null. An
        // "Ethernet" connection sets only the flag; any other type clears it and copies the
        // strength. Missing modem data skips everything, and any exception is swallowed, leaving
        // the entries as they were.
        try {
            final ModemInfoResponse modemInfoResponse = app.getModemInfo();
            if (modemInfoResponse != null && modemInfoResponse.getModemData() != null
                    && modemInfoResponse.getModemData().getConnectedDevices() != null) {
                // This local map shadows the devices field within the method.
                final Map<String, ConnectedDevice> devices = modemInfoResponse.getModemData().getConnectedDevices();

                for (DeviceEntry mySafeDevice : profileDevice) {

                    if (mySafeDevice != null && mySafeDevice.getDeviceId() != null) {

                        for (Map.Entry<String, ConnectedDevice> entry : devices.entrySet()) {

                            if (entry.getKey() != null && devices.get(entry.getKey()) != null &&
                                    mySafeDevice != null && devices.get(entry.getKey()) != null
                                    && devices.get(entry.getKey()).getDeviceId() != null
                                    && devices.get(entry.getKey()).getDeviceId().equalsIgnoreCase(mySafeDevice.getDeviceId())) {

                                if (devices.get(entry.getKey()).getSignalStrength() != null) {
                                    if (devices.get(entry.getKey()).getConnectionType() != null && devices.get(entry.getKey()).getConnectionType().equalsIgnoreCase("Ethernet")) {
                                        mySafeDevice.setEthernet(true);
                                    } else {
                                        mySafeDevice.setEthernet(false);
                                        mySafeDevice.setSignalStrength(devices.get(entry.getKey()).getSignalStrength());
                                    }
                                }

                            }
                        }
                    }

                }

                // Same matching pass, applied to the connected entries.
                for (DeviceEntry mySafeDevice : connectedDevices) {

                    if (mySafeDevice != null && mySafeDevice.getDeviceId() != null) {

                        for (Map.Entry<String, ConnectedDevice> entry : devices.entrySet()) {

                            if (entry.getKey() != null && devices.get(entry.getKey()) != null &&
                                    mySafeDevice != null && devices.get(entry.getKey()) != null
                                    && devices.get(entry.getKey()).getDeviceId() != null
                                    && devices.get(entry.getKey()).getDeviceId().equalsIgnoreCase(mySafeDevice.getDeviceId())) {

                                if (devices.get(entry.getKey()).getSignalStrength() != null) {

                                    if (devices.get(entry.getKey()).getConnectionType() != null && devices.get(entry.getKey()).getConnectionType().equalsIgnoreCase("Ethernet")) {
                                        mySafeDevice.setEthernet(true);
                                    } else {
                                        mySafeDevice.setEthernet(false);
                                        mySafeDevice.setSignalStrength(devices.get(entry.getKey()).getSignalStrength());
                                    }
                                }

                            }
                        }
                    }

                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * Counts selected entries, so every entry must be non-null. With zero selected, the button is
     * disabled, greyed, and false is returned. With a selection but an empty WTN, an error message
     * is shown and false is returned without changing the button. Otherwise the button is enabled
     * and true is returned. onCreate calls this before loadDevices, while the list is empty, so
     * the button starts disabled.
     */
    private boolean updateSaveButton() {
        int selectedDeviceCount = 0;
        for (DeviceEntry device : devices) {
            if(device.isSelected()) selectedDeviceCount ++;
        }
        if (selectedDeviceCount == 0) {
            binding.saveButton.setEnabled(false);
            binding.saveButton.setBackgroundColor(ContextCompat.getColor(this, R.color.disable_state));
            return false;
        } else if (TextUtils.isEmpty(getWtn())) {
            showErrorMessage(getResources().getString(R.string.tech_difficulty_bold_text), false);
            return false;
        } else {
            binding.saveButton.setEnabled(true);
            binding.saveButton.setBackgroundColor(ContextCompat.getColor(this, R.color.my_ctl_blue));
            return true;
        }
    }

    @SuppressLint("SetTextI18n")
    public void loadDevices() {
        boolean deviceFound = false;
        if (profile != null) {
            binding.profileName.setText(profile.getName());
            binding.profileLabel.setText(" (" + profile.getSubtitle() + ")");
            // Nothing is loaded when the app, the connected response, its entry list or the
            // profile's device list is missing, or when both lists are empty. That case ends with
            // the "no devices" dialog. getData() is assumed non-null once the response exists.
            if (app == null || app.getConnectedDevicesResponse() == null
                    || app.getConnectedDevicesResponse().getData().getDeviceEntries() == null || profile.getDevices() == null ||
                    (profile.getDevices().isEmpty() && app.getConnectedDevicesResponse().getData().getDeviceEntries().isEmpty())) {
            } else {
                // Details are copied before flags and sorting; sorting only reorders, so the
                // copied values travel with their entries.
                applyDeviceDetails(profile.getDevices(), app.getConnectedDevicesResponse().getData().getDeviceEntries());
                for (DeviceEntry device : profile.getDevices()) {
                    device.setAssigned(true);
                    devices.add(device);
                }
                // Only the profile block is sorted here; connected entries are appended
                // afterwards, so the list keeps two separately ordered blocks. For example, 2
                // profile devices and 3 connected ones give 5 rows, the first 2 assigned.
                if (devices != null && !devices.isEmpty())
                    Collections.sort(devices, new DeviceNameComparator());

                List<DeviceEntry> connectedDevices = app.getConnectedDevicesResponse().getData().getDeviceEntries();

                // Sorts the app's own list in place, so its order changes for other readers too.
                if (connectedDevices != null && !connectedDevices.isEmpty())
                    Collections.sort(connectedDevices, new DeviceNameComparator());

                // Marking these unassigned means one checkbox tap flips them to assigned, and
                // saving sends "add". Calling loadDevices again would append duplicates.
                for (DeviceEntry device : connectedDevices) {
                    device.setAssigned(false);
                    devices.add(device);
                }
                deviceAdapter.notifyDataSetChanged();
                deviceFound = true;
            }
        }
        if (!deviceFound) {
            showMessageDialog(getResources().getString(R.string.no_devices_to_show), true);

        }
    }

    /**
     * Builds a body of wtn, profileid and a devices array of {action, deviceId} from the selected
     * entries only. For example, a tapped assigned device becomes "delete" and a tapped connected
     * device becomes "add". A JSON exception is printed, and the request is still sent with
     * whatever was built.
     */
    public void saveDeviceAssignments() {
        app.trackAction("my_products|internet|manage_devices_for_this_group|button|save");
        showProgress();
        JSONObject postObject = new JSONObject();
        JSONArray deviceArray = new JSONArray();
        try {
            for (DeviceEntry device : devices) {
                if (device.isSelected()) {
                    JSONObject deviceObject = new JSONObject();
                    String action = device.isAssigned() ? "add" : "delete";
                    deviceObject.put("action", action);
                    deviceObject.put("deviceId", device.getDeviceId());
                    deviceArray.put(deviceObject);
                }
            }
            postObject.put("wtn", getWtn());
            postObject.put("profileid", profile.getProfileId());
            postObject.put("devices", deviceArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Progress shown above is hidden first in both callbacks.
        callApi("POST", "https://eam.provider.example/eam/api/McAfee/addRemoveDevices.do", postObject.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                hideProgress();
                try {
                    Gson gson = new GsonBuilder().create();
                    AddProfileResponse addProfileResponse = null;
                    try {
                        // A parse failure leaves addProfileResponse null, which falls through to
                        // the final else and reports the null-response error.
                        addProfileResponse = gson.fromJson(response, AddProfileResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String msg = "";
                    String endString = "";

                    // A null status string inside a non-null responseStatus throws here and is
                    // reported through the catch at the end as onFailure.
                    if (addProfileResponse != null && addProfileResponse.getResponseStatus() != null
                            && addProfileResponse.getResponseStatus().getStatus().equals("success")) {
                        // The response is stored and a refresh flagged before the result is
                        // examined, so this happens even for partial or failed results.
                        app.setProfileResponse(addProfileResponse);
                        setRefreshRequired(true);
                        // Preset message; when getResult() is null it is left as is, and the
                        // dialog below shows it.
                        msg = getString(R.string.unable_to_update_changes_msg) +
                                profile.getName() + getString(R.string.try_again_later);
                        if (!TextUtils.isEmpty(addProfileResponse.getResponseStatus().getMessage())) {
                            endString = "|" + addProfileResponse.getResponseStatus().getMessage();
                        } else endString = "|" + getString(R.string.response_string_is_null_from_api) + "addRemoveDevices.do";

                        if (addProfileResponse.getResult() == null) {

                        } else {

                            // Uppercasing with Locale.ENGLISH makes "success" and "Success" match.
                            // SUCCESS finishes and clears msg, so no dialog appears. PARTIAL shows
                            // the partial-failure text. FAILURE and any other value show the
                            // unable-to-update text. A null result status throws and ends in the
                            // catch.
                            switch (addProfileResponse.getResult().getStatus().toUpperCase(Locale.ENGLISH)) {
                                case "SUCCESS":
                                    finish();
                                    msg = "";
                                    break;

                                case "PARTIAL": {
                                    msg = getResources().getString(R.string.some_devices_have_failed);
                                    endString = "|assign_device_to_group|partial_success|link|ok";
                                    String errorText = !TextUtils.isEmpty(addProfileResponse.getResponseStatus().getMessage())
                                            ? addProfileResponse.getResponseStatus().getMessage()
                                            : getString(R.string.response_string_is_null_from_api) + "addRemoveDevices.do_partial_success";
                                    app.trackError("my_products|internet|manage_devices_for_this_group:[" + errorText);
                                    lastError = "";
                                    break;
                                }

                                case "FAILURE":
                                default: {
                                    msg = getString(R.string.unable_to_update_changes_msg) +
                                            profile.getName() + getString(R.string.try_again_later);
                                    String errorText = !TextUtils.isEmpty(addProfileResponse.getResponseStatus().getMessage())
                                            ? addProfileResponse.getResponseStatus().getMessage()
                                            : getString(R.string.response_string_is_null_from_api) + "addRemoveDevices.do_failure";
                                    endString = "|assign_device_to_group|error|link|ok";
                                    app.trackError("my_products|internet|manage_devices_for_this_group:[" + errorText);
                                    lastError = "";
                                    break;
                                }
                            }

                        }
                        // Shown for every outcome except SUCCESS. The copy is needed because the
                        // lambda can only capture an effectively final variable; OK tracks the
                        // chosen suffix and finishes.
                        if (!msg.isEmpty()) {
                            final String finalEndString = endString;
                            showActionDialog(lastError, msg, "ok", false, () -> {
                                app.trackAction("my_products|internet|manage_devices_for_this_group" + finalEndString);
                                finish();
                            });
                        }

                    } else if (addProfileResponse != null && addProfileResponse.getResponseStatus() != null
                            && !TextUtils.isEmpty(addProfileResponse.getResponseStatus().getMessage())) {

                        // Codes are checked in order by substring and the first match wins. Every
                        // branch reaches the same output in showUpdateError, since only the type
                        // label differs and it is not shown.
                        if (addProfileResponse.getResponseStatus().getMessage().contains("40040")) {
                            showUpdateError("invalid input", addProfileResponse.getResponseStatus().getMessage());
                        } else if (addProfileResponse.getResponseStatus().getMessage().contains("40101")) {
                            showUpdateError("invalid token", addProfileResponse.getResponseStatus().getMessage());
                        } else if (addProfileResponse.getResponseStatus().getMessage().contains("40102")) {
                            showUpdateError("unauthorized", addProfileResponse.getResponseStatus().getMessage());
                        } else if (addProfileResponse.getResponseStatus().getMessage().contains("40402")) {
                            showUpdateError("device not found", addProfileResponse.getResponseStatus().getMessage());
                        } else if (addProfileResponse.getResponseStatus().getMessage().contains("40400")) {
                            showUpdateError("resource not found", addProfileResponse.getResponseStatus().getMessage());
                        } else if(addProfileResponse.getResponseStatus().getMessage().contains("40401")) {
                            showUpdateError("member not found", addProfileResponse.getResponseStatus().getMessage());
                        } else {
                            showUpdateError("onFailure", addProfileResponse.getResponseStatus().getMessage());
                        }

                    } else {
                        // Reached when there is no parsed response, no status, or an empty status
                        // message.
                        showUpdateError("onFailure", getResources().getString(R.string.response_string_is_null));
                    }
                } catch (Exception e) {
                    // Catches any exception thrown while handling the response, including the null
                    // cases noted above.
                    showUpdateError("onFailure", e.getMessage());
                }
            }

            @Override
            public void onFailure(String string) {
                hideProgress();
                // The failure string from callApi is tracked as the error detail.
                showUpdateError("onFailure", string);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        // Must run before anything else touches binding.
        setupViews(savedInstanceBundle);

        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getParcelable("profileObject") != null)
            profile = getIntent().getExtras().getParcelable("profileObject");
        if (profile == null) {
            showMessageDialog(getResources().getString(R.string.something_went_wrong), true);
            return;
        }

        // The list is still empty at this point, so this only disables the save button.
        updateSaveButton();
        loadDevices();
        binding.headerView.setMyProducts(true);
        binding.footerView.setUp();
        // Must precede updateEditIcon so the icon reflects the newly stored flag.
        setEditable(profile.isActive());
        updateEditIcon();
        app.trackState("my_products|internet|manage_devices_for_this_group");

    }
}
