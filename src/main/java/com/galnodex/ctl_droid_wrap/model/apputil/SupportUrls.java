/*
 * Holds support link strings that Gson reads from JSON, one per help topic: connecting devices,
 * rebooting, Wi-Fi troubleshooting and firmware upgrades. Each is null when its key is absent, and
 * the Wi-Fi troubleshooting link is read and set through the accessors.
 */
package com.galnodex.ctl_droid_wrap.model.apputil;

import com.google.gson.annotations.SerializedName;

public class SupportUrls {

    @SerializedName("connectingDevicesToYourModem")
    private String connectingDevicesToYourModem;

    @SerializedName("rebootingYourModem")
    private String rebootingYourModem;

    @SerializedName("troubleshootingYourWifiConnection")
    private String troubleshootingYourWifiConnection;

    @SerializedName("upgradingTheModemFirmware")
    private String upgradingTheModemFirmware;

    public String getTroubleshootingYourWifiConnection() {
        return troubleshootingYourWifiConnection;
    }

    public void setTroubleshootingYourWifiConnection(String troubleshootingYourWifiConnection) {
        this.troubleshootingYourWifiConnection = troubleshootingYourWifiConnection;
    }
}
