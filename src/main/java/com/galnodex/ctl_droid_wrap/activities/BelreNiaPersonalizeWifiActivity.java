/*
 * Shows a form for changing the home Wi-Fi name, the optional second (5 GHz) network name, the
 * password and the security type, prefilled from the account Wi-Fi data held by tracker. Clicks
 * arrive through view-model LiveData observers. A save with changes goes to submitPersonalizeWifi,
 * whose RxJava callback copies the form back into the shared Wi-Fi data and schedules a connection
 * retry and a later status check. Connection attempts use network suggestions or the legacy
 * WifiConfiguration path. Boolean flags shared by handler runnables, the broadcast receiver and
 * onResume decide which check runs, and settled outcomes are reported through navigateToNiceWork,
 * which finishes this screen and opens the next one.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.spinner.DeviceTypeAdapter;
import com.galnodex.ctl_droid_wrap.binding.SelfHelpPersonalizeWifiBinding;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.model.AccountData;
import com.galnodex.ctl_droid_wrap.model.AccountInfo2;
import com.galnodex.ctl_droid_wrap.model.HelpLinkInfo;
import com.galnodex.ctl_droid_wrap.model.PersonalizeResponse;
import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.api.ApiService;
import com.galnodex.ctl_droid_wrap.utils.CommonUtils;
import com.galnodex.ctl_droid_wrap.viewmodel.PersonalizeWifiViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity with the workflow for Belrenia Personalize Wifi Screen
 */
public class BelreNiaPersonalizeWifiActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener {

    /**
     * Endpoint for the save POST; it also serves as the API name in the request and response log
     * lines.
     */
    private static final String PERSONALIZE_WIFI_URL = "https://api.example/eam/loginTrouble/api/personalizeWifi.do";

    private SelfHelpPersonalizeWifiBinding binding;
    private PersonalizeWifiViewModel viewModel;
    /**
     * Used only for the request and response log lines of the save call, separate from the
     * screen's own logger.
     */
    private final Logger okHttpLogger = Logger.getLogger("OkHttp");
    private final Logger logger = Logger.getLogger(BelreNiaPersonalizeWifiActivity.class.getSimpleName());
    private ApiService apiService;
    /**
     * Account Wi-Fi data from tracker: entry 0 of the SSID list is the primary network and entry
     * 1, when hasSecondNetwork holds, the second network.
     */
    private AccountData wifiInfo;
    private AccountInfo2 encryptionModes;
    /**
     * Holds the first network's current encryption type, not a network name; it orders the spinner
     * and detects a security type change on save.
     */
    private String currentSsid;
    private DeviceTypeAdapter spinnerAdapter;
    /**
     * False until the spinner's first selection callback, which the spinner delivers for its
     * initial selection, so that automatic pick is not tracked as a user action.
     */
    private boolean spinnerInitialized;

    /**
     * Set when suggestions are built and on a successful save; together with connectionAttempted
     * and a false connectionJudged it gates the checks from onResume and scheduleFinalCheck.
     */
    private boolean suggestionsAdded = false;
    /**
     * Becomes true once any path settles the result, so later resume and final-delay checks stop
     * running.
     */
    private boolean connectionJudged = false;
    /**
     * Set by onConnectionFailure; it makes checkConnectionStatus skip both its success branch and
     * its first retry condition.
     */
    private boolean connectionFailedWait = false;
    private Runnable connectCheckTask;
    /**
     * Network name of the latest connectToNetwork call, compared case-insensitively with the
     * connected SSID.
     */
    private String targetSsid = "";
    private Runnable retryTask;
    /**
     * checkConnectionStatus allows one extra attempt: at 0 it increments and reconnects, and at 1
     * it takes the failure path.
     */
    private int retryCount = 0;
    /**
     * Built with the looper of the thread constructing the activity, so every delayed check and
     * retry runs on that thread; onDestroy removes them.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * At most one suggestion receiver is kept registered; connectWithSuggestions replaces any
     * earlier one.
     */
    private BroadcastReceiver suggestionReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterSuggestionReceiver();

