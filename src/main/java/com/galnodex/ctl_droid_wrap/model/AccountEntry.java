package com.galnodex.ctl_droid_wrap.model;

/**
 * One account on the signed-in profile; an early-life entry carries the order it belongs to and
 * can be chosen only when it is selectable.
 */
public class AccountEntry {
    private String accountNumber;
    private String orderNumber;
    /**
     * A primitive boolean defaults to false, so an entry stays unselectable unless the answer says
     * true.
     */
    private boolean selectable;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * The same default: false unless set.
     */
    private boolean selfService;

    /** The account may change its own plan in the app (else the customer calls to change it). */
    public boolean isSelfService() {
        return selfService;
    }
}
