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
 * Follows a connect attempt to the modem's Wi-Fi. One receiver serves every filter it is registered
 * with (network state, supplicant state, suggestion post-connection), so unregistering it once
 * ends the attempt: it reports the connection once the device is on the chosen network, and an
 * authentication failure from the supplicant as code 6.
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
        String action = intent.getAction();
        // Until createReceiver has set a network, every broadcast is ignored.
        if (target == null || action == null) {
            return;
        }
        // The post-connection broadcast reports success without comparing the connected network
        // with the target.
        if (WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION.equals(action)) {
            callback.onScanCompleted();
        } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
            SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
            // The error extra is checked first, so an authentication failure is reported whatever
            // the new state is. -1 is only the default when the extra is absent.
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING) {
                callback.onScanError(6);
            } else if (state == SupplicantState.COMPLETED && isTargetConnected()) {
                callback.onScanCompleted();
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null && info.isConnected() && isTargetConnected()) {
                callback.onScanCompleted();
            }
        }
    }

    /** This receiver, now following the connect attempt to the given network. */
    public BroadcastReceiver createReceiver(ScanResult scanResult) {
        // Retargets this same receiver; no new object is made, so earlier registrations follow the
        // new network too.
        this.target = scanResult;
        return this;
    }

    private boolean isTargetConnected() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || target == null) {
            return false;
        }
        // getSSID() wraps a UTF-8 name in double quotes, so they are removed before comparing. The
        // BSSID check ignores case and matches even when the names differ.
        String ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        return ssid.equals(target.SSID) || (target.BSSID != null && target.BSSID.equalsIgnoreCase(info.getBSSID()));
    }
}
