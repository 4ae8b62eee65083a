/*
 * Holds the values of the enroll form's fields as plain getters and setters. The setters only
 * assign: nothing here validates input, compares fields or signals a change to a view. The
 * visibility fields hold android View visibility constants, and their starting values decide what
 * the form shows before anything is set.
 */
package com.galnodex.ctl_droid_wrap.model;

import android.view.View;

import com.galnodex.ctl_droid_wrap.response.ProfileStatusResponse;

/**
 * The enroll forms: the account (number, billing ZIP, security code) and the new profile (name,
 * email, user name, terms).
 */
public class ProfileForm {
    /** The profile check's answer for the entered account. */
    public ProfileStatusResponse.Profile info;
    /**
     * The text fields start as "", so their getters return "" and not null unless a setter is
     * given null.
     */
    private String accountNumber = "";
    private String zipCode = "";
    private String securityCode = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    /**
     * This is stored apart from email; nothing in this class checks that the two match.
     */
    private String confirmEmail = "";
    private String username = "";
    /**
     * This holds a View constant such as View.VISIBLE or View.GONE. It starts as GONE, so the user
     * name field is hidden until it is changed.
     */
    private int usernameVisibility = View.GONE;
    /**
     * This also starts as GONE, so the security code hint is hidden at first.
     */
    private int securityCodeHintVisibility = View.GONE;
    /**
     * This starts true, which is paired with usernameVisibility starting as GONE.
     */
    private boolean usernameAsEmail = true;
    /**
     * This flag and termsChecked both start false and are independent: setting one leaves the
     * other unchanged.
     */
    private boolean termsAccepted;
    private boolean termsChecked;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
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

    public String getConfirmEmail() {
        return confirmEmail;
    }

    public void setConfirmEmail(String confirmEmail) {
        this.confirmEmail = confirmEmail;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getUsernameVisibility() {
        return usernameVisibility;
    }

    public void setUsernameVisibility(int usernameVisibility) {
        this.usernameVisibility = usernameVisibility;
    }

    public int getSecurityCodeHintVisibility() {
        return securityCodeHintVisibility;
    }

    public void setSecurityCodeHintVisibility(int securityCodeHintVisibility) {
        this.securityCodeHintVisibility = securityCodeHintVisibility;
    }

    public boolean isUsernameAsEmail() {
        return usernameAsEmail;
    }

    public void setUsernameAsEmail(boolean usernameAsEmail) {
        this.usernameAsEmail = usernameAsEmail;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        this.termsAccepted = termsAccepted;
    }

    public boolean isTermsChecked() {
        return termsChecked;
    }

    public void setTermsChecked(boolean termsChecked) {
        this.termsChecked = termsChecked;
    }
}
