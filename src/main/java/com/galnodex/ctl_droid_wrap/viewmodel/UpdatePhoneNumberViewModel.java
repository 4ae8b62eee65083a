/*
 * Relays three alert taps as separate Boolean LiveData streams. Each click method sets true on the
 * main thread, and the getter with the same stem exposes that stream read-only.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The phone-number-update alert: its update button, "no thanks" link and back icon. */
public class UpdatePhoneNumberViewModel extends ViewModel {
    private final MutableLiveData<Boolean> updateNumberClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noThanksClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> backClicked = new MutableLiveData<>();

    public void onUpdateNumberClick() {
        // A second tap sets true again and notifies observers again, since LiveData does not drop
        // equal values.
        updateNumberClicked.setValue(true);
    }

    public void onNoThanksClick() {
        noThanksClicked.setValue(true);
    }

    public void onBackClick() {
        backClicked.setValue(true);
    }

    public LiveData<Boolean> getUpdateNumberClicked() {
        return updateNumberClicked;
    }

    public LiveData<Boolean> getNoThanksClicked() {
        return noThanksClicked;
    }

    public LiveData<Boolean> getBackClicked() {
        return backClicked;
    }
}
