/*
 * Gson target for one connected client device. It holds the device's identity (hostname, IP,
 * station MAC, vendor), its link figures (interface, signal value, rates, SSID, parent) and its
 * control state (blocked, paused, pause level). It also holds a second set of device id, name and
 * type fields. DeviceListDto holds these records in a map keyed by string. All boolean and long
 * fields are primitives, so a key missing from the JSON reads as false or 0, not null. Nested
 * objects and strings stay null instead.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;

public class DeviceInfoDto extends BaseResponse {
    @SerializedName("connectedInterface")
    private String connectedInterface;

    /**
     * Defaults to false when the key is missing. The getter below is named getExtender rather than
     * isExtender, which callers must match.
     */
    @SerializedName("extender")
    private boolean extender;

    @SerializedName("firstConnectionTime")
    private String firstConnectionTime;

    @SerializedName("hostname")
    private String hostname;

    @SerializedName("ipAddress")
    private String ipAddress;

    @SerializedName("lastConnectionDate")
    private String lastConnectionDate;

    /**
     * Nested objects parsed as MaxModeDto and MaxSpeedDto. Each one currently exposes only a
     * Band2G string, and each is null when its key is missing.
     */
    @SerializedName("maxMode")
    private MaxModeDto maxMode;

    @SerializedName("maxSpeed")
    private MaxSpeedDto maxSpeed;

    /**
     * The getter is getBlocked, not isBlocked. A missing key reads as false, so the device is
     * treated as not blocked.
     */
    @SerializedName("blocked")
    private boolean blocked;

    /**
     * Stored as a long exactly as received. The code applies no range check and no unit
     * conversion.
     */
    @SerializedName("rssi")
    private long rssi;

    /**
     * The receive and transmit rates are kept as the raw numbers under the keys rxRateKbps and
     * txRateKbps. A missing key leaves 0.
     */
    @SerializedName("rxRateKbps")
    private long rxRateKbps;

    @SerializedName("stationMac")
    private String stationMac;

    @SerializedName("txRateKbps")
    private long txRateKbps;

    @SerializedName("type")
    private String type;

    @SerializedName("vendorName")
    private String vendorName;

    /**
     * The JSON key is ssidName, but the field is sSidName. Its accessors are getsSidName and
     * setsSidName, and callers must use those exact names.
     */
    @SerializedName("ssidName")
    private String sSidName;

    @SerializedName("parent")
    private String parent;

    /**
     * Primitive, so an absent paused key means not paused. pauseLevel below is a separate string
     * that may be null while paused is false.
     */
    @SerializedName("paused")
    private boolean paused;

    @SerializedName("pauseLevel")
    private String pauseLevel;

    /**
     * The key uses a capital A, mcAfeeDeviceId. The next two fields use the keys mcAfeeDeviceName
     * and mcAfeeDeviceType even though their Java names spell the prefix differently. The wire
     * keys come from the annotations.
     */
    @SerializedName("mcAfeeDeviceId")
    private String mcAfeeDeviceId;

    @SerializedName("mcAfeeDeviceName")
    private String mcafeeDeviceName;

    @SerializedName("mcAfeeDeviceType")
    private String mcafeeDeviceType;

    /**
     * Gson writes the field directly, so this setter and the others exist only for code that
     * builds or edits the object by hand.
     */
    public boolean  getBlocked() {
        return blocked;
    }

    public void setBlocked(boolean value) {
        this.blocked = value;
    }

    public String getConnectedInterface() {
        return connectedInterface;
    }

    public void setConnectedInterface(String value) {
        this.connectedInterface = value;
    }

    public boolean  getExtender() {
        return extender;
    }

    public void setExtender(boolean value) {
        this.extender = value;
    }

    public String getFirstConnectionTime() {
        return firstConnectionTime;
    }

    public void setFirstConnectionTime(String value) {
        this.firstConnectionTime = value;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String value) {
        this.hostname = value;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String value) {
        this.ipAddress = value;
    }

    public String getLastConnectionDate() {
        return lastConnectionDate;
    }

    public void setLastConnectionDate(String value) {
        this.lastConnectionDate = value;
    }

    public MaxModeDto getMaxMode() {
        return maxMode;
    }

    public void setMaxMode(MaxModeDto value) {
        this.maxMode = value;
    }

    public MaxSpeedDto getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(MaxSpeedDto value) {
        this.maxSpeed = value;
    }

    public long getRssi() {
        return rssi;
    }

    public void setRssi(long value) {
        this.rssi = value;
    }

    public long getRxRateKbps() {
        return rxRateKbps;
    }

    public void setRxRateKbps(long value) {
        this.rxRateKbps = value;
    }

    public String getStationMac() {
        return stationMac;
    }

    public void setStationMac(String value) {
        this.stationMac = value;
    }

    public long getTxRateKbps() {
        return txRateKbps;
    }

    public void setTxRateKbps(long value) {
        this.txRateKbps = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String value) {
        this.vendorName = value;
    }

    public String getsSidName() {
        return sSidName;
    }

    public void setsSidName(String value) {
        this.sSidName = value;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String value) {
        this.parent = value;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean value) {
        this.paused = value;
    }

    public String getPauseLevel() {
        return pauseLevel;
    }

    public void setPauseLevel(String value) {
        this.pauseLevel = value;
    }

    public String getMcAfeeDeviceId() {
        return mcAfeeDeviceId;
    }

    public void setMcAfeeDeviceId(String value) {
        this.mcAfeeDeviceId = value;
    }

    public String getMcafeeDeviceName() {
        return mcafeeDeviceName;
    }

    public void setMcafeeDeviceName(String value) {
        this.mcafeeDeviceName = value;
    }

    public String getMcafeeDeviceType() {
        return mcafeeDeviceType;
    }

    public void setMcafeeDeviceType(String value) {
        this.mcafeeDeviceType = value;
    }
}
