/*
 * Loads modem info through a POST request keyed by the account's wtn, stores it in the session,
 * and builds a grouped device list from that stored copy. fetchModemInfo checks the response in
 * layers, and every failure ends in a dialog that closes the screen. On success it calls
 * loadDevices, which zips a wireless-network pipeline running on the computation scheduler with an
 * eagerly built wired group and hands the combined list to NetworkListObserver on the main thread.
 * The fields devicesByMac, sortOrder and wanAvailable are shared with that pipeline, so
 * loadDevices sets them before it subscribes. The sort order is stored through AccountNumberUtil:
 * it is read on each load and written when the user changes the spinner.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.connecteddevices.CompositeComparator;
import com.galnodex.ctl_droid_wrap.adapter.connecteddevices.NameSortComparator;
import com.galnodex.ctl_droid_wrap.adapter.connecteddevices.NetworkGroupAdapter;
import com.galnodex.ctl_droid_wrap.adapter.valrovo.NetworkNameComparator;
import com.galnodex.ctl_droid_wrap.adapter.connecteddevices.TypeSortComparator;
import com.galnodex.ctl_droid_wrap.binding.ConnectedDevicesBinding;
import com.galnodex.ctl_droid_wrap.listeners.ActionListener;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.DeviceClickListener;
import com.galnodex.ctl_droid_wrap.model.ConnectedDevice;
import com.galnodex.ctl_droid_wrap.model.ModemInfoResponse;
import com.galnodex.ctl_droid_wrap.model.NetworkGroup;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.ConnectedDevicesViewModel;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the modem's connected devices grouped by network (one group per wireless network, plus a
 * single "Wired" group) and lets the user sort within each group by name or by type.
 */
public class ConnectedDevicesActivity extends BaseActivity implements DeviceClickListener<ConnectedDevice>, ActionListener {


    /**
     * Log tag used when handling the modem info response throws an exception.
     */
    private static final String TAG = ConnectedDevicesActivity.class.getSimpleName();

    /**
     * Assigned in setupRecyclerView. showNetworkList replaces its adapter on every load that
     * yields a list.
     */
    private RecyclerView recyclerView;
    /**
     * Set first thing in onCreate. Every later step reads its spinner, swipe refresh layout and
     * recycler view.
     */
    private ConnectedDevicesBinding binding;
    private ConnectedDevicesViewModel viewModel;
    /**
     * Keyed by MAC address and taken from the session's modem info in loadDevices. The network
     * grouping iterates it without a null check, so it must be non-null before that pipeline runs.
     */
    private Map<String, ConnectedDevice> devicesByMac = null;
    /**
     * Spinner callbacks also fire for programmatic selections such as setSelection during setup.
     * This flag is set only in onUserInteraction, so those callbacks neither save a sort order nor
     * reload.
     */
    private boolean userInteracted = false;
    /**
     * Holds either "sortByName" or "sortByType". The default is replaced by a stored value in
     * setupSortSpinner and loadDevices, and by spinner selections.
     */
    private String sortOrder = "sortByName";
    /**
     * Set once in initViews and passed to both comparators on every sort.
     */
    private boolean wanAvailable;
    private ArrayAdapter<CharSequence> sortAdapter;
    /**
     * A single instance created in initViews and reused by every loadDevices subscription,
     * including the ones after a refresh or a return from details.
     */
    private NetworkListObserver networkObserver;
    /**
     * Replaced with the session's copy on each successful fetch and on each load.
     */
    private ModemInfoResponse modemInfo;
    /**
     * A new adapter is created for each list shown. Nothing updates the old one in place.
     */
    private NetworkGroupAdapter deviceAdapter;
    /**
     * Connection type that marks a device as wired. It is compared ignoring case and keeps wired
     * devices out of the wireless network list.
     */
    private String wiredNetworkName = "Ethernet";

    /**
     * The emitted Boolean is ignored. Any emission of backClicked records the back action and
     * closes the screen.
     */
    private void observeBackButton(Boolean aBoolean) {
        session.trackAction("my_products|internet|connected_devices|icon|back");
        finish();
    }

