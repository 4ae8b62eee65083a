/*
 * Holds one modem's details as plain mutable properties: identity, status and version text, flags
 * for whether the connection-status and hosts calls succeeded, feature flags, and device and
 * profile counts. Callers fill it through setters and read it back through getters. No method
 * checks or converts a value, and nothing links one field to another.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

public class ModemInfo {
    /**
     * Every String field starts as "", so its getter returns non-null text until a setter stores
     * null. Setters store values exactly as given.
     */
    private String modelName = "";
    private String manufacturer = "";
    private String connectionStatus = "";
    private String lastContactTime = "";
    private String uniqueID = "";
    private String macAddress ="";
    private String softwareVersion = "";
    /**
     * These two call-result flags are set separately, so one call can be recorded as successful
     * while the other is not. Both stay false until a caller reports success.
     */
    private boolean isConnectionStatusCallSuccess = false;
    private boolean ishostsGetCallSuccess = false;
    private boolean ScheduledRebootAllowed = false;
    private String serialNumber = "";
    /**
     * Feature and verification flags default to false, so an instance that was never filled
     * reports every feature as absent.
     */
    private boolean hasAssia = false;
    private boolean hasMcAfee = false;
    private boolean modemVerifiedInd = false;
    /**
     * Unlike the other fields, this boxed count has no initializer and stays null until
     * setTotalActiveDevices runs. Unboxing it to an int before then throws NullPointerException.
     */
    private Integer totalActiveDevices;
    /**
     * Starts at 0, so a count that was never set reads the same as a modem with no profiles.
     */
    private int numberOfProfiles = 0;


    public String getConnectionStatus() {
        return connectionStatus;
    }

    public String getLastContactTime() {
        return lastContactTime;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModelName() {
        return modelName;
    }

    public int getNumberOfProfiles() {
        return numberOfProfiles;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public Integer getTotalActiveDevices() {
        return totalActiveDevices;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public boolean isConnectionStatusCallSuccess() {
        return isConnectionStatusCallSuccess;
    }

    public boolean isHasAssia() {
        return hasAssia;
    }

    public boolean isHasMcAfee() {
        return hasMcAfee;
    }

    public boolean isIshostsGetCallSuccess() {
        return ishostsGetCallSuccess;
    }

    public boolean isModemVerifiedInd() {
        return modemVerifiedInd;
    }

    public boolean isScheduledRebootAllowed() {
        return ScheduledRebootAllowed;
    }

    public void setConnectionStatus(String connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public void setConnectionStatusCallSuccess(boolean connectionStatusCallSuccess) {
        isConnectionStatusCallSuccess = connectionStatusCallSuccess;
    }

    public void setHasAssia(boolean hasAssia) {
        this.hasAssia = hasAssia;
    }

    public void setHasMcAfee(boolean hasMcAfee) {
        this.hasMcAfee = hasMcAfee;
    }

    public void setIshostsGetCallSuccess(boolean ishostsGetCallSuccess) {
        this.ishostsGetCallSuccess = ishostsGetCallSuccess;
    }

    public void setLastContactTime(String lastContactTime) {
        this.lastContactTime = lastContactTime;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setModemVerifiedInd(boolean modemVerifiedInd) {
        this.modemVerifiedInd = modemVerifiedInd;
    }

    public void setNumberOfProfiles(int numberOfProfiles) {
        this.numberOfProfiles = numberOfProfiles;
    }

    public void setScheduledRebootAllowed(boolean scheduledRebootAllowed) {
        ScheduledRebootAllowed = scheduledRebootAllowed;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setTotalActiveDevices(Integer totalActiveDevices) {
        this.totalActiveDevices = totalActiveDevices;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }


}
