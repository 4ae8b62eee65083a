/*
 * Collects the Gson-decoded details of a prepaid account: status strings, suspension and upgrade
 * flags, charge and date text, and three nested objects for account info, the latest payment and
 * the inner "response" body. Several Java field names differ from their JSON keys, so mappings
 * must be read from the annotations, not the field names. Strings and nested objects come back
 * null when absent, while the five booleans default to false.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPAccountInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPAccountResponseDto;
import com.galnodex.ctl_droid_wrap.model.dto.prepaid.SPPaymentDto;

public class GetAccountDetailPrePaidResponse extends CommonNetworkApiAttributes {

    /**
     * The JSON key is "accountTenure"; the field and its accessors use the longer
     * CustomerAccountTenure name.
     */
    @SerializedName("accountTenure")
    private String customerAccountTenure;

    @SerializedName("billingSystem")
    private String billingSystem;

    @SerializedName("baidStatus")
    private String baidStatus;

    /**
     * Primitive, so a missing "isVacationSuspend" key leaves false, which a caller cannot tell
     * apart from an explicit false. isSuspended, isSoftWG and speedUpgradeAvailable behave the
     * same way.
     */
    @SerializedName("isVacationSuspend")
    private boolean isVacationSuspend;

    @SerializedName("isSuspended")
    private boolean isSuspended;

    /**
     * Charges arrive as text and are stored unparsed, so any numeric use must convert the string
     * itself; failedPaymentDate is likewise raw text.
     */
    @SerializedName("invoiceTotalCharges")
    private String invoiceTotalCharges;

    @SerializedName("failedPaymentDate")
    private String failedPaymentDate;

    /**
     * The upper-case field names SPAccountInfo and SPAccountResponse are bound to "accountInfo"
     * and "response" only through these annotations.
     */
    @SerializedName("accountInfo")
    private SPAccountInfoDto SPAccountInfo;

    @SerializedName("recentPaymentInfo")
    private SPPaymentDto recentPaymentInfo;

    @SerializedName("response")
    private SPAccountResponseDto SPAccountResponse;

    @SerializedName("isSoftWG")
    private boolean isSoftWG;

    /**
     * Kept as the server's string, not as a parsed number or unit.
     */
    @SerializedName("maxSpeedHSIAvailable")
    private String maxSpeedHSIAvailable;

    @SerializedName("speedUpgradeAvailable")
    private boolean speedUpgradeAvailable;

    public String getBaidStatus() {
        return baidStatus;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    public String getCustomerAccountTenure() {
        return customerAccountTenure;
    }

    public String getFailedPaymentDate() {
        return failedPaymentDate;
    }

    public String getInvoiceTotalCharges() {
        return invoiceTotalCharges;
    }

    public String getMaxSpeedHSIAvailable() {
        return maxSpeedHSIAvailable;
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

    public boolean isSoftWG() {
        return isSoftWG;
    }

    public boolean isSpeedUpgradeAvailable() {
        return speedUpgradeAvailable;
    }

    public boolean isSuspended() {
        return isSuspended;
    }

    public boolean isVacationSuspend() {
        return isVacationSuspend;
    }

    public void setBaidStatus(String baidStatus) {
        this.baidStatus = baidStatus;
    }

    public void setBillingSystem(String billingSystem) {
        this.billingSystem = billingSystem;
    }

    public void setCustomerAccountTenure(String customerAccountTenure) {
        this.customerAccountTenure = customerAccountTenure;
    }

    public void setFailedPaymentDate(String failedPaymentDate) {
        this.failedPaymentDate = failedPaymentDate;
    }

    public void setInvoiceTotalCharges(String invoiceTotalCharges) {
        this.invoiceTotalCharges = invoiceTotalCharges;
    }

    public void setMaxSpeedHSIAvailable(String maxSpeedHSIAvailable) {
        this.maxSpeedHSIAvailable = maxSpeedHSIAvailable;
    }

    public void setRecentPaymentInfo(SPPaymentDto recentPaymentInfo) {
        this.recentPaymentInfo = recentPaymentInfo;
    }

    /**
     * Setter names drop the is prefix (setSoftWG, setSuspended, setVacationSuspend), matching the
     * getter names rather than the field names.
     */
    public void setSoftWG(boolean softWG) {
        isSoftWG = softWG;
    }

    public void setSpeedUpgradeAvailable(boolean speedUpgradeAvailable) {
        this.speedUpgradeAvailable = speedUpgradeAvailable;
    }

    public void setSPAccountInfo(SPAccountInfoDto SPAccountInfo) {
        this.SPAccountInfo = SPAccountInfo;
    }

    public void setSPAccountResponse(SPAccountResponseDto SPAccountResponse) {
        this.SPAccountResponse = SPAccountResponse;
    }

    public void setSuspended(boolean suspended) {
        isSuspended = suspended;
    }

    public void setVacationSuspend(boolean vacationSuspend) {
        isVacationSuspend = vacationSuspend;
    }

}
