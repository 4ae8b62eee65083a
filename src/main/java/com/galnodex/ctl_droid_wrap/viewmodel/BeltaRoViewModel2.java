/*
 * Turns the back-icon and sign-out taps into two LiveData streams that the screen observes. Each
 * click method sets its stream to true, and setValue dispatches even when the value is unchanged,
 * so every tap reaches active observers.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The early-life (BeltaRo) account screens: their back icon and sign-out button. */
public class BeltaRoViewModel2 extends ViewModel {
    private final MutableLiveData<Boolean> backEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> signOutEvent = new MutableLiveData<>();

    public void onBackClick() {
        backEvent.setValue(true);
    }

    public void onSignOutClick() {
        signOutEvent.setValue(true);
    }

    public LiveData<Boolean> getBackEvent() {
        return backEvent;
    }

    public LiveData<Boolean> getSignOutEvent() {
        return signOutEvent;
    }
}
