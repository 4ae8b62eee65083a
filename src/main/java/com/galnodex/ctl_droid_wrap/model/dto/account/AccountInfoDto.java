/*
 * Describes one account's details as Gson maps them from JSON, with each field bound to the key in
 * its @SerializedName annotation rather than to its Java name. Text values, including dates and
 * card details, stay as raw strings with no parsing or checks. Nested lists and objects are held
 * as the other DTO types of this package. Every accessor reads or writes its field directly, so
 * lists handed out are the same instances the object holds. Keys missing from the JSON leave
 * objects null, booleans false and billListSize zero.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountInfoDto {
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("accountType")
    private String accountType;
    /**
     * Holds one entry per alternate number, and is null rather than empty when the key is absent,
     * so iterate only after a null check.
     */
    @SerializedName("alternateTns")
    private List<AlternateTnsItemDto> alternateTns;
    @SerializedName("baid")
    private String baid;
    /**
     * This is a plain int, so an absent key and a real count of zero both read as 0 and cannot be
     * told apart.
     */
    @SerializedName("billListSize")
    private int billListSize;
    @SerializedName("biller")
    private String biller;
    @SerializedName("galnoDexId")
    private String galnoDexId;
    @SerializedName("companyOwnerId")
    private String companyOwnerId;
    @SerializedName("contactNumber")
    private String contactNumber;
    /**
     * Kept as the raw JSON string; no numeric or date conversion happens here.
     */
    @SerializedName("customerAccountTenure")
    private String customerAccountTenure;
    @SerializedName("customerCommonName")
    private String customerCommonName;
    /**
     * AddAccountValidationDto binds the same five conversion keys, from conversionDate through
     * convertedCrisAccount, so renaming one here but not there makes the two classes read
     * different keys.
     */
    @SerializedName("conversionDate")
    private String conversionDate;
    @SerializedName("conversionStatus")
    private String conversionStatus;
    @SerializedName("conversionStatusDesc")
    private String conversionStatusDesc;
    @SerializedName("convertedBan")
    private String convertedBan;
    @SerializedName("convertedCrisAccount")
    private String convertedCrisAccount;
    /**
     * Card expiry and last four digits are held as strings, so the JSON text is kept as given and
     * no date or number format is checked.
     */
    @SerializedName("creditCardExpiryDate")
    private String creditCardExpiryDate;
    @SerializedName("creditCardLastFourDigits")
    private String creditCardLastFourDigits;
    @SerializedName("creditCardType")
    private String creditCardType;
    @SerializedName("emailAddress")
    private String emailAddress;
    @SerializedName("ensembleBan")
    private String ensembleBan;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("nextBillProcessedDate")
    private String nextBillProcessedDate;
    @SerializedName("nickName")
    private String nickName;
    /**
     * Like the other lists, the promotions list may be null and is returned without copying.
     */
    @SerializedName("promos")
    private List<PromoDetailsDto> promos;
    @SerializedName("receivables")
    private ReceivablesDto receivables;
    @SerializedName("secretQuestion")
    private String secretQuestion;
    @SerializedName("serviceAddress")
    private ServiceAddressDto serviceAddress;
    @SerializedName("serviceEmail")
    private String serviceEmail;
    /**
     * Status is a free string, and this class enforces no set of allowed values.
     */
    @SerializedName("status")
    private String status;
    /**
     * Boolean fields default to false, so an absent key reads the same as an explicit false.
     */
    @SerializedName("c2eAccount")
    private boolean c2eAccount;
    /**
     * The JSON key keeps the "is" prefix while the setter drops it as setNotificationVisited. The
     * same pattern applies to the two flags after it.
     */
    @SerializedName("isNotificationVisited")
    private boolean isNotificationVisited;
    @SerializedName("isNotificationVisitedForFinalAccount")
    private boolean isNotificationVisitedForFinalAccount;
    @SerializedName("isVacationSuspend")
    private boolean isVacationSuspend;
    @SerializedName("wtn")
    private String wtn;

    /**
     * The explicit false matches Java's default. Gson, using the implicit no-argument constructor,
     * runs this initializer and overwrites it only when the key is present.
     */
    @SerializedName("finalAccount")
    private boolean finalAccount = false;
    @SerializedName("simplePayAccts")
    private boolean simplePayAccts = false;
    @SerializedName("simplePay")
    private boolean simplePay;
    /**
     * Bound to the JSON key "products", so the field name and accessor names differ from the key.
     */
    @SerializedName("products")
    private List<ProductDto> productDtoList;
    /**
     * AddAccountValidationDto binds the same hasCpniProducts key; here it defaults to false when
     * absent.
     */
    @SerializedName("hasCpniProducts")
    private boolean hasCpniProducts;


    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * Returns the held list itself, so adding or removing entries through it changes this object.
     */
    public List<AlternateTnsItemDto> getAlternateTns() {
        return alternateTns;
    }

    public String getBaid() {
        return baid;
    }

    public int getBillListSize() {
        return billListSize;
    }

    public String getBiller() {
        return biller;
    }

    public String getGalnoDexId() {
        return galnoDexId;
    }

    public String getCompanyOwnerId() {
        return companyOwnerId;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCustomerAccountTenure() {
        return customerAccountTenure;
    }

    public String getCustomerCommonName() {
        return customerCommonName;
    }

    public String getConversionDate() {
        return conversionDate;
    }

    public String getConversionStatus() {
        return conversionStatus;
    }

    public String getConversionStatusDesc() {
        return conversionStatusDesc;
    }

    public String getConvertedBan() {
        return convertedBan;
    }

    public String getConvertedCrisAccount() {
        return convertedCrisAccount;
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

    public String getNickName() {
        return nickName;
    }

    public List<PromoDetailsDto> getPromos() {
        return promos;
    }

    public ReceivablesDto getReceivables() {
        return receivables;
    }

    public String getSecretQuestion() {
        return secretQuestion;
    }

    public ServiceAddressDto getServiceAddress() {
        return serviceAddress;
    }

    public String getServiceEmail() {
        return serviceEmail;
    }

    public String getStatus() {
        return status;
    }

    public boolean isC2eAccount() {
        return c2eAccount;
    }

    public boolean isNotificationVisited() {
        return isNotificationVisited;
    }

    public boolean isNotificationVisitedForFinalAccount() {
        return isNotificationVisitedForFinalAccount;
    }

    public boolean isVacationSuspend() {
        return isVacationSuspend;
    }

    public String getWtn() {
        return wtn;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setAlternateTns(List<AlternateTnsItemDto> alternateTns) {
        this.alternateTns = alternateTns;
    }

    public void setBaid(String baid) {
        this.baid = baid;
    }

    public void setBillListSize(int billListSize) {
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

    public void setCompanyOwnerId(String companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setCustomerAccountTenure(String customerAccountTenure) {
        this.customerAccountTenure = customerAccountTenure;
    }

    public void setCustomerCommonName(String customerCommonName) {
        this.customerCommonName = customerCommonName;
    }

    public void setConversionDate(String conversionDate) {
        this.conversionDate = conversionDate;
    }

    public void setConversionStatus(String conversionStatus) {
        this.conversionStatus = conversionStatus;
    }

    public void setConversionStatusDesc(String conversionStatusDesc) {
        this.conversionStatusDesc = conversionStatusDesc;
    }

    public void setConvertedBan(String convertedBan) {
        this.convertedBan = convertedBan;
    }

    public void setConvertedCrisAccount(String convertedCrisAccount) {
        this.convertedCrisAccount = convertedCrisAccount;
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

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEnsembleBan(String ensembleBan) {
        this.ensembleBan = ensembleBan;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNextBillProcessedDate(String nextBillProcessedDate) {
        this.nextBillProcessedDate = nextBillProcessedDate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Writes the is-prefixed field. Gson fills the field directly from JSON and does not call this
     * setter.
     */
    public void setNotificationVisited(boolean notificationVisited) {
        isNotificationVisited = notificationVisited;
    }

    public void setNotificationVisitedForFinalAccount(boolean notificationVisitedForFinalAccount) {
        isNotificationVisitedForFinalAccount = notificationVisitedForFinalAccount;
    }

    public void setPromos(List<PromoDetailsDto> promos) {
        this.promos = promos;
    }

    public void setReceivables(ReceivablesDto receivables) {
        this.receivables = receivables;
    }

    public void setSecretQuestion(String secretQuestion) {
        this.secretQuestion = secretQuestion;
    }

    public void setServiceAddress(ServiceAddressDto serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public void setServiceEmail(String serviceEmail) {
        this.serviceEmail = serviceEmail;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Comes from the "finalAccount" key and is false when the key is missing, because of the
     * initializer and the default.
     */
    public boolean isFinalAccount() {
        return finalAccount;
    }

    public void setFinalAccount(boolean finalAccount) {
        this.finalAccount = finalAccount;
    }

    public void setVacationSuspend(boolean vacationSuspend) {
        isVacationSuspend = vacationSuspend;
    }

    public void setWtn(String wtn) {
        this.wtn = wtn;
    }

    /**
     * simplePay and simplePayAccts are bound to separate JSON keys and are stored and returned
     * independently; nothing here keeps them consistent.
     */
    public boolean isSimplePay() {
        return simplePay;
    }

    public void setSimplePay(boolean simplePay) {
        this.simplePay = simplePay;
    }

    /**
     * Unlike the other boolean accessors here, which all use is, this one uses a get prefix. Code
     * or tools that look up booleans only by is will not find it.
     */
    public boolean getSimplePayAccts() {
        return simplePayAccts;
    }

    public void setSimplePayAccts(boolean simplePayAccts) {
        this.simplePayAccts = simplePayAccts;
    }

    /**
     * Holds what Gson read from "products", and is null when the key is absent.
     */
    public List<ProductDto> getProductDtoList() {
        return productDtoList;
    }

    /**
     * Replaces the list reference; serializing afterwards writes it under the "products" key.
     */
    public void setProductDtoList(List<ProductDto> productDtoList) {
        this.productDtoList = productDtoList;
    }

    /**
     * Adding the is prefix to hasCpniProducts gives the name isHasCpniProducts, while the JSON key
     * stays hasCpniProducts.
     */
    public boolean isHasCpniProducts() {
        return hasCpniProducts;
    }

    public void setHasCpniProducts(boolean hasCpniProducts) {
        this.hasCpniProducts = hasCpniProducts;
    }
}
