/*
 * Collects one account's billing state: the bill list, payment history, the recent bill, and card
 * and autopay details. setPostPaidBills and setPrePaidBills store a response list and pick the
 * first bill whose confirmation id is NextPayment, ignoring case, as the recent bill; the prepaid
 * form also drops that bill from its own copy of the history. setRecentBill stamps the current
 * card type and last digits onto that bill, so those two fields have to be set before either bill
 * setter runs, or the recent bill keeps earlier values.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillData {
    double amount = 0.00;
    String autoPayDate = "";
    ArrayList<MyBill> bills = new ArrayList<>();
    String cardExpiryDate = "";
    String cardLast4Digit = "";
    String cardType = "";
    String dueDate = "";
    String failedPaymentDate = "";
    String invoiceTotalCharge = "";
    List<MyBill> paymentHistory = new ArrayList<>();
    /**
     * Starts as an empty MyBill, so getRecentBill has something to return before any bills are
     * set; the bill setters leave it as it was when no bill matches.
     */
    MyBill recentBill = new MyBill();
    boolean autoPay = false;
    public double getAmount() {
        return this.amount;
    }

    public String getAutoPayDate() {
        return this.autoPayDate;
    }

    public ArrayList<MyBill> getBills() {
        return this.bills;
    }

    public String getCardExpiryDate() {
        return this.cardExpiryDate;
    }

    /**
     * Falls back to "****" when no digits are stored; setRecentBill copies the raw field, so a
     * recent bill gets the empty string instead.
     */
    public String getCardLast4Digit() {
        return !this.cardLast4Digit.isEmpty() ? this.cardLast4Digit : "****";
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getDueDate() {
        return this.dueDate;
    }

    public String getFailedPaymentDate() {
        return this.failedPaymentDate;
    }

    public String getInvoiceTotalCharge() {
        return this.invoiceTotalCharge;
    }

    public List<MyBill> getPaymentHistory() {
        return this.paymentHistory;
    }

    public MyBill getRecentBill() {
        return this.recentBill;
    }

    public boolean isAutoPay() {
        return this.autoPay;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public void setAutoPayDate(String autoPayDate) {
        this.autoPayDate = autoPayDate;
    }

    public void setBills(ArrayList<MyBill> bills) {
        this.bills = bills;
    }

    public void setCardExpiryDate(String cardExpiryDate) {
        this.cardExpiryDate = cardExpiryDate;
    }

    public void setCardLast4Digit(String cardLast4Digit) {
        this.cardLast4Digit = cardLast4Digit;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setFailedPaymentDate(String failedPaymentDate) {
        this.failedPaymentDate = failedPaymentDate;
    }

    public void setInvoiceTotalCharge(String invoiceTotalCharge) {
        this.invoiceTotalCharge = invoiceTotalCharge;
    }

    public void setPaymentHistory(List<MyBill> paymentHistory) {
        this.paymentHistory = paymentHistory;
    }

    public void setPostPaidBills(ArrayList<MyBill> response) {
        // The caller's list is kept by reference, so later changes to it show through getBills.
        this.bills = response;
        Iterator<MyBill> it = response.iterator();
        while (it.hasNext()) {
            MyBill bill = it.next();
            // The first match wins; with no match the loop ends and recentBill keeps its previous
            // value.
            if (bill.getConfirmationId().equalsIgnoreCase("NextPayment")) {
                setRecentBill(bill);
                return;
            }
        }
    }

    public void setPrePaidBills(ArrayList<MyBill> response) {
        // paymentHistory gets its own copy, so removing the next-payment bill from it leaves
        // bills, which shares the caller's list, unchanged.
        this.paymentHistory = new ArrayList<>();
        this.paymentHistory.addAll(response);
        this.bills = response;
        Iterator<MyBill> it = this.paymentHistory.iterator();
        while (it.hasNext()) {
            MyBill bill = it.next();
            if (bill.getConfirmationId().equalsIgnoreCase("NextPayment")) {
                setRecentBill(bill);
                // Returning right after the removal keeps the iterator from advancing over a list
                // changed under it, which would throw ConcurrentModificationException.
                this.paymentHistory.remove(bill);
                return;
            }
        }
    }

    /**
     * Mutates the given bill: its card type and last digits are overwritten with this object's
     * current values, empty strings included.
     */
    public void setRecentBill(MyBill myBill) {
        this.recentBill = myBill;
        this.recentBill.setCardType(this.cardType);
        this.recentBill.setCardLast4Digit(this.cardLast4Digit);
    }
}
