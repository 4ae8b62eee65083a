package com.galnodex.ctl_droid_wrap.model;

/** The retrieve-account-number form: the email address the account number is sent to. */
public class RetrieveAccountNumberResult {
    /**
     * Starts empty so the bound field shows blank. The setter keeps what it is given, null
     * included.
     */
    private String email = "";

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
