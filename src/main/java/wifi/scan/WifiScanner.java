/*
 * Defines starting Wi-Fi scans and joining a chosen network; by default, scan availability uses
 * the app-ops check in WifiScanUtils.
 */
package wifi.scan;

import android.content.Context;
import android.net.wifi.ScanResult;

public interface WifiScanner {
    void startScan();

    default boolean isScanAvailable(Context context) {
        return WifiScanUtils.isWifiScanAllowed(this, context);
    }

    void connectToNetwork(String ssid, String networkPassword, ScanResult selectedWifi, WifiScanCallback callback);
}
