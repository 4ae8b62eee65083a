package com.galnodex.ctl_droid_wrap.model;

/**
 * A device of a home-network profile (or one in no profile): its McAfee device id, name and type,
 * its MAC address and pause state, and what the device screens add from the modem's view of it
 * (wired or not, signal strength) and from the user's picks (assigned, selected).
 */
public class DeviceEntry {
    /**
     * Only the ConnectedDevice constructor sets macAddress and deviceId here; there are no setters
     * for them.
     */
    private String macAddress;
    private boolean paused;
    private String deviceId;
    private String name;
    private String deviceType;
    private boolean ethernet;
    private String signalStrength;
    private boolean assigned;
    private boolean selected;

    public DeviceEntry() {
    }

    /** The entry of a device the modem reports (its id, name, type, connection and pause state). */
    public DeviceEntry(ConnectedDevice device) {
        // device must be non-null. assigned and selected start false, as the modem reports nothing
        // of them.
        macAddress = device.getMacAddress();
        paused = device.isPaused();
        deviceId = device.getDeviceId();
        // getName gives the given name, else the host name, and may be null.
        name = device.getName();
        deviceType = device.getDeviceType();
        // Case-insensitive, so "ethernet" counts too; a null connection type gives false.
        ethernet = "Ethernet".equalsIgnoreCase(device.getConnectionType());
        signalStrength = device.getSignalStrength();
    }

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** The device's McAfee id, which the profile requests name it by. */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * getDeviceId, getMcafeeId and getId all return deviceId.
     */
    public String getMcafeeId() {
        return deviceId;
    }

    public String getId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public void setDeviceName(String name) {
        this.name = name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /** Connected by cable (the modem reports the connection type "Ethernet"). */
    public boolean isEthernet() {
        return ethernet;
    }

    public void setEthernet(boolean ethernet) {
        this.ethernet = ethernet;
    }

    /**
     * Writes the same field as setEthernet.
     */
    public void setWired(boolean wired) {
        this.ethernet = wired;
    }

    public String getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(String signalStrength) {
        this.signalStrength = signalStrength;
    }

    /** In the profile being edited. */
    public boolean isAssigned() {
        return assigned;
    }

    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    /** Its assignment was changed on the edit screen (it goes into the update request). */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
