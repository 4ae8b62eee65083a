/*
 * Lets the user edit a home network's SSID name, password and security type, submits them to the
 * account's API, and can then follow the phone back onto the changed network. setupViews binds the
 * view model and seeds it from the WifiInfoModel passed in the intent. A confirmed save goes
 * through the location-permission check into resetWifiCredentials, whose success updates the
 * stored wifi info and calls onSaveComplete. With auto-connect enabled, a broadcast receiver
 * watches supplicant and network state; once the phone leaves the old network it reconnects with
 * the new credentials, retrying once. Delayed runnables on one handler then end either in a modem
 * info refresh through sendWifiUpdate or in the success dialog, with the boolean fields deciding
 * which step runs next.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.spinner.DeviceTypeAdapter;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.binding.NetworkSettingsBinding;
import com.galnodex.ctl_droid_wrap.listeners.ActionListener;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmDialogListener;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.DeviceInfo;
import com.galnodex.ctl_droid_wrap.model.ModemInfoResponse;
import com.galnodex.ctl_droid_wrap.model.WifiInfoModel;
import com.galnodex.ctl_droid_wrap.model.WifiNetworkList;
import com.galnodex.ctl_droid_wrap.model.WifiOperationResponse;
import com.galnodex.ctl_droid_wrap.model.WifiResultItem;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.NetworkSettingsViewModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the ActionListener for dialog buttons and navigation events; only onSecondaryAction
 * and onNavigationEvent do anything.
 */
public class ValroVoChangeNetworkSettingsActivity extends BaseActivity implements ActionListener, BelreNiaErrorFragment.BelreNiaListener {

    private NetworkSettingsViewModel viewModel;
    private NetworkSettingsBinding binding;
    private WifiInfoModel wifiInfo;
    /**
     * Captured from the incoming WifiInfoModel in setupViews and left empty when that model lacks
     * an SSID name or SSID; ssid is sent unchanged as the SSID parameter of the reset request.
     */
    private String originalSsidName = "",originalPassword = "", ssid = "";
    private String originalEncryption = "";
    /**
     * Replaced by a new list on each successful reset. It is filled either from the response's
     * band rows or by renaming entries of the app's stored list, and copied to that list only when
     * non-empty.
     */
    private ArrayList<String> networkNames;
    /**
     * Created with the looper of the thread that constructs the activity, so the delayed connect,
     * timeout and state-check runnables run on that thread in turn with the receiver callbacks.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * connectRunnable holds the pending delayed reconnect. timeoutRunnable holds whichever timeout
     * or state check was scheduled last, because each scheduling overwrites it, and onDestroy
     * cancels only that one.
     */
    private Runnable  connectRunnable , timeoutRunnable;
    private static final String TAG = ValroVoChangeNetworkSettingsActivity.class.getSimpleName();
    /**
     * credentialsUpdated turns true after a successful reset. alreadyOnTargetNetwork and
     * unknownNetwork record where the phone was at save time, and wifiConnected means a reconnect
     * has been scheduled, not that Wi-Fi is up. finished and aborted stop further state handling,
     * and timedOut marks the 60-second timeout firing.
     */
    private boolean credentialsUpdated = false, alreadyOnTargetNetwork = false , connectingAttempted = false, authFailed = false, autoConnectEnabled = false,
                      timedOut = false, wifiConnected = false, finished = false, aborted = false, unknownNetwork = false;
    /**
     * Set by connectToWifi to the SSID it just added, and compared ignoring case with the
     * connected SSID to decide success or retry.
     */
    private String targetSsid = "";
    /**
     * Starts at 0, so handleConnectionState allows one retry; the next failing event finds 1 and
     * calls giveUp.
     */
    private int retryCount = 0;
    /**
     * Stays false until the spinner's first selection callback, so the selection the spinner makes
     * on its own is not tracked as a user choice.
     */
    private boolean spinnerInitialized;
    /**
     * Written by the modem info callback and decides which message the final result dialog shows.
     */
    private boolean changesSaved= false;

    /**
     * Builds the screen first, then reads the auto-connect switch from the app configuration. It
     * stays false when the configuration or its ValroVo part is missing; then no receivers are
     * registered and a save ends with the success dialog.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reset on each creation, because setupViews builds a new spinner whose initial selection
        // must again be skipped.
        spinnerInitialized = false;
        app.trackState("my_products|internet|networks|change_network_settings");
        setupViews(savedInstanceState);

        if (app.getConfiguration() != null && app.getConfiguration().getValroVoConfig() != null) {
            autoConnectEnabled = app.getConfiguration().getValroVoConfig().isAutoConnectEnabled();
        }

        if(autoConnectEnabled)
        {
            // This is the only place the receiver is registered. It stays active until the
            // connection flow succeeds, gives up or the activity is destroyed.
            registerWifiReceivers();
        }

    }

    /**
     * Unregisters unconditionally. If the receiver was never registered (auto-connect off) or was
     * already removed, the exception is caught inside unregisterWifiReceiver, so this call does
     * not crash.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        unregisterWifiReceiver();

        try
        {
            // Removes only the most recently scheduled timeout or state-check runnable; a pending
            // connectRunnable is removed by unregisterWifiReceiver.
            handler.removeCallbacks(timeoutRunnable);
        }
        catch(Exception exception)
        {

        }

    }

    /**
     * Turns Wi-Fi on if needed, adds and enables a network entry for the given SSID and password,
     * then records that SSID as the target that handleConnectionState checks against. It is
     * reached from the delayed connect, from the single retry and after an authentication failure.
     */
    private void connectToWifi(final String ssid, String pass)
    {
        ensureWifiEnabled();
        addAndEnableNetwork(ssid, pass);
        targetSsid = ssid;
    }

