package com.galnodex.ctl_droid_wrap.model;

/**
 * The customer's modem as the older products and home-network screens use it: its unique id for
 * device requests, its model, Wi-Fi name and which services it supports.
 */
public class DeviceInfo {
    private String uniqueId;
    private String model;
    private String wifiName;
    /**
     * Boxed so an absent value stays null and is not read as false.
     */
    private Boolean scheduleEnabled;
    private boolean assiaEnabled;
    private boolean mcafeeEnabled;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    /** Whether a reboot may be scheduled; null when the back end did not say. */
    public Boolean getScheduleEnabled() {
        return scheduleEnabled;
    }

    public void setScheduleEnabled(Boolean scheduleEnabled) {
        this.scheduleEnabled = scheduleEnabled;
    }

    public boolean isAssiaEnabled() {
        return assiaEnabled;
    }

    public void setAssiaEnabled(boolean assiaEnabled) {
        this.assiaEnabled = assiaEnabled;
    }

    public boolean isMcafeeEnabled() {
        return mcafeeEnabled;
    }

    public void setMcafeeEnabled(boolean mcafeeEnabled) {
        this.mcafeeEnabled = mcafeeEnabled;
    }

    /**
     * These four fields have getters only, so nothing in this class can set them.
     */
    private String serialNumber;
    private String wirelessBand;
    private String macAddress;
    private String firmwareVersion;

    /** The modem's serial number, Wi-Fi band, MAC address and firmware (the modem-info screen shows them). */
    public String getSerialNumber() {
        return serialNumber;
    }

    public String getWirelessBand() {
        return wirelessBand;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    // ---- Added by internet: the products internet page's modem card ----
    private String extender;
    private String modemType;
    /**
     * Boxed so an absent count stays null here; its getter turns that into 0.
     */
    private Integer deviceCount;
    private boolean assiaCompatible;

    /** The Wi-Fi extender paired with the modem, if any. */
    public String getExtender() {
        return extender;
    }

    /** The modem's connection type (for example "Fiber"), shown beside its model. */
    public String getModemType() {
        return modemType;
    }

    /** The devices on a modem without secure Wi-Fi (a secure Wi-Fi modem's come with its device list). */
    public Integer getDeviceCount() {
        // Never returns null despite the Integer type, so callers can unbox it directly.
        return deviceCount != null ? deviceCount : 0;
    }

    /** The modem can run the secure Wi-Fi (Assia) service. */
    public boolean isAssiaCompatible() {
        return assiaCompatible;
    }
}
