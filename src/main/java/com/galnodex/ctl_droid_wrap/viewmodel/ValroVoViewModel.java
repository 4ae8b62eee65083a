package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.ProfileCreateEvent;

import java.util.ArrayList;
import java.util.List;

/** The manage-groups screen's taps (create a group, back, pause or unpause all) and its group list. */
public class ValroVoViewModel extends ViewModel {
    private final MutableLiveData<ProfileCreateEvent> createEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> backEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> pauseEvent = new MutableLiveData<>();
    /**
     * This is null until fetchProfiles(). Each call starts an empty list and drops groups added
     * before.
     */
    private List<DeviceGroup> profileList;

    /** Starts the screen's group list (the screen fills it from the groups request). */
    public void fetchProfiles() {
        profileList = new ArrayList<>();
    }

    /**
     * This returns the held list itself, so the screen's additions land in it.
     */
    public List<DeviceGroup> getProfileList() {
        return profileList;
    }

    public void onCreateClick() {
        // Each tap makes a new event object, so every create is a distinct value.
        createEvent.setValue(new ProfileCreateEvent());
    }

    public void onBackClick() {
        backEvent.setValue(true);
    }

    public void onPauseClick() {
        pauseEvent.setValue(true);
    }

    public LiveData<ProfileCreateEvent> getCreateEvent() {
        return createEvent;
    }

    public LiveData<Boolean> getBackEvent() {
        return backEvent;
    }

    public LiveData<Boolean> getPauseEvent() {
        return pauseEvent;
    }
}
