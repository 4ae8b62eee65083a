/*
 * Shows one network device's name and icons, lists the device groups, and lets the user move the
 * device into a group or out of all groups. onCreate reads the device from the intent and the
 * modem data, and onResume fills the list from the tracker's cached profile response or, failing
 * that, a network fetch. Taps in the list and the unlink button only change local selection and
 * mark the view model state dirty. Save then sends remove and/or add requests. A successful
 * request repopulates the list from the returned profiles, re-marks the device's group and
 * finishes the activity.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.adapter.GroupAdapter;
import com.galnodex.ctl_droid_wrap.binding.ManageDeviceProfileBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.AddProfileResponse;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.DeviceEntry;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.ModemInfoResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.ManageDeviceProfileViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lets the user link a Secure WiFi device to a device group (profile),
 * move it to another group or unlink it.
 */
public class ValroVo2ManageDeviceProfileActivity extends BaseActivity {
    /**
     * Holds the bound layout; its view model receives the click events that the observe methods
     * react to.
     */
    private ManageDeviceProfileBinding binding;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same instance.
     */
    private List<DeviceGroup> groupList = new ArrayList<>();
    private GroupAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Group the user last tapped in the list; stays null until a tap arrives.
     */
    private DeviceGroup selectedGroup = null;
    private ManageDeviceProfileViewModel viewModel;
    private TextView nameText;
    private String deviceId;
    private ImageView deviceIcon;
    private ImageView statusIcon;
    /**
     * Profile id of the group chosen in the list, sent as the target when adding the device.
     */
    private String groupId;
    /**
     * Name of the chosen group, used only in the add error messages.
     */
    private String groupLabel;

