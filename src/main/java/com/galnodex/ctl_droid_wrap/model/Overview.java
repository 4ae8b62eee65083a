package com.galnodex.ctl_droid_wrap.model;

/** What the older overview shows: the signed-in account and its current bill. */
public class Overview {
    /**
     * Both null until set.
     */
    private Account account;
    private BillSummary billSummary;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public BillSummary getBillSummary() {
        return billSummary;
    }

    public void setBillSummary(BillSummary billSummary) {
        this.billSummary = billSummary;
    }
}
