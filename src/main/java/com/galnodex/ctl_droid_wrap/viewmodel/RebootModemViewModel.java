/*
 * Turns the reboot-modem screen's three taps into LiveData events the screen observes. Each event
 * carries true, so the value only says that the tap happened.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The reboot-modem screen's taps: reboot now, schedule a reboot, back. */
public class RebootModemViewModel extends ViewModel {
    /**
     * Each LiveData keeps its last value, so an observer that starts later still receives the most
     * recent tap.
     */
    private final MutableLiveData<Boolean> rebootNowEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rebootScheduleEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> backEvent = new MutableLiveData<>();

    public void onRebootNowClick() {
        rebootNowEvent.setValue(true);
    }

    public void onRebootScheduleClick() {
        rebootScheduleEvent.setValue(true);
    }

    public void onBackClick() {
        backEvent.setValue(true);
    }

    public LiveData<Boolean> getRebootNowEvent() {
        return rebootNowEvent;
    }

    public LiveData<Boolean> getRebootScheduleEvent() {
        return rebootScheduleEvent;
    }

    public LiveData<Boolean> getBackEvent() {
        return backEvent;
    }
}