        try {
            // Pending checks and retries are removed so they cannot open the next screen after
            // this one is destroyed; only the tasks the fields hold at this moment are removed.
            handler.removeCallbacks(connectCheckTask);
            handler.removeCallbacks(retryTask);
        } catch (Exception ex) {
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * ignored; the field is then cleared so a repeat call does nothing.
     */
    private void unregisterSuggestionReceiver() {
        if (suggestionReceiver != null) {
            try {
                getApplicationContext().unregisterReceiver(suggestionReceiver);
            } catch (IllegalArgumentException ex) {
            }
            suggestionReceiver = null;
        }
    }

    /**
     * Set only when the server reports success; onResume checks the connection only after that.
     */
    private boolean submitSucceeded = false;
    /**
     * True once an attempt has been handed to the system, and cleared just before a re-attempt so
     * the checks wait for the new one.
     */
    private boolean connectionAttempted = false;
    private boolean authRetryPending = false;
    /**
     * Marks a check started from onResume or the 90 s delay: it blocks the wrong-network retry,
     * and in the fallback branch it schedules the delayed judgement once.
     */
    private boolean finalCheckPending = false;

    /**
     * Re-checks the connection state when the screen comes back after a successful submit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tracker.trackState("myctl|preauth|self_install|personalize_wifi|form");
        // Covers a return to this screen, for example from a system Wi-Fi prompt, while a started
        // attempt still has no result.
        if (submitSucceeded) {
            if (suggestionsAdded && !connectionJudged && connectionAttempted) {
                finalCheckPending = true;
                checkConnectionStatus();

            }
        }
    }

    private void retryConnect() {
        // Reads entry 0 of the SSID list, so wifiInfo must hold data with at least one network.
        connectToNetwork(wifiInfo.getData().getSsidList().get(0).getSsidName(), wifiInfo.getData().getSsidList().get(0).getPassword());
    }

    /**
     * Moves the current type to the front so position 0, the spinner's initial selection, is the
     * existing value. With names ["A","B","C"] and current "B" the list becomes ["B","A","C"]. The
     * list passed in is reordered in place, so the caller's list changes too.
     */
    private void setupSecurityTypeSpinner(ArrayList<String> names, String currentName) {
        if (CommonUtils.isNotEmpty(currentName)) {
            int index = names.indexOf(currentName);
            if (index != -1) {
                names.remove(index);
                names.add(0, currentName);
            }
        }
        Spinner spinner = binding.spinnerSecurityType;
        spinnerAdapter = new DeviceTypeAdapter(this, names);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the reordered list captured here, so the chosen name is written
                // straight into the form data.
                viewModel.getFormData().setSecurityType(names.get(position));
                if (spinnerInitialized) {
                    tracker.trackAction("myctl|preauth|self_install|personalize_wifi|form|security_type|menu|" + names.get(position).toLowerCase());
                }
                spinnerInitialized = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The second network name follows the typed name with "_5G" appended, so "Home" gives
     * "Home_5G"; an empty name clears it.
     */
    private void updateSsid5Ghz(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            viewModel.getFormData().setSsid5GhzName("");
        } else {
            viewModel.getFormData().setSsid5GhzName(ssid + "_5G");
        }


    }

    private void populateFromWifiInfo() {
        // A non-null SSID list must have at least one entry, since entry 0 is read
        // unconditionally. The original values recorded here are what the save click compares
        // against.
        if (wifiInfo.getData() != null && wifiInfo.getData().getSsidList() != null) {
            viewModel.getFormData().setOriginalSsidName(wifiInfo.getData().getSsidList().get(0).getSsidName());
            currentSsid = wifiInfo.getData().getSsidList().get(0).getEncryptionType();
            // The network count is the list size only when the second entry is complete; otherwise
            // it is 1.
            if (hasSecondNetwork()) {
                viewModel.getFormData().setNetworkCount(wifiInfo.getData().getSsidList().size());
            } else {
                viewModel.getFormData().setNetworkCount(1);
            }
            viewModel.getFormData().setSsidName(wifiInfo.getData().getSsidList().get(0).getSsidName());
            if (hasSecondNetwork()) {
                viewModel.getFormData().setSsid5GhzName(wifiInfo.getData().getSsidList().get(1).getSsidName());
                viewModel.getFormData().setOriginalSsid5GhzName(wifiInfo.getData().getSsidList().get(1).getSsidName());
            }

            viewModel.getFormData().setPassword(wifiInfo.getData().getSsidList().get(0).getPassword());
            viewModel.getFormData().setOriginalPassword(wifiInfo.getData().getSsidList().get(0).getPassword());
        }
        // The spinner is set up only when encryption modes exist. An empty or null mode list falls
        // back to a one-item list holding the current type, and an error is tracked.
        if (encryptionModes != null) {
            if (encryptionModes.getEncryptionModes() != null && !encryptionModes.getEncryptionModes().isEmpty()) {
                setupSecurityTypeSpinner(encryptionModes.getEncryptionModes(), currentSsid);
            } else {
                ArrayList<String> defaultTypes = new ArrayList<>();
                defaultTypes.add(currentSsid);
                setupSecurityTypeSpinner(defaultTypes, currentSsid);

                tracker.trackError("myctl|preauth|self_install|personalize_wifi|form:[" + getResources().getString(R.string.encryption_modes_null_or_empty)
                        + " checkBelreNiaPostEula.do");
            }
        }
    }

    private void initView(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_self_help_personalize_wifi);
        viewModel = new ViewModelProvider(this).get(PersonalizeWifiViewModel.class);
        // init runs on a fresh start or when the view model has no form data, so a recreated
        // activity keeps the form data it already had.
        if (savedInstanceState == null || viewModel.getFormData() == null) {
            viewModel.init();
        }
        binding.setViewModel(viewModel);
        apiService = new ApiClientConfig(this).getApiService();
        spinnerInitialized = false;
        observeBackClick();
        observeCancelClick();
        observeSaveClick();
        observeSsid5GhzInfo();
        observeSecurityTypeInfo();

        // Without Wi-Fi data the form stays empty, and save shows the validation dialog because
        // its check needs wifiInfo.
        wifiInfo = tracker.getWifiData();
        encryptionModes = tracker.getEncryptionModes();
        if (wifiInfo != null) {
            populateFromWifiInfo();
        }

        // Although named for the password, the listener is attached to the network name field and
        // keeps the 5 GHz name in step.
        watchPasswordChanges();
    }

