/*
 * Carries the result of checking an account before it is added. It holds flags about security-code
 * hints, web authentication codes and CPNI products, the same five conversion fields as
 * AccountConversion, the account number and zip code, and whether the add succeeded. All values
 * start at simple defaults and are only read and replaced through the accessors, with no
 * validation or derived state inside the class.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class AddAccountValidation {
    /**
     * Boolean flags default to false, so a fresh object reports no CPNI products, no hint and no
     * authentication code until a setter changes them.
     */
    boolean hasCpniProducts = false;
    String authenticationSecurityCodeHint = "";
    boolean authSecurityCodeHintAvailable = false;
    boolean webAuthenticationCodeAvailable = false;
    /**
     * These five conversion strings have no link to an AccountConversion object; moving values
     * between the two types must be done field by field by the caller.
     */
    String convertedBan = "";
    String conversionStatusDesc = "";
    String convertedCrisAccount = "";
    String conversionStatus = "";
    String conversionDate = "";
    String accountNumber = "";
    String zipCode = "";
    /**
     * Defaults to 1, not Java's int default of 0, so an object whose setter is never called still
     * reports 1.
     */
    private int companyOwnerId = 1;
    /**
     * Only these two fields are private. The others can also be read or written directly by
     * classes in this package, bypassing the setters.
     */
    private boolean isAccountAddedSuccessfully = false;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAuthenticationSecurityCodeHint() {
        return authenticationSecurityCodeHint;
    }

    public int getCompanyOwnerId() {
        return companyOwnerId;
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

    public String getZipCode() {
        return zipCode;
    }

    public boolean isAccountAddedSuccessfully() {
        return isAccountAddedSuccessfully;
    }

    public boolean isAuthSecurityCodeHintAvailable() {
        return authSecurityCodeHintAvailable;
    }

    public boolean isHasCpniProducts() {
        return hasCpniProducts;
    }

    public boolean isWebAuthenticationCodeAvailable() {
        return webAuthenticationCodeAvailable;
    }

    public void setAccountAddedSuccessfully(final boolean isAccountAddedSuccessfully) {
        this.isAccountAddedSuccessfully = isAccountAddedSuccessfully;
    }

    public void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAuthSecurityCodeHintAvailable(final boolean authSecurityCodeHintAvailable) {
        this.authSecurityCodeHintAvailable = authSecurityCodeHintAvailable;
    }

    public void setAuthenticationSecurityCodeHint(final String authenticationSecurityCodeHint) {
        this.authenticationSecurityCodeHint = authenticationSecurityCodeHint;
    }

    public void setCompanyOwnerId(final int companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public void setConversionDate(final String conversionDate) {
        this.conversionDate = conversionDate;
    }

    public void setConversionStatus(final String conversionStatus) {
        this.conversionStatus = conversionStatus;
    }

    public void setConversionStatusDesc(final String conversionStatusDesc) {
        this.conversionStatusDesc = conversionStatusDesc;
    }

    public void setConvertedBan(final String convertedBan) {
        this.convertedBan = convertedBan;
    }

    public void setConvertedCrisAccount(final String convertedCrisAccount) {
        this.convertedCrisAccount = convertedCrisAccount;
    }

    public void setHasCpniProducts(final boolean hasCpniProducts) {
        this.hasCpniProducts = hasCpniProducts;
    }

    public void setWebAuthenticationCodeAvailable(final boolean webAuthenticationCodeAvailable) {
        this.webAuthenticationCodeAvailable = webAuthenticationCodeAvailable;
    }

    public void setZipCode(final String zipCode) {
        this.zipCode = zipCode;
    }
}
