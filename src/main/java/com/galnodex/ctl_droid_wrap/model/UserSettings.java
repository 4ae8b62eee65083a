package com.galnodex.ctl_droid_wrap.model;

/** What the fallback sign-in (authenticateUser.do) returns about the user: account number and domain. */
public class UserSettings {
    /**
     * No setters: both fields keep whatever filled them, or null.
     */
    private String accountNumber;
    private String domain;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getDomain() {
        return domain;
    }
}
