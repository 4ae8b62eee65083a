/*
 * A mutable holder whose four text fields start as empty strings and whose flag starts false, so a
 * fresh instance returns no null until a setter is given one.
 */
package com.galnodex.ctl_droid_wrap.model;

/** The signed-in billing account as the older settings screens show it: its number, nickname and billing e-mail. */
public class BillingAccount {
    /**
     * The empty-string starts let a screen show or compare a value before any setter runs, but the
     * setters accept null and would undo that.
     */
    private String accountNumber = "";
    private String nickname = "";
    private String email = "";
    private String billingSystem = "";
    /**
     * A boolean field starts false, so the account is not a service account until
     * setServiceAccount(true) is called.
     */
    private boolean serviceAccount;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    /**
     * No check is made, so any text, including null or an empty string, replaces the billing
     * system as given.
     */
    public void setBillingSystem(String billingSystem) {
        this.billingSystem = billingSystem;
    }

    public boolean isServiceAccount() {
        return serviceAccount;
    }

    public void setServiceAccount(boolean serviceAccount) {
        this.serviceAccount = serviceAccount;
    }
}
