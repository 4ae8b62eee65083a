/*
 * Kinds of payment entry on a MyBill, which defaults to PAYMENT.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

public enum BillPaymentType {
    PAYMENT,
    CREDIT,
    REFUND,
    DECLINED
}
