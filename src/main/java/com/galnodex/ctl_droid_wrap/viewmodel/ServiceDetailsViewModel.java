/*
 * Turns the outage details screen's taps and field edits into LiveData events for the screen. Back
 * carries a NavigationEvent built with BACK. The others carry true, so their value only marks that
 * the action happened.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.NavigationEvent;

/**
 * The outage details screen's taps: back, "get notified when resolved", save, and each edit of
 * the sign-up fields (the screen then re-checks what changed).
 */
public class ServiceDetailsViewModel extends ViewModel {
    private final MutableLiveData<NavigationEvent> backEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> notifyEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> validityChanged = new MutableLiveData<>();

    public void onBackClick() {
        backEvent.setValue(new NavigationEvent(NavigationEvent.BACK));
    }

    public void onNotifyClick() {
        notifyEvent.setValue(true);
    }

    public void onSaveClick() {
        saveEvent.setValue(true);
    }

    public void onFieldChanged() {
        // Posts on every edit without comparing anything. Working out what changed is left to the
        // observer, which runs once per edit.
        validityChanged.setValue(true);
    }

    public LiveData<NavigationEvent> getBackEvent() {
        return backEvent;
    }

    public LiveData<Boolean> getNotifyEvent() {
        return notifyEvent;
    }

    public LiveData<Boolean> getSaveEvent() {
        return saveEvent;
    }

    public LiveData<Boolean> getValidityChanged() {
        return validityChanged;
    }
}
