/*
 * Collects the Wi-Fi steps the modem connectors repeat: guarded receiver registration, a location
 * check, SSID lookups in scan results and connection info, and the saved-configuration route used
 * below Android Q. Saved configurations are matched on the quoted SSID that stripQuotes builds,
 * while scan results are matched on the raw SSID. removeConfiguration, applySecurity and
 * connectToConfiguration cover dropping an old configuration, setting a new one's security and
 * joining it.
 */
package com.galnodex.ctl_droid_wrap.utils.wifimonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.location.LocationManagerCompat;

import java.util.List;

/**
 * Wi-Fi steps shared by the modem connectors: receivers, scan results and the saved network
 * configurations used below Android Q.
 */
final class WifiUtils {

    private WifiUtils() {
    }

    static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * A null receiver is skipped, so a caller may pass one it has not built yet.
     */
    static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (receiver != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (receiver == null) {
            return;
        }
        // The platform throws IllegalArgumentException for a receiver that is not registered, so
        // calling this twice, or before registering, does no harm.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // Already unregistered.
        }
    }

    static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    static ScanResult findScanResult(String ssid, List<ScanResult> scanResults) {
        // Null input gives null; otherwise the first result whose SSID equals the given one
        // exactly, with no quote handling.
        if (ssid == null || scanResults == null) {
            return null;
        }
        for (ScanResult result : scanResults) {
            if (ssid.equals(result.SSID)) {
                return result;
            }
        }
        return null;
    }

    static boolean isConnectedTo(WifiManager wifiManager, String ssid) {
        WifiInfo info = wifiManager.getConnectionInfo();
        // The connection info reports the SSID in quotes, so "\"Home\"" becomes Home before the
        // compare; a null info or SSID counts as not connected.
        return ssid != null && info != null && info.getSSID() != null
                && ssid.equals(info.getSSID().replace("\"", ""));
    }

    /** Re-enables the saved network of this scan result, so the system may join it again. */
    static void refreshScanResult(WifiManager wifiManager, ScanResult scanResult) {
        WifiConfiguration config = findExistingConfiguration(wifiManager, scanResult);
        if (config != null) {
            // With false the system only enables the network; it does not connect or disable the
            // other saved networks.
            wifiManager.enableNetwork(config.networkId, false);
        }
    }

    static WifiConfiguration findExistingConfiguration(WifiManager wifiManager, ScanResult scanResult) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null || scanResult == null) {
            return null;
        }
        // Saved configurations hold their SSID in quotes, so the scan SSID Home is compared as
        // "\"Home\"".
        String ssid = stripQuotes(scanResult.SSID);
        for (WifiConfiguration config : configs) {
            if (ssid.equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    static WifiConfiguration getSavedConfiguration(WifiManager wifiManager, WifiConfiguration saved) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null) {
            return null;
        }
        for (WifiConfiguration config : configs) {
            if (config.SSID != null && config.SSID.equals(saved.SSID)) {
                return config;
            }
        }
        return null;
    }

    /** True when there was nothing to remove or the old configuration was removed and saved. */
    static boolean removeConfiguration(WifiManager wifiManager, WifiConfiguration config) {
        if (config == null) {
            return true;
        }
        // The && stops at a failed removal, so saveConfiguration runs only after removeNetwork
        // succeeded.
        return wifiManager.removeNetwork(config.networkId) && wifiManager.saveConfiguration();
    }

    static boolean connectToConfiguration(WifiManager wifiManager, WifiConfiguration config, boolean reassociate) {
        // With true, enableNetwork tries to connect and disables the other saved networks; if it
        // fails, neither reassociate nor reconnect runs.
        if (config == null || !wifiManager.enableNetwork(config.networkId, true)) {
            return false;
        }
        return reassociate ? wifiManager.reassociate() : wifiManager.reconnect();
    }

    /** "OPEN", "WEP", "PSK" or "EAP", read from the scan result's capabilities. */
    static String getSecurityType(ScanResult scanResult) {
        String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        // The order matters: WEP first, then PSK or SAE, then EAP; for example
        // "[WPA2-PSK-CCMP][ESS]" gives PSK and "[ESS]" gives OPEN.
        if (capabilities.contains("WEP")) {
            return "WEP";
        }
        if (capabilities.contains("PSK") || capabilities.contains("SAE")) {
            return "PSK";
        }
        if (capabilities.contains("EAP")) {
            return "EAP";
        }
        return "OPEN";
    }

    static void applySecurity(WifiConfiguration config, String securityType, String passphrase) {
        config.allowedKeyManagement.clear();
        if ("WEP".equals(securityType)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            // WEP uses no key management and puts the quoted key in slot 0, which is also made the
            // transmit key.
            config.wepKeys[0] = stripQuotes(passphrase);
            config.wepTxKeyIndex = 0;
        } else if ("EAP".equals(securityType)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.preSharedKey = stripQuotes(passphrase);
        } else {
            // Any type other than WEP or EAP, OPEN and null included, takes this branch.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.preSharedKey = stripQuotes(passphrase);
        }
    }

    /** The text without its surrounding quotes, quoted once, as WifiConfiguration expects. */
    static String stripQuotes(String text) {
        // Inner quotes are dropped before quoting, so Home and "Home" both give Home wrapped in
        // one pair of quotes.
        return "\"" + (text == null ? "" : text.replace("\"", "")) + "\"";
    }
}
