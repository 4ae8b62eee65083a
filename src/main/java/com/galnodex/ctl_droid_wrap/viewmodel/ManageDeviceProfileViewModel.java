/*
 * Holds the device-group screen's state and posts each of its four taps as true on its own
 * LiveData for the screen to observe.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.ManageDeviceState;

/** The device-group screen's state and taps: back, cancel, save, unlink the device. */
public class ManageDeviceProfileViewModel extends ViewModel {
    /**
     * The value is always true, so only the arrival of a value matters. LiveData keeps it and
     * hands it again to an observer that starts later.
     */
    private final MutableLiveData<Boolean> backClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cancelClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> unlinkClicked = new MutableLiveData<>();
    /**
     * Null until load runs; each load call replaces it with a fresh ManageDeviceState.
     */
    private ManageDeviceState state;

    public void load() {
        state = new ManageDeviceState();
    }

    public ManageDeviceState getState() {
        return state;
    }

    public void onBackClick() {
        // setValue, so this must be called on the main thread.
        backClicked.setValue(true);
    }

    public void onCancelClick() {
        cancelClicked.setValue(true);
    }

    public void onSaveClick() {
        saveClicked.setValue(true);
    }

    public void onUnlinkClick() {
        unlinkClicked.setValue(true);
    }

    public LiveData<Boolean> getBackClicked() {
        return backClicked;
    }

    public LiveData<Boolean> getCancelClicked() {
        return cancelClicked;
    }

    public LiveData<Boolean> getSaveClicked() {
        return saveClicked;
    }

    public LiveData<Boolean> getUnlinkClicked() {
        return unlinkClicked;
    }
}
