/*
 * Static helpers that each write one dependency into a package-visible field of
 * BillingDetailPrePaidFragment; the field written follows the parameter type.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

import android.print.PrintManager;

import analytics.AnalyticsTracker;

import app.util.PdfHelper;

import scheduler.SchedulerProvider;

public final class BillDetailPrePaidSetters {
    /**
     * Stores the AnalyticsTracker in analytics6.
     */
    public static void setNavigator(BillingDetailPrePaidFragment instance,
            AnalyticsTracker navigator) {
        instance.analytics6 = navigator;
    }

    public static void setPrintManager(BillingDetailPrePaidFragment instance,
            PrintManager printManager) {
        instance.printManager = printManager;
    }

    /**
     * Stores the given SchedulerProvider in schedulers.
     */
    public static void setAnalytics(BillingDetailPrePaidFragment instance,
            SchedulerProvider analytics) {
        instance.schedulers = analytics;
    }

    /**
     * Stores the given PdfHelper in pdfRenderer.
     */
    public static void setViewModelFactory(BillingDetailPrePaidFragment instance,
            PdfHelper viewModelFactory) {
        instance.pdfRenderer = viewModelFactory;
    }
}
