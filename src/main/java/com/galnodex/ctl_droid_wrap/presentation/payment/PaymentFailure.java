package com.galnodex.ctl_droid_wrap.presentation.payment;

import app.ui.ErrorHolder;

/**
 * One-off payment failure that carries its cause.
 * @see ErrorHolder
 * @see PaymentViewModel
 */
public abstract class PaymentFailure extends ErrorHolder {
    /**
     * Posted by PaymentViewModel for errors the base view model handles; holds the cause.
     */
    public static class DefaultPaymentFailure extends PaymentFailure {
    }
}