    /**
     * Returns true only when Wi-Fi is on and the phone is associated with a network (network id
     * not -1). When Wi-Fi is off it asks WifiManager to turn it on and returns false.
     * connectToWifi ignores the result.
     */
    private boolean ensureWifiEnabled()
    {
        boolean wiFiNetworkConnected = false;
        // The trailing else pairs with the outer if, so the enable call runs only when Wi-Fi was
        // reported off.
        if (wifiManager.isWifiEnabled())
            if ((getConnectionInfo().getNetworkId()!=-1))
                wiFiNetworkConnected=true;
            else
                wiFiNetworkConnected=false;
            else
        {
            wiFiNetworkConnected=false;wifiManager.setWifiEnabled(true);
        }
        return wiFiNetworkConnected;
    }

    // Decides whether the device reached the target network, needs another connection attempt or has to give up
    private synchronized void handleConnectionState()
    {
        // Success branch: the supplicant state is present and isSupplicantCompleted holds, the
        // connected SSID equals targetSsid ignoring case, and the IPv4 address is non-zero. It
        // marks the flow finished and drops the receiver; five seconds later
        // onConnectionResult(false) refreshes modem info through sendWifiUpdate.
        if (!aborted && (getConnectionInfo().getSupplicantState()!=null) && (isSupplicantCompleted()) && (getConnectedSsid().equalsIgnoreCase(targetSsid)) && (getConnectionInfo().getIpAddress()!=0))
        {
            finished = true;
            unregisterWifiReceiver();
            scheduleStateCheck(false);
        }
        else if ((aborted == false) && (getConnectedSsid().equalsIgnoreCase(targetSsid)) && (getConnectionInfo().getNetworkId()==-1)&& (isSupplicantCompleted())
                || (isSupplicantCompleted())&&!(getConnectedSsid().equalsIgnoreCase(targetSsid)) && (timedOut==false))
        {
            // Reached when the supplicant completed but either the target SSID shows network id
            // -1, or a different SSID was joined before any timeout. Because && binds tighter than
            // ||, the aborted check covers only the first half. With retryCount at 0 the first
            // such event reconnects; the second gives up.
            if(retryCount < 1)
            {
                retryCount++;
                connectingAttempted = false;
                connectToWifi(getSsidName(),getPassword());

            }
            else
            {
                // giveUp marks the flow aborted. Fifteen seconds later logConnectionState chooses
                // between the modem refresh and the success dialog.
                giveUp(false);
            }
        }
        else if (authFailed && (getConnectedSsid().equalsIgnoreCase(targetSsid)) && getConnectionInfo().getNetworkId() == -1 && isSupplicantDisconnected() && timedOut == false)
        {
            // The receiver sets authFailed on ERROR_AUTHENTICATING. Clearing it first means one
            // failure triggers one reconnect, and this path does not count against retryCount.
            authFailed = false;
            wifiManager.disconnect();
            connectingAttempted = false;
            connectToWifi(getSsidName(), getPassword());
        }
        else
        {
            // Fallback when no branch matched. After the 60-second timeout, a state check is
            // scheduled 15 seconds out; otherwise the event is ignored and the next broadcast
            // re-evaluates.
            if (timedOut==true)
            {
                // Clearing timedOut also re-opens the retry and auth-failure branches, which both
                // require it to be false.
                timedOut = false;
                scheduleStateCheck(true);
            }
            String ipaddress = TAG + "=> IpAddress: " + getConnectionInfo().getIpAddress();
            String activeSSID = "Else Case: SSID: " + getConnectionInfo().getSSID() + "Network Id: " + getConnectionInfo().getNetworkId() + " supplicantState : " + getConnectionInfo().getSupplicantState();
        }
    }

