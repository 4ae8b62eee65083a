package com.galnodex.ctl_droid_wrap.request;

/** The body of quickBillPay.do: the account to open a payment session for. */
public class QuickBillPayRequest {
    private final String accountNumber;

    public QuickBillPayRequest(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
