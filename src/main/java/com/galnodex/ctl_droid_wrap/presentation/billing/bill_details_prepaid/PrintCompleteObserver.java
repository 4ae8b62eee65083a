/*
 * Completion observer for the fragment's print Completable. On completion it calls showProgress on
 * the fragment's screenController when one is attached, reading that package-visible field
 * directly.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

class PrintCompleteObserver extends DisposableCompletableObserver {
    final BillingDetailPrePaidFragment fragment;

    PrintCompleteObserver(BillingDetailPrePaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        if (fragment.screenController != null)
            fragment.screenController.showProgress();
    }

    @Override
    public void onError(Throwable e) {

    }

}
