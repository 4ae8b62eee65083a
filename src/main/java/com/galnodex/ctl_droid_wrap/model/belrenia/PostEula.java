/*
 * Extends CommonNetworkApiAttributes with account details, encryption modes and Wi-Fi networks
 * that Gson reads by @SerializedName, and adds a custom title and description that carry no
 * annotations. The accessors only store and return fields, so the initial values decide what an
 * absent key leaves: false for both flags and null for the lists and strings.
 */
package com.galnodex.ctl_droid_wrap.model.belrenia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

import java.util.ArrayList;
import java.util.List;

public class PostEula extends CommonNetworkApiAttributes {
    @Expose
    @SerializedName("customerType")
    private String customerType;
    @Expose
    @SerializedName("billingType")
    private String billingType;
    @Expose
    @SerializedName("accountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("zipCode")
    private String zipCode;
    @Expose
    @SerializedName("has34SProfile")
    private boolean has34SProfile = false;
    @Expose
    @SerializedName("encryptionModes")
    private ArrayList<String> encryptionModes;
    @Expose
    @SerializedName("ssidList")
    private List<SsidList> ssidList = null;

    /**
     * The JSON key here is isAssia, while Modem reads its matching flag from assia; the accessors
     * drop the prefix and are named getAssia and setAssia.
     */
    @Expose
    @SerializedName("isAssia")
    private boolean isAssia = false;
    private String customTitle, customDesc;

    /**
     * An explicit no-argument constructor, so Gson can create the object through it and the field
     * initializers run.
     */
    public PostEula() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public boolean getAssia() {
        return isAssia;
    }

    public String getBillingType() {
        return billingType;
    }

    public String getCustomDesc() {
        return customDesc;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * Returns the stored list itself instead of a copy, so callers that change it also change this
     * object.
     */
    public ArrayList<String> getEncryptionModes() {
        return encryptionModes;
    }

    public boolean getHas34SProfile() {
        return has34SProfile;
    }

    public List<SsidList> getSsidList() {
        return ssidList;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAssia(boolean assia) {
        isAssia = assia;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public void setCustomDesc(String customDesc) {
        this.customDesc = customDesc;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setEncryptionModes(ArrayList<String> encryptionModes) {
        this.encryptionModes = encryptionModes;
    }

    public void setHas34SProfile(boolean has34SProfile) {
        this.has34SProfile = has34SProfile;
    }

    public void setSsidList(List<SsidList> ssidList) {
        this.ssidList = ssidList;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
