/*
 * Holds one network device's details for display and writes part of them into a Parcel so
 * instances can pass between Android components. Derived getters combine fields. The connection
 * type chooses between a fixed title and the SSID or frequency text, and a non-empty group ID lets
 * the group's pause flag override the device's own status.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import android.os.Parcel;
import android.os.Parcelable;

public class Devices implements Comparable<Devices>, Parcelable {

    /**
     * Only the fields written in writeToParcel survive a Parcel round trip. deviceStatus,
     * deviceType, connectiontype, strength, isAssignedGroupPaused and assignedType come back with
     * the defaults set here.
     */
    private DeviceStatus deviceStatus = DeviceStatus.UNKNOWN;
    private String deviceId = "";
    private String deviceName = "";
    private String manufacturer = "";
    private String macAddress = "";
    private String ipAddress = "";
    private DeviceTypeWithIcon deviceType = DeviceTypeWithIcon.Other;
    private ConnectionType connectiontype = ConnectionType.Ethernet;
    private ConnectionStrength strength = ConnectionStrength.WEAK;
    private String ssidName = "";
    private String pauseLevel = "";
    private boolean isAssignedGroupPaused;

    private boolean hasAssia = false;
    private boolean hasMcAfee = false;
    /**
     * Starts true, so a device counts as offline until setOffline(false) is called.
     */
    private boolean isOffline = true;
    private AssignedType assignedType = AssignedType.UN_ASSIGNED;

    private String connectedGroupID = "";

    public Devices() {

    }

    /**
     * Reads must follow the exact order of writeToParcel: seven strings, three flag bytes, then
     * the group ID. A change on one side must be mirrored on the other. Field initializers run
     * first, so fields not read keep their defaults.
     */
    protected Devices(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        manufacturer = in.readString();
        macAddress = in.readString();
        ipAddress = in.readString();
        ssidName = in.readString();
        pauseLevel = in.readString();
        hasAssia = in.readByte() != 0;
        hasMcAfee = in.readByte() != 0;
        isOffline = in.readByte() != 0;
        String groupId = in.readString();
        // A null group ID becomes "" so getDeviceStatusWithGroup can call isEmpty without failing;
        // the other strings are kept as read.
        connectedGroupID = groupId != null ? groupId : "";
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(manufacturer);
        dest.writeString(macAddress);
        dest.writeString(ipAddress);
        dest.writeString(ssidName);
        dest.writeString(pauseLevel);
        dest.writeByte((byte) (hasAssia ? 1 : 0));
        dest.writeByte((byte) (hasMcAfee ? 1 : 0));
        dest.writeByte((byte) (isOffline ? 1 : 0));
        dest.writeString(connectedGroupID);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild Devices from a Parcel, and
     * uses newArray to build arrays of them.
     */
    public static final Creator<Devices> CREATOR = new Creator<Devices>() {
        @Override
        public Devices createFromParcel(Parcel in) {
            return new Devices(in);
        }

        @Override
        public Devices[] newArray(int size) {
            return new Devices[size];
        }
    };

    @Override
    public int compareTo(Devices o) {
        // Orders by String.compareTo, which compares character codes, so "Zeta" sorts before
        // "alpha"; both names must be non-null.
        return this.getDeviceName().compareTo(o.getDeviceName());
    }

    // Setter and Getter

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setDeviceType(DeviceTypeWithIcon deviceType) {
        this.deviceType = deviceType;
    }

    public void setConnectiontype(ConnectionType connectiontype) {
        this.connectiontype = connectiontype;
    }

    public void setStrength(ConnectionStrength strength) {
        this.strength = strength;
    }

    public void setSsidName(String ssidName) {
        this.ssidName = ssidName;
    }

    public void setPauseLevel(String pauseLevel) {
        this.pauseLevel = pauseLevel;
    }

    public void setHasAssia(boolean hasAssia) {
        this.hasAssia = hasAssia;
    }

    public void setHasMcAfee(boolean hasMcAfee) {
        this.hasMcAfee = hasMcAfee;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public void setAssignedType(AssignedType assignedType) {
        this.assignedType = assignedType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public DeviceTypeWithIcon getDeviceType() {
        return deviceType;
    }

    public ConnectionType getConnectiontype() {
        return connectiontype;
    }

    public ConnectionStrength getStrength() {
        return strength;
    }

    public String getSsidName() {
        return ssidName;
    }

    public String getPauseLevel() {
        return pauseLevel;
    }

    public boolean isHasAssia() {
        return hasAssia;
    }

    public boolean isHasMcAfee() {
        return hasMcAfee;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public AssignedType getAssignedType() {
        return assignedType;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public boolean isAssignedGroupPaused() {
        return isAssignedGroupPaused;
    }

    public void setAssignedGroupPaused(boolean assignedGroupPaused) {
        isAssignedGroupPaused = assignedGroupPaused;
    }

    public String getConnectedGroupID() {
        return connectedGroupID;
    }

    public void setConnectedGroupID(String connectedGroupID) {
        this.connectedGroupID = connectedGroupID;
    }

    public String getSSIDNameWithConnectionType() {
        // Ethernet devices show the Ethernet type's title in place of an SSID; every other type
        // shows ssidName.
        return connectiontype == ConnectionType.Ethernet ? connectiontype.getTitle() : getSsidName();
    }

    /**
     * With group ID "g1" and the group paused, this returns PAUSED whatever deviceStatus holds. An
     * empty group ID, the default, ignores the pause flag. connectedGroupID must not be null,
     * because isEmpty is called on it.
     */
    public DeviceStatus getDeviceStatusWithGroup() {

        if (!getConnectedGroupID().isEmpty()) {
            if (isAssignedGroupPaused()) {
                return DeviceStatus.PAUSED;
            } else {
                return getDeviceStatus();
            }
        } else {
            return getDeviceStatus();
        }
    }

    public String getFrequencyForWireLessDeviceOnly() {
        // Wireless types return their title and Ethernet returns "", so callers can show the
        // result without checking the type.
        return connectiontype == ConnectionType.Ethernet ? "" : connectiontype.getTitle();
    }
}
