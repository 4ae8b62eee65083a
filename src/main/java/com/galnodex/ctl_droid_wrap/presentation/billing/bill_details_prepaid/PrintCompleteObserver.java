package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

import ze.a_2;

/**
 * Runs after the print job is handed off and asks the host to show progress. Print errors are
 * ignored.
 */
class PrintCompleteObserver extends a_2 {
    final BillingDetailPrePaidFragment fragment;

    PrintCompleteObserver(BillingDetailPrePaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        if (fragment.screenController != null)
            fragment.screenController.showProgress();
    }

    @Override
    public void onError(Throwable e) {

    }

}
