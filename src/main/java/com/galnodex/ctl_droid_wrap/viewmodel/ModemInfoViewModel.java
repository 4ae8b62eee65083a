/*
 * Posts each of the modem-info screen's five taps as true on its own LiveData, which the screen
 * observes through the getters; it holds no other state.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The modem-info screen's taps: back, reboot, and the find-my-tech, test-service and speed-test shortcuts. */
public class ModemInfoViewModel extends ViewModel {
    /**
     * The value is always true, so only its arrival matters. LiveData keeps it and delivers it
     * again to an observer that starts later.
     */
    private final MutableLiveData<Boolean> backClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rebootClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> findMyTechClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> testServiceClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> speedTestClicked = new MutableLiveData<>();

    public void onBackClick() {
        // Uses setValue, so these tap methods must be called on the main thread.
        backClicked.setValue(true);
    }

    public void onRebootClick() {
        rebootClicked.setValue(true);
    }

    public void onFindMyTechClick() {
        findMyTechClicked.setValue(true);
    }

    public void onTestServiceClick() {
        testServiceClicked.setValue(true);
    }

    public void onSpeedTestClick() {
        speedTestClicked.setValue(true);
    }

    public LiveData<Boolean> getBackClicked() {
        return backClicked;
    }

    public LiveData<Boolean> getRebootClicked() {
        return rebootClicked;
    }

    public LiveData<Boolean> getFindMyTechClicked() {
        return findMyTechClicked;
    }

    public LiveData<Boolean> getTestServiceClicked() {
        return testServiceClicked;
    }

    public LiveData<Boolean> getSpeedTestClicked() {
        return speedTestClicked;
    }
}
