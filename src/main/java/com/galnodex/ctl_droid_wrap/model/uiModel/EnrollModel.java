/*
 * Holds the text fields and flags of an enrollment form: account number and zip code, a second
 * copy of both tied to a first step, several conversion fields kept as strings, security-code hint
 * flags, the user's name, an email typed twice, a user name, a security code and a company owner
 * id. It is a plain mutable holder with one getter and setter per field and no validation,
 * comparison or derived values, so whatever a setter receives, including null, is what its getter
 * returns. Every String starts empty, every boolean starts false except isUseEmailAsUserId, and
 * companyOwnerId starts at 1.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public class EnrollModel {
    /**
     * These fields are package-private, so other classes in this package can read or write them
     * without the accessors; the setters are not the only way values change.
     */
    String accountNumber = "";
    String zipCode = "";
    boolean cpniProducts = false;
    String convertedBan = "";
    String conversionStatusDesc = "";
    String convertedCrisAccount = "";
    String conversionStatus = "";
    String conversionDate = "";
    String authSecurityCodeHint = "";
    boolean authSecurityCodeHintAvailable = false;
    boolean webAuthenticationCodeAvailable = false;
    /**
     * The only boolean that starts true, so a new model reports isUseEmailAsUserId() as true until
     * setUseEmailAsUserId(false) is called.
     */
    boolean isUseEmailAsUserId = true;
    /**
     * Separate copies of the account number and zip code; nothing here copies them from
     * accountNumber or zipCode, so callers have to set both pairs themselves.
     */
    String accountNumberFromStepOne = "";
    String zipCodeFromStepOne = "";
    String firstName = "";
    String lastName = "";
    String email = "";
    /**
     * email and reEnterEmail are stored independently and this class never checks that they match,
     * so any such check has to happen before or after storing them.
     */
    String reEnterEmail = "";
    String userName = "";
    String securityCode = "";
    /**
     * An int that starts at 1 here, while ForgotPasswordDataWrapper keeps its companyOwnerId as a
     * String.
     */
    int companyOwnerId = 1;

    public int getCompanyOwnerId() {
        return companyOwnerId;
    }

    public void setCompanyOwnerId(int companyOwnerId) {
        this.companyOwnerId = companyOwnerId;
    }

    public String getAuthSecurityCodeHint() {
        return authSecurityCodeHint;
    }

    public void setAuthSecurityCodeHint(String authSecurityCodeHint) {
        this.authSecurityCodeHint = authSecurityCodeHint;
    }

    public boolean isAuthSecurityCodeHintAvailable() {
        return authSecurityCodeHintAvailable;
    }

    public void setAuthSecurityCodeHintAvailable(boolean authSecurityCodeHintAvailable) {
        this.authSecurityCodeHintAvailable = authSecurityCodeHintAvailable;
    }

    public boolean isWebAuthenticationCodeAvailable() {
        return webAuthenticationCodeAvailable;
    }

    public void setWebAuthenticationCodeAvailable(boolean webAuthenticationCodeAvailable) {
        this.webAuthenticationCodeAvailable = webAuthenticationCodeAvailable;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public boolean isCpniProducts() {
        return cpniProducts;
    }

    public void setCpniProducts(boolean cpniProducts) {
        this.cpniProducts = cpniProducts;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getConvertedBan() {
        return convertedBan;
    }

    public void setConvertedBan(String convertedBan) {
        this.convertedBan = convertedBan;
    }

    public String getConversionStatusDesc() {
        return conversionStatusDesc;
    }

    public void setConversionStatusDesc(String conversionStatusDesc) {
        this.conversionStatusDesc = conversionStatusDesc;
    }

    public String getConvertedCrisAccount() {
        return convertedCrisAccount;
    }

    public void setConvertedCrisAccount(String convertedCrisAccount) {
        this.convertedCrisAccount = convertedCrisAccount;
    }

    public String getConversionStatus() {
        return conversionStatus;
    }

    public void setConversionStatus(String conversionStatus) {
        this.conversionStatus = conversionStatus;
    }

    public String getConversionDate() {
        return conversionDate;
    }

    public void setConversionDate(String conversionDate) {
        this.conversionDate = conversionDate;
    }

    public boolean isUseEmailAsUserId() {
        return isUseEmailAsUserId;
    }

    public void setUseEmailAsUserId(boolean useEmailAsUserId) {
        isUseEmailAsUserId = useEmailAsUserId;
    }

    public String getAccountNumberFromStepOne() {
        return accountNumberFromStepOne;
    }

    public void setAccountNumberFromStepOne(String accountNumberFromStepOne) {
        this.accountNumberFromStepOne = accountNumberFromStepOne;
    }

    public String getZipCodeFromStepOne() {
        return zipCodeFromStepOne;
    }

    public void setZipCodeFromStepOne(String zipCodeFromStepOne) {
        this.zipCodeFromStepOne = zipCodeFromStepOne;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getReEnterEmail() {
        return reEnterEmail;
    }

    public void setReEnterEmail(String reEnterEmail) {
        this.reEnterEmail = reEnterEmail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
