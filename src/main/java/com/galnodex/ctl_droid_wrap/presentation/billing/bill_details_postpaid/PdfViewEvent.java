/*
 * View events for the PDF screen; PdfLoadingEvent adds a loading flag to the inherited error
 * holder.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import app.ui.ErrorHolder;

public abstract class PdfViewEvent extends ErrorHolder {
    public static class PdfLoadingEvent extends PdfViewEvent{
        public boolean loading = false;

    }
}
