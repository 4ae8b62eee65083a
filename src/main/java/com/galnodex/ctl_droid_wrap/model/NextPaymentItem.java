package com.galnodex.ctl_droid_wrap.model;

import java.util.List;

/** One invoice item of a prepaid account: the next payment or a past statement, with its charges. */
public class NextPaymentItem {
    private String id;
    private String type;
    private double amount;
    private List<StatementChargeLine> charges;

    public String getId() {
        return id;
    }

    /** "NextPayment" for the coming payment; other types are past statements. */
    public String getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public List<StatementChargeLine> getCharges() {
        return charges;
    }
}
