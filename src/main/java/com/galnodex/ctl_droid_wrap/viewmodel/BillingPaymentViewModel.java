package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The billing and payment preferences screen: its back click. */
public class BillingPaymentViewModel extends ViewModel {
    private final MutableLiveData<Boolean> backClickEvent = new MutableLiveData<>();

    /** A fresh screen: nothing to load, no back click pending until one is made. */
    public void init() {
    }

    public void onBackClick() {
        // Main thread only, as setValue requires; a re-attached observer receives this true again.
        backClickEvent.setValue(true);
    }

    public LiveData<Boolean> getBackClickEvent() {
        return backClickEvent;
    }
}