    private void observeBackClick() {
        // Back leaves without saving and reports the connection as not failed.
        viewModel.getBackClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("myctl|preauth|self_install|personalize_wifi|form|icon|back");
                navigateToNiceWork(false);
            }
        });
    }

    private void observeCancelClick() {
        viewModel.getCancelClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("myctl|preauth|self_install|personalize_wifi|form|link|cancel");
                navigateToNiceWork(false);
            }
        });
    }

    private void observeSsid5GhzInfo() {
        // The dialog tag matches the case in onSecondaryAction that tracks the "got it" tap.
        viewModel.getSsid5GhzInfoClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("myctl|preauth|self_install|personalize_wifi|form|icon|ssid_5ghz_info");

                tracker.trackPopupState("myctl|preauth|self_install|personalize_wifi|form|popup|ssid_5ghz_info");

                showDialog(getResources().getString(R.string.personalize_wifi_info_dialog_title),
                        getResources().getString(R.string.personalize_wifi_info_description), "", getResources().getString(R.string.got_it),
                        "personalizeWifiInfonoChatAndCallUsIconscontainsHtmlTags", "");
            }
        });
    }

    private void observeSaveClick() {
        viewModel.getSaveClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("myctl|preauth|self_install|personalize_wifi|form|button|save");

                if (wifiInfo != null && viewModel.getFormData().isValid()) {
                    // Despite the names, these flags are true when the value is unchanged,
                    // compared ignoring case except for the password. A change is detected by the
                    // negations below.
                    boolean networkNameChanged = (viewModel.getFormData().getSsidName().equalsIgnoreCase(viewModel.getFormData().getOriginalSsidName()));
                    // True when there was no original second name; false when an original existed
                    // but the field is now empty, which counts as a change.
                    boolean networkName2Changed;
                    if (TextUtils.isEmpty(viewModel.getFormData().getOriginalSsid5GhzName())) {
                        networkName2Changed = true;
                    } else {
                        if (!TextUtils.isEmpty(viewModel.getFormData().getSsid5GhzName())) {
                            networkName2Changed = (viewModel.getFormData().getSsid5GhzName().equalsIgnoreCase(viewModel.getFormData().getOriginalSsid5GhzName()));
                        } else {
                            networkName2Changed = false;
                        }
                    }
                    // The password is compared case-sensitively, unlike the names.
                    boolean wirelessKeyChanged = viewModel.getFormData().getPassword().equals(viewModel.getFormData().getOriginalPassword());
                    // An empty security type counts as unchanged; otherwise it is compared with
                    // currentSsid, which holds the original encryption type.
                    boolean cipherSuiteChanged = CommonUtils.isNotEmpty(viewModel.getFormData().getSecurityType())
                            ? viewModel.getFormData().getSecurityType().equalsIgnoreCase(currentSsid)
                            : true;

                    // For example, changing only the password makes wirelessKeyChanged false, so
                    // the form is submitted; with nothing changed the screen moves on without a
                    // request.
                    if (!networkNameChanged || !networkName2Changed || !wirelessKeyChanged || !cipherSuiteChanged) {
                        // If user has made any one changes, save the wiFi
                        submitPersonalizeWifi();
                    } else {
                        // If user has not made any changes, then move to self install nice work screen
                        navigateToNiceWork(false);
                    }

                } else {
                    // Reached when the form is invalid or no Wi-Fi data was loaded.
                    showDialog(getResources().getString(R.string.we_couldnt_submit_your_changes),
                            getResources().getString(R.string.personalize_wifi_validation_alert_text), "",
                            getResources().getString(R.string.ok), "personalizeWifiValidationDialognoChatAndCallUsIcons", "");
                }
            }
        });
    }

    private void observeSecurityTypeInfo() {
        viewModel.getSecurityTypeInfoClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                tracker.trackAction("myctl|preauth|self_install|personalize_wifi|form|icon|security_type_info");

                tracker.trackPopupState("myctl|preauth|self_install|personalize_wifi|form|modal|security_type_info");

                // The tooltip's confirm callback only tracks the "ok" tap.
                showTooltipDialog("", getResources().getString(R.string.security_type_tooltip_text),
                        "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                tracker.trackAction("myctl|preauth|self_install|personalize_wifi|form|modal|security_type_info|link|ok");

                            }
                        });
            }
        });
    }

    private void onConnectionFailure(boolean isConnected) {
        // The result is marked as judged here, and the 15 s delayed judgement then decides from
        // the network actually connected.
        connectionJudged = true;
        connectionFailedWait = true;
        logger.debug("=>=>Connection Failure but waiting for judgement after delay to confirm");
        scheduleConnectionCheck(true);
    }

    private void copyFormToWifiInfo() {
        // Writes into the list from tracker.getWifiData(), so screens that read tracker see the
        // new values. The second network gets the same password, but its encryption type is left
        // as it was.
        List<HelpLinkInfo> list = tracker.getWifiData().getData().getSsidList();
        list.get(0).setSsidName(viewModel.getFormData().getSsidName());
        list.get(0).setPassword(viewModel.getFormData().getPassword());
        list.get(0).setEncryptionType(viewModel.getFormData().getSecurityType());
        if (hasSecondNetwork()) {
            list.get(1).setSsidName(viewModel.getFormData().getSsid5GhzName());
            list.get(1).setPassword(viewModel.getFormData().getPassword());
        }

        // Inform dependent screens that information is ready to use
        tracker.setWifiDataUpdated(true);
    }

    private void scheduleRetry() {

        try {
            // The first connection attempt after a successful save happens here, when retryConnect
            // runs 55000 ms later; if scheduling fails, the outer catch connects at once.
            retryTask = () -> {
                retryConnect();
            };
            try {
                handler.postDelayed(retryTask, Long.parseLong("55000"));
            } catch (Exception ex) {
                ex.printStackTrace();
                handler.postDelayed(retryTask, 55000L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            connectToNetwork(wifiInfo.getData().getSsidList().get(0).getSsidName(), wifiInfo.getData().getSsidList().get(0).getPassword());
        }


    }

    private void scheduleConnectionCheck(boolean isDelay) {

        try {
            // Each call replaces connectCheckTask, so onDestroy can remove only the latest task.
            connectCheckTask = new Runnable() {
                @Override
                public void run() {
                    // A delayed call runs judgeConnectionResult after 15 s; otherwise, after 5 s,
                    // the next screen opens reporting success.
                    if (isDelay) {
                        judgeConnectionResult();
                    } else {
                        logger.debug("=>=>Connection Success");
                        navigateToNiceWork(isDelay);
                    }
                    logger.debug("ConnectedTo: " + getConnectedSsid() + "; Target: " + targetSsid);
                }
            };
            if (isDelay) {
                handler.postDelayed(connectCheckTask, 15000L);
            } else {
                handler.postDelayed(connectCheckTask, 5000L);
            }
        } catch (Exception ex) {
            navigateToNiceWork(isDelay);
        }


    }

    private void connectToNetwork(String SSID, String password) {
        // The target is recorded before either path runs so later checks compare against this
        // name.
        targetSsid = SSID;
        if (isSuggestionApiSupported()) {    // new method
            connectWithSuggestions(SSID, password);
        } else {             // old method
            connectWithWifiConfiguration(SSID, password);
        }
    }

    private void scheduleFinalCheck() {
        try {
            // Ninety seconds after a successful save, checks once more if an attempt was made and
            // no result has been reached; the flag steers checkConnectionStatus toward the delayed
            // judgement instead of another retry.
            connectCheckTask = new Runnable() {
                @Override
                public void run() {
                    logger.debug("after final delay in  personalizeWifi");
                    if (suggestionsAdded && !connectionJudged && connectionAttempted) {
                        finalCheckPending = true;
                        logger.debug("checking status after delay in  personalizeWifi");
                        checkConnectionStatus();
                    }
                }
            };
            handler.postDelayed(connectCheckTask, 90000L);
        } catch (Exception ex) {
            if (suggestionsAdded && !connectionJudged && connectionAttempted) {
                finalCheckPending = true;
                checkConnectionStatus();
            }
        }
    }


    private synchronized void checkConnectionStatus() {
        // Success needs all of: no failed wait, a supplicant state, Wi-Fi connected, the SSID
        // matching the target, and a non-zero IP address; the next screen then opens 5 s later.
        if (!connectionFailedWait && connectionInfo().getSupplicantState() != null && isWifiConnected() && getConnectedSsid().equalsIgnoreCase(targetSsid) && connectionInfo().getIpAddress() != 0) {
            connectionJudged = true;
            logger.debug("=>=>Connection Success and waiting for judgement after delay");
            scheduleConnectionCheck(false);
        } else {
            // Retries when on the target SSID but with network id -1 while connected, or when
            // connected to another network outside a final check.
            if ((!connectionFailedWait && getConnectedSsid().equalsIgnoreCase(targetSsid) && connectionInfo().getNetworkId() == -1 && isWifiConnected()) || (isWifiConnected() && !getConnectedSsid().equalsIgnoreCase(targetSsid) && !finalCheckPending)) {
                // Only one extra connection attempt is made
                if (retryCount < 1) {
                    ++retryCount;
                    if (wifiInfo != null && wifiInfo.getData() != null && wifiInfo.getData().getSsidList() != null && wifiInfo.getData().getSsidList().size() > 0) {
                        // Cleared before reconnecting; connectToNetwork sets it again once the new
                        // attempt is handed over.
                        connectionAttempted=false;
                        logger.debug("Trying to connect for second time");
                        connectToNetwork(wifiInfo.getData().getSsidList().get(0).getSsidName(), wifiInfo.getData().getSsidList().get(0).getPassword());
                    } else {
                        logger.debug("Issue in response");
                    }
                } else {
                    onConnectionFailure(false);
                    logger.debug("noSSIDFoundFromBroadcastingList");
                }
            } else if (authRetryPending && getConnectedSsid().equalsIgnoreCase(targetSsid) && connectionInfo().getNetworkId() == -1 && hasAuthError() && !finalCheckPending) {
                authRetryPending = false;
                this.wifiManager.disconnect();
                if (wifiInfo != null && wifiInfo.getData() != null && wifiInfo.getData().getSsidList() != null && wifiInfo.getData().getSsidList().size() > 0) {
                    connectionAttempted=false;
                    logger.debug("Trying to connect after auth failed and no connection there");
                    connectToNetwork(wifiInfo.getData().getSsidList().get(0).getSsidName(), wifiInfo.getData().getSsidList().get(0).getPassword());
                } else {
                    logger.debug("Issue in response");
                }
            } else {
                // Only a pending final check schedules the 15 s judgement here; otherwise this
                // branch just logs and waits for a later resume or the final delay.
                if (finalCheckPending) {
                    finalCheckPending = false;
                    scheduleConnectionCheck(true);
                }
                logger.debug("=> IpAddress: " + connectionInfo().getIpAddress());
                logger.debug("Else Case: SSID: " + connectionInfo().getSSID() + "Network Id: " + connectionInfo().getNetworkId() + " supplicantState : " + connectionInfo().getSupplicantState());
            }
        }
    }

    private void connectWithWifiConfiguration(String targetSSID, String password) {

        logger.debug("trying with SSID" + targetSSID);

        WifiConfiguration conf = new WifiConfiguration();
        // WifiConfiguration expects the SSID and pre-shared key wrapped in double quotes, so Home
        // becomes "Home".
        conf.SSID = String.format("\"%s\"", targetSSID);
        conf.preSharedKey = String.format("\"%s\"", password);

        //noinspection deprecation
        int networkId = wifiManager.addNetwork(conf);
        // Passing true asks the system to connect to the added network now.
        wifiManager.enableNetwork(networkId, true);
        connectionAttempted=true;
    }

    private void connectWithSuggestions(String SSID, String password) {
        int status;
        try {
            if (!isSuggestionApiSupported()) {
                status = 0;
            } else {
                // Two suggestions for the same SSID, one WPA2 and one WPA3, so either security
                // mode on the router can match.
                WifiNetworkSuggestion suggestion1 = new WifiNetworkSuggestion.Builder()
                        .setSsid(SSID)
                        .setWpa2Passphrase(password)
                        .setIsAppInteractionRequired(false)
                        .build();
                WifiNetworkSuggestion suggestion2 = new WifiNetworkSuggestion.Builder()
                        .setSsid(SSID)
                        .setWpa3Passphrase(password)
                        .setIsAppInteractionRequired(false)
                        .build();
                final List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
                suggestionsList.add(suggestion1);
                suggestionsList.add(suggestion2);

                // Both flags are set before the add call, so the checks treat the attempt as
                // started even if the add fails.
                suggestionsAdded = true;
                connectionAttempted=true;
                status = wifiManager.addNetworkSuggestions(suggestionsList);
            }
        } catch (Exception ex) {
            // Any exception is mapped to the internal error status, so it takes the same path as a
            // rejected suggestion.
            status = WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_INTERNAL;
        }
        if (status != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
            // A non-success status opens the next screen with true, which navigateToNiceWork
            // reports as a failed connection.
            navigateToNiceWork(true);
            logger.debug("Failure code: " + status);
        }

        // Listen for the post-connection broadcast of the suggested network.
        final IntentFilter intentFilter =
                new IntentFilter(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION);
        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Intents with another action are ignored; a null intent or action falls through
                // and counts as connected.
                if (intent != null && intent.getAction() != null
                        && !intent.getAction().equals(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)) {
                    return;
                }
                // The receiver unregisters itself, marks the result judged so pending checks stop,
                // and reports success.
                unregisterSuggestionReceiver();
                connectionJudged = true;
                navigateToNiceWork(false);
            }
        };
        // The receiver is registered on the application context. It is unregistered when it
        // fires, when a new attempt replaces it, or when the activity is destroyed.
        unregisterSuggestionReceiver();
        // The field is set before registering so unregisterSuggestionReceiver can always find the
        // active receiver.
        suggestionReceiver = broadcastReceiver;
        getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);
    }

    private void watchPasswordChanges() {
        binding.etSsidName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the derived second name tracks each keystroke.
                if (s != null && s.toString() != null) {
                    updateSsid5Ghz(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void navigateToNiceWork(boolean connectionSuccess) {
        hideProgress();
        connectionJudged = true;
        // The argument goes straight to setWifiConnectionFailed, so true reports a failed
        // connection and false a successful or skipped one.
        tracker.setWifiConnectionFailed(connectionSuccess);
        // Setting connectionJudged and finishing here also stops resume and final-delay checks
        // from acting on this attempt.
        finish();
        Intent intent = new Intent(this, BelreNiaNiceWorkActivity.class);
        startActivity(intent);
    }

    private void judgeConnectionResult() {
        logger.debug("ConnectedTo: (before) " + getConnectedSsid() + "; Target: " + targetSsid);
        // Matching the target and a readable SSID count as success.
        if (getConnectedSsid().equalsIgnoreCase(targetSsid) && !isSsidUnknown()) {
            logger.debug("=>=>judgement says Connection Success");
            navigateToNiceWork(false);
        } else {
            // Android reports "<unknown ssid>" when it will not reveal the network name. On newer
            // systems with no authentication error this is treated as success; otherwise it is a
            // failure.
            if (getConnectedSsid().equalsIgnoreCase("<unknown ssid>") && isOsAboveOreo() && !hasAuthError()) {
                logger.debug("=>=>judgement says Connection Success");
                logger.debug("=>=>judgement says OS above Oreo");
                navigateToNiceWork(false);
            } else {
                logger.debug("=>=>judgement says Connection failure");
                navigateToNiceWork(true);
            }
        }
        logger.debug("ConnectedTo: (after)" + getConnectedSsid() + "; Target: " + targetSsid);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private boolean hasSecondNetwork() {
        // Needs at least two entries with entry 1 carrying a name and a number; wifiInfo data and
        // its list must already be non-null.
        return wifiInfo.getData().getSsidList().size() > 1
                && wifiInfo.getData().getSsidList().get(1) != null
                && wifiInfo.getData().getSsidList().get(1).getSsidName() != null
                && wifiInfo.getData().getSsidList().get(1).getSsidNumber() != null;
    }

    private boolean ensureWifiEnabled() {
        // Returns whether Wi-Fi was already on. When it was off, it asks to turn it on and returns
        // false; from Android 10 that request has no effect for regular apps.
        boolean isWifiEnabled = wifiManager.isWifiEnabled();
        if (!isWifiEnabled) {
            //Added to check if the wifi is enabled and if not, auto enabling on the behalf of user.
            wifiManager.setWifiEnabled(true);
            return false;
        } else {
            return true;
        }
    }

    @SuppressLint("CheckResult")
    public void submitPersonalizeWifi() {
        // Builds {"wtn":…, "ssidParams":[{SSID, SSIDName, WirelessKey, EncryptionType}, …]}, with
        // a second entry only when hasSecondNetwork holds.
        RequestBody requestBody = null;
        Gson gson = new GsonBuilder().create();
        try {
            JSONObject mainJson = new JSONObject();
            JSONArray arrayObj = new JSONArray();
            JSONObject object1 = new JSONObject();
            JSONObject object2 = new JSONObject();

            if (wifiInfo == null) {
                // Returns before the progress indicator is shown, so no cleanup is needed.
                return;
            }

            if (wifiInfo != null
                    && wifiInfo.getData() != null
                    && wifiInfo.getData().getSsidList() != null
                    && wifiInfo.getData().getSsidList().get(0) != null) {

                // A missing SSID number for the first network defaults to "1".
                if (wifiInfo.getData().getSsidList().get(0).getSsidNumber() != null) {
                    object1.put("SSID", wifiInfo.getData().getSsidList().get(0).getSsidNumber());
                } else {
                    object1.put("SSID", "1");
                }
                if (viewModel.getFormData().getSsidName() != null) {
                    object1.put("SSIDName", viewModel.getFormData().getSsidName().trim());
                }
                object1.put("WirelessKey", viewModel.getFormData().getPassword());
                object1.put("EncryptionType", viewModel.getFormData().getSecurityType());
                arrayObj.put(object1);
                // The network the device is on now is stored before the change, for later screens.
                tracker.setPreviousSsid(getConnectedSsid());
                if (hasSecondNetwork()) {
                    if (wifiInfo.getData().getSsidList().get(1) != null && wifiInfo.getData().getSsidList().get(1).getSsidNumber() != null) {
                        object2.put("SSID", wifiInfo.getData().getSsidList().get(1).getSsidNumber());
                    }
                    if (viewModel.getFormData().getSsid5GhzName() != null) {
                        object2.put("SSIDName",viewModel.getFormData().getSsid5GhzName().trim());
                    }


                    object2.put("WirelessKey", viewModel.getFormData().getPassword());
                    object2.put("EncryptionType", viewModel.getFormData().getSecurityType());
                    arrayObj.put(object2);
                }
            }

            if (wifiInfo != null && wifiInfo.getData() != null) {
                mainJson.put("wtn", wifiInfo.getData().getWtn());
            }
            mainJson.put("ssidParams", arrayObj);
            requestBody = CommonUtils.createRequestBody(mainJson, "application/json");
            // The request carries the wireless key, so its body is not logged
            okHttpLogger.info("Okhttp API Request: \n" +
                    "ApiType: POST\n" +
                    " ApiName: " + PERSONALIZE_WIFI_URL + " \n" +
                    " Request: <redacted>");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Progress stays up until an error path hides it or navigateToNiceWork runs.
        this.showProgress();
        // The request runs on the IO scheduler and its callbacks on the main thread, where views
        // and handler tasks are used.
        apiService.post(requestBody, PERSONALIZE_WIFI_URL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        PersonalizeResponse personalizeResponse=null;
                        try{
						    // A parse failure leaves personalizeResponse null, which falls through
						    // to the generic error dialog.
						    personalizeResponse = gson.fromJson(response, PersonalizeResponse.class);
							
							okHttpLogger.info("OkHttp ApiResponse: \n" +
								"ApiType: POST\n" +
								" ApiName: " + PERSONALIZE_WIFI_URL + " \n" +
								" Response: " + response);
                            
                        }catch (JsonSyntaxException exception){
                            exception.printStackTrace();
                        }catch (Exception exception){
                            exception.printStackTrace();
                        }
                        // Success requires the result status to equal "success", ignoring case.
                        if (personalizeResponse != null && personalizeResponse.getResult() != null && personalizeResponse.getResult().getStatus() != null
                                && personalizeResponse.getResult().getStatus().equalsIgnoreCase("success")) {
                            submitSucceeded = true;
                            copyFormToWifiInfo();
                            // If Wi-Fi was off and the suggestion API is available, failure is
                            // reported at once; otherwise the 55 s retry and the 90 s final check
                            // are scheduled.
                            if (!ensureWifiEnabled() && isSuggestionApiSupported()) {
                                navigateToNiceWork(true);
                            } else {
                                suggestionsAdded = true;
                                scheduleRetry();
                                scheduleFinalCheck();
                            }
						}else{
                            hideProgress();
                            // A failed save is reported to tracker as not a failed connection.
                            tracker.setWifiConnectionFailed(false);
                            String errorMessage="";
							if(personalizeResponse!=null && personalizeResponse.getResult()!=null && personalizeResponse.getResult().getError() != null){
                                try{
                                    // Title and description are shown only when both keys are
                                    // present; otherwise both stay blank. An exception while
                                    // parsing skips the dialog.
                                    Map tempMap = parseErrorMessages(personalizeResponse.getResult());
                                    String errorTitle="";
                                    String errorDescription="";
                                    if(tempMap.containsKey("errorTitle") && tempMap.containsKey("errorDescription")){
                                        errorTitle=(String) tempMap.get("errorTitle");
                                        errorDescription=(String) tempMap.get("errorDescription");
                                    }
                                    showDialog(errorTitle, errorDescription,getResources().getString(R.string.close),
                                        getResources().getString(R.string.try_again),"PERSONALIZE_WIFI","myctl|preauth|self_install|personalize_wifi|error|tech_diff");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
								// The tracked message prefers the error's own message and falls
								// back to the result message.
								if(personalizeResponse.getResult().getError().getErrorMessage()==null){
									errorMessage=personalizeResponse.getResult().getMessage();
								}else{
									errorMessage=personalizeResponse.getResult().getError().getErrorMessage();
								}
                            }else{
                                showDialog(getResources().getString(R.string.we_re_sorry), getResources().getString(R.string.we_work_hard),getResources().getString(R.string.close),
                                    getResources().getString(R.string.try_again),"PERSONALIZE_WIFI","myctl|preauth|self_install|personalize_wifi|error|tech_diff");
								if(personalizeResponse!=null && personalizeResponse.getResult() != null){
									errorMessage=personalizeResponse.getResult().getMessage();
								}
                            }
							// Only a non-empty message is tracked as an error.
							if (!TextUtils.isEmpty(errorMessage)) {
								tracker.trackError("myctl|preauth|self_install|personalize_wifi|error|tech_diff:[" + errorMessage);
							}
						}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or HTTP errors show the generic dialog and track the
                        // throwable's message, which appears as "null" when it has none.
                        hideProgress();
                        String errorMessage = "";
                        okHttpLogger.info("OkHttp ApiResponse: \n" +
                                "ApiType: POST\n" +
                                " ApiName: " + PERSONALIZE_WIFI_URL + " \n" +
                                " Response: " + e.getMessage());
                            showDialog(getResources().getString(R.string.we_re_sorry), getResources().getString(R.string.we_work_hard),getResources().getString(R.string.close),
                            getResources().getString(R.string.try_again),"PERSONALIZE_WIFI","myctl|preauth|self_install|personalize_wifi|error|tech_diff");

                            errorMessage = e.getMessage();
                        tracker.trackError("myctl|preauth|self_install|personalize_wifi|error|tech_diff:[" + errorMessage);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onPrimaryAction(String dialogTag) {
        // Close is only tracked; no other action follows.
        switch (dialogTag) {
            case "PERSONALIZE_WIFI":
                tracker.trackAction("myctl|preauth|self_install|personalize_wifi|error|tech_diff|link|close");

                break;
        }
    }

    @Override
    public void onSecondaryAction(String dialogTag) {
        switch (dialogTag) {
            case "PERSONALIZE_WIFI":
                tracker.trackAction("myctl|preauth|self_install|personalize_wifi|error|tech_diff|link|try_again");
                // Try again resends using the current form values.
                submitPersonalizeWifi();
                break;
            case "personalizeWifiInfonoChatAndCallUsIconscontainsHtmlTags":
                tracker.trackAction("myctl|preauth|self_install|personalize_wifi|form|popup|ssid_5ghz_info|link|got_it");
                break;
        }
    }
}
