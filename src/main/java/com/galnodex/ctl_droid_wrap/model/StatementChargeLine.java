package com.galnodex.ctl_droid_wrap.model;

/** One charge of an invoice item: its description and amount. */
public class StatementChargeLine {
    private String description;
    /**
     * Reads 0.0 when the answer omits it. getLabel returns this same description.
     */
    private double amount;

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }

    /** The same as getDescription (the past statements' name). */
    public String getLabel() {
        return description;
    }
}
