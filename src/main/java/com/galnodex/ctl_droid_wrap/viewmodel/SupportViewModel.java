package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.UiEvent2;

/** The support and speed-test screens: each tap becomes an event the activity observes. */
public class SupportViewModel extends ViewModel {
    /**
     * Each tap wraps a new UiEvent2, so repeated taps carry distinct values.
     */
    private final MutableLiveData<UiEvent2> findMyTechEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent2> testServiceEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent2> speedTestEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent2> browseAllEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent2> helpVideosEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent2> troubleshootEvent = new MutableLiveData<>();
    /**
     * Set by init and never reset. It lives as long as the view model, which survives rotation.
     */
    private boolean initialized;

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void onFindMyTechClick() {
        findMyTechEvent.setValue(new UiEvent2());
    }

    public void onTestServiceClick() {
        testServiceEvent.setValue(new UiEvent2());
    }

    /** On the speed-test screen this is its back icon. */
    public void onSpeedTestClick() {
        speedTestEvent.setValue(new UiEvent2());
    }

    public void onBrowseAllClick() {
        browseAllEvent.setValue(new UiEvent2());
    }

    public void onHelpVideosClick() {
        helpVideosEvent.setValue(new UiEvent2());
    }

    public void onTroubleshootClick() {
        troubleshootEvent.setValue(new UiEvent2());
    }

    public LiveData<UiEvent2> getFindMyTechEvent() {
        return findMyTechEvent;
    }

    public LiveData<UiEvent2> getTestServiceEvent() {
        return testServiceEvent;
    }

    public LiveData<UiEvent2> getSpeedTestEvent() {
        return speedTestEvent;
    }

    public LiveData<UiEvent2> getBrowseAllEvent() {
        return browseAllEvent;
    }

    public LiveData<UiEvent2> getHelpVideosEvent() {
        return helpVideosEvent;
    }

    public LiveData<UiEvent2> getTroubleshootEvent() {
        return troubleshootEvent;
    }

    // ---- Added by legacy-prepaid: the prepaid support screen's names ----
    private final MutableLiveData<Boolean> returnLabelEvent = new MutableLiveData<>();

    /** Sets the support screen up (the same as init). */
    public void loadSupportOptions() {
        // Only sets the initialized flag.
        init();
    }

    public void onReturnLabelClick() {
        returnLabelEvent.setValue(true);
    }

    public LiveData<Boolean> getReturnLabelClicked() {
        return returnLabelEvent;
    }

    /**
     * These *Clicked getters return the same LiveData as the *Event ones. Observing both handles
     * one tap twice. There is no such alias for troubleshoot.
     */
    public LiveData<UiEvent2> getFindMyTechClicked() {
        return findMyTechEvent;
    }

    public LiveData<UiEvent2> getTestServiceClicked() {
        return testServiceEvent;
    }

    public LiveData<UiEvent2> getSpeedTestClicked() {
        return speedTestEvent;
    }

    public LiveData<UiEvent2> getBrowseAllClicked() {
        return browseAllEvent;
    }

    public LiveData<UiEvent2> getHelpVideosClicked() {
        return helpVideosEvent;
    }
}
