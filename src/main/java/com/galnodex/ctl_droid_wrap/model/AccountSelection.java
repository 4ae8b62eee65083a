package com.galnodex.ctl_droid_wrap.model;

/** An account number in the switch-account list; the managed one is marked current. */
public class AccountSelection {
    /**
     * The number is fixed; only the current mark changes when the user picks another account.
     */
    private final String accountNumber;
    private boolean current;

    public AccountSelection(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