    /**
     * Signal strength from the intent; it defaults to 0 when the extra is missing, which maps to
     * the unknown icon.
     */
    private int rssi;
    private boolean isExtender;
    private boolean isOnline;
    private String deviceType;
    private String connectionType;
    private String deviceName;
    /**
     * Name of the group the device is currently in, used in the remove error message.
     */
    private String groupName;
    /**
     * Profile id of the group that holds the device, set by markSelectedGroup; empty or null means
     * the device is unlinked.
     */
    private String profileId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.galnodex.ctl_droid_wrap.R.layout.activity_secure_wifi2_manage_device_profile);
        viewModel = new ViewModelProvider(this).get(ManageDeviceProfileViewModel.class);
        binding.setViewModel(viewModel);

        // Loads only on a fresh start or when the view model has no state, so a recreated activity
        // reuses the state it already holds.
        if (savedInstanceState == null || viewModel.getState() == null) {
            viewModel.load();
        }

        // Without extras, deviceName and deviceId stay null and rssi stays 0.
        if (getIntent() != null && getIntent().getExtras() != null) {
            deviceName = getIntent().getStringExtra("deviceName");
            rssi = getIntent().getIntExtra("rssiValue", 0);
            deviceId = getIntent().getStringExtra("McafeeDeviceId");
        }

        deviceIcon = binding.deviceIconView;
        nameText = binding.nameView;
        statusIcon = binding.statusIconView;

        // findDeviceProfile must run before updateDeviceViews, because it sets connectionType,
        // deviceType and isExtender, which pick the icons.
        ModemInfoResponse modemInfo = tracker.getModemInfo();
        findDeviceProfile(deviceId, modemInfo);
        updateDeviceViews();

        // The recycler needs its layout manager before onResume calls loadDeviceGroups, which
        // attaches the adapter.
        setupRecyclerView();

        observeBackClicks();
        observeCancelClicks();
        observeUnlinkClicks();
        observeSaveClicks();
        binding.toolbar.setUp();
        binding.header.setMyProducts(true);
        tracker.trackScreen("my_products|internet|device_details|manage_device_group");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads groups on every resume, so the list reflects changes made while the activity was
        // in the background.
        loadDeviceGroups();
    }

    private void observeCancelClicks(){
        viewModel.getCancelClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackEvent("my_products|internet|device_details|manage_device_group|link|cancel");
                finish();
            }
        });
    }

    private void observeSaveClicks() {
        viewModel.getSaveClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackEvent("my_products|internet|device_details|manage_device_group|button|save");
                // A non-empty profileId means the device is already linked, so the save starts
                // with a removal unless the same group is kept; removeDeviceFromProfile decides
                // from groupId whether an add follows. An unlinked device goes straight to an add.
                if(!TextUtils.isEmpty(profileId) && profileId != null) {
                    // A different chosen group means move: remove from the old group, and the
                    // remove callback then adds to groupId. A null groupId also lands here, and
                    // that remove ends without an add.
                    if(!profileId.equalsIgnoreCase(groupId)){
                        removeDeviceFromProfile();
                    } else if (selectedGroup.isSelected()) {
                        finish();
                    } else {
                        // Same group but deselected (for example after unlink): removing is
                        // enough, because the remove callback finishes when profileId equals
                        // groupId.
                        removeDeviceFromProfile();
                    }
                } else {
                    showProgressDialog();
                    addDeviceToProfile(false);
                }
            }
        });
    }

    private void observeUnlinkClicks() {
        viewModel.getUnlinkClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackEvent("my_products|internet|device_details|manage_device_group|button|unlink_this_device");
                // Only local state changes here; the server is updated when the user presses save.
                for(DeviceGroup group : groupList){
                    group.setSelected(false);
                    viewModel.getState().setDeviceLinked(false);
                }
                viewModel.getState().setDirty(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts an add action for deviceId into groupId. fromUpdate is true when this runs after a
     * successful remove, and it only selects which error message is shown.
     */
    private void addDeviceToProfile(final boolean fromUpdate){
        JSONObject postData = new JSONObject();
        JSONArray devices = new JSONArray();
        // A JSON failure is only printed, and the request is still sent with whatever fields were
        // set.
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("action", "add");
            deviceInfo.put("deviceId", deviceId);

            devices.put(deviceInfo);

            postData.put("wtn", getWtn());
            postData.put("profileid", groupId);
            postData.put("devices", devices);
        } catch(Exception exc) {
            exc.printStackTrace();
        }
        sendRequest("POST", "https://eam.broadband.example/eam/api/McAfee/addRemoveDevices.do",
                postData.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String rawResponse) {
                    hideProgressDialog();
                    // Fallback error text, replaced by a parse exception's message or by the
                    // server's status message when one is present.
                    String defaultErrorMessage =  getResources().getString(com.galnodex.ctl_droid_wrap.R.string.response_string_is_null_from_api) + "addRemoveDevices.do";
                    boolean success = false;
                    try {
                        com.google.gson.Gson parser = new com.google.gson.GsonBuilder().create();
                        AddProfileResponse addProfileResponse = null;
                        try {
                            addProfileResponse = parser.fromJson(rawResponse, AddProfileResponse.class);
                        } catch (Exception e) {
                            defaultErrorMessage = e.getMessage();
                        }

                        // Success needs a status result of exactly "success" and a non-null data
                        // block; any other case leaves success false and the finally block reports
                        // an error.
                        if (addProfileResponse != null && addProfileResponse.getStatus() != null && addProfileResponse.getStatus().getResult().equals("success")) {
                            if(addProfileResponse.getData() != null) {
                                success = true;
                                tracker.trackResponse(addProfileResponse);
                                setDataChanged(true);

                                // Refreshes the shared list from the profiles in the add response
                                // before closing, so cached state matches the server.
                                populateGroups(addProfileResponse);
                                markSelectedGroup();

                                finish();
                            }
                        } else if(addProfileResponse != null && addProfileResponse.getStatus() != null && !TextUtils.isEmpty(addProfileResponse.getStatus().getMessage())) {
                            defaultErrorMessage = addProfileResponse.getStatus().getMessage();
                        }
                    }catch (Exception exc){
                        defaultErrorMessage = exc.getMessage();
                    }
                    finally {
                        // The response text goes only to the error tracking; the dialog uses a
                        // fixed string filled with deviceName and groupLabel.
                        if(!success){
                            if(fromUpdate) {
                                showAddAfterRemoveError(defaultErrorMessage);
                            } else {
                                showAddGroupError(defaultErrorMessage);
                            }
                        }
                    }
                }

                public void onFailure(final String response) {
                    if(fromUpdate) {
                        showAddAfterRemoveError(response);
                    } else {
                        showAddGroupError(response);
                    }
                }
        });
    }

    /**
     * Only sets the layout manager; the adapter is attached later by setupAdapter once groups are
     * loaded.
     */
    private void setupRecyclerView(){
        recyclerView = binding.groupRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Creates the adapter once, bound to groupList. Later calls only notify it, because groupList
     * is changed in place.
     */
    private void setupAdapter(){
        if(adapter == null) {
            adapter = new GroupAdapter(this, groupList, new ResultCallback() {
                @Override
                public void onResult(int position, String value) {
                    // Every callback records the tapped group as the save target and marks the
                    // state dirty. Only the "Selected_Profile_Radio" value also moves the
                    // highlighted row.
                    selectedGroup = groupList.get(position);
                    groupId = selectedGroup.getProfileId();
                    groupLabel = selectedGroup.getName();

                    if(value.equalsIgnoreCase("Selected_Profile_Radio")) {
                        adapter.setSelectedPosition(position);
                        adapter.notifyDataSetChanged();
                    }
                    viewModel.getState().setDirty(true);
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list only when the response has at least one profile, and sorts it by name. An
     * empty profile list leaves the old rows and shows a no-groups dialog. A response with no data
     * block changes nothing.
     */
    private void populateGroups(AddProfileResponse addProfileResponse) {
        if(addProfileResponse != null) {
            if(addProfileResponse.getData() != null) {
                if (addProfileResponse.getData().getProfiles() != null && addProfileResponse.getData().getProfiles().size() > 0) {
                    clearGroupList();
                    groupList.addAll(addProfileResponse.getData().getProfiles());
                    Collections.sort(groupList, new GroupNameComparator());
                    showGroupList();
                } else {
                    showMessageDialog(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.no_groups_to_display), true);
                }
                // Runs for both empty and non-empty profile lists, so the adapter exists before
                // markSelectedGroup uses it.
                setupAdapter();
            }
        }
    }

    /**
     * Looks through each group's devices for an entry whose id matches deviceId, ignoring case. On
     * a match it highlights that position, records profileId and groupName, and marks the device
     * linked. It clears the selected flag on groups with no devices and on non-matching entries it
     * checks.
     */
    private void markSelectedGroup() {
        int position = 0;
        if(groupList != null && groupList.size() > 0) {
            // The label sits on the outer loop, so continue after a match skips the rest of that
            // group's entries and its position++ step.
            innerLoop:
            for (DeviceGroup group : groupList) {
                if(group.getDevices() != null && group.getDevices().size() > 0) {
                    for (DeviceEntry entry : group.getDevices()) {
                        if (entry.getDeviceId().equalsIgnoreCase(deviceId)) {
                            adapter.setSelectedPosition(position);
                            profileId = group.getProfileId();
                            groupName = group.getName();
                            viewModel.getState().setDeviceLinked(true);
                            continue innerLoop;
                        }
                        group.setSelected(false);
                    }
                } else {
                    group.setSelected(false);
                }
                position++;
            }
        }
        // Called outside the size check, so the adapter must already exist even when the list is
        // empty.
        adapter.notifyDataSetChanged();
    }

    private void showGroupList(){
        binding.groupRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * Clears in place rather than replacing the list, because the adapter holds this same list
     * instance.
     */
    private void clearGroupList() {
        if(groupList != null) {
            groupList.clear();
        }
    }

    private void showAddGroupError(final String response) {
        tracker.trackError("my_products|internet|device_details|manage_device_group:[" + response);
        showMessageDialog(String.format(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.we_are_unable_to_add_group_from_device), deviceName, groupLabel), true);
    }

    private void showAddAfterRemoveError(final String response) {
        tracker.trackError("my_products|internet|device_details|manage_device_group:[" + response);
        showMessageDialog(String.format(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.unable_to_add_after_remove), deviceName, groupLabel), true);
    }

    /**
     * Used for load failures; its dialog text is fixed and does not include the device or group
     * name.
     */
    private void showManageGroupError(final String response) {
        tracker.trackError("my_products|internet|device_details|manage_device_group:[" + response);
        showMessageDialog(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.manage_group_exception_message), true);
    }

    private void showRemoveGroupError(final String response) {
        tracker.trackError("my_products|internet|device_details|manage_device_group:[" + response);
        showMessageDialog(String.format(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.we_are_unable_to_remove_group_from_device), deviceName, groupName), true);
    }

    /**
     * Finds the connected device with the given id and keeps its extender flag,
     * connection type and device type.
     *
     * @param deviceId String
     * @param modemInfo ModemInfoResponse
     * @return ConnectedDevice, or null if none matches
     */
    private ConnectedDevice findDeviceProfile(String deviceId, ModemInfoResponse modemInfo) {
        // Each guard stops at the first null, so missing modem data, a missing data block or a
        // missing device map all return null and leave the icon fields unchanged.
        if (modemInfo != null && modemInfo.getData() != null && modemInfo.getData().getConnectedDevices() != null) {
            Map<String, ConnectedDevice> connectedDevices = modemInfo.getData().getConnectedDevices();
            for (Map.Entry<String, ConnectedDevice> entry : connectedDevices.entrySet()) {
                if (entry.getKey() != null && connectedDevices.get(entry.getKey()) != null &&
                        connectedDevices.get(entry.getKey()) != null && connectedDevices.get(entry.getKey()).getMcafeeDeviceId() != null &&
                        connectedDevices.get(entry.getKey()).getMcafeeDeviceId().equalsIgnoreCase(deviceId)) {
                    if(entry.getValue() != null) {
                        isExtender = entry.getValue().isExtender();
                        connectionType = entry.getValue().getConnectionType();
                        deviceType = entry.getValue().getDeviceType();
                    }
                    // Returns the first match in map iteration order, so with duplicate ids which
                    // device wins depends on the map implementation.
                    return connectedDevices.get(entry.getKey());
                }
            }
        }
        return null;
    }

    /**
     * Shows the device name, its connection icon and its status icon.
     */
    public void updateDeviceViews() {
        // A null deviceName from a missing extra is passed straight to the text view.
        nameText.setText(deviceName);

        /* show icon */
        int drawable = 0;
        // With no connection type from findDeviceProfile, the connection icon is hidden. drawable
        // then stays 0, so the status icon is chosen with the unknown flag false.
        if(connectionType != null){
            if (!isExtender) {
                // Any type whose lower-cased text contains "band" uses the signal icon for rssi.
                // "Ethernet" is matched ignoring case, and every other type gets the unknown icon.
                // An extender always gets the mesh icon whatever its connection type.
                if(connectionType.toLowerCase().contains("band")) {
                    drawable = signalIconForRssi(rssi);
                } else if (connectionType.equalsIgnoreCase("Ethernet")){
                    drawable = com.galnodex.ctl_droid_wrap.R.drawable.ic_accessdeviceicon;
                } else {
                    drawable = com.galnodex.ctl_droid_wrap.R.drawable.ic_unknownstatusicon;
                }
            } else {
                drawable = com.galnodex.ctl_droid_wrap.R.drawable.ic_meshdeviceicon;
            }
            deviceIcon.setImageResource(drawable);
        } else {
            deviceIcon.setVisibility(View.GONE);
        }

        // Online comes from the tracker's overall connection status, not from this device's own
        // state.
        isOnline = tracker.getConnectionStatus() != null && tracker.getConnectionStatus().isConnected() ? true : false;
        String deviceTypeName = "Unknown";
        // When offline, the type name stays "Unknown" even if deviceType is known. When online, a
        // blank deviceType also falls back to "Unknown".
        if (isOnline) {
            deviceTypeName = TextUtils.isEmpty(deviceType) ? "Unknown" : deviceType;
            // The first argument to getStatusIconRes is true only when online and the connection
            // icon above was the unknown one.
            if(drawable == com.galnodex.ctl_droid_wrap.R.drawable.ic_unknownstatusicon){
                drawable = tracker.getStatusIconRes(true, deviceTypeName.toLowerCase(), isOnline);
                statusIcon.setImageResource(drawable);
            } else {
                drawable = tracker.getStatusIconRes(false, deviceTypeName.toLowerCase(), isOnline);
                statusIcon.setImageResource(drawable);
            }
        } else {
            drawable = tracker.getStatusIconRes(false, deviceTypeName.toLowerCase(), isOnline);
            statusIcon.setImageResource(drawable);
        }
    }

    // Signal icons from the weakest to the strongest signal.
    private int signalIconForRssi(int rssi) {
        int drawable = com.galnodex.ctl_droid_wrap.R.drawable.ic_unknownstatusicon;
        if (rssi < -75) {
            drawable = 2131231105;
        } else if (rssi >= -75 && rssi <= -69) {
            drawable = 2131231106;
        } else if (rssi >= -68 && rssi <= -61) {
            drawable = 2131231107;
        } else if (rssi >= -60 && rssi <= -54) {
            drawable = 2131231108;
        } else if (rssi <= -1) {
            drawable = 2131231109;
        }
        return drawable;
    }

    /**
     * Prefers the tracker's last stored profile response, which the fetch, add and remove
     * callbacks store through trackResponse, over a new request.
     */
    private void loadDeviceGroups() {
        AddProfileResponse lastResponse = tracker.getLastResponse();

        if(lastResponse != null) {
            populateGroups(lastResponse);
            markSelectedGroup();
        } else {
            fetchProfileDeviceList();
        }
    }

    /**
     * Fetches all profiles with their devices for this wtn; the success path fills the list and
     * marks the device's group just as the cached path does.
     */
    private void fetchProfileDeviceList(){
        JSONObject postData = new JSONObject();
        try {
            postData.put("wtn", getWtn());
        } catch(Exception exc) {
            exc.printStackTrace();
        }
        showProgressDialog();
        sendRequest("POST", "https://eam.broadband.example/eam/api/McAfee/retrieveProfileDeviceList.do",
                postData.toString(), true, new ApiCallback() {
            @Override
            public void onSuccess(String rawResponse) {
                hideProgressDialog();
                String defaultErrorMessage =  getResources().getString(com.galnodex.ctl_droid_wrap.R.string.response_string_is_null_from_api) + "retrieveProfileList.do";
                boolean success = false;
                try {
                    com.google.gson.Gson parser = new com.google.gson.GsonBuilder().create();
                    AddProfileResponse addProfileResponse = null;
                    try {
                        addProfileResponse = parser.fromJson(rawResponse, AddProfileResponse.class);
                    } catch (Exception e) {
                        defaultErrorMessage = e.getMessage();
                    }

                    // A success status with no data block shows the no-groups dialog. success
                    // stays false, so the finally block also reports the manage-group error.
                    if (addProfileResponse != null && addProfileResponse.getStatus() != null && addProfileResponse.getStatus().getResult().equals("success")) {
                        if(addProfileResponse.getData() != null) {
                            success = true;
                            tracker.trackResponse(addProfileResponse);
                            populateGroups(addProfileResponse);
                            markSelectedGroup();
                        } else {
                            showMessageDialog(getResources().getString(com.galnodex.ctl_droid_wrap.R.string.no_groups_to_display), true);
                        }
                    } else if(addProfileResponse != null && addProfileResponse.getStatus() != null && !TextUtils.isEmpty(addProfileResponse.getStatus().getMessage())) {
                        defaultErrorMessage = addProfileResponse.getStatus().getMessage();
                    }
                }catch (Exception exc){
                    defaultErrorMessage = exc.getMessage();
                }
                finally {
                    if(!success){
                        showManageGroupError(defaultErrorMessage);
                    }
                }
            }

            public void onFailure(final String response) {
                showManageGroupError(response);
            }
        });
    }

    /**
     * Posts a delete action for deviceId from profileId, the group the device is currently in. The
     * progress dialog shown here stays up through a following add, whose callback hides it.
     */
    private void removeDeviceFromProfile(){
        showProgressDialog();
        JSONObject postData = new JSONObject();
        JSONArray devices = new JSONArray();
        try {
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("action", "delete");
            deviceInfo.put("deviceId", deviceId);

            devices.put(deviceInfo);

            postData.put("wtn", getWtn());
            postData.put("profileid", profileId);
            postData.put("devices", devices);
        } catch(Exception exc) {
            exc.printStackTrace();
        }
        sendRequest("POST", "https://eam.broadband.example/eam/api/McAfee/addRemoveDevices.do",
                postData.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String rawResponse) {
                String defaultErrorMessage =  getResources().getString(com.galnodex.ctl_droid_wrap.R.string.response_string_is_null_from_api) + "addRemoveDevices.do";
                boolean success = false;
                try {
                    com.google.gson.Gson parser = new com.google.gson.GsonBuilder().create();
                    AddProfileResponse addProfileResponse = null;
                    try {
                        addProfileResponse = parser.fromJson(rawResponse, AddProfileResponse.class);
                    } catch (Exception e) {
                        defaultErrorMessage = e.getMessage();
                    }

                    if (addProfileResponse != null && addProfileResponse.getStatus() != null && addProfileResponse.getStatus().getResult().equals("success")) {
                        if(addProfileResponse.getData() != null) {
                            // Both ids set and different means a move: the list is refreshed and
                            // the add into groupId follows. Otherwise the removal was the whole
                            // change and the screen closes.
                            if(profileId != null && groupId != null && !profileId.equalsIgnoreCase(groupId)){
                                success = true;
                                tracker.trackResponse(addProfileResponse);
                                setDataChanged(true);

                                populateGroups(addProfileResponse);
                                markSelectedGroup();

                                addDeviceToProfile(true);
                            } else {
                                success = true;
                                hideProgressDialog();
                                tracker.trackResponse(addProfileResponse);
                                setDataChanged(true);

                                populateGroups(addProfileResponse);
                                markSelectedGroup();

                                finish();
                            }
                        }
                    } else if(addProfileResponse != null && addProfileResponse.getStatus() != null && !TextUtils.isEmpty(addProfileResponse.getStatus().getMessage())) {
                        defaultErrorMessage = addProfileResponse.getStatus().getMessage();
                    }
                }catch (Exception exc){
                    defaultErrorMessage = exc.getMessage();
                }
                finally {
                    // Hides the progress dialog only on failure here, because the success paths
                    // either hide it themselves or leave it to the chained add.
                    if(!success){
                        hideProgressDialog();
                        showRemoveGroupError(defaultErrorMessage);
                    }
                }
            }

            public void onFailure(final String response) {
                showRemoveGroupError(response);
            }
        });
    }

    private void observeBackClicks() {
        viewModel.getBackClicked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackEvent("my_products|internet|device_details|manage_device_group|icon|back");
                finish();
            }
        });
    }

    /**
     * Orders groups by name with String.compareTo, which is case-sensitive, so "Zeta" sorts before
     * "alpha".
     */
    public class GroupNameComparator implements Comparator<DeviceGroup>
    {
        public int compare(DeviceGroup left, DeviceGroup right) {
            if(left != null && right != null) {
                return left.getName().compareTo(right.getName());
            }
            // With one null argument, a non-null left returns 1 and a null left returns -1, so
            // null entries sort first. Two nulls compare as equal.
            return left == right ? 0 : left != null ? 1 : -1;
        }
    }
}
