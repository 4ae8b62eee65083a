/*
 * Holds one modem's account, identity and Wi-Fi network data, which Gson reads from or writes to
 * JSON, with each field bound to its JSON key by @SerializedName. The getters and setters only
 * read and write fields and do no checking or conversion. Every value is whatever the JSON or a
 * caller last put there. Wi-Fi networks are held as SsidList entries, the same type that
 * PersonalizeWifiRequest sends and PostEula carries.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Modem {
    @SerializedName("companyOwnerId")
    private String companyOwnerId;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("accountType")
    private String accountType;
    @Expose
    @SerializedName("billingType")
    private String billingType;
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("accountEmailAddress")
    private String accountEmailAddress;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("workingTelephoneNumber")
    private String workingTelephoneNumber;
    @Expose
    @SerializedName("zipCode")
    private String zipCode;
    @Expose
    @SerializedName("modemAccountType")
    private String modemAccountType;
    @Expose
    @SerializedName("modemAccountSubType")
    private String modemAccountSubType;
    @Expose
    @SerializedName("macId")
    private String macId;
    @Expose
    @SerializedName("serialId")
    private String serialId;
    /**
     * Stays null when the JSON has no ssidList key, because Gson uses the implicit no-argument
     * constructor and this initializer leaves the list null; callers must check for null before
     * iterating.
     */
    @Expose
    @SerializedName("ssidList")
    private List<SsidList> ssidList = null;
    /**
     * This flag and the two below default to false, so an absent key reads as false instead of
     * failing.
     */
    @Expose
    @SerializedName("has34SProfile")
    private boolean has34SProfile = false;
    @Expose
    @SerializedName("assia")
    private boolean assia = false;
    @Expose
    @SerializedName("firmwareUpgradeAvailable")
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
     * The accessor names spell Macid while the field and JSON key are macId; Gson binds through
     * the field, so renaming these methods changes no JSON.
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

    /**
     * Returns the held list itself, so changes a caller makes to it are seen by this Modem.
     */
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

    /**
     * Read from the JSON key assia, while PostEula reads its matching flag from isAssia, so the
     * two payloads differ in this key.
     */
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
