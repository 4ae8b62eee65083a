/*
 * Tab state with a loading flag and a tab index that defaults to 1.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

public abstract class BillAndPaymentUiState {
    public static class TabState extends BillAndPaymentUiState {
        public boolean loading = false;
        public int tabIndex = 1;
    }
}
