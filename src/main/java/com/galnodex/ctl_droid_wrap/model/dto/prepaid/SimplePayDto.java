/*
 * Groups a prepaid account's payment state into one response object: status text, suspension flag,
 * billing system, invoice total, failed-payment date, the most recent payment, and nested status,
 * response and account-info objects. Gson maps each field by its @SerializedName key, and three of
 * them use Java names that differ from their keys.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.StatusInfoDto;

public class SimplePayDto {

    @SerializedName("baidStatus")
    private String baidStatus;

    /**
     * A boxed Boolean, so parsing can leave it null when the key is absent; setSuspended takes a
     * primitive, so after any call through it the field is non-null.
     */
    @SerializedName("isSuspended")
    private Boolean isSuspended;

    /**
     * The JSON keys "statusInfo", "response" and "accountInfo" fill these SP-prefixed fields.
     * Renaming the fields is harmless, but changing the key strings stops them from being filled.
     */
    @SerializedName("statusInfo")
    private StatusInfoDto SPStatusInfo;

    @SerializedName("response")
    private SPAccountResponseDto SPAccountResponse;

    @SerializedName("accountInfo")
    private SPAccountInfoDto SPAccountInfo;

    @SerializedName("billingSystem")
    private String billingSystem;

    /**
     * Held as text rather than a number, so callers must parse it before doing arithmetic;
     * failedPaymentDate is likewise an unparsed string.
     */
    @SerializedName("invoiceTotalCharges")
    private String invoiceTotalCharges;

    @SerializedName("failedPaymentDate")
    private String failedPaymentDate;

    @SerializedName("recentPaymentInfo")
    private SPPaymentDto recentPaymentInfo;

    public String getBaidStatus() {
        return baidStatus;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    public String getFailedPaymentDate() {
        return failedPaymentDate;
    }

    public String getInvoiceTotalCharges() {
        return invoiceTotalCharges;
    }

    public boolean getIsSuspended() {
        // A missing "isSuspended" in the response counts as not suspended
        return isSuspended != null && isSuspended;
    }

    public SPPaymentDto getRecentPaymentInfo() {
        return recentPaymentInfo;
    }

    public SPAccountInfoDto getSPAccountInfo() {
        return SPAccountInfo;
    }

    public SPAccountResponseDto getSPAccountResponse() {
        return SPAccountResponse;
    }

    public StatusInfoDto getSPStatusInfo() {
        return SPStatusInfo;
    }

    public void setBaidStatus(String baidStatus) {
        this.baidStatus = baidStatus;
    }

    public void setBillingSystem(String billingSystem) {
        this.billingSystem = billingSystem;
    }

    public void setFailedPaymentDate(String failedPaymentDate) {
        this.failedPaymentDate = failedPaymentDate;
    }

    public void setInvoiceTotalCharges(String invoiceTotalCharges) {
        this.invoiceTotalCharges = invoiceTotalCharges;
    }

    public void setRecentPaymentInfo(SPPaymentDto recentPaymentInfo) {
        this.recentPaymentInfo = recentPaymentInfo;
    }

    public void setSPAccountInfo(SPAccountInfoDto SPAccountInfo) {
        this.SPAccountInfo = SPAccountInfo;
    }

    public void setSPAccountResponse(SPAccountResponseDto SPAccountResponse) {
        this.SPAccountResponse = SPAccountResponse;
    }

    public void setSPStatusInfo(StatusInfoDto SPStatusInfo) {
        this.SPStatusInfo = SPStatusInfo;
    }

    public void setSuspended(boolean isSuspended) {
        this.isSuspended = isSuspended;
    }

}
