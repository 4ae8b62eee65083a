/*
 * Maps the account profile: contact number, alternate numbers, bill count, biller, card details,
 * customer names, email, account flags, the next bill date, the secret question, status and wtn.
 * Gson binds each field from its SerializedName key. The class only stores values and derives
 * nothing from them. Getters and setters are listed alphabetically rather than in field order.
 */
package com.galnodex.ctl_droid_wrap.model.dto.prepaid;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.account.AlternateTnsItemDto;

import java.util.List;

public class SPAccountInfoDto {
    @SerializedName("contactNumber")
    private String contactNumber = "";
    @SerializedName("alternateTns")
    private List<AlternateTnsItemDto> alternateTns;
    @SerializedName("billListSize")
    private long billListSize;
    @SerializedName("biller")
    private String biller;
    @SerializedName("c2eAccount")
    private boolean c2eAccount;
    @SerializedName("galnoDexId")
    private String galnoDexId;
    @SerializedName("creditCardExpiryDate")
    private String creditCardExpiryDate;
    @SerializedName("creditCardLastFourDigits")
    private String creditCardLastFourDigits;
    @SerializedName("creditCardType")
    private String creditCardType;
    @SerializedName("customerCommonName")
    private String customerCommonName;
    @SerializedName("emailAddress")
    private String emailAddress;
    @SerializedName("ensembleBan")
    private String ensembleBan;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("finalAccount")
    private boolean finalAccount;
    @SerializedName("hasCpniProducts")
    private boolean hasCpniProducts;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("nextBillProcessedDate")
    private String nextBillProcessedDate;
    @SerializedName("secretQuestion")
    private String secretQuestion;
    @SerializedName("status")
    private String status;
    @SerializedName("wtn")
    private String wtn;

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<AlternateTnsItemDto> getAlternateTns() {
        return alternateTns;
    }

    public long getBillListSize() {
        return billListSize;
    }

    public String getBiller() {
        return biller;
    }

    /**
     * The Java name matches the JSON key "galnoDexId" exactly.
     */
    public String getGalnoDexId() {
        return galnoDexId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCreditCardExpiryDate() {
        return creditCardExpiryDate;
    }

    public String getCreditCardLastFourDigits() {
        return creditCardLastFourDigits;
    }

    public String getCreditCardType() {
        return creditCardType;
    }

    public String getCustomerCommonName() {
        return customerCommonName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEnsembleBan() {
        return ensembleBan;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNextBillProcessedDate() {
        return nextBillProcessedDate;
    }

    public String getSecretQuestion() {
        return secretQuestion;
    }

    public String getStatus() {
        return status;
    }

    public String getWtn() {
        return wtn;
    }

    public boolean isC2eAccount() {
        return c2eAccount;
    }

    public boolean isFinalAccount() {
        return finalAccount;
    }

    /**
     * Named with an is- prefix on a field that already starts with "has", giving
     * isHasCpniProducts.
     */
    public boolean isHasCpniProducts() {
        return hasCpniProducts;
    }

    /**
     * Stores the list passed in as it is; a later change to that list also shows here.
     */
    public void setAlternateTns(List<AlternateTnsItemDto> alternateTns) {
        this.alternateTns = alternateTns;
    }

    public void setBillListSize(long billListSize) {
        this.billListSize = billListSize;
    }

    public void setBiller(String biller) {
        this.biller = biller;
    }

    public void setC2eAccount(boolean c2eAccount) {
        this.c2eAccount = c2eAccount;
    }

    public void setGalnoDexId(String galnoDexId) {
        this.galnoDexId = galnoDexId;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCreditCardExpiryDate(String creditCardExpiryDate) {
        this.creditCardExpiryDate = creditCardExpiryDate;
    }

    public void setCreditCardLastFourDigits(String creditCardLastFourDigits) {
        this.creditCardLastFourDigits = creditCardLastFourDigits;
    }

    public void setCreditCardType(String creditCardType) {
        this.creditCardType = creditCardType;
    }

    public void setCustomerCommonName(String customerCommonName) {
        this.customerCommonName = customerCommonName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEnsembleBan(String ensembleBan) {
        this.ensembleBan = ensembleBan;
    }

    public void setFinalAccount(boolean finalAccount) {
        this.finalAccount = finalAccount;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHasCpniProducts(boolean hasCpniProducts) {
        this.hasCpniProducts = hasCpniProducts;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNextBillProcessedDate(String nextBillProcessedDate) {
        this.nextBillProcessedDate = nextBillProcessedDate;
    }

    public void setSecretQuestion(String secretQuestion) {
        this.secretQuestion = secretQuestion;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }
}
