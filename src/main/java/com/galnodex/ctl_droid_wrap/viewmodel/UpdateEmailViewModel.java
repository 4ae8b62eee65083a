/*
 * Relays the alert's two taps as Boolean LiveData: each click method stores true, and the matching
 * getter exposes it read-only for the screen to observe.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The email-update alert: its update button and back icon. */
public class UpdateEmailViewModel extends ViewModel {
    /**
     * Empty until the first tap, so an observer attached before then receives nothing.
     */
    private final MutableLiveData<Boolean> updateEmailClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> backClicked = new MutableLiveData<>();

    public void onUpdateEmailClick() {
        updateEmailClicked.setValue(true);
    }

    public void onBackClick() {
        backClicked.setValue(true);
    }

    public LiveData<Boolean> getUpdateEmailClicked() {
        return updateEmailClicked;
    }

    public LiveData<Boolean> getBackClicked() {
        return backClicked;
    }
}
