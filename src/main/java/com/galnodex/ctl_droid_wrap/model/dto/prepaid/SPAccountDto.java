/*
 * Maps one account record: identifiers, status and type, the next bill amount and dates, a billing
 * address, and lists of offers and order ids. Gson binds each field by its SerializedName key. The
 * Java field names differ from some keys: "accountNextBillDate" fills SPAccountNextBillDate,
 * "accountStartDate" fills SPAccountStartDate and "billingAddress" fills SPBillingAddress. The
 * nested offers each carry their own products, address and subscription.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.ServerDateDto;

import java.util.List;

public class SPAccountDto  {
    @SerializedName("accountId")
    private String accountId;
    @SerializedName("accountNextBillAmount")
    private double accountNextBillAmount;
    @SerializedName("accountNextBillDate")
    private ServerDateDto SPAccountNextBillDate;
    @SerializedName("accountStartDate")
    private ServerDateDto SPAccountStartDate;
    @SerializedName("accountStatus")
    private String accountStatus;
    @SerializedName("accountType")
    private String accountType;
    @SerializedName("billingAddress")
    private SPBillingAddressDto SPBillingAddress;
    @SerializedName("companyOwnerId")
    private String companyOwnerId;
    @SerializedName("offers")
    private List<SPOfferDto> offers;
    @SerializedName("orderId")
    private List<String> orderId;

    public String getAccountId() {
        return accountId;
    }

    public double getAccountNextBillAmount() {
        return accountNextBillAmount;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getCompanyOwnerId() {
        return companyOwnerId;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public List<SPOfferDto> getOffers() {
        return offers;
    }

    public List<String> getOrderId() {
        return orderId;
    }

    public ServerDateDto getSPAccountNextBillDate() {
        return SPAccountNextBillDate;
    }

    public ServerDateDto getSPAccountStartDate() {
        return SPAccountStartDate;
    }

    public SPBillingAddressDto getSPBillingAddress() {
        return SPBillingAddress;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountNextBillAmount(double accountNextBillAmount) {
        this.accountNextBillAmount = accountNextBillAmount;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCompanyOwnerId(String companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public void setOffers(List<SPOfferDto> offers) {
        this.offers = offers;
    }

    public void setOrderId(List<String> orderId) {
        this.orderId = orderId;
    }

    public void setSPAccountNextBillDate(ServerDateDto SPAccountNextBillDate) {
        this.SPAccountNextBillDate = SPAccountNextBillDate;
    }

    public void setSPAccountStartDate(ServerDateDto SPAccountStartDate) {
        this.SPAccountStartDate = SPAccountStartDate;
    }

    public void setSPBillingAddress(SPBillingAddressDto SPBillingAddress) {
        this.SPBillingAddress = SPBillingAddress;
    }
}
