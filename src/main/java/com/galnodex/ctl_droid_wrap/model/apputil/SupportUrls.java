package com.galnodex.ctl_droid_wrap.model.apputil;

import json.SerializedKey;

/**
 * Only the Wi-Fi troubleshooting URL has accessors; the other three keys are mapped but reachable
 * only through this object's fields.
 */
public class SupportUrls {

    @SerializedKey("connectingDevicesToYourModem")
    private String connectingDevicesToYourModem;

    @SerializedKey("rebootingYourModem")
    private String rebootingYourModem;

    @SerializedKey("troubleshootingYourWifiConnection")
    private String troubleshootingYourWifiConnection;

    @SerializedKey("upgradingTheModemFirmware")
    private String upgradingTheModemFirmware;

    public String getTroubleshootingYourWifiConnection() {
        return troubleshootingYourWifiConnection;
    }

    public void setTroubleshootingYourWifiConnection(String troubleshootingYourWifiConnection) {
        this.troubleshootingYourWifiConnection = troubleshootingYourWifiConnection;
    }
}
