/*
 * Holds one account response as five nested parts, each filled by Gson from the JSON key given in
 * its @SerializedName annotation. A key absent from the JSON leaves that part null, so callers
 * must null-check before reading into it. The getters and setters only read and replace the
 * references, with no copying or validation.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.StatusInfoDto;

public class AccountDto {
    @SerializedName("billDetails")
    private BillDetailsDto billDetails;
    @SerializedName("accountInfo")
    private AccountInfoDto accountInfo;
    @SerializedName("statusInfo")
    private StatusInfoDto statusInfo;
    @SerializedName("paperlessBillingInfo")
    private PaperlessBillingInfoDto paperlessBillingInfo;
    /**
     * The JSON key is "notifications", not the Java field name. Renaming the field is harmless,
     * but changing the annotation value breaks the mapping.
     */
    @SerializedName("notifications")
    private AccountNotificationsDto accountNotifications;

    public AccountInfoDto getAccountInfo() {
        return accountInfo;
    }

    public AccountNotificationsDto getAccountNotifications() {
        return accountNotifications;
    }

    public BillDetailsDto getBillDetails() {
        return billDetails;
    }

    public PaperlessBillingInfoDto getPaperlessBillingInfo() {
        return paperlessBillingInfo;
    }

    public StatusInfoDto getStatusInfo() {
        return statusInfo;
    }

    public void setAccountInfo(AccountInfoDto accountInfo) {
        this.accountInfo = accountInfo;
    }

    public void setAccountNotifications(AccountNotificationsDto accountNotifications) {
        this.accountNotifications = accountNotifications;
    }

    public void setBillDetails(BillDetailsDto billDetails) {
        this.billDetails = billDetails;
    }

    public void setPaperlessBillingInfo(PaperlessBillingInfoDto paperlessBillingInfo) {
        this.paperlessBillingInfo = paperlessBillingInfo;
    }

    public void setStatusInfo(StatusInfoDto statusInfo) {
        this.statusInfo = statusInfo;
    }
}