    /**
     * Parses the response with Gson into a WifiOperationResponse. When its result status is
     * success ignoring case, it appends a name for each qualifying row in the first network list
     * of every 2.4GHz or 5GHz band item. Any exception, including a row shorter than twelve
     * columns, is logged and stops parsing, and the names added so far are kept.
     */
    private void parseNetworkList(String data)
    {
        try {
            WifiOperationResponse wifiOperationResponse = new Gson().fromJson(data, WifiOperationResponse.class);
            WifiNetworkList wifiNetworkList;
                if (wifiOperationResponse.getResult() != null && wifiOperationResponse.getResult().getStatus() != null && wifiOperationResponse.getResult().getStatus().equalsIgnoreCase("success")) {
                if (wifiOperationResponse.getOperationResult() != null && wifiOperationResponse.getOperationResult().getItems() != null) {
                    for (WifiResultItem wifiResultItem : wifiOperationResponse.getOperationResult().getItems()) {
                        if (wifiResultItem != null) {
                            if (wifiResultItem.getNetworkLists() != null) {
                                if (!wifiResultItem.getNetworkLists().isEmpty()) {
                                    if (wifiResultItem.getBand() != null
                                            && wifiResultItem.getBand().getName() != null &&
                                            (wifiResultItem.getBand().getName().equals("2.4GHz")  || wifiResultItem.getBand().getName().equals("5GHz")))
                                    {
                                        wifiNetworkList = wifiResultItem.getNetworkLists().get(0);

                                        // Each row is a list of strings: column 1 is the SSID, and
                                        // a row is kept only when column 11 equals "1". For
                                        // example, a 5GHz row with "Home" in column 1 and "1" in
                                        // column 11 adds "Home - 5GHz"; with "0" it is skipped.
                                        for (List<String> dataArray : wifiNetworkList.getRows()) {
                                            String ssid = dataArray.get(1);
                                            String blocked = dataArray.get(11);

                                            if (!TextUtils.isEmpty(ssid) && blocked!=null && blocked.equals("1")) {
                                                if ((wifiResultItem.getBand().getName().equals("2.4GHz"))) {
                                                    networkNames.add(ssid + " - 2.4GHz");
                                                } else {
                                                    networkNames.add(ssid + " - 5GHz");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                // On a non-success status, the API message is logged, or a fixed text naming
                // resetWifiCredentials.do when there is none; networkNames is left unchanged.
                if(wifiOperationResponse.getResult()!=null && !TextUtils.isEmpty(wifiOperationResponse.getResult().getMessage()))
                    logError(wifiOperationResponse.getResult().getMessage());
                else
                    logError(getResources().getString( R.string.response_string_is_null_from_api) + "resetWifiCredentials.do");
            }
        }
        catch (Exception e )
        {
            logError(e.getMessage());
        }
    }

    /**
     * Endpoint for the modem information request that sendWifiUpdate posts.
     */
    private String getModemInfoUrl()
    {
      return "https://eam.example/eam/api/v3/getModemInfo.do";
    }

    /**
     * Before API 23 the save runs directly. From API 23 both fine and coarse location must already
     * be granted; otherwise both are requested with code 101, and onRequestPermissionsResult
     * continues the save.
     */
    private void checkLocationPermission() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                // Permission granted already
                resetWifiCredentials();
            }
            else
            {
                // Permission has not been granted yet, request it
                String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                // Must match the 101 that onRequestPermissionsResult checks.
                int PERMISSION_REQUEST_CODE = 101;
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            }
        }
        else
        {
            resetWifiCredentials();
        }
    }

    @Override
    public void onPrimaryAction(String buttonNameEvent) {
    }

    /**
     * Close button handler: records the tap and leaves the screen.
     */
    @Override
    public void onSecondaryAction(String buttonNameEvent) {
        app.trackAction("my_products|internet|networks|change_network_settings|save_changes|dialog_success|btn|close");
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 101)
        {
            // A grant of either permission counts, and the save proceeds if either location
            // permission is actually held.
            if( (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) || (grantResults.length>1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) ) {
                // Permission granted
                if(ContextCompat.checkSelfPermission( ValroVoChangeNetworkSettingsActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission( ValroVoChangeNetworkSettingsActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    resetWifiCredentials();
                }

            } else {
                // Results follow the requested order, so index 0 is coarse location, while the
                // rationale check uses fine location. If a rationale would still be shown, the
                // dialog offers another try; otherwise it points the user to app settings.
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_DENIED ) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale( this, Manifest.permission.ACCESS_FINE_LOCATION)) {

                        showPermissionDialog( getString(R.string.location_permission_required),getString(R.string.location_permission_denied_message) ,getString(R.string.try_giving),getString(R.string.no_thanks_close));
                    } else {
                        showPermissionDialog( getString(R.string.location_permission_required),getString(R.string.location_permission_permanently_denied_message),getString(R.string.open_settings),getString(R.string.no_thanks_close));
                    }
                }
            }
        }
    }

    /**
     * Shows a custom dialog that touches outside cannot dismiss. The try button either re-runs the
     * permission check or opens app settings, depending on its label. The close button is hidden
     * when closeText is null; otherwise it dismisses the dialog and still submits the credentials.
     */
    private void showPermissionDialog(String title, String message, final String tryText , String closeText)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.storage_permission_alert,null);
        ((TextView)view.findViewById(R.id.textView_Title)).setText(title);
        ((TextView)view.findViewById(R.id.textView_message)).setText(message);
        ((TextView)view.findViewById(R.id.textView_try)).setText(tryText);
        if(closeText!=null)
            ((TextView)view.findViewById(R.id.textView_close)).setText(closeText);
        else
            view.findViewById(R.id.textView_close).setVisibility(View.GONE);

        builder.setView(view);

        AlertDialog localbuilder=builder.create();

        view.findViewById(R.id.textView_try).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                // The label chooses the action, so callers pick the behaviour by passing
                // try_giving (or Next) versus open_settings.
                if ( tryText.equalsIgnoreCase(getString(R.string.Next)) || tryText.equalsIgnoreCase(getString(R.string.try_giving)) ) {
                    checkLocationPermission();
                } else {
                    openAppSettings();
                }
                localbuilder.dismiss();
            }
        });

