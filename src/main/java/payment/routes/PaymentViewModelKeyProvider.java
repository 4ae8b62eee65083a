package payment.routes;

import ee.b_2;

import ef.a_2;

public final class PaymentViewModelKeyProvider implements a_2 {
    /**
     * Derives the key from the payment view model's class name.
     */
    public static String getViewModelKey() {
        return b_2.c(PaymentViewModelName.getViewModelName());
    }
}
