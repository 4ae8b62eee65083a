package com.galnodex.ctl_droid_wrap.model;

/** The customer record of the signed-in account: type, tenure and migration state. */
public class CustomerInfo {
    private String accountNumber;
    private String customer;
    /**
     * Tenure is kept as text; nothing here parses it as a number or date.
     */
    private String tenure;
    private String migrationStatus;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCustomer() {
        return customer;
    }

    public String getTenure() {
        return tenure;
    }

    public String getMigrationStatus() {
        return migrationStatus;
    }
}
