/*
 * Shows the details of one connected device from the modem's device list and lets the user pause
 * or resume that device's internet access. On create and on resume, handleDeviceList checks the
 * cached modem info held by `app`. Only when it shows no error dialog are the intent extras read
 * and the adapter rebuilt from the device keyed by macAddress. Pull-to-refresh and error retries
 * call fetchModemInfo, which replaces the cached modem info and runs the same check. Each toggle
 * takes one of two POST paths, chosen by updateDeviceFlag; on success it edits the cached data in
 * place, reloads the rows and shows a result dialog.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.ConnectedDevicesAdapter;
import com.galnodex.ctl_droid_wrap.binding.MpConnectedDeviceDetailsBinding;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.listeners.ActionListener;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.DeviceClickListener;
import com.galnodex.ctl_droid_wrap.model.AddProfileResponse;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.DeviceDetailsViewModel;
import com.galnodex.ctl_droid_wrap.model.DeviceEntry;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.DeviceInfo;
import com.galnodex.ctl_droid_wrap.model.DeviceListData;
import com.galnodex.ctl_droid_wrap.model.ModemInfoResponse;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed as `this` to the adapter constructor and receives string action codes in onItemAction;
 * onDismissed does nothing.
 */
public class MPConnectedDeviceDetails extends BaseActivity implements DeviceClickListener<String>, ActionListener {
    private final Logger logger = Logger.getLogger(this.getClass().getSimpleName());
    private MpConnectedDeviceDetailsBinding binding;
    private DeviceDetailsViewModel viewModel;
    private ConnectedDevicesAdapter adapter;
    /**
     * Key into the modem's devices map. It is read from the "MacAddress" extra only while it is
     * still null, so later reloads keep the first value.
     */
    private String macAddress;
    /**
     * Device identifier read from the intent together with macAddress. It is sent as device_id on
     * the updateDeviceFlag path and forwarded to the name screen.
     */
    private String mcafeeDeviceId;
    /**
     * First entry of the cached modem info's device info list, handed to the adapter with the
     * selected device.
     */
    private DeviceInfo deviceInfo;
    /**
     * Result of looking macAddress up in the cached devices map; null when the map has no such
     * key.
     */
    ConnectedDevice selectedDevice;
    /**
     * Chooses the request path for the pause toggle and is forwarded unchanged to the device name
     * screen.
     */
    private boolean updateDeviceFlag;
    private Footer footer;

    /**
     * Fallback source of network names: appends each distinct non-null network name from the
     * devices map and keeps existing entries. For example, devices on "Home", "Home" and "Guest"
     * added to an empty list give ["Home", "Guest"]. A missing device list leaves deviceList
     * untouched.
     */
    private void collectDeviceNames(List<String> deviceList, ModemInfoResponse modemInfoResponse) {
        if (modemInfoResponse.getDeviceListData() != null && modemInfoResponse.getDeviceListData().getDevices() != null) {
            Map<String, ConnectedDevice> devices = modemInfoResponse.getDeviceListData().getDevices();
            for (Map.Entry<String, ConnectedDevice> publicSubnet : devices.entrySet()) {
                if (publicSubnet.getKey() != null && devices.get(publicSubnet.getKey()) != null &&
                        devices.get(publicSubnet.getKey()).getNetworkName() != null &&
                        !deviceList.contains(devices.get(publicSubnet.getKey()).getNetworkName())) {
                    deviceList.add(devices.get(publicSubnet.getKey()).getNetworkName());
                }
            }
        }
    }


    /**
     * Dismisses the current error display first, so that the fresh fetch's dialogs are not shown
     * on top of it.
     */
    private void refreshAfterError() {
        dismissErrors();
        reloadDevices();
    }

