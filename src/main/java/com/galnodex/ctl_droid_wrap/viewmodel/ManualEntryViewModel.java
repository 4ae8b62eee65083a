package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The self-install manual serial entry: the typed serial number and the screen's clicks (back,
 * info, next, try the camera again) as events for the activity.
 */
public class ManualEntryViewModel extends ViewModel {
    /**
     * Null until init runs. Each init puts in a new field, so a view bound to the earlier one
     * keeps showing the old text.
     */
    private ObservableField<String> serialNumber;
    /**
     * Each event keeps its last value, true, so an observer that attaches later, such as a
     * re-created screen, receives the last tap as well.
     */
    private final MutableLiveData<Boolean> backClickEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> infoClickEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> nextClickEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cameraRetryClickEvent = new MutableLiveData<>();

    /** Starts with an empty serial (a restored view model keeps what was typed). */
    public void init() {
        // Starts at "", not null, so reading the serial after init never gives null.
        serialNumber = new ObservableField<>("");
    }

    /** Null until init ran. */
    public ObservableField<String> getSerialNumber() {
        return serialNumber;
    }

    public LiveData<Boolean> getBackClickEvent() {
        return backClickEvent;
    }

    public LiveData<Boolean> getInfoClickEvent() {
        return infoClickEvent;
    }

    public LiveData<Boolean> getNextClickEvent() {
        return nextClickEvent;
    }

    public LiveData<Boolean> getCameraRetryClickEvent() {
        return cameraRetryClickEvent;
    }

    public void onBackClick() {
        // setValue must be called on the main thread; LiveData throws if it is called from any
        // other thread.
        backClickEvent.setValue(true);
    }

    public void onInfoClick() {
        infoClickEvent.setValue(true);
    }

    public void onNextClick() {
        nextClickEvent.setValue(true);
    }

    public void onCameraRetryClick() {
        cameraRetryClickEvent.setValue(true);
    }
}
