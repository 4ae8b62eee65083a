/*
 * Plain holder for one line of a bill breakdown: a title, an amount, a status string and a
 * negative flag. MyBill keeps lists of these for invoices, discounts and taxes.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

public class BillBreakup {
    private double amount;
    private String billStatus = "";
    /**
     * Has no default and stays null until setTitle is called, unlike billStatus, which starts
     * empty.
     */
    private String title;
    private boolean isNegative = false;

    public double getAmount() {
        return this.amount;
    }

    public String getBillStatus() {
        return this.billStatus;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isNegative() {
        return this.isNegative;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setNegative(boolean isNegative) {
        this.isNegative = isNegative;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
