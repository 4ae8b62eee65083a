/*
 * Gson target for the modem summary. It holds connection status, identity (MAC, manufacturer,
 * model, serial, software version, unique id), counts of active devices and profiles, and feature
 * flags. Two flags report whether the connection-status and hosts calls succeeded, so callers can
 * tell a failed lookup from an empty result. Every boolean is a primitive, so a missing key reads
 * as false, and every int reads as 0.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;

public class ModemInfoDto extends BaseResponse {
    @SerializedName("connectionStatus")
    private String connectionStatus;

    /**
     * These two flags, under the keys isConnectionStatusCallSuccess and ishostsGetCallSuccess, are
     * read through getConnectionStatusCallSuccess and getIshostsGetCallSuccess.
     */
    @SerializedName("isConnectionStatusCallSuccess")
    private boolean isConnectionStatusCallSuccess;

    @SerializedName("ishostsGetCallSuccess")
    private boolean ishostsGetCallSuccess;

    @SerializedName("lastContactTime")
    private String lastContactTime;

    @SerializedName("macAddress")
    private String macAddress;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("modelName")
    private String modelName;

    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("softwareVersion")
    private String softwareVersion;

    /**
     * A primitive int, but its setter takes an Integer. Passing null unboxes and throws
     * NullPointerException.
     */
    @SerializedName("totalActiveDevices")
    private int totalActiveDevices;

    /**
     * The explicit 0 matches the default for an int, so a missing key and a reported 0 look the
     * same.
     */
    @SerializedName("numberOfProfiles")
    private int numberOfProfiles = 0;

    @SerializedName("uniqueID")
    private String uniqueID;

    @SerializedName("modemVerifiedInd")
    private boolean modemVerifiedInd;

    @SerializedName("hasMcAfee")
    private boolean hasMcAfee;

    /**
     * The JSON key is byom, but the field and accessors use hasBYOM, isHasBYOM and setHasBYOM.
     */
    @SerializedName("byom")
    private boolean hasBYOM;

    @SerializedName("hasAssia")
    private boolean hasAssia;

    /**
     * The key starts with a capital S, ScheduledRebootAllowed, to match the wire name exactly. The
     * field shares that spelling, so setScheduledRebootAllowed assigns it without this.
     */
    @SerializedName("ScheduledRebootAllowed")
    private boolean ScheduledRebootAllowed;


    public boolean isHasAssia() {
        return hasAssia;
    }

    public boolean isHasBYOM() {
        return hasBYOM;
    }

    public boolean isHasMcAfee() {
        return hasMcAfee;
    }

    public boolean isModemVerifiedInd() {
        return modemVerifiedInd;
    }

    public String getConnectionStatus() {
        return connectionStatus;
    }

    public void setHasAssia(boolean hasAssia) {
        this.hasAssia = hasAssia;
    }

    public void setHasBYOM(boolean hasBYOM) {
        this.hasBYOM = hasBYOM;
    }

    public void setHasMcAfee(boolean hasMcAfee) {
        this.hasMcAfee = hasMcAfee;
    }

    public void setModemVerifiedInd(boolean modemVerifiedInd) {
        this.modemVerifiedInd = modemVerifiedInd;
    }

    public void setConnectionStatus(String value) {
        this.connectionStatus = value;
    }

    public boolean getConnectionStatusCallSuccess() {
        return isConnectionStatusCallSuccess;
    }
    public void setConnectionStatusCallSuccess(boolean value) {
        this.isConnectionStatusCallSuccess = value;
    }

    public boolean getIshostsGetCallSuccess() {
        return ishostsGetCallSuccess;
    }
    public void setIshostsGetCallSuccess(boolean value) {
        this.ishostsGetCallSuccess = value;
    }

    public String getLastContactTime() {
        return lastContactTime;
    }

    public void setLastContactTime(String value) {
        this.lastContactTime = value;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String value) {
        this.manufacturer = value;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String value) {
        this.modelName = value;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String value) {
        this.serialNumber = value;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String value) {
        this.softwareVersion = value;
    }

    public int getTotalActiveDevices() {
        return totalActiveDevices;
    }

    /**
     * Unboxes the Integer into the int field, so a null argument throws NullPointerException
     * rather than storing nothing.
     */
    public void setTotalActiveDevices(Integer value) {
        this.totalActiveDevices = value;
    }

    public int getNumberOfProfiles() {
        return numberOfProfiles;
    }

    public void setNumberOfProfiles(int numberOfProfiles) {
        this.numberOfProfiles = numberOfProfiles;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String value) {
        this.uniqueID = value;
    }

    public boolean getScheduledRebootAllowed() {
        return ScheduledRebootAllowed;
    }

    public void setScheduledRebootAllowed(boolean scheduledRebootAllowed) {
        ScheduledRebootAllowed = scheduledRebootAllowed;
    }
}
