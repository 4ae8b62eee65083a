/*
 * Holds a flag LiveData that load creates and six click events. Nothing here sets the click
 * values, so whoever holds a getter's result both sets and observes it.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The self-install end screen for a modem without a network name yet: whether the account's
 * online access is already known, and the screen's buttons and links as events.
 */
public class BelreNiaNiceWorkEmptySsidViewModel extends ViewModel {
    private MutableLiveData<Boolean> ssidState;
    /**
     * The click events start with no value, so an observer fires only after one is set.
     */
    private final MutableLiveData<Boolean> manageAccountClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> exploreAppClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> howToConnectClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> returnToHomeClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> setupAccessClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> signInClicked = new MutableLiveData<>();

    public void load() {
        // Each call makes a new LiveData starting at false, so observers of an earlier one are not
        // notified; observe after load.
        ssidState = new MutableLiveData<>(false);
    }

    /** Null until load ran. */
    public MutableLiveData<Boolean> getSsidState() {
        return ssidState;
    }

    public MutableLiveData<Boolean> getManageAccountClicked() {
        return manageAccountClicked;
    }

    public MutableLiveData<Boolean> getExploreAppClicked() {
        return exploreAppClicked;
    }

    public MutableLiveData<Boolean> getHowToConnectClicked() {
        return howToConnectClicked;
    }

    public MutableLiveData<Boolean> getReturnToHomeClicked() {
        return returnToHomeClicked;
    }

    public MutableLiveData<Boolean> getSetupAccessClicked() {
        return setupAccessClicked;
    }

    public MutableLiveData<Boolean> getSignInClicked() {
        return signInClicked;
    }
}
