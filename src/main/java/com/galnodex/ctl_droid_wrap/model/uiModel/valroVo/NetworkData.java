/*
 * Mutable holder for one Wi-Fi network's name, frequency, password, security type and SSID, plus a
 * flag that records whether the SSID or password changed.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

public  class NetworkData {
    private String wifiName = "";
    private String frequency = "";
    private String password = "";
    private String securityType = "";
    private String SSID="";
    /**
     * Starts false and changes only through setSSIDOrdPasswordChanged. Setting the SSID or
     * password does not update it.
     */
    private boolean isSSIDOrdPasswordChanged =false;

    /**
     * Sets only the name and frequency. The other text fields keep their "" defaults and the flag
     * stays false.
     */
    public NetworkData(String wifiName, String frequency) {
        this.wifiName = wifiName;
        this.frequency = frequency;
    }

    public NetworkData() {

    }

    public String getFrequency() {
        return frequency;
    }

    public String getPassword() {
        return password;
    }

    public String getSSID() {
        return SSID;
    }

    public String getSecurityType() {
        return securityType;
    }

    public String getWifiName() {
        return wifiName;
    }

    public boolean isSSIDOrdPasswordChanged() {
        return isSSIDOrdPasswordChanged;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setSSIDOrdPasswordChanged(boolean SSIDOrdPasswordChanged) {
        isSSIDOrdPasswordChanged = SSIDOrdPasswordChanged;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }


}
