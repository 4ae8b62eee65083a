/*
 * Request body that sets paperless billing for an account, identified by account number and
 * billing system, with a service email alongside. Fields are filled by setters and serialized by
 * Gson under the annotated keys.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference;

import com.google.gson.annotations.SerializedName;

public class UpdateBillingPreferenceRequest {

    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("billingSystem")
    private String billingSystem;
    /**
     * This flag is a primitive, so if setPaperlessBilling is never called the body carries false.
     * That false is indistinguishable from an explicit false.
     */
    @SerializedName("paperlessBilling")
    private boolean paperlessBilling;
    @SerializedName("serviceEmail")
    private String serviceEmail;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public boolean isPaperlessBilling() {
        return paperlessBilling;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBillingSystem(String billingSystem) {
        this.billingSystem = billingSystem;
    }

    public void setPaperlessBilling(boolean paperlessBilling) {
        this.paperlessBilling = paperlessBilling;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }
}
