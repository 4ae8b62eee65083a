/*
 * Keeps one statement line's amount as text, merges repeated lines through addAmount, and turns
 * the amount into display text only when refresh is called, since amountText is stored, not
 * computed on read.
 */
package com.galnodex.ctl_droid_wrap.model;

import java.util.Locale;

/**
 * One line of a prepaid past statement: a charge, tax or discount with its amount (as text, two
 * decimals). Lines with the same label are equal, so repeated taxes add up on one line.
 */
public class StatementLineItem {
    private String label;
    private String amount;
    private boolean discount;
    private String amountText = "";

    public StatementLineItem() {
    }

    public StatementLineItem(String label, String amount) {
        this.label = label;
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isDiscount() {
        return discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    /** Adds to the amount (a repeated tax of the same label). */
    public void addAmount(double more) {
        // Writes back plain two-decimal text in Locale.US so parse can read it again: "1,234.50"
        // plus 0.5 parses to 1234.5 and becomes "1235.00".
        amount = String.format(Locale.US, "%.2f", parse(amount) + more);
    }

    /** Works out the shown amount: "$12.34", a discount as "-$12.34"; an amount already given with "$" stays. */
    public void refresh() {
        if (amount == null) {
            amountText = "";
        } else if (amount.startsWith("$") || amount.startsWith("-$")) {
            amountText = amount;
        } else {
            // The sign is dropped and taken from the discount flag alone: "-12.5" with discount
            // false shows "$12.50".
            double value = Math.abs(parse(amount));
            amountText = (discount ? "-$" : "$") + String.format(Locale.getDefault(), "%.2f", value);
        }
    }

    public String getAmountText() {
        return amountText;
    }

    static double parse(String amount) {
        try {
            // Dollar signs and commas are stripped first, and null or unparseable text counts as
            // 0: "-$1,200.00" gives -1200.0, "n/a" gives 0.
            return amount == null ? 0 : Double.parseDouble(amount.replace("$", "").replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both labels are non-null and the same; hashCode also uses the label,
        // keeping the two consistent for hash sets and maps.
        return o instanceof StatementLineItem && label != null && label.equals(((StatementLineItem) o).label);
    }

    @Override
    public int hashCode() {
        return label == null ? 0 : label.hashCode();
    }
}
