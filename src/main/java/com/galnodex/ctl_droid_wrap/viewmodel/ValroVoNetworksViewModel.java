package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The networks screen's taps: test my service, speed test, back. */
public class ValroVoNetworksViewModel extends ViewModel {
    public MutableLiveData<Boolean> testServiceEvent;
    public MutableLiveData<Boolean> speedTestEvent;
    public MutableLiveData<Boolean> backEvent;

    /** Makes the screen's events (kept across a configuration change). */
    public void load() {
        // The first field stands for all three. A second load() keeps the existing events and any
        // observers on them.
        if (testServiceEvent == null) {
            testServiceEvent = new MutableLiveData<>();
            speedTestEvent = new MutableLiveData<>();
            backEvent = new MutableLiveData<>();
        }
    }

    /**
     * These handlers throw NullPointerException if load() has not run.
     */
    public void onTestServiceClick() {
        testServiceEvent.setValue(true);
    }

    public void onSpeedTestClick() {
        speedTestEvent.setValue(true);
    }

    public void onBackClick() {
        backEvent.setValue(true);
    }
}
