/*
 * Holds the add-account form's entered values as plain mutable fields with no validation and no
 * change notification, so the screen must read them back itself.
 */
package com.galnodex.ctl_droid_wrap.model;

/** The add-account form: the account number and security code the user enters, and the code's hint. */
public class AddAccountForm {
    /**
     * The text fields start empty rather than null, so getters return "" until a setter is given
     * null; the hint starts disabled.
     */
    private String accountNumber = "";
    private String securityCode = "";
    private String securityCodeHint = "";
    private boolean securityCodeHintEnabled;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public String getSecurityCodeHint() {
        return securityCodeHint;
    }

    public void setSecurityCodeHint(String securityCodeHint) {
        this.securityCodeHint = securityCodeHint;
    }

    public boolean isSecurityCodeHintEnabled() {
        return securityCodeHintEnabled;
    }

    public void setSecurityCodeHintEnabled(boolean securityCodeHintEnabled) {
        this.securityCodeHintEnabled = securityCodeHintEnabled;
    }
}
