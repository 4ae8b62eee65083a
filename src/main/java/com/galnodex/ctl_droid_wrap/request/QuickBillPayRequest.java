package com.galnodex.ctl_droid_wrap.request;

/**
 * The body of the quick-bill-pay calls: the account (quickBillPay.do, validateQBPAccount.do with
 * the request token) and the billing ZIP or SSN (validateQBPZipOrSSN.do).
 */
public class QuickBillPayRequest {
    private String accountNumber;
    private String zipOrSsn;
    /**
     * Set only through setToken, for the account validation call; it has no getter.
     */
    private String token;

    public QuickBillPayRequest() {
    }

    /**
     * For the account calls; zipOrSsn and token stay null.
     */
    public QuickBillPayRequest(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * For the ZIP-or-SSN check; token stays null.
     */
    public QuickBillPayRequest(String accountNumber, String zipOrSsn) {
        this.accountNumber = accountNumber;
        this.zipOrSsn = zipOrSsn;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getZipOrSsn() {
        return zipOrSsn;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
