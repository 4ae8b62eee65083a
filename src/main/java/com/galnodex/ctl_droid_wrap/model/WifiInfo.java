package com.galnodex.ctl_droid_wrap.model;

/** One Wi-Fi network of the modem: name, password, band, security mode, and "1" when enabled. */
public class WifiInfo {
    private String ssid;
    private String password;
    private String band;
    private String securityMode;
    /**
     * This is a string, not a boolean. Compare it with "1".equals(enabled), which also copes with
     * null.
     */
    private String enabled;

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getBand() {
        return band;
    }

    public String getSecurityMode() {
        return securityMode;
    }

    public String getEnabled() {
        return enabled;
    }
}
