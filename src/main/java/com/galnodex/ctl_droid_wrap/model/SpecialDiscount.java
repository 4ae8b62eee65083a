package com.galnodex.ctl_droid_wrap.model;

/** A special discount on a prepaid statement: the product it is on, its description and amount. */
public class SpecialDiscount {
    private String productName;
    private String description;
    /**
     * A number rather than text, reading 0.0 when the answer omits it.
     */
    private double amount;

    public String getProductName() {
        return productName;
    }

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }
}
