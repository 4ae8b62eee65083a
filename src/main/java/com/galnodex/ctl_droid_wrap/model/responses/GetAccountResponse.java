/*
 * Groups the account payload into four Gson-decoded parts (account info, bill details, paperless
 * billing and notifications), plus an embedded prepaid section under "prepaidResponse". Every
 * getter returns the stored object as is, so any section missing from the JSON reads back as null.
 */
package com.galnodex.ctl_droid_wrap.model.responses;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.dto.account.AccountInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.AccountNotificationsDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.BillDetailsDto;
import com.galnodex.ctl_droid_wrap.model.dto.account.PaperlessBillingInfoDto;

public class GetAccountResponse extends CommonNetworkApiAttributes {

    @SerializedName("accountInfo")
    private AccountInfoDto accountInfo;

    @SerializedName("billDetails")
    private BillDetailsDto billDetails;

    @SerializedName("paperlessBillingInfo")
    private PaperlessBillingInfoDto paperlessBillingInfo;

    /**
     * The JSON key is "notifications", while the field and its accessors are named
     * accountNotifications.
     */
    @SerializedName("notifications")
    private AccountNotificationsDto accountNotifications;

    /**
     * Reuses GetAccountDetailPrePaidResponse, so the nested object is decoded with its own
     * inherited network attributes and key mappings. The key spelling "prepaidResponse" differs
     * from the field's prePaidResponse capitalisation.
     */
    @SerializedName("prepaidResponse")
    private GetAccountDetailPrePaidResponse prePaidResponse;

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

    public GetAccountDetailPrePaidResponse getPrePaidResponse() {
        return prePaidResponse;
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

    public void setPrePaidResponse(GetAccountDetailPrePaidResponse prePaidResponse) {
        this.prePaidResponse = prePaidResponse;
    }
}
