/*
 * Exposes the migration notice's two taps, learn-more and sign-out, as Boolean LiveData that the
 * screen observes. Each click method sets true, and setValue dispatches on every call, so repeated
 * taps each reach active observers.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The account-change notice before migration: its learn-more link and sign-out button. */
public class C2EPreMigrationViewModel extends ViewModel {
    private final MutableLiveData<Boolean> learnMoreClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> signOutClicked = new MutableLiveData<>();

    public void onLearnMoreClick() {
        learnMoreClicked.setValue(true);
    }

    public void onSignOutClick() {
        signOutClicked.setValue(true);
    }

    public LiveData<Boolean> getLearnMoreClicked() {
        return learnMoreClicked;
    }

    public LiveData<Boolean> getSignOutClicked() {
        return signOutClicked;
    }
}
