/*
 * Holds the create-group form and turns its three taps into LiveData events;
 * ChangeProfileNameViewModel extends it unchanged. init must run first: until then
 * profileNameInput is null and a save posts null.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.ProfileNameInput;

/** The create-group screen's form and taps: back, cancel, save (with the typed name). */
public class CreateUserProfileViewModel extends ViewModel {
    private final MutableLiveData<Boolean> backClicks = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cancelClicks = new MutableLiveData<>();
    private final MutableLiveData<ProfileNameInput> saveClicks = new MutableLiveData<>();
    private ProfileNameInput profileNameInput;

    public void init() {
        // Each call replaces the form, so a later save posts the new, empty object.
        profileNameInput = new ProfileNameInput();
    }

    public ProfileNameInput getProfileNameInput() {
        return profileNameInput;
    }

    public void onBackClick() {
        backClicks.setValue(true);
    }

    public void onCancelClick() {
        cancelClicks.setValue(true);
    }

    public void onSaveClick() {
        // Posts the form object itself, so the observer reads whatever values the form holds at
        // that moment.
        saveClicks.setValue(profileNameInput);
    }

    public LiveData<Boolean> getBackClicks() {
        return backClicks;
    }

    public LiveData<Boolean> getCancelClicks() {
        return cancelClicks;
    }

    public LiveData<ProfileNameInput> getSaveClicks() {
        return saveClicks;
    }
}
