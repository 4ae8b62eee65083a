package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The self-install end screens for an installed modem (nice work, and a modem other than the
 * ordered one): the screen's buttons and links as events.
 */
public class BelreNiaNiceWorkUnverifiedViewModel extends ViewModel {
    private MutableLiveData<Boolean> accountData;
    private final MutableLiveData<Boolean> exploreAppClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> howToConnectClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> personalizeWifiClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> returnOrSignInClicked = new MutableLiveData<>();

    /** Marks the screen as set up (a restored view model keeps it). */
    public void load() {
        accountData = new MutableLiveData<>(true);
    }

    /** Null until load ran. */
    public MutableLiveData<Boolean> getAccountData() {
        return accountData;
    }

    public MutableLiveData<Boolean> getExploreAppClicked() {
        return exploreAppClicked;
    }

    public MutableLiveData<Boolean> getHowToConnectClicked() {
        return howToConnectClicked;
    }

    public MutableLiveData<Boolean> getPersonalizeWifiClicked() {
        return personalizeWifiClicked;
    }

    public MutableLiveData<Boolean> getReturnOrSignInClicked() {
        return returnOrSignInClicked;
    }
}
