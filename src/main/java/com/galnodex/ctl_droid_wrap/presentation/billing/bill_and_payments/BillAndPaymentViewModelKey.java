package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

import keys.ClassKeyFactory;

import providers.Provider;

public final class BillAndPaymentViewModelKey implements Provider {

    /**
     * Returns the view model's class name as its lookup key.
     */
    public static String getViewModelKey() {
        return ClassKeyFactory.requireNonNull(BillAndPaymentViewModelName.getViewModelName());
    }

}
