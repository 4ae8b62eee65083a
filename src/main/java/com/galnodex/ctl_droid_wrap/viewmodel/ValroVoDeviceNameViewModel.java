/*
 * Keeps a DeviceNameForm and three tap streams. load must run before onNameChanged, because that
 * method edits the form. Save hands the form object itself to observers.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.DeviceNameForm;

/** The device-name screen's form and taps: back, cancel, save (with the form). */
public class ValroVoDeviceNameViewModel extends ViewModel {
    private final MutableLiveData<Boolean> backEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cancelEvent = new MutableLiveData<>();
    private final MutableLiveData<DeviceNameForm> saveEvent = new MutableLiveData<>();
    /**
     * Null until load runs; calling onNameChanged before then throws NullPointerException.
     */
    private DeviceNameForm state;

    public void load() {
        state = new DeviceNameForm();
    }

    public DeviceNameForm getState() {
        return state;
    }

    /** A typed name turns save on once it differs from the name the device had. */
    public void onNameChanged(String name) {
        state.setDisplayName(name);
        // Both checks use the trimmed text. With initial name "Den", typing " Den " trims to "Den"
        // and leaves save off. Typing "" or only spaces also leaves it off, while "Den 2" turns it
        // on.
        state.setSaveEnabled(!name.trim().isEmpty() && !name.trim().equals(state.getInitialName()));
    }

    public void onBackClick() {
        backEvent.setValue(true);
    }

    public void onCancelClick() {
        cancelEvent.setValue(true);
    }

    public void onSaveClick() {
        saveEvent.setValue(state);
    }

    public LiveData<Boolean> getBackEvent() {
        return backEvent;
    }

    public LiveData<Boolean> getCancelEvent() {
        return cancelEvent;
    }

    public LiveData<DeviceNameForm> getSaveEvent() {
        return saveEvent;
    }
}
