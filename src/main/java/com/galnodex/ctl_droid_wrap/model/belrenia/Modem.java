package com.galnodex.ctl_droid_wrap.model.belrenia;

import json.Exposed;
import json.JsonName;

import java.util.List;

public class Modem {
    @JsonName("companyOwnerId")
    private String companyOwnerId;
    @Exposed
    @JsonName("userId")
    private String userId;
    @Exposed
    @JsonName("accountType")
    private String accountType;
    @Exposed
    @JsonName("billingType")
    private String billingType;
    @Exposed
    @JsonName("accountNumber")
    private String accountNumber;
    @Exposed
    @JsonName("accountEmailAddress")
    private String accountEmailAddress;
    @Exposed
    @JsonName("firstName")
    private String firstName;
    @Exposed
    @JsonName("lastName")
    private String lastName;
    @Exposed
    @JsonName("workingTelephoneNumber")
    private String workingTelephoneNumber;
    @Exposed
    @JsonName("zipCode")
    private String zipCode;
    @Exposed
    @JsonName("modemAccountType")
    private String modemAccountType;
    @Exposed
    @JsonName("modemAccountSubType")
    private String modemAccountSubType;
    @Exposed
    @JsonName("macId")
    private String macId;
    @Exposed
    @JsonName("serialId")
    private String serialId;
    /**
     * Stays null, not an empty list, when the JSON has no ssidList, so callers must check for null
     * before iterating.
     */
    @Exposed
    @JsonName("ssidList")
    private List<SsidList> ssidList = null;
    /**
     * Primitive booleans default to false when the key is absent, so a missing flag reads the same
     * as an explicit false.
     */
    @Exposed
    @JsonName("has34SProfile")
    private boolean has34SProfile = false;
    @Exposed
    @JsonName("assia")
    private boolean assia = false;
    @Exposed
    @JsonName("firmwareUpgradeAvailable")
    private boolean firmwareUpgradeAvailable = false;

    public String getAccountEmailAddress() {
        return accountEmailAddress;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getCompanyOwnerId() {
        return companyOwnerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public boolean getHas34SProfile() {
        return has34SProfile;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The accessor pair is spelled getMacid/setMacid while the field and JSON key are macId.
     * Renaming either pair changes the bean name seen by anything that binds by accessor.
     */
    public String getMacid() {
        return macId;
    }

    public String getModemAccountSubType() {
        return modemAccountSubType;
    }

    public String getModemAccountType() {
        return modemAccountType;
    }

    public String getSerialId() {
        return serialId;
    }

    public List<SsidList> getSsidList() {
        return ssidList;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkingTelephoneNumber() {
        return workingTelephoneNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isAssia() {
        return assia;
    }

    public boolean isFirmwareUpgradeAvailable() {
        return firmwareUpgradeAvailable;
    }

    public void setAccountEmailAddress(String accountEmailAddress) {
        this.accountEmailAddress = accountEmailAddress;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAssia(boolean assia) {
        this.assia = assia;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public void setCompanyOwnerId(String companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public void setFirmwareUpgradeAvailable(boolean firmwareUpgradeAvailable) {
        this.firmwareUpgradeAvailable = firmwareUpgradeAvailable;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHas34SProfile(boolean has34SProfile) {
        this.has34SProfile = has34SProfile;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMacid(String macid) {
        this.macId = macid;
    }

    public void setModemAccountSubType(String modemAccountSubType) {
        this.modemAccountSubType = modemAccountSubType;
    }

    public void setModemAccountType(String modemAccountType) {
        this.modemAccountType = modemAccountType;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public void setSsidList(List<SsidList> ssidList) {
        this.ssidList = ssidList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkingTelephoneNumber(String workingTelephoneNumber) {
        this.workingTelephoneNumber = workingTelephoneNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
