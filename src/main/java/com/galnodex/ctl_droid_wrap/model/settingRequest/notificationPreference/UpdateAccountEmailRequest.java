/*
 * Request body for changing an account's email address. The account number and billing system
 * identify the account, and an action with a contact medium type and value describe the change.
 * updatedEmailAddress carries the new address. All six fields are strings, start null and are
 * filled by setters, and Gson writes them under the annotated keys.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

import com.google.gson.annotations.SerializedName;

public class UpdateAccountEmailRequest {

    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("action")
    private String action;
    @SerializedName("billingSystem")
    private String billingSystem;
    @SerializedName("contactMediumType")
    private String contactMediumType;
    /**
     * contactMediumValue and updatedEmailAddress are separate keys, and the class never copies one
     * into the other. The caller must set each one the request needs.
     */
    @SerializedName("contactMediumValue")
    private String contactMediumValue;
    @SerializedName("updatedEmailAddress")
    private String updatedEmailAddress;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAction() {
        return action;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    public String getContactMediumType() {
        return contactMediumType;
    }

    public String getContactMediumValue() {
        return contactMediumValue;
    }

    public String getUpdatedEmailAddress() {
        return updatedEmailAddress;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBillingSystem(String billingSystem) {
        this.billingSystem = billingSystem;
    }

    public void setContactMediumType(String contactMediumType) {
        this.contactMediumType = contactMediumType;
    }

    public void setContactMediumValue(String contactMediumValue) {
        this.contactMediumValue = contactMediumValue;
    }

    public void setUpdatedEmailAddress(String updatedEmailAddress) {
        this.updatedEmailAddress = updatedEmailAddress;
    }
}
