/*
 * Fixed set of three billing types, with NONE alongside the other two.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

public enum BillingType {
    ENSEMBLE,
    CRIS,
    NONE
}
