/*
 * Holds one prepaid past statement's values as its setters store them and hands them to bound
 * views: the money fields come back as US-style dollar strings, and the taxes and fees are derived
 * as what the total due holds beyond the other amounts. Only toggleExpanded notifies observers;
 * the setters store values without any change notice, so they are meant to run before the object
 * is bound. Charge lines are added to the list that getLineItems returns, while tax lines arrive
 * whole through setTaxLineItems.
 */
package com.galnodex.ctl_droid_wrap.model;

import android.content.Context;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One prepaid past statement: its date, due date, balances and charge lines, and its tax lines
 * once fetched. Its details open and close.
 */
public class PastStatement extends BaseObservable {
    private Context context;
    private String statementDate;
    private String dueDate;
    private String confirmationId;
    private double previousBalance;
    private double payments;
    private double adjustments;
    private double totalDue;
    private boolean hasOtherCharges;
    private boolean expanded;
    /**
     * Created empty and never replaced, with no setter: callers fill it by adding to the list that
     * getLineItems returns.
     */
    private final List<StatementLineItem> lineItems = new ArrayList<>();
    /** Null until the tax breakup is fetched. */
    private List<StatementLineItem> taxLineItems;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getStatementDate() {
        return statementDate;
    }

    public void setStatementDate(String statementDate) {
        this.statementDate = statementDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getConfirmationId() {
        return confirmationId;
    }

    public void setConfirmationId(String confirmationId) {
        this.confirmationId = confirmationId;
    }

    public void setPreviousBalance(double previousBalance) {
        this.previousBalance = previousBalance;
    }

    public void setPayments(double payments) {
        this.payments = payments;
    }

    public void setAdjustments(double adjustments) {
        this.adjustments = adjustments;
    }

    public void setTotalDue(double totalDue) {
        this.totalDue = totalDue;
    }

    public String getPreviousBalanceText() {
        return money(previousBalance);
    }

    public String getPaymentsText() {
        return money(payments);
    }

    public String getAdjustmentsText() {
        return money(adjustments);
    }

    public String getTotalDueText() {
        return money(totalDue);
    }

    public List<StatementLineItem> getLineItems() {
        return lineItems;
    }

    public List<StatementLineItem> getTaxLineItems() {
        return taxLineItems;
    }

    public void setTaxLineItems(List<StatementLineItem> taxLineItems) {
        // A null argument becomes an empty list, so once the tax lines are set the getter never
        // returns null. Null then only means they were never fetched, and an empty list means they
        // were fetched and there are none.
        this.taxLineItems = taxLineItems != null ? taxLineItems : new ArrayList<>();
    }

    public boolean isHasOtherCharges() {
        return hasOtherCharges;
    }

    public void setHasOtherCharges(boolean hasOtherCharges) {
        this.hasOtherCharges = hasOtherCharges;
    }

    /**
     * The taxes and fees: what the total due holds beyond the previous balance, payments,
     * adjustments and the charge lines ("$0.00" when nothing is left).
     */
    public String getTaxesAndFees() {
        // Sums the non-discount charge lines, then takes what is left of the total due. For
        // example, total 85.50, previous balance 40, payments -40, adjustments 0 and charges 70
        // leave 15.50, shown as "$15.50".
        double charges = 0;
        for (StatementLineItem item : lineItems) {
            // Discount lines are skipped, so their amounts stay inside the remainder instead of
            // being subtracted as charges.
            if (!item.isDiscount()) {
                charges += StatementLineItem.parse(item.getAmount());
            }
        }
        double rest = totalDue - previousBalance - payments - adjustments - charges;
        // A remainder within half a cent of zero is floating-point noise from the subtraction.
        // Forcing it to 0 keeps, for example, -0.001 from printing as "$-0.00".
        return money(Math.abs(rest) < 0.005 ? 0 : rest);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        // Each call flips the flag, and notifyChange makes every bound expression re-read
        // isExpanded, so the details open on one call and close on the next.
        expanded = !expanded;
        notifyChange();
    }

    private static String money(double value) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is; 64.5 gives
        // "$64.50".
        return String.format(Locale.US, "$%.2f", value);
    }
}
