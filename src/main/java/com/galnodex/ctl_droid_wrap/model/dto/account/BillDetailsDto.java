package com.galnodex.ctl_droid_wrap.model.dto.account;

import bc.c_2;

/**
 * All amounts are primitive doubles, so a bill with no value for a field reads as 0.0, the same as
 * a real zero amount; callers cannot tell the two apart.
 */
public class BillDetailsDto {

    @c_2("currentAmountDue")
    private double currentAmountDue = 0.0;

    @c_2("billingSystem")
    private String billingSystem;

    @c_2("dueDate")
    private String dueDate;
    /**
     * This is the only field here without an annotation, so it is left null unless setAutoPayDate
     * is called.
     */
    private String autoPayDate;
    @c_2("newCharges")
    private double newCharges;

    @c_2("accountNumber")
    private String accountNumber;

    /**
     * This field is protected rather than private, so subclasses and classes in this package can
     * change it without going through setAutoPay.
     */
    @c_2("autoPay")
    protected boolean autoPay;
    @c_2("paymentReceived")
    private  double paymentReceived;
    @c_2("pastDueAmount")
    private  double pastDueAmount;
    @c_2("previousBalance")
    private  double previousBalance;

    @c_2("billedAmount")
    private double billedAmount;

    public boolean isAutoPay() {
        return autoPay;
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public String getBillingSystem() {
        return billingSystem;
    }

    public double getCurrentAmountDue() {
        return currentAmountDue;
    }

    public String getDueDate() {
        return dueDate;
    }

    public double getNewCharges() {
        return newCharges;
    }



    public void setBillingSystem(String billingSystem) {
        this.billingSystem = billingSystem;
    }

    public void setCurrentAmountDue(double currentAmountDue) {
        this.currentAmountDue = currentAmountDue;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setNewCharges(double newCharges) {
        this.newCharges = newCharges;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAutoPayDate() {
        return autoPayDate;
    }

    public void setAutoPayDate(String autoPayDate) {
        this.autoPayDate = autoPayDate;
    }

    public double getBilledAmount() {
        return billedAmount;
    }

    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }

    public double getPaymentReceived() {
        return paymentReceived;
    }

    public void setPaymentReceived(double paymentReceived) {
        this.paymentReceived = paymentReceived;
    }

    public double getPastDueAmount() {
        return pastDueAmount;
    }

    public void setPastDueAmount(double pastDueAmount) {
        this.pastDueAmount = pastDueAmount;
    }

    public double getPreviousBalance() {
        return previousBalance;
    }

    public void setPreviousBalance(double previousBalance) {
        this.previousBalance = previousBalance;
    }
}
