/*
 * Keeps the device picked for the details screen and turns a back tap into a LiveData event that
 * the screen observes.
 */
package com.galnodex.ctl_droid_wrap.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The connected-device details screen's device and its back tap. */
public class DeviceDetailsViewModel extends ViewModel {
    private final MutableLiveData<Boolean> backEvent = new MutableLiveData<>();
    private ConnectedDevice device;

    public ConnectedDevice getDevice() {
        return device;
    }

    public void setSelectedDevice(ConnectedDevice device) {
        this.device = device;
    }

    /**
     * setValue must run on the main thread; each tap sets true again, and observers are notified
     * on every set, so repeated taps each arrive.
     */
    public void onBackClick() {
        backEvent.setValue(true);
    }

    public LiveData<Boolean> getBackEvent() {
        return backEvent;
    }
}
