/*
 * Holds one bill or payment record for display: amounts, dates, status, payment type, card or
 * account details and breakdown lists. Instances sort newest first by dateConverted through
 * compareTo, with a numeric confirmation-id tiebreak, while MyBillPaymentHistoryComparator sorts
 * the same way but tolerates null bills or dates. The two payment-method getters build a masked
 * label from the card or account fields, and BillData copies card type and last digits into the
 * recent bill through the setters.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

import app.util.TextHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

public class MyBill implements Comparable<MyBill> {
    double billPaymentAmount = 0.0;
    BillPaymentType billingPaymentType = BillPaymentType.PAYMENT;
    /**
     * Empty by default; BillData.setRecentBill overwrites this and cardType with the account's
     * card details.
     */
    String cardLast4Digit = "";
    String cardType = "";
    /**
     * BillData matches this against NextPayment, ignoring case, to pick the recent bill; the
     * tiebreak in compareTo parses it as a number when it is all digits.
     */
    String confirmationId = "";
    double convenienceFeeAmount = 0.0;
    String date = "";
    /**
     * Parsed form of the date, used by both orderings; it has no default and is null until
     * setDateConverted.
     */
    Date dateConverted;
    ArrayList<BillBreakup> discountBreakup = new ArrayList<>();
    double discountAmount = 0.00;
    String errorCode = "";
    String errorMessage = "";
    String fromToDate = "";
    ArrayList<BillBreakup> invoices = new ArrayList<>();
    boolean isTaxBreakUpApiCalled = false;
    String maskedPaymentAccountID = "";
    String paymentMethod = "";
    /**
     * No default, unlike paymentType, so getPaymentStatus returns null until a status is set.
     */
    PaymentStatus paymentStatus;
    PaymentType paymentType = PaymentType.MAIL;
    String serverDate = "";
    String specialDiscountID = "";
    double subTotal = 0.00;
    ArrayList<BillBreakup> taxBreakUp = new ArrayList<>();
    double taxAmount = 0.00;
    double totalAmount = 0.00;
    int year = 0;

    /**
     * Orders newest first: a later date compares below an earlier one. If either bill or either
     * date is null it reports a tie, so such bills keep their relative order under a stable sort
     * such as Collections.sort.
     */
    public static class MyBillPaymentHistoryComparator implements Comparator<MyBill> {
        public int compare(MyBill bill, MyBill otherBill) {
            if (bill == null || otherBill == null || bill.getDateConverted() == null || otherBill.getDateConverted() == null) {
                return 0;
            }
            return otherBill.getDateConverted().compareTo(bill.getDateConverted());
        }
    }

    public MyBill() {
    }

    /**
     * Sets only the confirmation id; every other field keeps its default and dateConverted stays
     * null, so it must be set before compareTo is used on this bill.
     */
    public MyBill(String confirmationId) {
        this.confirmationId = confirmationId;
    }

    public int compareTo(MyBill myBill) {
        // The operands are swapped against natural date order so a later date sorts first; both
        // bills need a non-null dateConverted here, unlike in MyBillPaymentHistoryComparator.
        int compareTo = myBill.getDateConverted().compareTo(getDateConverted());
        // On equal dates, numeric confirmation ids order the larger id first, e.g. "20" before
        // "15". Non-numeric ids come before numeric ones, and two non-numeric ids compare as equal.
        if (compareTo != 0) {
            return compareTo;
        }
        boolean otherNumeric = myBill.getConfirmationId().matches("[0-9]+");
        boolean thisNumeric = getConfirmationId().matches("[0-9]+");
        if (otherNumeric && thisNumeric) {
            return Long.compare(Long.parseLong(myBill.getConfirmationId()), Long.parseLong(getConfirmationId()));
        }
        // Boolean.compare(false, true) is -1, which is how a non-numeric id on this bill lands
        // ahead of a numeric one on the other.
        return Boolean.compare(thisNumeric, otherNumeric);
    }

    public double getBillPaymentAmount() {
        return this.billPaymentAmount;
    }

    public BillPaymentType getBillingPaymentType() {
        return this.billingPaymentType;
    }

    public String getCardLast4Digit() {
        return this.cardLast4Digit;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getConfirmationId() {
        return this.confirmationId;
    }

    public double getConvenienceFeeAmount() {
        return this.convenienceFeeAmount;
    }

    public String getDate() {
        return this.date;
    }

    public Date getDateConverted() {
        return this.dateConverted;
    }

    public double getDiscountAmount() {
        return this.discountAmount;
    }

    public ArrayList<BillBreakup> getDiscountBreakup() {
        return this.discountBreakup;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getFromToDate() {
        return this.fromToDate;
    }

    public ArrayList<BillBreakup> getInvoices() {
        return this.invoices;
    }

    public String getMaskedPaymentAccountID() {
        return this.maskedPaymentAccountID;
    }

    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    /**
     * Builds a label from paymentMethod and maskedPaymentAccountID, testing each after trimOrEmpty
     * but formatting the untrimmed values. Example: method "Card" and account "1234" give "Card •
     * • • • 1234"; only the account gives "• • • • 1234"; only the method gives "Card"; neither
     * gives "details unavailable".
     */
    public String getPaymentMethodForPostPaid() {
        TextHelper helper = new TextHelper();
        if (!helper.trimOrEmpty(this.paymentMethod).isEmpty() && !helper.trimOrEmpty(this.maskedPaymentAccountID).isEmpty()) {
            return String.format("%s \u2022 \u2022 \u2022 \u2022 %s", this.paymentMethod, this.maskedPaymentAccountID);
        } else if (helper.trimOrEmpty(this.paymentMethod).isEmpty() && !helper.trimOrEmpty(this.maskedPaymentAccountID).isEmpty()) {
            return String.format("\u2022 \u2022 \u2022 \u2022 %s", this.maskedPaymentAccountID);
        } else if (helper.trimOrEmpty(this.paymentMethod).isEmpty() || !helper.trimOrEmpty(this.maskedPaymentAccountID).isEmpty()) {
            return "details unavailable";
        } else {
            return String.format("%s", this.paymentMethod);
        }
    }

    /**
     * Same pattern for card type and last four digits, checked after a case-insensitive PAYPAL
     * test that returns a fixed label whatever the digits. Example: type "Debit" and digits "4321"
     * give "Debit • • • • 4321"; type alone gives "Debit • • • •"; digits alone give "• • • •
     * 4321"; neither gives "details unavailable".
     */
    public String getPaymentMethodForPrePaid() {
        TextHelper helper = new TextHelper();
        if (helper.trimOrEmpty(this.cardType).equalsIgnoreCase("PAYPAL")) {
            return "PayPal";
        }
        if (!helper.trimOrEmpty(this.cardType).isEmpty() && !helper.trimOrEmpty(this.cardLast4Digit).isEmpty()) {
            return String.format("%s \u2022 \u2022 \u2022 \u2022 %s", this.cardType, this.cardLast4Digit);
        } else if (!helper.trimOrEmpty(this.cardType).isEmpty() && helper.trimOrEmpty(this.cardLast4Digit).isEmpty()) {
            return String.format("%s \u2022 \u2022 \u2022 \u2022", this.cardType);
        } else if (!helper.trimOrEmpty(this.cardType).isEmpty() || helper.trimOrEmpty(this.cardLast4Digit).isEmpty()) {
            return "details unavailable";
        } else {
            return String.format("\u2022 \u2022 \u2022 \u2022 %s", this.cardLast4Digit);
        }
    }

    public PaymentStatus getPaymentStatus() {
        return this.paymentStatus;
    }

    public PaymentType getPaymentType() {
        return this.paymentType;
    }

    public String getServerDate() {
        return this.serverDate;
    }

    public String getSpecialDiscountID() {
        return this.specialDiscountID;
    }

    public double getSubTotal() {
        return this.subTotal;
    }

    public double getTaxAmount() {
        return this.taxAmount;
    }

    public ArrayList<BillBreakup> getTaxBreakUp() {
        return this.taxBreakUp;
    }

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public int getYear() {
        return this.year;
    }

    public boolean isTaxBreakUpApiCalled() {
        return this.isTaxBreakUpApiCalled;
    }

    public void setBillPaymentAmount(double billPaymentAmount) {
        this.billPaymentAmount = billPaymentAmount;
    }

    public void setBillingPaymentType(BillPaymentType billPaymentType) {
        this.billingPaymentType = billPaymentType;
    }

    public void setCardLast4Digit(String cardLast4Digit) {
        this.cardLast4Digit = cardLast4Digit;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setConfirmationId(String confirmationId) {
        this.confirmationId = confirmationId;
    }

    public void setConvenienceFeeAmount(double convenienceFeeAmount) {
        this.convenienceFeeAmount = convenienceFeeAmount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateConverted(Date dateConverted) {
        this.dateConverted = dateConverted;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountBreakup(ArrayList<BillBreakup> discountBreakup) {
        this.discountBreakup = discountBreakup;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFromToDate(String fromToDate) {
        this.fromToDate = fromToDate;
    }

    public void setInvoices(ArrayList<BillBreakup> invoices) {
        this.invoices = invoices;
    }

    public void setMaskedPaymentAccountID(String maskedPaymentAccountID) {
        this.maskedPaymentAccountID = maskedPaymentAccountID;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public void setSpecialDiscountID(String specialDiscountID) {
        this.specialDiscountID = specialDiscountID;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxBreakUp(ArrayList<BillBreakup> taxBreakUp) {
        this.taxBreakUp = taxBreakUp;
    }

    public void setTaxBreakUpApiCalled(boolean isTaxBreakUpApiCalled) {
        this.isTaxBreakUpApiCalled = isTaxBreakUpApiCalled;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
