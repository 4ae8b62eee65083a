package com.galnodex.ctl_droid_wrap.presentation.payment;

import app.error.ApiException;

import payment.routes.PaymentAction;

/**
 * State of the payment screen.
 */
public abstract class PaymentUiState {
    public static class PaymentUiStateDraft extends PaymentUiState {
        // 1 payment request running, 2 payment page ready, 3 and 4 payment request failed,
        // 6 eligibility check running, 7 eligible, 8 not eligible, 9 refreshing app util, 11 downtime
        int state;
        /**
         * Set only with state 2; fields a state does not set keep their defaults.
         */
        String paymentUrl;
        PaymentAction paymentFlow;
        ApiException apiException;
        boolean isLoading;
        String downtimeMessage;
    }
}
