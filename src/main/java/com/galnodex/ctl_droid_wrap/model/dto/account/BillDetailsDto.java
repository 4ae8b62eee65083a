/*
 * Carries an account's billing summary as Gson maps it from JSON, with amounts as double, dates as
 * strings and an auto-pay flag. A missing amount key leaves its field at 0.0, so callers cannot
 * tell zero from absent.
 */
package com.galnodex.ctl_droid_wrap.model.dto.account;

import com.google.gson.annotations.SerializedName;

public class BillDetailsDto {

    /**
     * The explicit 0.0 equals the default for a double. It holds when Gson builds the object
     * through the implicit no-argument constructor and the key is absent.
     */
    @SerializedName("currentAmountDue")
    private double currentAmountDue = 0.0;

    @SerializedName("billingSystem")
    private String billingSystem;

    @SerializedName("dueDate")
    private String dueDate;
    /**
     * This field has no annotation, so Gson matches it by the field name autoPayDate under
     * whatever naming policy the Gson instance uses.
     */
    private String autoPayDate;
    @SerializedName("newCharges")
    private double newCharges;

    @SerializedName("accountNumber")
    private String accountNumber;

    /**
     * The field is protected rather than private, so subclasses and classes in this package can
     * read or write it without the accessors.
     */
    @SerializedName("autoPay")
    protected boolean autoPay;
    @SerializedName("paymentReceived")
    private  double paymentReceived;
    @SerializedName("pastDueAmount")
    private  double pastDueAmount;
    @SerializedName("previousBalance")
    private  double previousBalance;

    /**
     * billedAmount, previousBalance, paymentReceived, pastDueAmount, newCharges and
     * currentAmountDue are stored independently. No getter derives one from the others, so any
     * totals must come from the payload itself.
     */
    @SerializedName("billedAmount")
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
