/*
 * Shows the account's device groups in a sorted list and lets the user create a group, open one
 * for editing, or pause and unpause internet access for all groups at once. Group data comes from
 * a response cached on the tracker or, when none is cached, from a POST that sends the account's
 * wtn; a successful reply is cached and then rendered by populateProfiles. Layout clicks reach the
 * activity as view-model events that it observes. The pause toggle posts the opposite of the
 * current paused state. On success it copies the new state onto the tracker's connected-device
 * entries and redraws from the refreshed cache.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.ProfileAdapter;
import com.galnodex.ctl_droid_wrap.binding.ManageProfileBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.AddProfileResponse;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.DeviceEntry;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.InternetAccessState;
import com.galnodex.ctl_droid_wrap.model.ModemInfoResponse;
import com.galnodex.ctl_droid_wrap.model.ProfileCreateEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.ValroVoViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ValroVo2ManageProfileActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter by reference, so it is only cleared and refilled, never
     * reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<DeviceGroup> profiles = new ArrayList<>();
    private ProfileAdapter adapter;
    private RecyclerView recyclerView;
    private ManageProfileBinding binding;
    /**
     * Account identifier sent in both request bodies; filled once in onCreate before any request
     * can be sent.
     */
    private String wtn;
    /**
     * Shared by both network callbacks, and each sets it to null before parsing, so a failed parse
     * is never read as the previous call's reply.
     */
    private AddProfileResponse profileListResponse;
    private ValroVoViewModel viewModel;
    /**
     * Last known pause state, set from the response data in populateProfiles; it drives the button
     * label and the direction of the next toggle.
     */
    private InternetAccessState internetAccessState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_wifi2_manage_profile);
        viewModel = new ViewModelProvider(this).get(ValroVoViewModel.class);

        // Asks the view model to fetch only on a fresh start, or when a recreated view model holds
        // no list yet, so rotation does not repeat the request.
        if (savedInstanceState == null || viewModel.getProfileList() == null) {
            viewModel.fetchProfiles();
        }

        // The layout forwards its button clicks to the view model, which fires the create, back
        // and pause events observed below.
        binding.setViewModel(viewModel);

        // Must run before any request, because both request bodies read wtn.
        loadWtn();

        setupRecyclerView();
        observeCreateClick();
        observeBackClick();
        observePauseClick();
        tracker.trackScreen("my_products|internet|manage_groups");
        binding.navigationBar.setMyProducts(true);
        binding.headerView.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so edits made in the create or details screens show
        // once they are in the tracker's cache.
        loadProfiles();
    }

    /**
     * Prefers the tracker's cached response; the network is hit only when nothing is cached yet.
     */
    private void loadProfiles() {
        if (tracker.getProfileResponse() != null) {
            populateProfiles(tracker.getProfileResponse());
        } else {
            fetchProfileDeviceList();
        }
    }

    private void observeCreateClick() {
        viewModel.getCreateEvent().observe(this, new Observer<ProfileCreateEvent>() {
            @Override
            public void onChanged(ProfileCreateEvent profileCreateEvent) {
                tracker.trackClick("my_products|internet|manage_groups|link|create_group");
                // Blocks creation once the cached response already holds 29 or more groups,
                // showing an alert instead of opening the create screen. With 28 groups the create
                // screen opens; with 29 it does not.
                if (tracker.getProfileResponse()!=null && tracker.getProfileResponse().getData() != null
                        && tracker.getProfileResponse().getData().getGroups()!=null && tracker.getProfileResponse().getData().getGroups().size() >= 29) {
                    showAlertDialog("", getResources().getString(R.string.max_group_limit), "ok", false, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            tracker.trackClick("my_products|internet|manage_groups|max_groups_created|button|ok");
                        }
                    });
                } else {
                    Intent intent = new Intent(ValroVo2ManageProfileActivity.this, ValroVo2CreateUserProfileActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void observeBackClick() {
        viewModel.getBackEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackClick("my_products|internet|manage_groups|icon|back");
                finish();
            }
        });
    }

    private void observePauseClick() {
        viewModel.getPauseEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The tracking label records the action about to happen: when the current state is
                // paused the click is an unpause, otherwise a pause.
                if(internetAccessState!=null && internetAccessState.isPaused()){
                    tracker.trackClick("my_products|internet|manage_groups|button|unpause_all_groups");
                }else {
                    tracker.trackClick("my_products|internet|manage_groups|button|pause_all_groups");
                }
                setInternetAccessForAllProfiles();
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView = binding.profilesRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a horizontal divider between list rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    private void loadWtn() {
        wtn = getWtn();
    }

    private void fetchProfileDeviceList() {
        JSONObject data = new JSONObject();
        try {
            // If the put fails, the exception is printed and the body is sent without the wtn key.
            data.put("wtn", wtn);
        } catch (Exception e) {
            // Above Json keys are fixed so not expecting any exception.
            e.printStackTrace();
        }

        // On success the progress indicator is hidden as the callback starts.
        showProgress();

        sendPostRequest("POST",
                "https://eam.isp.example/eam/api/McAfee/retrieveProfileDeviceList.do",
                data.toString(),
                true,
                new ApiCallback() {
                    @Override
                    public void onSuccess(String result) {
                        hideProgress();

                        try {
                            Gson jsonParser = new GsonBuilder().create();
                            profileListResponse = null;
                            try {
                                // A parse failure is printed and leaves the response null, which
                                // falls into the failure branch below.
                                profileListResponse = jsonParser.fromJson(result, AddProfileResponse.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Only a status result of exactly "success" counts. The response is
                            // then cached before it is rendered, so the next onResume reads from
                            // the cache instead of the network.
                            if (profileListResponse != null && profileListResponse.getStatus() != null && profileListResponse.getStatus().getResult().equals("success")) {
                                if (profileListResponse.getData() != null) {
                                    tracker.saveProfileResponse(profileListResponse);
                                    populateProfiles(profileListResponse);
                                } else {
                                    // A successful status with no data is shown as an empty list,
                                    // with no error reported.
                                    showEmptyState();
                                }
                            } else {
                                showEmptyState();

                                String manageGroupError = getString(R.string.manage_group_exception_message);

                                if (profileListResponse != null && profileListResponse.getStatus() != null) {
                                    String error;
                                    if (!TextUtils.isEmpty(profileListResponse.getStatus().getMessage()))
                                        error = profileListResponse.getStatus().getMessage();
                                    else
                                        error = getString(R.string.response_string_is_null_from_api) + "retrieveProfileDeviceList.do";
                                    // The message is matched by substring against numeric codes,
                                    // and each code picks a tracking label. For example "Error
                                    // 40101: token" maps to "invalid token", and unmatched text
                                    // maps to "onFailure". Every label ends in the same tracked
                                    // error and shown message.
                                    if (error.contains("40040"))
                                        showError("invalid input", error, manageGroupError, true);
                                    else if (error.contains("40101"))
                                        showError("invalid token", error, manageGroupError, true);
                                    else if (error.contains("40102"))
                                        showError("unauthorized", error, manageGroupError, true);
                                    else if (error.contains("40402"))
                                        showError("device not found", error, manageGroupError, true);
                                    else if (error.contains("40400"))
                                        showError("resource not found", error, manageGroupError, true);
                                    else if (error.contains("40401"))
                                        showError("member not found", error, manageGroupError, true);
                                    else
                                        showError("onFailure", error, manageGroupError, true);
                                } else {
                                    // Reached when the reply did not parse or carried no status.
                                    // The tracked text is a fixed message joined to the endpoint
                                    // name.
                                    showError("onFailure", getString(R.string.response_string_is_null_from_api) + "retrieveProfileDeviceList.do", manageGroupError, true);
                                }
                            }
                        } catch (Exception e) {
                            // Any runtime failure while handling the reply is reported with the
                            // exception's message.
                            showError("onFailure", e.getMessage(), getString(R.string.manage_group_exception_message), true);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        showError("onFailure", error, getString(R.string.manage_group_exception_message), true);
                    }
                }
        );
    }

    private void populateProfiles(AddProfileResponse response) {
        if (response != null && response.getData() != null) {

            // Saved even when the group list is empty, so the pause button label still reflects
            // the server's state.
            internetAccessState = response.getData();

            // With no groups the list is hidden and the pause button disabled. The list is not
            // cleared on this path.
            if (response.getData().getGroups()==null || response.getData().getGroups().size() ==0) {
                showEmptyState();
            }
            else {
                clearProfiles();

                profiles.addAll(response.getData().getGroups());
                // Orders groups by name, with null groups first; see ProfileNameComparator.
                Collections.sort(profiles, new ProfileNameComparator()); //Sort
                showContent();
            }

            // Called on both paths; it builds the adapter on the first call and only refreshes it
            // later.
            setupAdapter();
            updatePauseButton();
        }
    }

    private void clearProfiles() {
        if (profiles != null) {
            profiles.clear();
        }
    }

    private void setupAdapter() {
        if (adapter == null) {
            // The row callback gives back a position that indexes the same sorted list, so the
            // opened group matches the tapped row.
            adapter = new ProfileAdapter(this, profiles, new ResultCallback() {
                @Override
                public void onResult(int position, String wtn) {
                    tracker.trackClick("my_products|internet|manage_groups|link|edit_group");
                    Intent intent = new Intent(ValroVo2ManageProfileActivity.this, ValroVoProfileDetailsActivity.class);
                    // The group travels in the intent as a Parcelable, so DeviceGroup must
                    // implement it or this cast throws.
                    intent.putExtra("profileObject", (Parcelable) profiles.get(position));

                    startActivity(intent);
                }
            });
            // Only the first population attaches the adapter. Later calls rely on
            // notifyDataSetChanged because the list is changed in place.
            recyclerView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    private void updatePauseButton() {
        if (internetAccessState!=null && internetAccessState.isPaused()) {
            binding.pauseAllAccessButton.setText(R.string.unpause_all_access);
            // While paused the button offers unpause and shows no icon; otherwise it offers pause
            // with the pause icon on the left.
            binding.pauseAllAccessButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.pauseAllAccessButton.setText(R.string.pause_all_access);
            binding.pauseAllAccessButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pauseicon, 0, 0, 0);
        }
    }

    private void showEmptyState() {
        binding.emptyStateTitle.setVisibility(View.VISIBLE);
        binding.emptyStateMessage.setVisibility(View.VISIBLE);
        binding.profilesRecyclerView.setVisibility(View.GONE);
        // The pause-all button is disabled and faded to alpha 0.1 when there are no groups;
        // showContent restores it.
        binding.pauseAllAccessButton.setEnabled(false);
        binding.pauseAllAccessButton.setAlpha(0.1f);
    }

    private void showContent() {
        binding.emptyStateTitle.setVisibility(View.GONE);
        binding.emptyStateMessage.setVisibility(View.GONE);
        binding.profilesRecyclerView.setVisibility(View.VISIBLE);
        binding.pauseAllAccessButton.setEnabled(true);
        binding.pauseAllAccessButton.setAlpha(1f);
    }

    private void setInternetAccessForAllProfiles() {

        JSONObject data = new JSONObject();
        try {
            data.put("wtn", wtn);
            // Sends the opposite of the current state: when paused is true, blocked is false and
            // the request unpauses; when paused is false, blocked is true and it pauses.
            data.put("blocked", !internetAccessState.isPaused());
        } catch (Exception e) {
            e.printStackTrace();
        }

        showProgress();

        sendPostRequest("POST",
                "https://eam.isp.example/eam/api/McAfee/setInternetAccessForAllProfile.do",
                data.toString(),
                false,
                new ApiCallback() {
                    @Override
                    public void onSuccess(String result) {

                        hideProgress();

                        String error;

                        try {
                            profileListResponse = null;
                            Gson jsonParser = new GsonBuilder().create();
                            // A parse failure is ignored here and leaves the response null, which
                            // leads to the last else branch below.
                            profileListResponse = jsonParser.fromJson(result, AddProfileResponse.class);
                        } catch (Exception e) {
                        }

                        try {
                            if (profileListResponse != null && profileListResponse.getStatus() != null && profileListResponse.getStatus().getResult().equals("success")) {
                                // The reply is cached before the checks that follow, so
                                // loadProfiles then redraws from this reply rather than from the
                                // network.
                                tracker.saveProfileResponse(profileListResponse);
                                if (profileListResponse.getData() != null) {
                                    // Copies the returned paused flag onto the tracker's
                                    // connected-device entries before the list is redrawn.
                                    applyPauseToDevices(profileListResponse.getData().isPaused());
                                    loadProfiles();
                                } else {
                                    error = getString(R.string.manage_group_pause_unpause_exception);
                                    // A success reply without data tracks the raw reply text as
                                    // the error.
                                    showError("onFailure", result, error, false);
                                }
                            } else if (profileListResponse != null && profileListResponse.getStatus() != null) {
                                String pauseUnpauseAccess = getString(R.string.manage_group_pause_unpause_exception);

                                if (TextUtils.isEmpty(profileListResponse.getStatus().getMessage())) {
                                    error = getString(R.string.response_string_is_null_from_api) + "setInternetAccessForAllProfile.do";
                                } else {
                                    error = profileListResponse.getStatus().getMessage();
                                }
                                // Same code-to-label mapping as the fetch path. The three
                                // not-found cases track the status message itself rather than
                                // error.
                                if (error.contains("40040"))
                                    showError("invalid input", error, pauseUnpauseAccess, false);
                                else if (error.contains("40101"))
                                    showError("invalid token", error, pauseUnpauseAccess, false);
                                else if (error.contains("40102"))
                                    showError("unauthorized", error, pauseUnpauseAccess, false);
                                else if (error.contains("40402"))
                                    showError("device not found", profileListResponse.getStatus().getMessage(), pauseUnpauseAccess, false);
                                else if (error.contains("40400"))
                                    showError("resource not found", profileListResponse.getStatus().getMessage(), pauseUnpauseAccess, false);
                                else if (error.contains("40401"))
                                    showError("member not found", profileListResponse.getStatus().getMessage(), pauseUnpauseAccess, false);
                                else
                                    showError("onFailure", error, getString(R.string.manage_group_pause_unpause_exception), false);
                            } else {
                                error = getString(R.string.response_string_is_null_from_api) + "setInternetAccessForAllProfile.do";

                                showError("onFailure", error, getString(R.string.manage_group_pause_unpause_exception), false);
                            }

                        } catch (Exception ex) {
                            // Runtime failures while handling the reply are tracked with the
                            // exception's message.
                            error = ex.getMessage();
                            showError("onFailure", error, getString(R.string.manage_group_pause_unpause_exception), false);
                        }

                    }

                    @Override
                    public void onFailure(String error) {

                        showError("onFailure", error, getString(R.string.manage_group_pause_unpause_exception), false);
                        // The failure path hides the progress indicator after the error is shown.
                        hideProgress();
                    }
                });
    }

    /**
     * Maps a label to tracking plus a user-facing message. Each listed label tracks the detail
     * text under the screen's key and shows errorDisplayMsg, and isException is passed through
     * unchanged. A label not listed here does nothing.
     */
    private void showError(String eventStringValue, String profileError, String errorDisplayMsg, boolean isException) {
        switch (eventStringValue) {
            case "invalid input":
                tracker.trackError("my_products|internet|manage_groups:[" + profileError);
                showErrorMessage(errorDisplayMsg, isException);
                break;
            case "invalid token":
                tracker.trackError("my_products|internet|manage_groups:[" + profileError);
                showErrorMessage(errorDisplayMsg, isException);
                break;
            case "unauthorized":
                tracker.trackError("my_products|internet|manage_groups:[" + profileError);
                showErrorMessage(errorDisplayMsg, isException);
                break;
            case "device not found":
                tracker.trackError("my_products|internet|manage_groups:[" + profileError);
                showErrorMessage(errorDisplayMsg, isException);
                break;

            case "resource not found":
                tracker.trackError("my_products|internet|manage_groups:[" + profileError);
                showErrorMessage(errorDisplayMsg, isException);
                break;

            case "member not found":
                tracker.trackError("my_products|internet|manage_groups:[" + profileError);
                showErrorMessage(errorDisplayMsg, isException);
                break;

            case "onFailure":
                tracker.trackError("my_products|internet|manage_groups:[" + profileError);
                showErrorMessage(errorDisplayMsg, isException);
                break;

        }
    }

    /**
     * Updates the ConnectedDevice objects held in the tracker's modem info, matching them to group
     * devices by id with case ignored. The work runs over every connected device, every group and
     * every device in each group. It does nothing unless modem info, its device map and the cached
     * profile data are all present, and it silently drops any exception.
     */
    private void applyPauseToDevices(boolean isPaused) {
        try {
            ModemInfoResponse profileListResponses = tracker.getModemInfo();
            AddProfileResponse profileResponse = tracker.getProfileResponse();

            if (profileListResponses != null && profileListResponses.getData() != null &&
                    profileListResponses.getData().getConnectedDevices() != null && profileResponse != null && profileResponse.getData() != null) {
                Map<String, ConnectedDevice> connectedDevicesList = profileListResponses.getData().getConnectedDevices();
                for (Map.Entry<String, ConnectedDevice> deviceEntry : connectedDevicesList.entrySet()) {

                    for (DeviceGroup deviceGroup : profileResponse.getData().getGroups()) {
                        for (DeviceEntry device : deviceGroup.getDevices()) {

                            // A device id can appear in more than one group. Each match is applied
                            // in turn, so the last matching group decides a device's pause reason
                            // when unpausing.
                            if (device != null && device.getId() != null && deviceEntry.getKey() != null
                                    && connectedDevicesList.get(deviceEntry.getKey()) != null && connectedDevicesList.get(deviceEntry.getKey()).getId() != null
                                    && connectedDevicesList.get(deviceEntry.getKey()).getId().equalsIgnoreCase(device.getId())) {

                                if (isPaused) {
                                    // Pausing everything marks each matched device paused with the
                                    // reason "allProfilesPaused", whatever its own state was.
                                    connectedDevicesList.get(deviceEntry.getKey()).setPaused(true);
                                    connectedDevicesList.get(deviceEntry.getKey()).setPauseReason("allProfilesPaused");
                                } else
                                    updateDevicePauseState(connectedDevicesList, deviceEntry, deviceGroup, device);


                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Copies the device's own paused flag and picks a reason. Paused in a paused group gives
     * "deviceProfilePaused", paused in an unpaused group gives "devicePaused", and not paused
     * gives "none".
     */
    private void updateDevicePauseState(Map<String, ConnectedDevice> connectedDevicesList, Map.Entry<String, ConnectedDevice> deviceEntry, DeviceGroup deviceGroup, DeviceEntry device) {
        connectedDevicesList.get(deviceEntry.getKey()).setPaused(device.isPaused());
        if (device.isPaused() && (deviceGroup.isProfilePaused())) {
            connectedDevicesList.get(deviceEntry.getKey()).setPauseReason("deviceProfilePaused");
        } else if (device.isPaused())
            connectedDevicesList.get(deviceEntry.getKey()).setPauseReason("devicePaused");
        else connectedDevicesList.get(deviceEntry.getKey()).setPauseReason("none");
    }

    /**
     * Orders groups by name using String.compareTo, which is case sensitive, so "Zed" sorts before
     * "alice".
     */
    public class ProfileNameComparator implements Comparator<DeviceGroup> {

        @Override
        public int compare(DeviceGroup p1, DeviceGroup p2) {
            if (p1 == null || p2 == null) {
                // Nulls sort first. With p1 null and p2 not null the result is -1, with both null
                // it is 0, and with only p2 null it is 1.
                return (p1 == p2) ? 0 : (p1 != null) ? 1 : -1;
            }
            // A group whose name is null throws here, and the sort fails.
            return p1.getName().compareTo(p2.getName());
        }
    }
}