        if(closeText!=null) {
            view.findViewById(R.id.textView_close).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    localbuilder.dismiss();
                    // Declining does not cancel the save: the reset request is sent without
                    // location access.
                    resetWifiCredentials();
                }
            });
        }

        localbuilder.setCanceledOnTouchOutside(false);
        localbuilder.show();
        app.trackState("myctl|postauth|error_loading_acct_details");
    }

    private void addAndEnableNetwork(String ssid, String password)
    {

        WifiConfiguration wifiConfig = null;
        String attempt = "trying with SSID" + ssid + " and password" + password;
        wifiConfig = new WifiConfiguration();
        // WifiManager expects plain-text SSIDs and pre-shared keys wrapped in double quotes, so
        // both values are quoted here.
        wifiConfig.SSID = String.format("\"%s\"", ssid);
        wifiConfig.preSharedKey = String.format("\"%s\"", password);
        int netId = wifiManager.addNetwork(wifiConfig);
        // Passing true for disableOthers makes the system attempt this network rather than any
        // other saved one.
        wifiManager.enableNetwork(netId, true);
        connectingAttempted = true;

    }

    @Override
    public void onDismissed(String buttonNameEvent) {
    }

    /**
     * Both listed events close the screen; any other event is ignored.
     */
    @Override
    public void onNavigationEvent(String event) {
        switch (event) {
            case "valroVoChangePasswordApiSuccess":
            case "returningToNetworkScreen":
                finish();
                break;
        }
    }

    /**
     * Back does not finish directly. It shows the changes-not-made notice and finishes only after
     * the user confirms, the same as the header back and cancel buttons.
     */
    @Override
    public void onBackPressed() {
        trackBackPressed();
        showAlertDialog(getResources().getString(R.string.changes_not_made), getResources().getString(R.string.returning_to_network_screen), "ok", false, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    /**
     * Delays the reconnect by 50 seconds, or 30 seconds if the delay string cannot be parsed. If
     * scheduling itself throws, it connects at once. The runnable is kept in connectRunnable so
     * unregisterWifiReceiver can cancel it.
     */
    private void scheduleConnect()
    {
        try
        {
            connectRunnable = new Runnable() {
                @Override
                public void run() {
                    String ginfo = TAG;

                    connectToWifi(getSsidName(), getPassword());
                }
            };

            try {
                // 50000 ms is 50 seconds after the phone was seen leaving the old network.
                handler.postDelayed(connectRunnable, Long.parseLong("50000"));
            }
            catch (Exception e)
            {
                handler.postDelayed(connectRunnable, 30000);
            }
        }
        catch (Exception exception)
        {
            connectToWifi(getSsidName(), getPassword());
        }
    }

    /**
     * Submits the new name, key and encryption for the account's wtn and the device unique ID. If
     * either is null or empty it returns without a request and without showing the loader. Before
     * sending, it records where the phone currently is, and that choice decides the path
     * onSaveComplete takes.
     */
    @SuppressLint("CheckResult")
    private void resetWifiCredentials() {

        String wtn = getWtn();
        DeviceInfo deviceInfo = app.getDeviceInfo();
        String uniqueId = null;

        if (deviceInfo != null) {
            uniqueId = deviceInfo.getUniqueId();
        }

        if (wtn != null && uniqueId != null && !TextUtils.isEmpty(wtn) && !TextUtils.isEmpty(uniqueId)) {
            String url = "https://eam.example/eam/api/resetWifiCredentials.do";
            JSONObject postParam = new JSONObject();
            // Read once, so the key that is sent and the key stored in wifiInfo on success are the
            // same value.
            final String wireLessKey = getPassword();
            try {
                postParam.put("wtn", wtn);
                postParam.put("uniqueID", uniqueId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject operationParams = new JSONObject();
                operationParams.put("SSID", ssid);
                operationParams.put("SSIDName", getSsidName());
                operationParams.put("WirelessKey", wireLessKey);
                operationParams.put("EncryptionType", viewModel.getSettings().getEncryption());

                postParam.put("operationParams", operationParams);
                // wifiInfo still holds the old SSID name here, so this tests whether the phone is
                // on the network being changed. Without auto-connect the else branch runs, but
                // onSaveComplete ends with the success dialog either way.
                if (autoConnectEnabled && (getConnectedSsid().equalsIgnoreCase(wifiInfo.getSsidName())) ) {
                    alreadyOnTargetNetwork = true;
                } else {
                    // A connected SSID containing "unknown", such as "<unknown ssid>", sets
                    // unknownNetwork. onSaveComplete then shows the success dialog instead of
                    // refreshing modem info.
                    if(getConnectedSsid().contains("unknown"))
                    {
                        unknownNetwork=true;
                    }
                    alreadyOnTargetNetwork = false;
                    String ginfo = "Connected to Other network: " + getConnectedSsid();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showLoader();
            callApi("POST", url, postParam.toString(), false, new ApiCallback() {

                @Override
                public void onSuccess(String response)
                {
                    try
                    {
                        // Success is detected by substring, not by parsing. A response containing
                        // getWifiExecuteOperationResponse gives names from its band rows; any
                        // other success response rebuilds names from the app's stored list.
                        if (response.contains("success")) {
                            networkNames = new ArrayList<>();
                            if (response.contains("getWifiExecuteOperationResponse")) {
                                parseNetworkList(response);
                            } else {
                                addNetworkNames();
                            }

                            // An empty result leaves the app's stored names untouched.
                            if (app.getNetworkList() != null && !networkNames.isEmpty()) {
                                app.getNetworkList().setNames(networkNames);
                            }

                            // The shared wifiInfo changes only now, so every earlier comparison
                            // against wifiInfo.getSsidName() used the old name.
                            wifiInfo.setSsidName(getSsidName());
                            wifiInfo.setPassword(wireLessKey);
                            wifiInfo.setSsidUpdated(true);
                            wifiInfo.setPasswordUpdated(true);
                            wifiInfo.setEncryption(viewModel.getSettings().getEncryption());
                            app.setWifiInfo(wifiInfo);
                            credentialsUpdated = true;
                            onSaveComplete();

                        } else {
                            hideLoader();

                            // A non-success body is parsed as ApiResponse only to log its message;
                            // the user sees the generic error dialog.
                            ApiResponse apiResponse = new Gson().fromJson(response, ApiResponse.class);
                            if (apiResponse!=null && !TextUtils.isEmpty(apiResponse.getMessage())) {
                                logError(apiResponse.getMessage());
                            } else {
                                logError(getResources().getString(R.string.response_string_is_null_from_api) + "resetWifiCredentials.do");
                            }

                            showErrorDialog(getString(R.string.something_went_wrong), false);
                        }
                    } catch (Exception exception) {
                        // A failure while parsing or updating only hides the loader and logs; no
                        // dialog is shown in this case.
                        hideLoader();
                        logError(exception.getMessage());
                    }
                }

                @Override
                public void onFailure(String error) {
                    hideLoader();
                    showErrorDialog(getString(R.string.something_went_wrong), false);
                    logError(error);
                }
            });
        }
    }


    /**
     * Trimmed, so leading or trailing spaces are neither sent nor used in the change comparison.
     */
    private String getSsidName() {
        return viewModel.getSettings().getSsidName().trim();
    }

    /**
     * Returns the wireless key when it is non-null and the password field otherwise.
     */
    private String getPassword() {
        return viewModel.getSettings().getWirelessKey() != null ? viewModel.getSettings().getWirelessKey() : viewModel.getSettings().getPassword();
    }

    /**
     * With auto-connect, off the changed network and with a readable SSID, modem info is refreshed
     * at once. With auto-connect and on the changed network, a 60-second timeout starts while the
     * receiver follows the reconnection. In every other case, including auto-connect with an
     * unknown SSID, the success dialog is shown.
     */
    private void onSaveComplete() {
        if(autoConnectEnabled && !alreadyOnTargetNetwork && !unknownNetwork)
        {
            sendWifiUpdate();
        }
        else if(autoConnectEnabled && alreadyOnTargetNetwork)
        {
            scheduleTimeout();
        }
        else
        {
            hideLoader();
            showSuccessDialog();
        }
    }

    /**
     * Prefixes the message with this screen's tracking path before reporting it.
     */
    private void logError(String error)
    {
        app.trackError("my_products|internet|networks|change_network_settings:[" + error);
    }

    // Once the device has left the changed network, schedules a reconnect with the new credentials
    synchronized private void checkWifiConnected()
    {
        // Called from the receiver while credentials are updated, the phone was on the changed
        // network and no reconnect is scheduled yet. connected becomes true when the phone is on
        // the new name or on the app's last SSID.
        boolean connected = false;
        try {

            if (viewModel != null && viewModel.getSettings() != null && getSsidName() != null && !wifiConnected == true) {
                if (getConnectedSsid().equalsIgnoreCase(getSsidName()) || (!TextUtils.isEmpty(app.getLastSsid()) && getConnectedSsid().equalsIgnoreCase(app.getLastSsid())) ) {
                    connected = true;
                }

                // Groups as (state present and supplicant disconnected) or network id -1 or not
                // connected, so any one condition schedules the reconnect. wifiConnected is set
                // first so this happens only once.
                if ((getConnectionInfo().getSupplicantState()!=null)  && (isSupplicantDisconnected()) || (getConnectionInfo().getNetworkId() == -1) || connected==false) {
                    wifiConnected = true;
                    scheduleConnect();
                }
           }
        } catch (Exception e) {
            String error = "" + e.getMessage();
            // On any exception the flow ends with onConnectionResult(true), which shows the
            // success dialog.
            onConnectionResult(true);
        }
    }

    /**
     * One receiver is registered under two filters; a single unregisterReceiver call removes both
     * registrations.
     */
    private void registerWifiReceivers()
    {
        IntentFilter intentFilter = new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(wifiStateReceiver, intentFilter);
        intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(wifiStateReceiver, intentFilter);
    }

    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            NetworkInfo info = null;
            // Network-state broadcasts run the success check only when a reconnect is scheduled,
            // the flow is not finished, the network info reports connected and a connection was
            // attempted.
            if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            {
                info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

                String ginfo = TAG + "=> Receiver Block";

                String ginfo2 ="info.isConnected() = " + info.isConnected();

                if (wifiConnected && !finished && info.isConnected() && connectingAttempted)
                {
                    handleConnectionState();
                }

                // The same broadcasts also detect the phone leaving the changed network after a
                // save.
                if(credentialsUpdated && alreadyOnTargetNetwork && !wifiConnected)
                {
                    checkWifiConnected();
                }

            }
            else if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION))
            {
                String ginfo7 = "SUPPLICANT_STATE_CHANGED_ACTION: SSID: " + getConnectionInfo().getSSID() + "Network Id: " + getConnectionInfo().getNetworkId() + " supplicantState : " + getConnectionInfo().getSupplicantState();
                int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123);

                if(credentialsUpdated && alreadyOnTargetNetwork && !wifiConnected)
                {
                    checkWifiConnected();
                }

                // Only sets the flag. handleConnectionState acts on it once the supplicant reports
                // disconnected on the target SSID with network id -1.
                if (wifiConnected && !aborted && error == WifiManager.ERROR_AUTHENTICATING && connectingAttempted)
                {
                    String ginfo = TAG;
                    authFailed = true;
                }

                // Runs after the auth flag is set, so the same broadcast can already take the
                // auth-failure branch.
                if (wifiConnected && !finished  && connectingAttempted)
                {
                    handleConnectionState();
                }
            }
        }
    };

    /**
     * Also cancels a pending reconnect. Exceptions, such as unregistering a receiver that is
     * already gone, are caught, so repeated calls from handleConnectionState, giveUp and onDestroy
     * do not crash.
     */
    private void unregisterWifiReceiver()
    {
        try
        {
            if (wifiStateReceiver != null) {
                unregisterReceiver(wifiStateReceiver);
                handler.removeCallbacks(connectRunnable);
            }
        }
        catch (Exception exception)
        {
        }
    }

    /**
     * Used when the phone was on the changed network at save time. If 60 seconds pass without the
     * flow finishing, timedOut is set and handleConnectionState re-evaluates; it can then take its
     * fallback branch that schedules a 15-second state check. If posting throws, that evaluation
     * happens at once.
     */
    private void scheduleTimeout()
    {
        try
        {
            timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    String ginfo2 = TAG;
                    if (credentialsUpdated && !finished) {
                        timedOut = true;
                        String ginfo = TAG;
                        handleConnectionState();
                    }
                }
            };


            handler.postDelayed(timeoutRunnable, 60000L);
        }
        catch (Exception exception)
        {
            if(credentialsUpdated && !finished)
            {
                timedOut=true;
                handleConnectionState();
            }
        }

    }

    /**
     * Ends the flow. finished and aborted block further handling, the receiver is dropped, and a
     * state check after 15 seconds decides the final dialog.
     */
    private void giveUp(boolean previouslySuccessful)
    {
        finished = true;
        aborted = true;

        unregisterWifiReceiver();
        scheduleStateCheck(true);
    }
    /**
     * Overwrites timeoutRunnable. With swap true, logConnectionState decides after 15 seconds;
     * with false, onConnectionResult(false), the modem refresh, runs after 5 seconds. If posting
     * throws, onConnectionResult(swap) runs immediately.
     */
    private void scheduleStateCheck(boolean swap)
    {
        try
        {
            timeoutRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    if(swap)
                    {
                        logConnectionState();
                    }
                    else
                    {
                        String ginfo2 = TAG;
                        onConnectionResult(swap);
                        String ginfo = "SUPPLICANT STATE:  success" + getConnectionInfo().getSupplicantState().toString();
                        String ginfo3 = "ConnectedTo success: " + getConnectedSsid() + "; Target: " + targetSsid;
                    }

                    String ginfo5 = "ConnectedTo: " + getConnectedSsid() + "; Target: " + targetSsid;
                    String ginfo = "SUPPLICANT STATE:  after" + getConnectionInfo().getSupplicantState().toString();
                }
            };

            if (swap)
                handler.postDelayed(timeoutRunnable, 15000);
            else
                handler.postDelayed(timeoutRunnable, 5000);
        }
        catch (Exception exception)
        {
            onConnectionResult(swap);
        }
    }

    /**
     * Final decision after a timeout or give-up. Modem info is refreshed when the phone is on the
     * target SSID with no reported connection failure, or on "<unknown ssid>" with Wi-Fi on and
     * the supplicant not disconnected. Every other state ends with the success dialog.
     */
    private void logConnectionState()
    {
        String ginfo = "SUPPLICANT STATE: (before) " + getConnectionInfo().getSupplicantState().toString();
        String ginfo2 = "ConnectedTo: (before) " + getConnectedSsid() + "; Target: " + targetSsid;

        if (getConnectedSsid().equalsIgnoreCase(targetSsid) && isConnectionFailed() == false) {
            onConnectionResult(false);

        } else if (getConnectedSsid().equalsIgnoreCase("<unknown ssid>") && isWifiEnabled() == true && isSupplicantDisconnected() == false) {
            onConnectionResult(false);

        } else
            onConnectionResult(true);

        String ginfo4 = "SUPPLICANT STATE: (after)" + getConnectionInfo().getSupplicantState().toString();
        String ginfo6 = "ConnectedTo: (after)" + getConnectedSsid() + "; Target: " + targetSsid;
    }

    /**
     * Marks the flow finished so receiver events stop acting. true shows the success dialog
     * directly; false goes through sendWifiUpdate, which ends in a result dialog whether the
     * refresh works or not.
     */
    private void onConnectionResult(boolean succeeded)
    {
        finished = true;
        if (succeeded) {
            hideLoader();
            showSuccessDialog();
        } else {
            sendWifiUpdate();
        }
    }

    /**
     * Requests fresh modem info for the wtn. Unless app is null, every path ends in
     * showResultDialog. changesSaved and the saved message appear only when the status is success
     * and at least one modem is returned; otherwise the save-succeeded-but-refresh-failed message
     * is shown.
     */
    private void sendWifiUpdate()
    {
        if (app == null) {
            return;
        }
        String wtn = getWtn();
        if (!TextUtils.isEmpty(wtn)) {
            JSONObject postParam = new JSONObject();
            try {
                postParam.put("wtn", wtn);

                // ssidName is added only when modem settings exist, report the SSID as available
                // and carry a non-null name.
                if (app.getModemSettings() != null && app.getModemSettings().isSsidAvailable() && app.getModemSettings().getSsidName() != null) {
                    postParam.put("ssidName", app.getModemSettings().getSsidName());
                }
                showLoader();
            } catch (Exception e) {
                // Don't return
            }
            callApi("POST", getModemInfoUrl(), postParam.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    // Reset for each response, so an earlier success cannot carry over.
                    changesSaved = false;

                    try {
                        if (response.contains("success")) {
                            ModemInfoResponse modemInfoResponse = new Gson().fromJson(response, ModemInfoResponse.class);
                            if (modemInfoResponse != null &&
                                    modemInfoResponse.getResult() != null && modemInfoResponse.getResult().getStatus() != null && modemInfoResponse.getResult().getStatus().equals("success")
                                    && modemInfoResponse != null && modemInfoResponse.getModems() != null && modemInfoResponse.getModems().size() > 0) {
                                app.setModemInfo(modemInfoResponse);
                                app.setModemInfoRefreshNeeded(false);
                                changesSaved = true;

                            }
                        }
                    } catch (Exception exception) {
                        String error = exception.getMessage();
                    } finally {
                        // The finally block runs even when parsing throws, so the loader is hidden
                        // and a dialog is shown in every success-callback case.
                        hideLoader();
                        if (changesSaved) {
                            showResultDialog(getResources().getString(R.string.your_changes_have_been_saved), getResources().getString(R.string.success), changesSaved);
                        } else {
                            showResultDialog(getResources().getString(R.string.network_change_success_get_modem_fail_msg), getResources().getString(R.string.success), changesSaved);
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    hideLoader();
                    showResultDialog(getResources().getString(R.string.network_change_success_get_modem_fail_msg), getResources().getString(R.string.success), false);
                }
            });
        } else {
            // Without a wtn no request is made and the loader is left as it was.
            showResultDialog(getResources().getString(R.string.network_change_success_get_modem_fail_msg), getResources().getString(R.string.success), false);
        }
    }

    /**
     * Binds the layout and view model and reads the WifiInfoModel extra. If that model lacks an
     * SSID name or SSID, it shows an error dialog and leaves the original values empty. The field
     * values, observers, text watchers and security spinner are then set up in this order.
     */
    private void setupViews(Bundle savedInstanceState)
    {
        binding = (NetworkSettingsBinding) DataBindingUtil.setContentView(this, R.layout.activity_secure_wifi_change_network_settings);
        viewModel = new ViewModelProvider(this).get(NetworkSettingsViewModel.class);
        wifiInfo = (WifiInfoModel) getIntent().getSerializableExtra("bundle_key_wifi_info_model");

        Header header = binding.header;
        if (header != null) {
            header.hideTutorialIcon();
        }

        if ((wifiInfo != null) && wifiInfo.getSsidName() != null && wifiInfo.getSsid() != null) {
            originalSsidName = wifiInfo.getSsidName();
            originalPassword = wifiInfo.getPassword();
            originalEncryption = wifiInfo.getEncryption();
            ssid = wifiInfo.getSsid();

        } else {
            showErrorDialog(getResources().getString(R.string.something_went_wrong), true);
        }

        // initSettings runs only on a fresh start or when the view model has no settings.
        // setFieldsFromWifiInfo still resets the name, password and their originals every time.
        if (savedInstanceState == null || viewModel.getSettings() == null) {
            viewModel.initSettings();
        }
        binding.setViewModel(viewModel);
        ((Footer) findViewById(R.id.footer)).setMyProducts(true);
        setFieldsFromWifiInfo();
        observeBackClick();
        observeCancelClick();
        observeSaveClick();
        observeSsidInfo();
        observePasswordInfo();
        setupTextWatchers();
        observeSecurityInfo();
        setupSecurityTypes();

    }

    /**
     * Rebuilds names from the app's stored list when the reset response has no band rows. Nothing
     * is added when the original name is empty or the app has no list.
     */
    private void addNetworkNames() {
        String networkName;
        String networkNameAccountNumber = "";
        String networkNameBTNNumber = "";
        if (!TextUtils.isEmpty(wifiInfo.getSsidName()) && app.getNetworkList() != null && app.getNetworkList().getNames() != null) {
            for (String network : app.getNetworkList().getNames()) {
                // An entry is renamed only when AccountNumberUtil.extractAccountNumber gives
                // non-empty, case-insensitively equal results for the original SSID name and the
                // entry. It becomes the new SSID name, " - ", and the extractBtnNumber result for
                // that entry; other entries are copied unchanged.
                if (!TextUtils.isEmpty(network) &&
                        !TextUtils.isEmpty(AccountNumberUtil.extractAccountNumber(originalSsidName)) &&
                        !TextUtils.isEmpty(AccountNumberUtil.extractAccountNumber(network)) &&
                        AccountNumberUtil.extractAccountNumber(originalSsidName).equalsIgnoreCase(AccountNumberUtil.extractAccountNumber(network))) {
                    networkNameAccountNumber = getSsidName();
                    networkNameBTNNumber = AccountNumberUtil.extractBtnNumber(network);
                    networkName = networkNameAccountNumber + " - " + networkNameBTNNumber;
                    networkNames.add(networkName);
                } else {
                    networkNames.add(network);
                }
            }
        }
    }

    /**
     * Header back button: the same confirm-then-finish behaviour as the system back key.
     */
    private void observeBackClick() {
        viewModel.getBackClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                app.trackAction("my_products|internet|networks|change_network_settings|icon|back");
                showAlertDialog(getResources().getString(R.string.changes_not_made), getResources().getString(R.string.returning_to_network_screen), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Cancel button: tracks the tap, then uses the same confirm-then-finish dialog as back.
     */
    private void observeCancelClick() {
        viewModel.getCancelClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                app.trackAction("my_products|internet|networks|change_network_settings|btn|cancel");
                showAlertDialog(getResources().getString(R.string.changes_not_made), getResources().getString(R.string.returning_to_network_screen), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Keeps the view model in step with the two inputs: the typed SSID name and whether the
     * password differs from the original.
     */
    private void setupTextWatchers() {

        binding.ssidNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty SSID field is not written, so the entered name keeps its last non-empty
                // value.
                if(s!=null && !s.toString().isEmpty()) {
                    viewModel.getSettings().setEnteredSsidName(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every change, so each edit starts from not-edited. An edit that
                // empties the field ends with the flag false, because onTextChanged then skips
                // setting it.
                viewModel.getSettings().setPasswordEdited(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s!=null && !s.toString().isEmpty()) {
                    // The password counts as edited only when it differs from the original;
                    // clearing the field leaves the previous flag.
                    if (s.toString().equals(originalPassword)) {
                        viewModel.getSettings().setPasswordEdited(false);
                    } else {
                        viewModel.getSettings().setPasswordEdited(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * SSID info icon: tracks the tap and the modal, then shows the explanatory text; OK only
     * records the action.
     */
    private void observeSsidInfo() {
        viewModel.getSsidInfoClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                app.trackAction("my_products|internet|networks|change_network_settings|icon|ssid_info");
                app.trackState("my_products|internet|networks|change_network_settings|modal|ssid_info");
                showAlertDialog("", getResources().getString(R.string.change_network_settings_network_info), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.trackAction("my_products|internet|networks|change_network_settings|modal|ssid_info|link|ok");
                    }
                });
            }
        });
    }

    /**
     * Password info icon: same tracking and modal pattern as the SSID info icon, with the password
     * help text.
     */
    private void observePasswordInfo() {
        viewModel.getPasswordInfoClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                app.trackAction("my_products|internet|networks|change_network_settings|icon|password_info");
                app.trackState("my_products|internet|networks|change_network_settings|modal|password_info");
                showAlertDialog("", getResources().getString(R.string.change_network_settings_password_info), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.trackAction("my_products|internet|networks|change_network_settings|modal|password_info|link|ok");
                    }
                });
            }
        });
    }
    /**
     * Security type info icon: same pattern again, showing the security type tooltip text.
     */
    private void observeSecurityInfo() {
        viewModel.getSecurityInfoClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                app.trackAction("my_products|internet|networks|change_network_settings|icon|security_type_info");
                app.trackState("my_products|internet|networks|change_network_settings|modal|security_type_info");
                showAlertDialog("", getResources().getString(R.string.security_type_tooltip_text), "ok", false, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        app.trackAction("my_products|internet|networks|change_network_settings|modal|security_type_info|link|ok");
                    }
                });
            }
        });
    }

    /**
     * Maps the view model's validation code to a dialog: 1 for an invalid network name, 2 for an
     * invalid password, 3 for a mismatched re-entered password; any other non-zero code does
     * nothing. Code 0 compares the form with the originals and asks for confirmation before
     * saving.
     */
    private void observeSaveClick()
    {
        viewModel.getSaveClick().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                boolean showWarn = viewModel.getSettings().isWarningShown();
                int validationCode = viewModel.getSettings().validate(showWarn);

                switch (validationCode) {
                    case 2:
                        showAlertDialog(getResources().getString(R.string.password_name_invalid), getResources().getString(R.string.password_name_valid), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                        break;
                    case 1:
                        showAlertDialog(getResources().getString(R.string.network_name_invalid), getResources().getString(R.string.network_name_valid), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                        break;
                    case 3:
                        showAlertDialog(getResources().getString(R.string.reenter_password_not_matching_heading), getResources().getString(R.string.reenter_password_not_matching), "ok", false, new ConfirmCallback() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                        break;
                    case 0:
                        boolean isNameSame = getSsidName().equalsIgnoreCase(viewModel.getSettings().getOriginalSsidName());
                        // Compares the settings password field, not getPassword(), which prefers
                        // the wireless key.
                        boolean isPasswordSame = viewModel.getSettings().getPassword().equals(viewModel.getSettings().getOriginalPassword());
                        // Encryption is compared with the activity's originalEncryption, while
                        // name and password use the view model originals set in
                        // setFieldsFromWifiInfo.
                        boolean isEncryptionSame = viewModel.getSettings().getEncryption().equalsIgnoreCase(originalEncryption);
                        // The confirm dialog appears only when the password differs, or the name or
                        // encryption differs ignoring case; otherwise saving does nothing.
                        if (!isNameSame || !isPasswordSame || !isEncryptionSame) {
                            app.trackState("my_products|internet|networks|change_network_settings|save_changes|dialog_confirm");
                            String saveChangesMessage;
                            if(autoConnectEnabled) {
                                saveChangesMessage = getResources().getString(R.string.saving_your_changes_will);
                            }
                            else
                            {
                                saveChangesMessage = getResources().getString(R.string.saving_your_changes_without_autoconnect);
                            }
                            showConfirmDialog(getResources().getString(R.string.are_you_sure), saveChangesMessage,
                                    getResources().getString(R.string.continue_caps), getResources().getString(R.string.cancel_caps), new ConfirmDialogListener() {
                                        @Override
                                        public void onNegativeClick() {
                                            app.trackAction("my_products|internet|networks|change_network_settings|save_changes|dialog_confirm|btn|cancel");
                                        }

                                        @Override
                                        public void onPositiveClick() {
                                            app.trackAction("my_products|internet|networks|change_network_settings|save_changes|dialog_confirm|btn|continue");
                                            // With auto-connect and Wi-Fi on, location permission
                                            // is checked first; otherwise the reset request is
                                            // sent directly.
                                            if (autoConnectEnabled && isWifiEnabled()) {
                                               checkLocationPermission();
                                            } else {
                                                String ginfo5 = TAG;
                                                resetWifiCredentials();
                                            }
                                        }
                                    });
                        }
                        break;
                }
            }
        });
    }

    /**
     * Sets both the editable and the original name and password from the captured values and
     * clears the edited flag, so the save check starts with no changes.
     */
    private void setFieldsFromWifiInfo() {
        viewModel.getSettings().setSsidName(originalSsidName);
        viewModel.getSettings().setOriginalSsidName(originalSsidName);
        viewModel.getSettings().setPassword(originalPassword);
        viewModel.getSettings().setOriginalPassword(originalPassword);
        viewModel.getSettings().setPasswordEdited(false);
    }

    /**
     * Uses the model's encryption modes when present. setupSecuritySpinner moves the current
     * encryption to the front of that same list, so element 0, selected here, is the current type
     * when it is listed. For example, modes [WPA2, WPA3] with current WPA3 become [WPA3, WPA2] and
     * WPA3 is selected. Without modes, the only option is the current encryption, and the missing
     * list is reported as an error.
     */
    private void setupSecurityTypes() {
        if (wifiInfo != null && wifiInfo.getEncryptionModes() != null && !wifiInfo.getEncryptionModes().isEmpty()) {
            ArrayList<String> securityTypes = wifiInfo.getEncryptionModes();
            setupSecuritySpinner(securityTypes, originalEncryption);
            viewModel.getSettings().setEncryption(securityTypes.get(0));
        } else {
            ArrayList<String> securityTypes = new ArrayList<>();
            securityTypes.add(originalEncryption);
            setupSecuritySpinner(securityTypes, originalEncryption);
            viewModel.getSettings().setEncryption(originalEncryption);
            app.trackError("my_products|internet|networks|change_network_settings:[" +
                    getResources().getString(R.string.encryption_modes_null_or_empty) + " getWifiInfo.do");

        }
        viewModel.getSettings().setOriginalEncryption(originalEncryption);
    }

    /**
     * Fills the spinner and writes each selection into the view model. The spinner also delivers
     * its initial item to onItemSelected, which sets the encryption again.
     */
    private void setupSecuritySpinner(final ArrayList<String> securityTypes, String deviceSecurityType) {
        if (AccountNumberUtil.hasText(deviceSecurityType)) {
            int index = securityTypes.indexOf(deviceSecurityType);
            if (index != -1) {
                // Removing and then inserting at index 0 keeps the other entries in their order.
                securityTypes.remove(index);
                securityTypes.add(0, deviceSecurityType);
            }
        }
        Spinner spinner = binding.securityTypeSpinner;
        spinner.setAdapter(new DeviceTypeAdapter(this, securityTypes));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long row) {
                viewModel.getSettings().setEncryption(securityTypes.get(position));
                // The first callback is the spinner's own initial selection, so tracking starts
                // from the second one.
                if (spinnerInitialized) {
                    app.trackAction("my_products|internet|networks|change_network_settings|security_type|menu|" + securityTypes.get(position).toLowerCase());
                }

                spinnerInitialized = true;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shown whenever a save ends without a modem refresh: no auto-connect, an unknown SSID, or the
     * success result in onConnectionResult.
     */
    private void showSuccessDialog() {
        showValroVoDialog(getResources().getString(R.string.your_change_was_submitted), "", "",
                getResources().getString(R.string.close), "valroVoErrorDialogWithnoChatAndCallUsIcons",
                "my_products|internet|networks|change_network_settings|save_changes|dialog_success");
    }

}
