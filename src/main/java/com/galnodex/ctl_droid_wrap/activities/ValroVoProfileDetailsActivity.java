/*
 * Shows one parental-control device group passed in as the "profileObject" extra: its name,
 * description, internet-access toggle, assigned devices and two option rows that open the
 * web-blocking and scheduling screens. Groups are read from and written back to the shared
 * tracker's cached profiles response, and the tracker's cached modem info supplies connection and
 * pause details for matching devices by MAC address. ViewModel events (toggle, rename, remove,
 * help links, close) are observed and turned into screen launches or POST requests. A successful
 * toggle or delete stores the returned profiles response in the tracker. A toggle then re-reads
 * this group from that response and redraws the views.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.AssignedDevicesAdapter;
import com.galnodex.ctl_droid_wrap.adapter.GroupOptionsAdapter;
import com.galnodex.ctl_droid_wrap.binding.ActivityValroVoProfileDetailsBinding;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.listeners.DeviceClickListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.AddProfileResponse;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.DeviceEntry;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.ModemInfoResponse;
import com.galnodex.ctl_droid_wrap.model.OptionItem;
import com.galnodex.ctl_droid_wrap.viewmodel.ValroVoProfileViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ValroVoProfileDetailsActivity extends BaseActivity {

    /**
     * Tagged with the runtime class's simple name, so log lines carry this activity's name.
     */
    private final Logger logger = Logger.getLogger(this.getClass().getSimpleName());

    private ActivityValroVoProfileDetailsBinding binding;

    private RecyclerView assignedDevicesList;
    private AssignedDevicesAdapter assignedDevicesAdapter;
    /**
     * The adapter holds this same list instance, so it is only ever cleared and refilled in place,
     * followed by an adapter notify; reassigning it would detach the adapter.
     */
    private List<DeviceEntry> assignedDevices = new ArrayList<>();

    private RecyclerView optionsList;
    private GroupOptionsAdapter optionsAdapter;
    /**
     * Filled by buildOptions; the option adapter reports a row position that is used as an index
     * into this list, so its order must match the rows shown.
     */
    private List<OptionItem> optionItems;

    private ValroVoProfileViewModel viewModel;

    /**
     * Local mirror of whether the group currently has internet access; it drives the icon, the
     * "(On)/(Off)" suffix and the check that suppresses redundant toggle requests.
     */
    private boolean internetAccessEnabled;
    /**
     * Written only as a side effect of findDeviceEntry and consumed, then reset to null, by the
     * device click handler.
     */
    private String selectedMacAddress = null;
    private String profileName;
    /**
     * Taken from the intent at creation and replaced whenever reloadProfile finds a group with the
     * same id in the tracker's cached response.
     */
    private DeviceGroup profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_wifi_profile_details);
        viewModel = new ViewModelProvider(this).get(ValroVoProfileViewModel.class);

        // The ViewModel outlives configuration changes, so existing details state is kept on
        // recreation and only built on a fresh start or when the ViewModel has none.
        if (savedInstanceState == null || viewModel.getDetailsState() == null) {
            viewModel.initDetailsState();
        }

        binding.setViewModel(viewModel);

        // The profile must be set here before the refresh and setup calls below, since they all
        // dereference it.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("profileObject") != null) {
            profile = getIntent().getExtras().getParcelable("profileObject");
            profileName = profile.getName();
            profile.getId();
        }

        binding.header.setMyProducts(true);
        binding.bottomNavigation.initialize();

        // Filling the device list before the adapter is created means the adapter starts with the
        // current devices; later refreshes reuse the same list and notify it.
        refreshDeviceList();
        setupAssignedDevices();
        setupOptions();
        refreshAllViews();

        observeManageDevices();
        observeChangeGroupName();
        observeRemoveGroup();
        observeBlockWebHelp();
        observeMelviZoHelp();
        observeMoreHelp();
        observeInternetAccessToggle();
        observeCloseRequests();

        // Observers are registered with this activity as lifecycle owner, so events are only
        // delivered while it is active and are dropped after destruction.
        tracker.trackPageView("my_products|internet|manage_groups|group_details");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Returning from another screen re-reads this group from the tracker's cached profiles, so
        // the views reflect whatever that cache holds now; nothing is reloaded when no cache
        // exists.
        if (tracker.getProfilesResponse() != null && tracker.getProfilesResponse().getData() != null && tracker.getProfilesResponse().getData().getProfiles() != null)
            reloadProfile(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void refreshAllViews() {
        // setInternetAccessState stores the inverse of the paused flag, and the icon and title
        // below read that field, so it has to be set first.
        setInternetAccessState(profile.isPaused());
        updateInternetAccessIcon();
        updateInternetAccessToggle();
        updateInternetAccessTitle();
        updateProfileNameLabel();
        updateTitle();
    }

    private void setupAssignedDevices() {
        assignedDevicesList = binding.assignedDevicesList;
        assignedDevicesList.setLayoutManager(new LinearLayoutManager(this));
        assignedDevicesAdapter = new AssignedDevicesAdapter(this,
                assignedDevices,
                new DeviceClickListener<DeviceEntry>() {
                    @Override
                    public void onDeviceClicked(DeviceEntry device) {

                        tracker.trackAction("my_products|internet|manage_groups|group_details|link|assigned_device_details");

                        // The returned device is not used; the call only matters for setting
                        // selectedMacAddress when the clicked MAC matches a device in the modem's
                        // connected list.
                        findDeviceEntry(device.getMacAddress(), tracker.getModemInfoResponse());
                        if (selectedMacAddress != null) {
                            Intent intent = new Intent(ValroVoProfileDetailsActivity.this, MPConnectedDeviceDetails.class);
                            intent.putExtra("MacAddress", selectedMacAddress);
                            startActivity(intent);
                            // Cleared so a later click on a device that is not connected does not
                            // reuse the previous address.
                            selectedMacAddress = null;  //reset the selected mac address
                        } else
                            showMessage(getResources().getString(R.string.device_not_connected), false);

                    }
                });
        assignedDevicesList.setAdapter(assignedDevicesAdapter);
    }

    private void setupOptions() {
        optionsList = binding.optionsList;
        optionsList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        optionsList.addItemDecoration(dividerItemDecoration);
        // Options are built before the adapter is created because the adapter is given the
        // optionItems list.
        buildOptions();
        optionsAdapter = new GroupOptionsAdapter(optionItems, this, new ResultCallback() {
            @Override
            public void onResult(int result, String data) {
                // Only row-background taps act; result is the tapped position in optionItems, and
                // the switch relies on titles matching the literals in buildOptions exactly.
                if (data.equalsIgnoreCase("list_background")) {
                    OptionItem currentItem = optionItems.get(result);
                    switch (currentItem.getTitle()) {
                        case "Block web content": {
                            tracker.trackAction("my_products|internet|manage_groups|group_details|link|block_web_content");
                            Intent intent = new Intent(ValroVoProfileDetailsActivity.this, ValroVoBlockWebContentActivity.class);
                            intent.putExtra("profileObject", profile);
                            startActivity(intent);
                        }
                        break;

                        case "Schedule access time": {
                            tracker.trackAction("my_products|internet|manage_groups|group_details|link|schedule_access_time");
                            Intent intent = new Intent(ValroVoProfileDetailsActivity.this, MelviZoActivity.class);
                            // The tracker's schedule fields are reset so the schedule screen opens
                            // with no schedule, not in edit mode and not marked as changed.
                            tracker.setSchedule(null);
                            tracker.setScheduleEditMode(false);
                            tracker.setScheduleChanged(false);
                            intent.putExtra("profileObject", profile);
                            startActivity(intent);
                        }
                        break;

                        default: {
                        }
                    }
                }
            }
        });
        optionsList.setAdapter(optionsAdapter);
    }

    private void deleteProfile() {
        // With an empty wtn nothing is sent and no message is shown.
        String wtn = getWtn();
        if (!TextUtils.isEmpty(wtn)) {
            JSONObject requestBody = new JSONObject();
            // A failure while building the body is only printed; the request is still sent with
            // whatever fields were put.
            try {
                requestBody.put("wtn", wtn);
                requestBody.put("member_id", profile.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            showProgress();
            // The body carries the wtn and the group id as member_id.
            sendRequest("POST", "https://api.isp.example/eam/api/McAfee/deleteProfile.do", requestBody.toString(), true, new ApiCallback() {
                AddProfileResponse addProfileResponse = null;

                @Override
                public void onSuccess(String result) {
                    hideProgress();
                    String errorString = null;
                    try {
                        Gson gson = new GsonBuilder().create();
                        try {
                            // A parse error is swallowed and leaves addProfileResponse null, which
                            // falls through to the generic null-response error below.
                            addProfileResponse = gson.fromJson(result, AddProfileResponse.class);
                        } catch (Exception ex) {
                        }

                        // On success the returned profiles response replaces the tracker's cache,
                        // a result flag is set for the caller and the screen closes.
                        if (addProfileResponse != null && addProfileResponse.getStatus() != null && addProfileResponse.getStatus().getResult().equalsIgnoreCase("success")) {
                            tracker.setProfilesResponse(addProfileResponse);
                            setResultFlag(true);
                            finish();
                        } else {
                            // A non-empty status message is searched for known codes by substring,
                            // e.g. "Error 40401 member" maps to "member not found"; unmatched
                            // messages map to "onFailure".
                            if (addProfileResponse != null && addProfileResponse.getStatus() != null && !TextUtils.isEmpty(addProfileResponse.getStatus().getMessage())) {
                                if (!TextUtils.isEmpty(addProfileResponse.getStatus().getMessage())) {
                                    errorString = addProfileResponse.getStatus().getMessage();
                                } else {
                                    errorString = getString(R.string.response_string_is_null_from_api) + "deleteProfile.do";
                                }
                                if (errorString.contains("40040")) {
                                    handleDeleteError("invalid input", errorString);
                                } else if (errorString.contains("40101")) {
                                    handleDeleteError("invalid token", errorString);
                                } else if (errorString.contains("40102")) {
                                    handleDeleteError("unauthorized", errorString);
                                } else if (errorString.contains("40402")) {
                                    handleDeleteError("device not found", errorString);
                                } else if (errorString.contains("40400")) {
                                    handleDeleteError("resource not found", errorString);
                                } else if (errorString.contains("40401")) {
                                    handleDeleteError("member not found", errorString);
                                } else {
                                    handleDeleteError("onFailure", errorString);
                                }
                            } else {
                                // Without a usable message, the error text is the null-response
                                // string followed by the endpoint name.
                                errorString = getResources().getString(R.string.response_string_is_null_from_api) + "deleteProfile.do";
                                handleDeleteError("onFailure", errorString);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response is reported and logged the
                        // same way as a server failure.
                        handleDeleteError("onFailure", e.getMessage());
                        logger.error(e.getMessage());
                    }
                }

                @Override
                public void onFailure(String error) {
                    handleDeleteError("onFailure", error);
                }
            });
        }
    }

    private void handleDeleteError(String errorString, String response) {
        // Every label deleteProfile passes shares one branch, so all delete failures produce the
        // same tracked error and the same "unable to remove" message naming the group; unlisted
        // labels do nothing.
        switch (errorString) {
            case "invalid input":
            case "invalid token":
            case "unauthorized":
            case "device not found":
            case "resource not found":
            case "member not found":
            case "onFailure": {
                tracker.trackError("my_products|internet|manage_groups|group_details" + ":[" + response);
                showMessage(getResources().getString(R.string.we_are_unable_to_remove) + profile.getName() + getResources().getString(R.string.please_try_again_later), false);
            }
            break;
        }

    }

    private void showRemoveGroupDialog() {
        String dialogMessage = getResources().getString(R.string.are_you_sure_remove_this_group);
        showConfirmDialog(getResources().getString(R.string.remove_the_group), dialogMessage,
                getResources().getString(R.string.continue_caps), getResources().getString(R.string.cancel_caps), new ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                        tracker.trackAction("my_products|internet|manage_groups|group_details|modal|link|cancel_remove_this_group");
                    }

                    @Override
                    public void onConfirm() {
                        tracker.trackAction("my_products|internet|manage_groups|group_details|modal|button|continue_remove_this_group");
                        // The delete request is only sent after the user confirms the dialog.
                        deleteProfile();
                    }
                });
    }

    private void showInternetAccessFailure(boolean enabled, String response) {
        // The toggle is set to the blocked value, which is the opposite of what the user chose: a
        // switch to on sends blocked=false, so failure sets it back to off.
        viewModel.getDetailsState().setInternetAccessEnabled(enabled);

        tracker.trackError("my_products|internet|manage_groups|group_details" + ":[" + response);
        // The action word comes from the blocked value, e.g. blocked=true gives "pause" in the
        // failure message.
        showMessage(String.format(getResources().getString(R.string.internet_access_failed_for_profile), pauseOrUnpauseLabel(enabled), profile.getName()), false);
    }

    private void observeManageDevices() {
        viewModel.getManageDevicesEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("my_products|internet|manage_groups|group_details|link|manage_devices");
                Intent intent = new Intent(ValroVoProfileDetailsActivity.this, ProfileAssignedDeviceActivity.class);
                intent.putExtra("profileObject", profile);
                startActivity(intent);
            }
        });
    }

    private void observeChangeGroupName() {
        viewModel.getChangeGroupNameEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("my_products|internet|manage_groups|group_details|link|change_group_name");
                Intent intent = new Intent(ValroVoProfileDetailsActivity.this, ValroVo2ChangeProfileNameActivity.class);
                intent.putExtra("profileObject", profile);
                startActivity(intent);
            }
        });
    }

    private void observeRemoveGroup() {
        viewModel.getRemoveGroupEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("my_products|internet|manage_groups|group_details|link|remove_this_group");
                showRemoveGroupDialog();
            }
        });
    }

    private void observeBlockWebHelp() {
        viewModel.getBlockWebHelpEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("my_products|internet|manage_groups|group_details|link|get_help_blocking_web_content");
                openIntent(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.isp.example/home/help/internet/secure-wifi/manage-devices-with-Secure-WiFi.html#blockwebcontent")));
            }
        });
    }

    private void observeMelviZoHelp() {
        viewModel.getMelviZoHelpEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("my_products|internet|manage_groups|group_details|link|get_help_scheduling_internet_access_time");
                openIntent(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.isp.example/home/help/internet/secure-wifi/manage-devices-with-Secure-WiFi.html#melvizo")));
            }
        });
    }

    private void observeMoreHelp() {
        viewModel.getMoreHelpEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("my_products|internet|manage_groups|group_details|link|more_help_topics");
                openIntent(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.isp.example/home/help/internet/secure-wifi/manage-devices-with-Secure-WiFi.html")));
            }
        });
    }

    private void observeInternetAccessToggle() {
        viewModel.getInternetAccessToggle().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a value different from the local access flag triggers a request, so
                // emissions that merely restate the current state do nothing; e.g. enabled=true
                // and a switch to false sends blocked=true.
                if (internetAccessEnabled != aBoolean) {
                    String interactionCode = aBoolean ? "my_products|internet|manage_groups|group_details|internet_access_toggle|on"
                            : "my_products|internet|manage_groups|group_details|internet_access_toggle|off";
                    tracker.trackAction(interactionCode);
                    setInternetAccess(!aBoolean);
                }
            }
        });
    }

    private void observeCloseRequests() {
        viewModel.getCloseEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
            }
        });
    }

    private void updateTitle() {
        // With no profile the title is empty; otherwise it is the description in parentheses with
        // a leading space.
        String title = "";
        if (profile != null) {
            title = " (" + profile.getDescription() + ")";
        }
        viewModel.getDetailsState().setTitle(title);
    }

    private void updateInternetAccessIcon() {
        // A resource id of 0 clears the image, so no icon is shown while access is enabled.
        int resId = internetAccessEnabled ? 0 : 2131231067;
        binding.internetAccessIcon.setImageResource(resId);
    }

    private void updateInternetAccessToggle() {
        // The toggle shows on when the group is not paused, matching the value
        // setInternetAccessState derives from the same flag.
        viewModel.getDetailsState().setInternetAccessEnabled(!profile.isPaused());
    }

    private void updateInternetAccessTitle() {
        // Reads internetAccessEnabled, so it must run after that field is updated to show the
        // right "(On)" or "(Off)".
        viewModel.getDetailsState().setInternetAccessTitle(getResources().getString(R.string.internet_access) + internetAccessStatusSuffix());
    }

    private void updateProfileNameLabel() {
        if (profile != null && profile.getName() != null) {
            viewModel.getDetailsState().setProfileName(profile.getName());
            // Long group names are cut with an ellipsis at the end.
            binding.profileNameText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    private void refreshDeviceList() {
        // When the group has no device list, the previous contents of assignedDevices are left as
        // they were.
        if (profile.getDevices() != null) {
            assignedDevices.clear();
            applyConnectionInfo(profile.getDevices());
            assignedDevices.addAll(profile.getDevices());
        }
        // An empty list shows the no-devices view and hides both the list and its header;
        // otherwise the reverse.
        if (assignedDevices.isEmpty()) {
            binding.noDevicesView.setVisibility(View.VISIBLE);
            binding.assignedDevicesList.setVisibility(View.GONE);
            binding.assignedDevicesHeader.setVisibility(View.GONE);
        } else {
            binding.noDevicesView.setVisibility(View.GONE);
            binding.assignedDevicesList.setVisibility(View.VISIBLE);
            binding.assignedDevicesHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies connection details from the tracker's cached modem info onto the group's own device
     * objects in place, before they are added to the displayed list.
     */
    private void applyConnectionInfo(List<DeviceEntry> deviceEntries) {
        try {
            ModemInfoResponse modemInfoResponse = tracker.getModemInfoResponse();
            if (modemInfoResponse != null && modemInfoResponse.getData() != null && modemInfoResponse.getData().getConnectedDevices() != null) {
                Map<String, ConnectedDevice> connectedDevices = modemInfoResponse.getData().getConnectedDevices();
                // Each device with a MAC is compared case-insensitively against every connected
                // device, so a MAC listed twice in the modem data is applied twice, the later
                // entry winning.
                for (DeviceEntry deviceEntry : deviceEntries) {
                    if (deviceEntry != null && deviceEntry.getMacAddress() != null) {
                        for (Map.Entry<String, ConnectedDevice> connectedDeviceEntry : connectedDevices.entrySet()) {
                            if (connectedDeviceEntry.getKey() != null && connectedDevices.get(connectedDeviceEntry.getKey()) != null
                                    && deviceEntry != null && connectedDevices.get(connectedDeviceEntry.getKey()) != null
                                    && connectedDevices.get(connectedDeviceEntry.getKey()).getMacAddress() != null
                                    && connectedDevices.get(connectedDeviceEntry.getKey()).getMacAddress().equalsIgnoreCase(deviceEntry.getMacAddress())) {

                                // Only connected devices that report a signal strength are used:
                                // "Ethernet" marks the entry wired, any other type marks it
                                // wireless and copies the strength.
                                if (connectedDevices.get(connectedDeviceEntry.getKey()).getSignalStrength() != null) {
                                        if (connectedDevices.get(connectedDeviceEntry.getKey()).getConnectionType() != null && connectedDevices.get(connectedDeviceEntry.getKey()).getConnectionType().equalsIgnoreCase("Ethernet")) {
                                            deviceEntry.setWired(true);
                                        } else {
                                            deviceEntry.setWired(false);
                                            deviceEntry.setSignalStrength(connectedDevices.get(connectedDeviceEntry.getKey()).getSignalStrength());
                                        }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ae) {
            // Do nothing. We will simply not display the connection info
        }
    }

    /**
     * The loop variable shadows the profile field; the id compared is the one passed in, which
     * callers take from the current field.
     */
    private void updateDevicesForProfile(String profileId, AddProfileResponse addProfileResponse) {
        for (DeviceGroup profile : addProfileResponse.getData().getProfiles()) {
            if (profile.getId() != null && profileId.equalsIgnoreCase(profile.getId())) {
                // A matching group with no devices is skipped, leaving the displayed list
                // unchanged.
                if (profile.getDevices() == null || profile.getDevices().isEmpty()) {
                    continue;
                }
                // The group's paused state is pushed onto the cached modem devices first, then the
                // displayed list is replaced with the group's devices.
                applyPauseStateToDevices(profile.getDevices(), profile.isPaused());
                assignedDevices.clear();
                assignedDevices.addAll(profile.getDevices());
                notifyDevicesChanged();
            }
        }
    }

    /**
     * Mutates the tracker's cached modem info, not the group's device entries, so other screens
     * reading that cache see the new pause states.
     */
    private void applyPauseStateToDevices(List<DeviceEntry> deviceEntries, boolean pauseState) {
        try {
            ModemInfoResponse modemInfoResponse = tracker.getModemInfoResponse();
            if (modemInfoResponse != null && modemInfoResponse.getData() != null && modemInfoResponse.getData().getConnectedDevices() != null) {
                Map<String, ConnectedDevice> connectedDevices = modemInfoResponse.getData().getConnectedDevices();
                for (DeviceEntry deviceEntry : deviceEntries) {
                    if (deviceEntry != null && deviceEntry.getMacAddress() != null) {
                        for (Map.Entry<String, ConnectedDevice> connectedDeviceEntry : connectedDevices.entrySet()) {
                            if (connectedDeviceEntry.getKey() != null && connectedDevices.get(connectedDeviceEntry.getKey()) != null
                                    && deviceEntry != null && connectedDevices.get(connectedDeviceEntry.getKey()) != null
                                    && connectedDevices.get(connectedDeviceEntry.getKey()).getMacAddress() != null
                                    && connectedDevices.get(connectedDeviceEntry.getKey()).getMacAddress().equalsIgnoreCase(deviceEntry.getMacAddress())) {

                                // When the whole group is paused every matching connected device
                                // is marked paused with state "deviceProfilePaused"; otherwise
                                // each device's own paused flag decides.
                                if (pauseState) {
                                    connectedDevices.get(connectedDeviceEntry.getKey()).setPaused(true);
                                    connectedDevices.get(connectedDeviceEntry.getKey()).setPauseState("deviceProfilePaused");
                                } else {
                                    // Exceptions from here are caught below, leaving the devices
                                    // processed so far updated and the rest untouched.
                                    updatePauseStatus(connectedDevices, connectedDeviceEntry, deviceEntry, pauseState);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ae) {
            // Ignored: device pause states are left as they are
        }
    }

    /**
     * The connected device takes the entry's own paused flag, and its state label is chosen from
     * that flag together with the group state.
     */
    private void updatePauseStatus(Map<String, ConnectedDevice> connectedDevices, Map.Entry<String, ConnectedDevice> connectedDeviceEntry, DeviceEntry deviceEntry, boolean pauseState) {
        connectedDevices.get(connectedDeviceEntry.getKey()).setPaused(deviceEntry.isPaused());
        // For example: entry paused and group paused gives "deviceProfilePaused", entry paused
        // alone gives "devicePaused", and an unpaused entry gives "none".
        if (deviceEntry.isPaused() && pauseState) {
            connectedDevices.get(connectedDeviceEntry.getKey()).setPauseState("deviceProfilePaused");
        } else {
            if (deviceEntry.isPaused()) {
                connectedDevices.get(connectedDeviceEntry.getKey()).setPauseState("devicePaused");
            } else
                connectedDevices.get(connectedDeviceEntry.getKey()).setPauseState("none");
        }
    }

    /**
     * Runs asynchronously, so callers continue before profile is replaced; the view refresh
     * happens later on the main thread.
     */
    private void reloadProfile(boolean refreshList) {

        // The filter compares each cached group's id with the current profile field on the io
        // thread, and every match is emitted, so duplicates would each replace profile in turn.
        Observable.fromIterable(tracker.getProfilesResponse().getData().getProfiles())
                .filter(device -> isSameProfile(device))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<DeviceGroup>() {
                    @Override
                    public void onNext(DeviceGroup deviceEntry) {
                        // With refreshList set, the devices, the adapter and every view derived
                        // from the group are redrawn from the newly found group.
                        profile = deviceEntry;
                        if (refreshList) {
                            refreshDeviceList();
                            notifyDevicesChanged();
                            refreshAllViews();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Id comparison ignores case; groups without an id never match.
     */
    private boolean isSameProfile(DeviceGroup device) {
        return device != null
                && device.getId() != null
                && device.getId().equalsIgnoreCase(profile.getId());
    }

    /**
     * The titles are plain literals that the option tap handler switches on, while the subtitles
     * come from string resources.
     */
    private void buildOptions() {
        optionItems = new ArrayList<>();
        optionItems.add(new OptionItem("Block web content", getResources().getString(R.string.block_websites_based_on_content)));
        optionItems.add(new OptionItem("Schedule access time", getResources().getString(R.string.create_internet_access_schedule)));
    }

    /**
     * Stores the inverse of its argument: callers pass the paused or blocked flag, so true yields
     * access disabled.
     */
    private void setInternetAccessState(boolean enabled) {
        internetAccessEnabled = !enabled;
    }

    /**
     * The blocked argument is the opposite of the toggle value the user chose.
     */
    private void setInternetAccess(boolean blocked) {
        showProgress();

        JSONObject requestBody = new JSONObject();
        String wtn = getWtn();
        // As with delete, body-building errors are only printed and the request is still sent.
        try {
            requestBody.put("wtn", wtn);
            requestBody.put("member_id", profile.getId());
            requestBody.put("blocked", blocked);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The progress indicator is hidden in the success callback but not in the failure one.
        sendRequest("POST", "https://api.isp.example/eam/api/McAfee/setInternetAccessForProfile.do", requestBody.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                hideProgress();
                boolean requestStatus = false;
                // This default text is shown when parsing yields nothing usable; a parse exception
                // or a server status message replaces it.
                String response = getResources().getString(R.string.response_string_is_null_from_api) + "setInternetAccessForDevice.do";
                try {
                    Gson gson = new GsonBuilder().create();
                    AddProfileResponse addProfileResponse = null;
                    try {
                        addProfileResponse = gson.fromJson(result, AddProfileResponse.class);
                    } catch (Exception ae) {
                        response = ae.getMessage();
                    }
                    // A success result updates the tracker cache, the device list and the modem
                    // pause states, starts a reload of this group and records the new access
                    // state.
                    if (addProfileResponse != null && addProfileResponse.getStatus() != null && addProfileResponse.getStatus().getResult() != null && addProfileResponse.getStatus().getResult().equalsIgnoreCase("success")) {
                        tracker.setProfilesResponse(addProfileResponse);
                        updateDevicesForProfile(profile.getId(), addProfileResponse);
                        reloadProfile(true);
                        // Stores !blocked, e.g. blocked=true makes the title below read " (Off)"
                        // and sets the disabled icon.
                        setInternetAccessState(blocked);
                        requestStatus = true;
                    } else {
                        if (addProfileResponse != null && addProfileResponse.getStatus() != null && !TextUtils.isEmpty(addProfileResponse.getStatus().getMessage())) {
                            response = addProfileResponse.getStatus().getMessage();
                        }
                    }
                } catch (Exception e) {
                    response = e.getMessage();
                } finally {
                    // Title and icon are redrawn after every outcome, reflecting the unchanged
                    // state when the request failed.
                    updateInternetAccessTitle();
                    updateInternetAccessIcon();
                    // Any path that did not reach the success branch reverts the toggle and shows
                    // the failure message.
                    if (!requestStatus) {
                        showInternetAccessFailure(blocked, response);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure leaves the access flag untouched, so the title and icon show
                // the previous state.
                updateInternetAccessTitle();
                updateInternetAccessIcon();
                showInternetAccessFailure(blocked, error);
            }
        });
    }

    /**
     * Guarded so calls made before setupAssignedDevices has created the adapter do nothing.
     */
    private void notifyDevicesChanged() {
        if (assignedDevicesAdapter != null) {
            assignedDevicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Used only in the failure message: true gives "pause", false gives "unpause".
     */
    private String pauseOrUnpauseLabel(boolean pause) {
        return pause ? "pause" : "unpause";
    }

    /**
     * Appended to the internet-access title, e.g. "Internet access (On)".
     */
    private String internetAccessStatusSuffix() {
        return internetAccessEnabled ? " (On)" : " (Off)";
    }

    /**
     * Scans the modem's connected devices for the first case-insensitive match on getMacAddress
     * and returns it, or null when the cache, its data or its map is missing.
     */
    private ConnectedDevice findDeviceEntry(String macAddress, ModemInfoResponse modemInfoResponse) {
        if (modemInfoResponse != null && modemInfoResponse.getData() != null && modemInfoResponse.getData().getConnectedDevices() != null) {
            Map<String, ConnectedDevice> connectedDevices = modemInfoResponse.getData().getConnectedDevices();
            for (Map.Entry<String, ConnectedDevice> connectedDeviceEntry : connectedDevices.entrySet()) {
                if (connectedDeviceEntry.getKey() != null && connectedDevices.get(connectedDeviceEntry.getKey()) != null
                        && connectedDevices.get(connectedDeviceEntry.getKey()) != null
                        && connectedDevices.get(connectedDeviceEntry.getKey()).getMacAddress() != null
                        && connectedDevices.get(connectedDeviceEntry.getKey()).getMacAddress().equalsIgnoreCase(macAddress)) {
                    // The stored address comes from getDeviceMacAddress rather than the
                    // getMacAddress value used for matching.
                    if (connectedDeviceEntry.getValue() != null) {
                        selectedMacAddress = connectedDeviceEntry.getValue().getDeviceMacAddress();
                    }
                    // The loop stops at the first match, so only that device sets
                    // selectedMacAddress.
                    return connectedDevices.get(connectedDeviceEntry.getKey());
                }
            }
        }

        // With no match selectedMacAddress is left unchanged, which the click handler treats as a
        // device that is not connected.
        return null;
    }
}
