/*
 * Lists the account states as constants whose status string equals each constant's own name, and
 * reports which of them count as active.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public enum AccountStatus {

    LIVE("LIVE"),
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    PENDING("PENDING"),
    SUSPENDED("SUSPENDED"),
    PAYMENT_EXPIRED("PAYMENT_EXPIRED"),
    VACATION_SUSPENDED("VACATION_SUSPENDED"),
    VACATION_SUSPEND_ELIGIBLE("VACATION_SUSPEND_ELIGIBLE"),
    DISC("DISC"),
    FINAL("FINAL"),
    UNKNOWN("UNKNOWN");

    String status;

    AccountStatus(final String status) {
        this.status = status;
    }

    /**
     * Only ACTIVE and VACATION_SUSPEND_ELIGIBLE return true; LIVE and every other constant return
     * false.
     */
    public boolean isActive() {
        return this == ACTIVE || this == VACATION_SUSPEND_ELIGIBLE;
    }
}
