package com.galnodex.ctl_droid_wrap.model;

/** The loaded data of the managed account. */
public class AccountData {
    private String accountNumber;

    public String getAccountNumber() {
        return accountNumber;
    }
}
