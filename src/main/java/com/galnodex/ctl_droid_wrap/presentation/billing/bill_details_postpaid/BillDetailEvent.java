/*
 * Event types a bill-detail view model emits; LoadingEvent adds a loading flag to the inherited
 * error cause.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import app.ui.ErrorHolder;

public abstract class BillDetailEvent extends ErrorHolder {
    public static class LoadingEvent extends BillDetailEvent{
        public boolean loading = false;

    }
}
