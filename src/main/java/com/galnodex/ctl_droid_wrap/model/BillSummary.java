package com.galnodex.ctl_droid_wrap.model;

/** The account's current bill: the amount due, its due date, AutoPay and the billing system. */
public class BillSummary {
    /**
     * Primitive double: a missing amount reads as 0.0, not null, unlike BillDetails.amountDue.
     */
    private double amount;
    private String dueDate;
    private boolean autoPay;
    private String billingSystem;

    public double getAmount() {
        return amount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    public String getBillingSystem() {
        return billingSystem;
    }
}
