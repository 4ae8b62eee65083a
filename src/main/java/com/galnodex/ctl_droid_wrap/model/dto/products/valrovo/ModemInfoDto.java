package com.galnodex.ctl_droid_wrap.model.dto.products.valrovo;

import bc.c_2;

import com.galnodex.ctl_droid_wrap.model.BaseResponse;

public class ModemInfoDto extends BaseResponse {
    @c_2("connectionStatus")
    private String connectionStatus;

    /**
     * Each of the two call-success flags is read from its own key; ishostsGetCallSuccess keeps its
     * lower-case h.
     */
    @c_2("isConnectionStatusCallSuccess")
    private boolean isConnectionStatusCallSuccess;

    @c_2("ishostsGetCallSuccess")
    private boolean ishostsGetCallSuccess;

    @c_2("lastContactTime")
    private String lastContactTime;

    @c_2("macAddress")
    private String macAddress;

    @c_2("manufacturer")
    private String manufacturer;

    @c_2("modelName")
    private String modelName;

    @c_2("serialNumber")
    private String serialNumber;

    @c_2("softwareVersion")
    private String softwareVersion;

    @c_2("totalActiveDevices")
    private int totalActiveDevices;

    /**
     * NumberOfProfiles defaults to zero, and totalActiveDevices falls back to the int default of
     * zero too.
     */
    @c_2("numberOfProfiles")
    private int numberOfProfiles = 0;

    @c_2("uniqueID")
    private String uniqueID;

    @c_2("modemVerifiedInd")
    private boolean modemVerifiedInd;

    @c_2("hasMcAfee")
    private boolean hasMcAfee;

    /**
     * The wire key is byom, while the field and its accessors are named hasBYOM.
     */
    @c_2("byom")
    private boolean hasBYOM;

    @c_2("hasAssia")
    private boolean hasAssia;

    /**
     * Both the key and the field start with a capital S; the getter uses the get prefix rather
     * than is.
     */
    @c_2("ScheduledRebootAllowed")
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

    /**
     * The getter drops the is prefix from the field name isConnectionStatusCallSuccess.
     */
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
     * The parameter is a boxed Integer unboxed into an int field, so passing null throws a
     * NullPointerException.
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