    /**
     * The activity is the lifecycle owner, so LiveData stops delivering back clicks once it is
     * destroyed.
     */
    private void observeViewModel() {
        viewModel.backClicked.observe(this, this::observeBackButton);
    }

    /**
     * Used after a failed fetch so the inherited header and footer return to their default state.
     */
    private void resetViews() {
        resetHeader();
        resetFooter();
    }

    /**
     * With an empty wtn no request is made. The swipe spinner is stopped and the modem error
     * dialog is shown with "no_wtn" as the tracked cause.
     */
    private void fetchModemInfo() {
        String wtn = getWtn();
        if (!TextUtils.isEmpty(wtn)) {
            JSONObject body = new JSONObject();
            try {
                body.put("wtn", wtn);
                // The SSID is sent only when the session holds wifi details with a non-null SSID
                // name. Otherwise the request carries just the wtn.
                if(session.getWifiDetails()!=null && session.getWifiDetails().hasSsid() && session.getWifiDetails().getSsidName()!=null) {
                    body.put("ssidName",session.getWifiDetails().getSsidName());
                }
                // The loader is shown only after the body is built. If put throws, the request
                // below is still sent, but without the loader and with only the fields added
                // before the exception.
                showLoader();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Both callbacks stop the swipe spinner and hide the loader, so neither stays visible
            // whatever the outcome.
            callService("POST", getModemInfoUrl(), body.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    // isSuccess becomes true as soon as the status is "success", before the modem
                    // list is checked. This keeps the finally block from reporting an error for an
                    // otherwise valid response.
                    boolean isSuccess = false;
                    hideLoader();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    try {
                        // A body without the text "success" skips parsing entirely. Because
                        // isSuccess stays false, the finally block routes it to
                        // handleModemInfoError.
                        if (response.contains("success")) {
                            // This local shadows the field, which is why the field is written
                            // below through ConnectedDevicesActivity.this.
                            ModemInfoResponse modemInfo = new Gson().fromJson(response, ModemInfoResponse.class);
                            if (modemInfo != null && modemInfo.getResponseStatus() != null) {
                                if (modemInfo.getResponseStatus().getStatus() != null && modemInfo.getResponseStatus().getStatus().equals("success")) {
                                    isSuccess = true;
                                    // A successful status with a null or empty modem list leaves
                                    // the screen unchanged. isSuccess is already true, so no
                                    // dialog appears either.
                                    if (modemInfo.getModems() != null && modemInfo.getModems().size() > 0) {
                                        // Clearing these before storing the new response means a
                                        // partial failure below cannot leave the screen holding
                                        // devices from the previous fetch.
                                        devicesByMac = null;
                                        ConnectedDevicesActivity.this.modemInfo = null;
                                        // The field is then re-read from the session rather than
                                        // taken from the local, so it holds whatever the session
                                        // returns.
                                        session.setModemInfo(modemInfo);
                                        ConnectedDevicesActivity.this.modemInfo = session.getModemInfo();
                                        session.setRefreshModemInfo(false);
                                        // In effect this requires a non-null device list with a
                                        // non-empty device map. An absent or empty list falls to
                                        // the else branch with the list's message, or "deviceList
                                        // null".
                                        if (modemInfo.getDeviceList() != null && (modemInfo.getDeviceList() == null || (modemInfo.getDeviceList() != null && modemInfo.getDeviceList().getDevices() != null && !modemInfo.getDeviceList().getDevices().isEmpty()))) {
                                            // The device list must also carry code 1000 before
                                            // devices are shown. Any other code, or a missing
                                            // code, is reported as unable to retrieve devices.
                                            if (!isErrorCode1000()) {
                                                showModemError("unableToRetrieveDevices", "");
                                            }
                                            else {
                                                // loadDevices reads the session copy stored just
                                                // above, so the new devices are shown without a
                                                // second request.
                                                loadDevices();
                                            }
                                        }
                                        else {
                                            // The device list's own message becomes the tracked
                                            // cause when the list exists but has no devices.
                                            String error = modemInfo.getDeviceList() != null ? modemInfo.getDeviceList().getMessage() : "deviceList null";
                                            showModemError("unableToRetrieveDevicesList", error);
                                        }

                                    }
                                } else {
                                    // Here isSuccess stays false, so after this dialog the finally
                                    // block also calls handleModemInfoError with the same
                                    // response.
                                    showModemError("unableToRetrieveModemInfo","");
                                }
                            } else {
                                showModemError("unableToRetrieveModemInfo","");
                            }
                        }
                    } catch (Exception e) {
                        // The exception is only logged. If it is thrown before isSuccess is set,
                        // the finally block still routes the response to handleModemInfoError.
                        binding.swipeRefreshLayout.setRefreshing(false);
                        Log.e(TAG, e.getMessage());
                    } finally {
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Any response that did not report success is handled as a modem info error
                        if (!isSuccess) {
                            handleModemInfoError(response);
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    // The failure message from the service call becomes the tracked cause. An
                    // empty message falls back to the default cause.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    hideLoader();
                    resetViews();
                    showModemError("unableToRetrieveModemInfo", message);
                }
            });
        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
            showModemError("unableToRetrieveModemInfo", "no_wtn");
        }
    }

    /**
     * A null list keeps the previous adapter and rows in place. The loader is hidden either way.
     */
    private void showNetworkList(List<NetworkGroup> devices) {
        hideLoader();
        if (devices != null) {
            deviceAdapter = new NetworkGroupAdapter(this, devices);
            recyclerView.setAdapter(deviceAdapter);
        }
    }

    /**
     * The same listener serves both user and programmatic selections. Only the userInteracted
     * check below tells them apart.
     */
    private void setupSortListener() {
        binding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions match the order of R.array.connected_device_sort_types: 0 is name, 1
                // is type. Any other position leaves sortOrder unchanged.
                switch (position) {
                    case 0:
                        sortOrder = "sortByName";
                        break;
                    case 1:
                        sortOrder = "sortByType";
                        break;
                }

                if (userInteracted) {
                    // The saved value is derived from the position, not from sortOrder. Every
                    // position other than 0 saves "sortByType".
                    String sortBy = position == 0 ? "sortByName" : "sortByType";
                    AccountNumberUtil.saveSortOrder(sortBy, ConnectedDevicesActivity.this);
                    // The reload rebuilds from the session copy, so a new order takes effect
                    // without a network call.
                    loadDevices();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Every error dialog closes the activity when confirmed. Unknown error codes show nothing but
     * still hide the loader. The tracked cause is specificCause when it is non-empty, otherwise a
     * fixed default per code.
     */
    private void showModemError(final String errorCode,final String specificCause) {
        final String messageSubtitle = getResources().getString(R.string.why_is_this_happening);
        String message;
        // Each case sets track before it reports. It is null only for unknown codes, which report
        // nothing.
        String track = null;
        switch (errorCode) {
            case "unableToRetrieveModemInfo":
                message = getResources().getString(R.string.unable_to_communicate_with_the_modem);
                track = TextUtils.isEmpty(specificCause) ? "unable_to_communicate_with_modem" : specificCause;
                session.trackError("my_products|internet|connected_devices|error|modem_info:[" + track);
                showAlert(message, getResources().getString(R.string.check_to_see_if_the_modem_powered_on), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case "unableToRetrieveNetworks":

                message = getResources().getString(R.string.unable_to_retrieve_networks);
                track = TextUtils.isEmpty(specificCause) ? "unable_to_retrieve_network_names_on_the_modem" : specificCause;
                session.trackError("my_products|internet|connected_devices|error|modem_info:[" + track);
                showAlert(message, getResources().getString(R.string.try_reloading_the_screen), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case "unableToRetrieveDevices":

                message = getResources().getString(R.string.unable_to_retrieve_devices);
                track = TextUtils.isEmpty(specificCause) ? "unable_to_retrieve_devices_on_the_modem" : specificCause;
                session.trackError("my_products|internet|connected_devices|error|modem_info:[" + track);
                showAlert(message, getResources().getString(R.string.try_reloading_the_screen), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;

            case "unableToRetrieveDevicesList":

                message = getResources().getString(R.string.no_connected_devices_found);
                // For this code the dialog title reports that no devices were found. The
                // devices-list string becomes the subtitle instead of a retry hint.
                String error = getResources().getString(R.string.unable_to_retrieve_devices_list);
                track = TextUtils.isEmpty(specificCause) ? "no_connected_devices" : specificCause;
                session.trackError("my_products|internet|connected_devices|error|modem_info:[" + track);
                showAlert(message, error, "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;

        }
        // Runs after every code, including unknown ones, so an error never leaves the loader on
        // screen.
        hideLoader();
    }

    /**
     * The second comparator breaks ties of the first. For example, with sortByName two devices
     * that share a name are ordered by type. Any other sortOrder leaves the list in map iteration
     * order.
     */
    private void sortDevices(List<ConnectedDevice> connectedDeviceList, String sortOrder) {
        // Sorts the list in place. The callers pass the group's own device list, so the group
        // shows the sorted order directly.
        switch (sortOrder) {
            case "sortByName":
                Collections.sort(connectedDeviceList, new CompositeComparator(new NameSortComparator(wanAvailable), new TypeSortComparator(wanAvailable)));
                break;
            case "sortByType":
                Collections.sort(connectedDeviceList, new CompositeComparator(new TypeSortComparator(wanAvailable), new NameSortComparator(wanAvailable)));
                break;
        }
    }

    /**
     * Rebuilds the whole list from the session copy of modem info. No network call is made here.
     * Without stored modem info nothing is built and the loader shown here stays visible.
     */
    private void loadDevices() {
        // Hidden later by showNetworkList or the observer's completion. It stays up when there is
        // no stored modem info.
        showLoader();
        List<String> networks;

        modemInfo = session.getModemInfo();
        if (modemInfo != null) {
            // The copy keeps addOtherNetworks from appending to the list held by the stored modem
            // info.
            networks = modemInfo.getNetworks() != null ? new ArrayList<>(modemInfo.getNetworks()) : new ArrayList<String>();
            // The stored order is read again on every load, so a value saved from the spinner
            // applies here.
            sortOrder = AccountNumberUtil.getSortOrder(this) != null ? AccountNumberUtil.getSortOrder(this) : sortOrder;
            // Null when the response had no device list. buildWiredNetworks then returns no wired
            // group.
            devicesByMac = modemInfo.getDeviceList() != null ? modemInfo.getDeviceList().getDevices() : null;

            // Wireless groups come first, then the wired group. The combined list reaches
            // networkObserver.
            Observable.zip(
                    buildNetworkObservable(networks, sortOrder),
                    buildWiredObservable(devicesByMac, sortOrder),
                    (networkFirst, networkSecond) -> {
                        List<NetworkGroup> list = new ArrayList<>();
                        list.addAll(networkFirst);
                        list.addAll(networkSecond);
                        return list;
                    }).subscribe(networkObserver);
        }
    }

    /**
     * addOtherNetworks runs at call time on the caller's thread and appends to the copied list
     * passed in. Only the work after subscription runs on the computation scheduler.
     */
    private Observable<List<NetworkGroup>> buildNetworkObservable(List<String> networks, String sortOrder) {
        // Adds SSIDs seen on non-wired devices that the modem's network list lacks. This way every
        // such device lands in some group.
        networks = addOtherNetworks(networks);
        // Sorting runs before distinct, and distinct drops only exact duplicates. For example, a
        // list holding "A" twice gives one "A" group, while "a" and "A" give two groups.
        return Observable.fromIterable(networks)
                .sorted(new Comparator<String>() {
                    @Override
                    public int compare(String s1, String s2) {

                        return new NetworkNameComparator().compare(s1, s2);
                    }
                })
                .distinct()
                .filter(network -> network != null)
                .flatMap(new Function<String, ObservableSource<List<NetworkGroup>>>() {
                    @Override
                    public ObservableSource<List<NetworkGroup>> apply(String network) {

                        List<NetworkGroup> list = new ArrayList<>();
                        NetworkGroup group = new NetworkGroup();
                        List<ConnectedDevice> data = new ArrayList<>();

                        // A network name is matched against the name built from each device's SSID
                        // and raw connection type. A device is left out only when its SSID is
                        // "Unknown" and its type is "Ethernet". For a group with no matching
                        // devices, the else branch sets a formatted name.
                        for (ConnectedDevice device : devicesByMac.values()) {
                            // An empty network name matches no device, so its group is given the
                            // placeholder device and the name "Unknown" below.
                            if (AccountNumberUtil.isNotEmpty(network)) {
                                if (network.equalsIgnoreCase(AccountNumberUtil.buildNetworkName(device.getSsid(), device.getConnectionType()))) {
                                    if (!device.getSsid().equalsIgnoreCase("Unknown") || !"Ethernet".equalsIgnoreCase(device.getConnectionType())) {
                                        group.setNetworkName(AccountNumberUtil.buildNetworkName(device.getSsid(), AccountNumberUtil.formatConnectionType(device.getConnectionType())));
                                        data.add(device);
                                    }
                                } else {
                                    // The name is set again on every pass of the loop. The group
                                    // therefore keeps whichever name the last device in the map's
                                    // iteration order produced, matching or not.
                                    String modifiedNetworkName = AccountNumberUtil.formatNetworkName(network);
                                    group.setNetworkName(modifiedNetworkName);
                                }
                            }
                        }
                        // Only groups with real devices are sorted. The placeholder group has a
                        // single entry.
                        if (data.size() > 0) {
                            sortDevices(data, sortOrder);
                        } else {
                            if(!AccountNumberUtil.isNotEmpty(network))
                            {
                                group.setNetworkName("Unknown");
                            }
                            // A group with no devices gets one placeholder device carrying this
                            // text. onDeviceClick recognises the same text and ignores taps on it.
                            data.add(new ConnectedDevice("There are no devices on this network.", null, null));

                        }
                        // The group is emitted whether it holds matched devices or only the
                        // placeholder, so every network listed appears on screen.
                        group.setDevices(data);
                        list.add(group);
                        return Observable.just(list);
                    }
                })
                .toList()
                .toObservable()
                .flatMap(new Function<List<List<NetworkGroup>>, ObservableSource<List<NetworkGroup>>>() {
                    @Override
                    public ObservableSource<List<NetworkGroup>> apply(List<List<NetworkGroup>> list) {
                        List<NetworkGroup> categoryDevices = new ArrayList<>();

                        for (List<NetworkGroup> list1 : list
                        ) {
                            categoryDevices.addAll(list1);
                        }

                        return Observable.just(categoryDevices);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

    }

    /**
     * Collects every device whose connection type equals wiredNetworkName into one "Wired" group.
     * When none match, the list is empty rather than holding an empty group.
     */
    private List<NetworkGroup> buildWiredNetworks(Map<String, ConnectedDevice> devicesByMac, String sortOrder) {
        // Returns a list rather than a single group, so zip can append it directly after the
        // wireless groups.
        List<NetworkGroup> list = new ArrayList<>();

        if (devicesByMac != null) {
            NetworkGroup group = new NetworkGroup();
            List<ConnectedDevice> data = new ArrayList<>();
            for (ConnectedDevice device : devicesByMac.values()) {
                // The comparison ignores case, so "ETHERNET" also counts as wired. A null or empty
                // connection type never does.
                if (AccountNumberUtil.isNotEmpty(device.getConnectionType()) && device.getConnectionType().equalsIgnoreCase(wiredNetworkName)) {
                    group.setNetworkName("Wired");
                    data.add(device);
                }
            }
            if (data.size() > 0) {
                sortDevices(data, sortOrder);
                group.setDevices(data);
                list.add(group);

            }
        }

        return list;
    }

    /**
     * The wired group is computed eagerly on the calling thread and only wrapped in an Observable,
     * which emits once for zip.
     */
    private Observable<List<NetworkGroup>> buildWiredObservable(Map<String, ConnectedDevice> devicesByMac, String sortOrder) {

        List<NetworkGroup> data = buildWiredNetworks(devicesByMac, sortOrder);

        return Observable.just(data);
    }


    /**
     * Receives the single combined list from zip in loadDevices. Its callbacks run on the main
     * thread because of observeOn in the network pipeline.
     */
    class NetworkListObserver implements io.reactivex.Observer<List<NetworkGroup>> {

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
        }

        @Override
        public void onNext(List<NetworkGroup> networkGroups) {
            // No groups, or only one group named "Unknown", counts as a failure. The list is still
            // handed to the adapter, so the screen behind the dialog is filled.
            if (networkGroups == null || networkGroups.size() == 0 || (networkGroups.size() == 1 && networkGroups.get(0).getNetworkName() != null && networkGroups.get(0).getNetworkName().equalsIgnoreCase("Unknown"))) {
                showModemError("unableToRetrieveNetworks", "");
            }
            // The list is shown even after the error dialog. showModemError has already hidden the
            // loader.
            showNetworkList(networkGroups);

        }

        @Override
        public void onError(Throwable e) {
            // An error only hides the loader. No dialog is shown and the list on screen stays as
            // it was.
            hideLoader();
        }

        @Override
        public void onComplete() {
            hideLoader();
        }
    }

    /**
     * Appends to and returns the same list. For example, a non-wired device whose SSID yields a
     * name not yet present adds that name once. A second device with the same name is skipped by
     * the case-insensitive check.
     */
    private List<String> addOtherNetworks(List<String> networks) {

        if (devicesByMac != null) {
            for (ConnectedDevice device : devicesByMac.values()) {
                // A device's connection type may be null here. Devices with an empty SSID are not
                // added as networks.
                if (AccountNumberUtil.isNotEmpty(device.getSsid()) && !AccountNumberUtil.containsIgnoreCase(networks, AccountNumberUtil.buildNetworkName(device.getSsid(), device.getConnectionType())) && !wiredNetworkName.equalsIgnoreCase(device.getConnectionType())) {
                    networks.add(AccountNumberUtil.buildNetworkName(device.getSsid(), device.getConnectionType()));
                }

            }
        }

        return networks;
    }

    /**
     * Shows the server's status message as the tracked cause when the body parses and carries one.
     * Otherwise the default cause is used. A parse exception keeps the empty response created
     * above.
     */
    private void handleModemInfoError(String result) {
        // Starts with an empty response so the null-safe checks below work even if parsing throws.
        ModemInfoResponse modemInfo = new ModemInfoResponse();
        try {
            // Gson can return null, for instance for an empty body. The null check below covers
            // that case.
            modemInfo = new Gson().fromJson(result, ModemInfoResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String chatWithCallbackError = "";
        if (modemInfo != null && modemInfo.getResponseStatus() != null && modemInfo.getResponseStatus().getMessage() != null) {
            chatWithCallbackError = modemInfo.getResponseStatus().getMessage();
        }
            // The server's message, when present, becomes the tracked cause. Otherwise the default
            // modem cause is used, and confirming the dialog closes the screen.
            showModemError("unableToRetrieveModemInfo",chatWithCallbackError);
        resetViews();
    }

    /**
     * Runs once from onCreate after the spinner exists. It attaches listeners and then shows
     * devices from the session without fetching.
     */
    private void initViews() {

        // Read once at start. Both sort comparators receive this value on every sort.
        wanAvailable = session.getWanStatus() != null && session.getWanStatus().isAvailable();
        // Created before loadDevices below, which subscribes this instance.
        networkObserver = new NetworkListObserver();
        setupSortListener();
        observeViewModel();
        // A swipe starts a fresh fetch from the modem service rather than a rebuild from the
        // session.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshDevices);
        loadDevices();
    }

    /**
     * Called at creation and again after returning from details with an OK result, so the spinner
     * shows the stored order each time.
     */
    private void setupSortSpinner() {
        sortAdapter = ArrayAdapter.createFromResource(this,
                R.array.connected_device_sort_types, R.layout.spinner_layout);
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.sortSpinner.setAdapter(sortAdapter);
        // A stored order overrides the default "sortByName". Any value other than sortByName
        // selects the type position.
        if (AccountNumberUtil.getSortOrder(this) != null) {
            sortOrder = AccountNumberUtil.getSortOrder(this);
        }
        binding.sortSpinner.setSelection(sortOrder.equalsIgnoreCase("sortByName")?0:1);
    }

    /**
     * Also calls setupSortSpinner, so the adapter and selection exist before initViews attaches
     * the listener.
     */
    private void setupRecyclerView() {
        setupSortSpinner();
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // The footer is found by id rather than through the binding and is marked for the products
        // section.
        Footer footer = findViewById(R.id.footer);
        footer.setMyProducts(true);
        session.trackState("my_products|internet|connected_devices");
    }


    /**
     * Reads the session copy, not the response being handled. fetchModemInfo stores the new
     * response before calling this. Any missing link in the chain returns false.
     */
    private boolean isErrorCode1000() {
        if(session.getModemInfo()!=null && session.getModemInfo().getDeviceList()!=null && session.getModemInfo().getDeviceList().getCode()!=null) {
            // The code is compared through its string form, so both a numeric 1000 and the text
            // "1000" match.
            return "1000".equals(String.valueOf(session.getModemInfo().getDeviceList().getCode()));
        }
        return false;
    }
    /**
     * Registered in initViews as the swipe refresh listener.
     */
    private void refreshDevices() {
        // Stops the swipe spinner at once. Progress is then shown by the loader from
        // fetchModemInfo.
        binding.swipeRefreshLayout.setRefreshing(false);
        session.trackAction("my_products|internet|connected_devices|gesture|refresh");
        fetchModemInfo();
    }

    /**
     * Opens the details screen for a real device. The request code links the result back to
     * onActivityResult.
     */
    @Override
    public void onDeviceClick(ConnectedDevice device) {
        // Placeholder entries must not open details. The host name may be null.
        if (!device.getName().equals("There are no devices on this network.") && !"There are no devices on this network.".equalsIgnoreCase(device.getHostName())) {
            session.trackAction("my_products|internet|connected_devices|link|device");
            Intent i = new Intent(this, MPConnectedDeviceDetails.class);
            // The extras pass the selected device's MAC address, an update flag and the device id
            // to the details screen.
            i.putExtra("MacAddress", device.getMacAddress());
            i.putExtra("Update_Device_Flag", true);
            i.putExtra("McafeeDeviceIdFromConnectedDevice", device.getMcafeeDeviceId());
            startActivityForResult(i, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the details screen started in onDeviceClick. After an OK result,
        // devices are rebuilt from the session and the spinner is reset to the stored sort order.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                loadDevices();
                // Re-applies the stored sort order to the spinner in case it changed while details
                // were open.
                setupSortSpinner();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ConnectedDevicesBinding) DataBindingUtil.setContentView(this, R.layout.activity_connected_devices);
        // init runs before binding so the layout observes an initialised view model.
        viewModel = new ViewModelProvider(this).get(ConnectedDevicesViewModel.class);
        viewModel.init();
        binding.setViewModel(viewModel);

        Header header = binding.header;
        // The header is set up only when the layout provides one.
        if (header != null) {
            header.setUp();
        }

        // Must run before initViews: the spinner is created and its adapter set before the
        // listener is attached and devices are first loaded.
        setupRecyclerView();
        initViews();

    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        userInteracted = true;
    }


    /**
     * Required by ActionListener. A dismissed dialog takes no action here.
     */
    @Override
    public void onDismissed(String errorCode) {

    }

    /**
     * Closes the screen when any of the four retrieve codes is reported through the listener.
     */
    @Override
    public void onUnableToRetrieve(String s) {
        // Every known code closes the screen. Other values are ignored.
        switch (s) {
            case "unableToRetrieveModemInfo":
                finish();
                break;
            case "unableToRetrieveDevices":
                finish();
                break;
            case "unableToRetrieveNetworks":
                finish();
                break;
            case "unableToRetrieveDevicesList":
                finish();
                break;
        }

    }
    /**
     * Returns the fixed endpoint that fetchModemInfo posts the wtn and optional SSID to.
     */
    private String getModemInfoUrl() {
        return "https://api.example/eam/api/v3/getModemInfo.do";
    }
}
