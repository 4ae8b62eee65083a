/*
 * Turns each tap on the support and speed-test screens into a fresh SupportUiEvent, set on that
 * tap's own LiveData for the activity to observe. The second set of getters hands out the very
 * same LiveData objects under other names. An observer registered through either name therefore
 * sees the same taps. init and loadSupportOptions only set the flag that isInitialized reports,
 * letting a caller avoid repeating its setup.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.SupportUiEvent;

/** The support and speed-test screens: each tap becomes an event the activity observes. */
public class SupportViewModel extends ViewModel {
    private final MutableLiveData<SupportUiEvent> findMyTechEvent = new MutableLiveData<>();
    private final MutableLiveData<SupportUiEvent> testServiceEvent = new MutableLiveData<>();
    private final MutableLiveData<SupportUiEvent> speedTestEvent = new MutableLiveData<>();
    private final MutableLiveData<SupportUiEvent> browseAllEvent = new MutableLiveData<>();
    private final MutableLiveData<SupportUiEvent> helpVideosEvent = new MutableLiveData<>();
    private final MutableLiveData<SupportUiEvent> troubleshootEvent = new MutableLiveData<>();
    /**
     * False until init or loadSupportOptions runs; nothing here sets it back, so once true it
     * stays true for the view model's life.
     */
    private boolean initialized;

    public void init() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void onFindMyTechClick() {
        // A new instance per tap keeps each tap a distinct value. setValue must be called on the
        // main thread, as with every handler here.
        findMyTechEvent.setValue(new SupportUiEvent());
    }

    public void onTestServiceClick() {
        testServiceEvent.setValue(new SupportUiEvent());
    }

    /** On the speed-test screen this is its back icon. */
    public void onSpeedTestClick() {
        speedTestEvent.setValue(new SupportUiEvent());
    }

    public void onBrowseAllClick() {
        browseAllEvent.setValue(new SupportUiEvent());
    }

    public void onHelpVideosClick() {
        helpVideosEvent.setValue(new SupportUiEvent());
    }

    public void onTroubleshootClick() {
        troubleshootEvent.setValue(new SupportUiEvent());
    }

    public LiveData<SupportUiEvent> getFindMyTechEvent() {
        return findMyTechEvent;
    }

    public LiveData<SupportUiEvent> getTestServiceEvent() {
        return testServiceEvent;
    }

    public LiveData<SupportUiEvent> getSpeedTestEvent() {
        return speedTestEvent;
    }

    public LiveData<SupportUiEvent> getBrowseAllEvent() {
        return browseAllEvent;
    }

    public LiveData<SupportUiEvent> getHelpVideosEvent() {
        return helpVideosEvent;
    }

    public LiveData<SupportUiEvent> getTroubleshootEvent() {
        return troubleshootEvent;
    }

    // ---- Added by legacy-prepaid: the prepaid support screen's names ----
    private final MutableLiveData<Boolean> returnLabelEvent = new MutableLiveData<>();

    /** Sets the support screen up (the same as init). */
    public void loadSupportOptions() {
        init();
    }

    public void onReturnLabelClick() {
        returnLabelEvent.setValue(true);
    }

    public LiveData<Boolean> getReturnLabelClicked() {
        return returnLabelEvent;
    }

    /**
     * Returns the same LiveData as getFindMyTechEvent, so an observer registered through both
     * names receives each tap twice.
     */
    public LiveData<SupportUiEvent> getFindMyTechClicked() {
        return findMyTechEvent;
    }

    public LiveData<SupportUiEvent> getTestServiceClicked() {
        return testServiceEvent;
    }

    public LiveData<SupportUiEvent> getSpeedTestClicked() {
        return speedTestEvent;
    }

    public LiveData<SupportUiEvent> getBrowseAllClicked() {
        return browseAllEvent;
    }

    public LiveData<SupportUiEvent> getHelpVideosClicked() {
        return helpVideosEvent;
    }
}
