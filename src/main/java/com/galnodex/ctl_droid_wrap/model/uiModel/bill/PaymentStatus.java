/*
 * States a payment can be in; MyBill leaves its paymentStatus null until one is set.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

public enum PaymentStatus {
    POSTED,
    PENDING,
    SCHEDULED
}
