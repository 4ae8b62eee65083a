package com.galnodex.ctl_droid_wrap.model;

/** One Wi-Fi network of the installed modem (2.4 or 5 GHz band): its name, passkey and security type. */
public class WifiNetworkInfo {
    private String ssid;
    private String passkey;
    private String securityType;
    /**
     * All four are strings as given. With no setters, each is null unless filled.
     */
    private String band;

    public String getSsid() {
        return ssid;
    }

    public String getPasskey() {
        return passkey;
    }

    public String getSecurityType() {
        return securityType;
    }

    public String getBand() {
        return band;
    }
}