    /**
     * Toggle path used when updateDeviceFlag is set. The request names the device by the intent's
     * device id, and the success response carries a fresh device list.
     */
    private void setInternetAccessForSelectedDevice(boolean paused) {
        JSONObject request = new JSONObject();
        try {
            // A resume is refused, with no request sent, when isDevicePaused reports a
            // profile-level pause status for the view model's device.
            if (!paused && viewModel.getDevice() != null && isDevicePaused(viewModel.getDevice().getDeviceId())) {
                showDeviceAssignedToPausedGroup();
                return;
            }
            showLoading();
            // The body fields are only added when the app's serial info has a serial number.
            if (app != null && app.getSerialInfo() != null && app.getSerialInfo().getSerialNumber() != null) {
                request.put("wtn", getWtn());
                request.put("device_id", mcafeeDeviceId);
                request.put("blocked", paused);
                request.put("serialNumber", app.getSerialInfo().getSerialNumber());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest("POST", "https://service.example/eam/api/McAfee/setInternetAccessForDevice.do", request.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                // Default error text, kept when the body does not parse into a response with a
                // status message.
                String error = getResources().getString(R.string.response_string_is_null_from_api) + "setInternetAccessForDevice.do";

                // The finally block shows the error dialog whenever the success branch was not
                // completed, including when it threw part way through.
                boolean processed = false;
                try {
                    Gson parser = new GsonBuilder().create();
                    ModemInfoResponse response = null;
                    try {
                        response = parser.fromJson(result, ModemInfoResponse.class);
                    } catch (Exception e) {
                        error = e.getMessage();
                    }

                    // Success needs a "success" result, cached modem info to update and device
                    // list data in the response.
                    if (response != null && response.getStatus() != null && response.getStatus().getResult() != null &&
                            response.getStatus().getResult().equals("success") && app.getModemInfo() != null && response.getDeviceListData() != null) {
                        processed = true;
                        // Swaps the cached device list for the returned one, so the following
                        // loadDeviceData reads the server's state.
                        app.getModemInfo().setDeviceListData(response.getDeviceListData());
                        app.setModemInfoLoaded(false);
                        // Also marks the matching entry in the cached profile response, so
                        // isGroupPaused and the profile data agree with the new state.
                        updateNetworkPausedState(mcafeeDeviceId, paused);
                        loadDeviceData();
                        showSetInternetAccessSuccess(paused);
                    } else {
                        // A non-empty server message replaces the default error text.
                        if (response != null && response.getStatus() != null && !TextUtils.isEmpty(response.getStatus().getMessage())) {
                            error = response.getStatus().getMessage();
                        }
                    }
                } catch (Exception e) {
                    error = e.getMessage();
                } finally {
                    if (!processed) {
                        showSetInternetAccessError(paused, error);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                showSetInternetAccessError(paused, errorMessage);
            }

        });
    }

    /**
     * Toggle path used when updateDeviceFlag is false. It names the device by the view model
     * device's id and expects a profile-shaped response.
     */
    private void setInternetAccessForDevice(boolean paused) {
        JSONObject request = new JSONObject();
        try {
            if (viewModel.getDevice() != null && viewModel.getDevice().getDeviceId() != null) {
                // A resume is refused when the cached profile response puts this device in a group
                // whose paused flag is set.
                if (!paused && isGroupPaused(viewModel.getDevice().getDeviceId())) {
                    showDeviceAssignedToPausedGroup();
                    return;
                }
                request.put("wtn", getWtn());
                request.put("device_id", viewModel.getDevice().getDeviceId());
                request.put("blocked", paused);
                // The loading overlay is only shown when a device id was available to build the
                // request.
                showLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendRequest("POST", "https://service.example/eam/api/McAfee/setInternetAccessForDevice.do", request.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                String error = getResources().getString(R.string.response_string_is_null_from_api) + "setInternetAccessForDevice.do";

                boolean processed = false;
                try {
                    Gson parser = new GsonBuilder().create();
                    AddProfileResponse response = null;
                    try {
                        response = parser.fromJson(result, AddProfileResponse.class);
                    } catch (Exception e) {
                        error = e.getMessage();
                    }

                    // Success only needs a "success" result here; there is no device list to
                    // check.
                    if (response != null && response.getStatus() != null && response.getStatus().getResult().equals("success")) {
                        processed = true;
                        // The whole response becomes the cached profile response that
                        // isGroupPaused and updateNetworkPausedState search.
                        app.setProfileResponse(response);
                        // Mirrors the new state into the cached modem device list by setting
                        // paused and a pauseStatus of "devicePaused" or "none".
                        updateDevicePausedState(viewModel.getDevice().getDeviceId(), paused);
                        loadDeviceData();
                        showSetInternetAccessSuccess(paused);

                    } else {
                        if (response != null && response.getStatus() != null && !TextUtils.isEmpty(response.getStatus().getMessage())) {
                            error = response.getStatus().getMessage();
                        }
                    }
                } catch (Exception e) {
                    error = e.getMessage();
                } finally {
                    if (!processed) {
                        showSetInternetAccessError(paused, error);
                    }
                }

            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                showSetInternetAccessError(paused, errorMessage);
            }

        });
    }

    /**
     * Any value emitted by the view model's back event, true or false, tracks the tap, sets
     * RESULT_OK and finishes. The observer is bound to this activity's lifecycle.
     */
    private void observePauseStatus() {

        viewModel.getBackEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                app.trackAction("my_products|internet|connected_devices|device_details|icon|back");
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Fetches fresh modem info. Without a wtn no request is made; the spinner is stopped and the
     * modem-info error dialog is shown with the reason "no_wtn".
     */
    private void fetchModemInfo() {

        String wtn = getWtn();
        if (!TextUtils.isEmpty(wtn)) {
            JSONObject request = new JSONObject();

            try {
                request.put("wtn", wtn);

                // The SSID is only sent when the cached Wi-Fi info is enabled and has one.
                if (app.getWifiInfo() != null && app.getWifiInfo().isEnabled() && app.getWifiInfo().getSsid() != null) {
                    request.put("ssidName", app.getWifiInfo().getSsid());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showLoading();
            sendRequest("POST", getModemInfoUrl(), request.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    hideLoading();
                    boolean processed = false;
                    try {
                        // Quick substring test before parsing. A body without "success" anywhere
                        // skips parsing and goes to handleModemInfoError.
                        if (result.contains("success")) {
                            ModemInfoResponse response = new Gson().fromJson(result, ModemInfoResponse.class);
                            // A non-empty device info list is required because loadDeviceData
                            // reads its entry at index 0.
                            if (response != null && response.getStatus() != null && response.getStatus().getResult() != null &&
                                    response.getStatus().getResult().equals("success") && response.getDeviceInfoList() != null && response.getDeviceInfoList().size() > 0) {
                                // The cache is replaced before handleDeviceList so that
                                // loadIntentExtras and then loadDeviceData read the new data.
                                app.setModemInfo(response);

                                if (!handleDeviceList(response.getDeviceListData())) {
                                    loadIntentExtras();
                                }
                                // Counts as processed even when handleDeviceList showed a
                                // device-list dialog, so the modem-info error is not added on top.
                                processed = true;
                                // The network-name check still runs when handleDeviceList has
                                // already shown a dialog.
                                if (isNetworkListEmpty(response)) {
                                    showErrorDialog("unableToRetrieveNetworks", "");
                                }
                            }
                        }
                    } catch (Exception ex) {
                        logger.log(ex.getMessage());
                    } finally {
                        // Runs on every outcome, so the swipe spinner never stays on after a
                        // response.
                        binding.swipeRefreshLayout.setRefreshing(false);
                        if (!processed) {
                            handleModemInfoError(result);
                        }
                    }

                }

                @Override
                public void onError(String errorMessage) {
                    hideLoading();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    showErrorDialog("unableToRetrieveModemInfo", errorMessage);
                }

            });
        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
            showErrorDialog("unableToRetrieveModemInfo", "no_wtn");
        }
    }

    /**
     * Rebuilds the rows from the cache. When any part of the cached data is missing it does
     * nothing. An empty device info list makes get(0) throw, which is caught and logged.
     */
    private void loadDeviceData() {

        try {
            if (app != null && app.getModemInfo() != null &&
                    app.getModemInfo().getDeviceListData() != null && app.getModemInfo().getDeviceListData().getDevices() != null &&
                    app.getModemInfo().getDeviceInfoList() != null) {
                ModemInfoResponse modemInfoResponse = app.getModemInfo();
                deviceInfo = modemInfoResponse.getDeviceInfoList().get(0);
                // May be null when macAddress is not a key, and the view model then receives null.
                selectedDevice = modemInfoResponse.getDeviceListData().getDevices().get(macAddress);
                viewModel.setSelectedDevice(selectedDevice);
                setupDeviceAdapter();
            }
        } catch (Exception ex) {
            logger.log(getResources().getString(R.string.error_while_reading_data) + ex.getMessage());
        }
    }

    /**
     * The swipe spinner is stopped at once because fetchModemInfo shows its own loading overlay.
     */
    private void setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                app.trackAction("my_products|internet|connected_devices|device_details|gesture|refresh");
                binding.swipeRefreshLayout.setRefreshing(false);

                fetchModemInfo();
            }

        });
    }


    private void setupLayoutManager() {
        LinearLayoutManager managerVertical = new LinearLayoutManager(this);
        binding.detailsList.setLayoutManager(managerVertical);
    }

    /**
     * Maps a string key to a dialog; an unknown key shows nothing. For example,
     * "unableToRetrieveModemInfo" with an empty error tracks "unable_to_communicate_with_modem".
     * The modem-info, networks, devices and empty-list cases all flag a refresh and return to the
     * products screen, chosen by isSimplePayUser.
     */
    private void showErrorDialog(String callFrom, String error) {
        // Default explanation; the three retrieval cases replace it with their own text.
        String whyDialogMessage = getResources().getString(R.string.why_is_this_happening);

        switch (callFrom) {
            case "unableToRetrieveModemInfo":
                String modemInfoError = TextUtils.isEmpty(error) ? "unable_to_communicate_with_modem" : error;
                whyDialogMessage = getResources().getString(R.string.check_to_see_if_the_modem_powered_on);
                app.trackError("my_products|internet|connected_devices_details|error|modem_info:[" + modemInfoError);
                showDialog(getResources().getString(R.string.unable_to_communicate_with_the_modem), whyDialogMessage, "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.setNeedsRefresh(true);
                        if (app.isSimplePayUser()) {
                            Intent intent = new Intent(MPConnectedDeviceDetails.this, SimplePayProductsActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MPConnectedDeviceDetails.this, MyProductsActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                });
                break;
            case "unableToRetrieveNetworks":
                String unableToRetrieverError = TextUtils.isEmpty(error) ? "unable_to_retrieve_network_names_on_the_modem" : error;
                whyDialogMessage = getResources().getString(R.string.try_reloading_the_screen);
                app.trackError("my_products|internet|connected_devices_details|error|modem_info:[" + unableToRetrieverError);
                showDialog(getResources().getString(R.string.unable_to_retrieve_networks), whyDialogMessage, "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.setNeedsRefresh(true);
                        if (app.isSimplePayUser()) {
                            Intent intent = new Intent(MPConnectedDeviceDetails.this, SimplePayProductsActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MPConnectedDeviceDetails.this, MyProductsActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                });
                break;
            case "unableToRetrieveDevices":
                String unabletoretrieveError = TextUtils.isEmpty(error) ? "unable_to_retrieve_devices_on_the_modem" : error;
                whyDialogMessage = getResources().getString(R.string.try_reloading_the_screen);
                app.trackError("my_products|internet|connected_devices_details|error|modem_info:[" + unabletoretrieveError);
                showDialog(getResources().getString(R.string.unable_to_retrieve_devices), whyDialogMessage, "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.setNeedsRefresh(true);
                        if (app.isSimplePayUser()) {
                            Intent intent = new Intent(MPConnectedDeviceDetails.this, SimplePayProductsActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MPConnectedDeviceDetails.this, MyProductsActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                });
                break;
            case "errorCurrentDeviceNotFound":
                // Only this case skips error tracking and the refresh flag, and simply closes the
                // screen on confirm.
                showDialog(getResources().getString(R.string.device_not_found), getResources().getString(R.string.this_device_cannot_be_found), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case "errorDeviceListEmpty":
                String networkNotFound = TextUtils.isEmpty(error) ? "no_connected_devices" : error;
                app.trackError("my_products|internet|connected_devices_details|error|modem_info:[" + networkNotFound);
                // Reuses the not-found title and text, but also tracks the error and returns to
                // the products screen.
                showDialog(getResources().getString(R.string.device_not_found), getResources().getString(R.string.this_device_cannot_be_found), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.setNeedsRefresh(true);
                        if (app.isSimplePayUser()) {
                            Intent intent = new Intent(MPConnectedDeviceDetails.this, SimplePayProductsActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MPConnectedDeviceDetails.this, MyProductsActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Marks the first cached modem device whose id matches, ignoring case, and stops there.
     * Missing data or an exception leaves the cache unchanged without reporting it.
     */
    private void updateDevicePausedState(String mcafeeDeviceId, boolean paused) {
        try {
            ModemInfoResponse modemInfoResponse = app.getModemInfo();
            if (modemInfoResponse != null && modemInfoResponse.getDeviceListData() != null &&
                    modemInfoResponse.getDeviceListData().getDevices() != null) {
                Map<String, ConnectedDevice> devices = modemInfoResponse.getDeviceListData().getDevices();
                for (Map.Entry<String, ConnectedDevice> publicSubnet : devices.entrySet()) {
                    if (publicSubnet != null && publicSubnet.getKey() != null && devices.get(publicSubnet.getKey()) != null) {
                        if (devices.get(publicSubnet.getKey()) != null && devices.get(publicSubnet.getKey()).getDeviceId() != null &&
                                devices.get(publicSubnet.getKey()).getDeviceId().equalsIgnoreCase(mcafeeDeviceId)) {
                            ConnectedDevice device = devices.get(publicSubnet.getKey());
                            device.setPaused(paused);
                            if (paused) {
                                device.setPauseStatus("devicePaused");
                            } else {
                                device.setPauseStatus("none");
                            }
                            return;
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Searches the device groups in order and checks the unassigned devices only when no group
     * holds the id. Only the first matching entry is marked.
     */
    private void updateNetworkPausedState(String mcafeeDeviceId, boolean paused) {
        try {
            AddProfileResponse addProfileResponse = app.getProfileResponse();
            if (addProfileResponse != null && addProfileResponse.getData() != null &&
                    addProfileResponse.getData().getDeviceGroups() != null) {
                boolean found = false;
                for (DeviceGroup group : addProfileResponse.getData().getDeviceGroups()) {
                    if (group == null || group.getDevices() == null) {
                        continue;
                    }

                    for (DeviceEntry device : group.getDevices()) {
                        if (device != null && device.getMcafeeId() != null && device.getMcafeeId().equalsIgnoreCase(mcafeeDeviceId)) {
                            device.setPaused(paused);
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }

                if (!found) {
                    if (addProfileResponse.getData().getUnassignedDevices() != null) {
                        for (DeviceEntry unassignedDevice : addProfileResponse.getData().getUnassignedDevices()) {
                            if (unassignedDevice != null && unassignedDevice.getMcafeeId() != null && unassignedDevice.getMcafeeId().equalsIgnoreCase(mcafeeDeviceId)) {
                                unassignedDevice.setPaused(paused);
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * A new adapter is created on each call, so the rows always reflect the view model's current
     * device and deviceInfo.
     */
    private void setupDeviceAdapter() {
        adapter = new ConnectedDevicesAdapter(this, viewModel.getDevice(), deviceInfo);
        binding.detailsList.setAdapter(adapter);
    }

    @Override
    public void onDismissed(String string) {

    }

    // Returns true when an error dialog was shown
    private boolean handleDeviceList(DeviceListData deviceList) {
        // Starts true, so a null list or an unexpected error code returns true after its dialog.
        boolean errorShown = true;
        // No error code or 1000 means the device list was fetched
        if (deviceList != null && (deviceList.getErrorCode() == null || deviceList.getErrorCode() == 1000)) {
            boolean deviceListEmpty = false;

            // An empty map shows the empty-list dialog. The check below is then false, so
            // errorShown becomes deviceListEmpty, which is true.
            if (deviceList.getDevices() == null || deviceList.getDevices().isEmpty()) {
                deviceListEmpty = true;
                showErrorDialog("errorDeviceListEmpty", "");
            }


            // A non-empty map without macAddress shows the not-found dialog and returns true; a
            // map that contains it returns false.
            if (deviceList.getDevices() != null && !deviceList.getDevices().isEmpty() && !containsCurrentDevice(deviceList)) {
                showErrorDialog("errorCurrentDeviceNotFound", "");
            } else {
                errorShown = deviceListEmpty;
            }

        } else {
            showErrorDialog("unableToRetrieveDevices", getResources().getString(R.string.device_list_null_error_code_not_1000));
        }
        return errorShown;
    }

    /**
     * Redraws the rows from unchanged model data before reporting, then shows the pause or resume
     * failure text formatted with the device name.
     */
    private void showSetInternetAccessError(boolean paused, String error) {
        refreshAdapter();
        app.trackError("my_products|internet|connected_devices|device_details:[" + error);
        if (paused) {
            showMessageDialog(String.format(getResources().getString(R.string.we_are_unable_to_pause), viewModel.getDevice().getName()), false);
        } else {
            showMessageDialog(String.format(getResources().getString(R.string.we_are_unable_to_resume), viewModel.getDevice().getName()), false);
        }
    }


    /**
     * Redraws the rows so the refused toggle shows the model's state again.
     */
    private void showDeviceAssignedToPausedGroup() {

        app.trackScreen("my_products|internet|connected_devices|device_details|dialog|device_assigned_to_paused_group");
        String message = getResources().getString(R.string.the_group_this_device_is_assigned);
        refreshAdapter();
        showDialog("", message, getString(R.string.ok),
                true, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.trackAction("my_products|internet|connected_devices|device_details|dialog|device_assigned_to_paused_group|button|ok");
                    }
                });
    }

    /**
     * The message is the device name followed by the paused or active suffix string.
     */
    private void showSetInternetAccessSuccess(boolean paused) {
        if (paused) {
            showDialog("", viewModel.getDevice().getName() + getResources().getString(R.string.device_is_paused), "ok", false, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    app.trackAction("my_products|internet|connected_devices|device_details|success|link|ok");
                }
            });
        } else {
            showDialog("", viewModel.getDevice().getName() + getResources().getString(R.string.device_is_active), "ok", false, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    app.trackAction("my_products|internet|connected_devices|device_details|success|link|ok");
                }
            });
        }
    }

    /**
     * Extras are read only while macAddress is null, so later calls from onResume or
     * fetchModemInfo only reload. Missing extras return early without loading.
     */
    private void loadIntentExtras() {
        if (macAddress == null) {
            if (getIntent().getExtras() == null) {
                return;
            }

            macAddress = getIntent().getExtras().getString("MacAddress");
            this.updateDeviceFlag = getIntent().getBooleanExtra("Update_Device_Flag", false);
            this.mcafeeDeviceId = getIntent().getStringExtra("McafeeDeviceIdFromConnectedDevice");
        }

        loadDeviceData();
    }


    /**
     * If parsing throws, the empty response built here is kept, so errorMsg stays empty.
     * showErrorDialog then substitutes its default tracking text.
     */
    private void handleModemInfoError(String result) {
        ModemInfoResponse response = new ModemInfoResponse();
        try {
            response = new Gson().fromJson(result, ModemInfoResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String errorMsg = "";
        if (response != null && response.getStatus() != null && response.getStatus().getMessage() != null) {
            errorMsg = response.getStatus().getMessage();
        }
        showErrorDialog("unableToRetrieveModemInfo", errorMsg);

    }

    /**
     * The caller must ensure the devices map is non-null; handleDeviceList checks this first.
     */
    private boolean containsCurrentDevice(DeviceListData deviceListData) {
        return deviceListData.getDevices().containsKey(macAddress);
    }

    /**
     * False when the network name is "Unknown" or "Ethernet", ignoring case. The caller has
     * already checked that the name is non-null.
     */
    private boolean hasValidNetworkName() {
        return !viewModel.getDevice().getNetworkName().toLowerCase().equalsIgnoreCase("Unknown")
                && !viewModel.getDevice().getNetworkName().toLowerCase().equalsIgnoreCase("Ethernet");
    }

    /**
     * True only when a cached device with a matching id has a pauseStatus of "allProfilesPaused"
     * or "deviceProfilePaused". No match, missing data or an exception gives false.
     */
    private boolean isDevicePaused(String deviceId) {
        try {
            ModemInfoResponse modemInfoResponse = app.getModemInfo();
            if (modemInfoResponse != null && modemInfoResponse.getDeviceListData() != null &&
                    modemInfoResponse.getDeviceListData().getDevices() != null) {
                Map<String, ConnectedDevice> devices = modemInfoResponse.getDeviceListData().getDevices();
                for (Map.Entry<String, ConnectedDevice> publicSubnet : devices.entrySet()) {
                    if (publicSubnet != null && publicSubnet.getKey() != null && devices.get(publicSubnet.getKey()) != null) {
                        if (devices.get(publicSubnet.getKey()) != null && devices.get(publicSubnet.getKey()) != null && devices.get(publicSubnet.getKey()).getDeviceId() != null &&
                                devices.get(publicSubnet.getKey()).getDeviceId().equalsIgnoreCase(deviceId)) {
                            ConnectedDevice device = devices.get(publicSubnet.getKey());
                            if (device.getPauseStatus() != null && (device.getPauseStatus().equalsIgnoreCase("allProfilesPaused") ||
                                    device.getPauseStatus().equalsIgnoreCase("deviceProfilePaused"))) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Returns the paused flag of the first group holding a matching id. Unassigned devices,
     * missing data and exceptions give false.
     */
    private boolean isGroupPaused(String deviceId) {
        try {
            AddProfileResponse addProfileResponse = app.getProfileResponse();
            if (addProfileResponse != null && addProfileResponse.getData() != null &&
                    addProfileResponse.getData().getDeviceGroups() != null) {
                for (DeviceGroup group : addProfileResponse.getData().getDeviceGroups()) {
                    if (group == null || group.getDevices() == null) {
                        continue;
                    }

                    for (DeviceEntry device : group.getDevices()) {
                        if (device != null && device.getMcafeeId() != null && device.getMcafeeId().equalsIgnoreCase(deviceId)) {
                            return group.isPaused();
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * Uses the response's network names, or the devices' network names when that list is empty.
     * For example, ["Unknown"] gives true and ["Unknown", "Home"] gives false.
     */
    private boolean isNetworkListEmpty(ModemInfoResponse response) {
        boolean errorNetwork = false;
        List<String> publicSubnetList = new ArrayList<>(response.getNetworkNames());

        if (publicSubnetList.isEmpty()) {
            collectDeviceNames(publicSubnetList, response);
        }

        if (publicSubnetList.size() == 0 || (publicSubnetList.size() == 1 && publicSubnetList.get(0).equalsIgnoreCase("Unknown"))) {
            errorNetwork = true;
        }
        return errorNetwork;
    }

    /**
     * The adapter stays null until loadDeviceData has succeeded once.
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the action codes sent from the rows. "INTERNET_ACCESS_UNCHECKED" pauses (blocked
     * true) and "INTERNET_ACCESS_CHECKED" resumes. Any other code opens the device profile screen.
     */
    @Override
    public void onItemAction(String action) {
        switch (action) {
            case "NETWORK":
                app.trackAction("my_products|internet|connected_devices|device_details|link|network");
                if (viewModel != null && viewModel.getDevice() != null && viewModel.getDevice().getNetworkName() != null) {
                    if (hasValidNetworkName()) {
                        Intent intent = new Intent(this, ValroVoNetworksDetailActivity.class);
                        // The SSID extra is built from the device's network name and SSID
                        // together.
                        intent.putExtra("bundle_key_ssid", AccountNumberUtil.buildSsid(viewModel.getDevice().getNetworkName(), viewModel.getDevice().getSsid()));
                        startActivity(intent);
                    }
                }
                break;
            case "NAME":
            case "DEVICE_TYPE":
                // Editing needs the feature enabled in the serial info and the app online;
                // otherwise the tap does nothing.
                if (app != null && app.getSerialInfo() != null && app.getSerialInfo().isMcafeeEnabled() && !app.isOffline()) {

                    if (viewModel != null && viewModel.getDevice() != null && viewModel.getDevice().getMcafeeId() != null) {
                        app.trackAction("my_products|internet|connected_devices|device_details|link|change_device_details");
                        Intent intent = new Intent(this, ValroVoDeviceNameActivity.class);
                        intent.putExtra("BUNDLE_KEY_DEVICE_NAME", viewModel.getDevice().getName());
                        intent.putExtra("BUNDLE_KEY_DEVICE_TYPE", adapter.mapDeviceType(viewModel.getDevice().getType()));
                        intent.putExtra("Update_Device_Flag", this.updateDeviceFlag);
                        intent.putExtra("McafeeDeviceId", viewModel.getDevice().getDeviceId());
                        intent.putExtra("McafeeDeviceIdFromConnectedDevice", this.mcafeeDeviceId);
                        startActivity(intent);
                    }
                }
                break;

            case "INTERNET_ACCESS_UNCHECKED":
                app.trackAction("my_products|internet|connected_devices|device_details|toggle|pause");
                if (updateDeviceFlag) {
                    setInternetAccessForSelectedDevice(true);
                } else {
                    setInternetAccessForDevice(true);
                }
                break;
            case "INTERNET_ACCESS_CHECKED":
                app.trackAction("my_products|internet|connected_devices|device_details|toggle|active");
                if (updateDeviceFlag) {
                    setInternetAccessForSelectedDevice(false);
                } else {
                    setInternetAccessForDevice(false);
                }
                break;
            default:
                // The profile screen opens only when name, RSSI and device id are all present;
                // RSSI is passed as an int.
                if (viewModel != null && viewModel.getDevice() != null && viewModel.getDevice().getName() != null &&
                        viewModel.getDevice().getRssi() != null && viewModel.getDevice().getDeviceId() != null) {
                    Intent intent = new Intent(this, ValroVo2ManageDeviceProfileActivity.class);
                    intent.putExtra("deviceName", viewModel.getDevice().getName());
                    intent.putExtra("rssiValue", viewModel.getDevice().getRssi().intValue());
                    intent.putExtra("McafeeDeviceId", viewModel.getDevice().getDeviceId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super, so the result is in place when the activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and view model are set up before loadIntentExtras, because loadDeviceData
        // calls setSelectedDevice and sets the list's adapter.
        binding = DataBindingUtil.setContentView(this, R.layout.mp_connected_device_details_layout);

        RecyclerView list = (RecyclerView) findViewById(R.id.detailsList);

        viewModel = new ViewModelProvider(this).get(DeviceDetailsViewModel.class);
        binding.setViewModel(viewModel);
        footer = (Footer) findViewById(R.id.footer);
        footer.setMyProducts(true);

        if (binding.header != null) {
            binding.header.hideTutorialIcon();
        }
        setupLayoutManager();
        loadIntentExtras();
        observePauseStatus();
        setupRefresh();

        app.trackScreen("my_products|internet|connected_devices|device_details");
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so with cached data the rows load twice on first start.
        // Without cached modem info nothing is loaded or fetched here.
        super.onResume();
        if (app.getModemInfo() != null) {
            if (!handleDeviceList(app.getModemInfo().getDeviceListData())) {
                loadIntentExtras();
            }
        }
    }

    @Override
    public void onUnableToRetrieve(String callFrom) {

        switch (callFrom) {
            case "unableToRetrieveModemInfo":
            case "unableToRetrieveDevices":
            case "unableToRetrieveNetworks":
            case "errorDeviceListEmpty":
                app.setNeedsRefresh(true);
                if (app.isSimplePayUser()) {
                    Intent intent = new Intent(this, SimplePayProductsActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, MyProductsActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case "errorCurrentDeviceNotFound":
                finish();
                break;
        }
    }

    private String getModemInfoUrl() {
        return "https://service.example/eam/api/v3/getModemInfo.do";
    }



    /** Loads the modem's devices again (after an error). */
    private void reloadDevices() {
        fetchModemInfo();
    }
}
