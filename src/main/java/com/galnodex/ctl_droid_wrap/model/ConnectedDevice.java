package com.galnodex.ctl_droid_wrap.model;

/**
 * A device connected to the modem as the modem reports it: MAC address, McAfee device id, names,
 * type, network (SSID and connection type), signal strength, whether it is an extender, and the
 * pause state with its reason ("none", "devicePaused", "deviceProfilePaused", "allProfilesPaused").
 */
public class ConnectedDevice {
    private String macAddress;
    /**
     * paused and pauseStatus are separate fields, each set on its own.
     */
    private boolean paused;
    private String pauseStatus;
    private String deviceId;
    private String name;
    private String hostName;
    private String deviceType;
    private String ssid;
    private String connectionType;
    private String networkName;
    private String signalStrength;
    private boolean extender;
    private Integer rssi;

    public ConnectedDevice() {
    }

    /** A row that stands for a device (the list's "no devices on this network" row has only a name). */
    public ConnectedDevice(String name, String macAddress, String deviceId) {
        // macAddress and deviceId may be null for the placeholder row; the other fields stay
        // unset.
        this.name = name;
        this.macAddress = macAddress;
        this.deviceId = deviceId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getDeviceMacAddress() {
        return macAddress;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public String getPauseStatus() {
        return pauseStatus;
    }

    public void setPauseStatus(String pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    /**
     * Writes the same field as setPauseStatus and setPauseReason; the last call wins.
     */
    public void setPauseState(String pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    public void setPauseReason(String pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    /** The device's McAfee id, which the profile requests name it by. */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * getDeviceId, getMcafeeDeviceId, getId and getMcafeeId all return deviceId.
     */
    public String getMcafeeDeviceId() {
        return deviceId;
    }

    public String getId() {
        return deviceId;
    }

    /** The name given to the device, else the host name it reports. */
    public String getName() {
        // Falls back to hostName as stored, so both null gives null; getHostName instead returns
        // empty.
        return name != null ? name : hostName;
    }

    /**
     * Sets name, which then wins over hostName in getName.
     */
    public void setDeviceName(String name) {
        this.name = name;
    }

    public String getHostName() {
        // Never null: a missing host name reads as empty.
        return hostName != null ? hostName : "";
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSsid() {
        return ssid;
    }

    /** "Ethernet" for a cabled device, else the Wi-Fi band. */
    public String getConnectionType() {
        return connectionType;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public boolean isExtender() {
        return extender;
    }

    public String getMcafeeId() {
        return deviceId;
    }

    /** The McAfee category of the device (the same as its device type). */
    public String getType() {
        return deviceType;
    }

    /** The Wi-Fi signal in dBm; null for a cabled device. */
    public Integer getRssi() {
        return rssi;
    }
}
