package com.galnodex.ctl_droid_wrap.model;

/** One tax of a prepaid statement's tax breakup: its description, type and amount. */
public class TaxBreakupItem {
    private String description;
    private String type;
    /**
     * A primitive double, so an item without an amount reads as 0.
     */
    private double amount;

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }
}
