package wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import wifi.scan.WifiScanCallback;

/**
 * Follows a connect attempt to the modem's Wi-Fi. Registered itself for network state changes, it
 * reports the connection once the device is connected to the chosen network; the receiver from
 * {@link #createReceiver(ScanResult)} reports an authentication failure (code 6) from the
 * supplicant and a connection made through a network suggestion.
 */
public class WifiConfigurator extends BroadcastReceiver {
    private final WifiScanCallback callback;
    private final WifiManager wifiManager;
    private ScanResult target;

    public WifiConfigurator(WifiScanCallback callback, WifiManager wifiManager) {
        this.callback = callback;
        this.wifiManager = wifiManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction()) || target == null) {
            return;
        }
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info != null && info.isConnected() && isTargetConnected()) {
            callback.onScanCompleted();
        }
    }

    /**
     * The receiver for the supplicant and suggestion broadcasts of a connect attempt to this
     * network.
     */
    public BroadcastReceiver createReceiver(ScanResult scanResult) {
        this.target = scanResult;
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION.equals(action)) {
                    callback.onScanCompleted();
                } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                    SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                    int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                    if (error == WifiManager.ERROR_AUTHENTICATING) {
                        callback.onScanError(6);
                    } else if (state == SupplicantState.COMPLETED && isTargetConnected()) {
                        callback.onScanCompleted();
                    }
                }
            }
        };
    }

    private boolean isTargetConnected() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || target == null) {
            return false;
        }
        String ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        return ssid.equals(target.SSID) || (target.BSSID != null && target.BSSID.equalsIgnoreCase(info.getBSSID()));
    }
}
