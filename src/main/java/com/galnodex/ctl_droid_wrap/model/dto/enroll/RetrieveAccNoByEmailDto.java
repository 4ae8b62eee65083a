/*
 * Carries the result of an account-number lookup by email: whether the email and any accounts were
 * found, whether an email was sent, the two counts and an error message.
 */
package com.galnodex.ctl_droid_wrap.model.dto.enroll;

import com.google.gson.annotations.SerializedName;

public class RetrieveAccNoByEmailDto {

    /**
     * Fields have no access modifier, so other classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    @SerializedName("errorMessage")
    String errorMessage;
    @SerializedName("accountsFound")
    boolean accountsFound;
    @SerializedName("emailSent")
    boolean emailSent;
    /**
     * Counts are primitive ints, so an omitted key reads as 0, the same as a reported zero.
     */
    @SerializedName("noOfAccounts")
    int noOfAccounts;
    @SerializedName("noOfBspdAccounts")
    int noOfBspdAccounts;
    @SerializedName("emailFound")
    boolean emailFound;

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getNoOfAccounts() {
        return noOfAccounts;
    }

    public int getNoOfBspdAccounts() {
        return noOfBspdAccounts;
    }

    public boolean isAccountsFound() {
        return accountsFound;
    }

    public boolean isEmailFound() {
        return emailFound;
    }

    public boolean isEmailSent() {
        return emailSent;
    }

    public void setAccountsFound(boolean accountsFound) {
        this.accountsFound = accountsFound;
    }

    public void setEmailFound(boolean emailFound) {
        this.emailFound = emailFound;
    }

    public void setEmailSent(boolean emailSent) {
        this.emailSent = emailSent;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setNoOfAccounts(int noOfAccounts) {
        this.noOfAccounts = noOfAccounts;
    }

    public void setNoOfBspdAccounts(int noOfBspdAccounts) {
        this.noOfBspdAccounts = noOfBspdAccounts;
    }
}
