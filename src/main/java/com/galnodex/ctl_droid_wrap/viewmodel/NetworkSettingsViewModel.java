/*
 * Holds the network settings form object and posts each of the screen's six taps as true on its
 * own LiveData. initSettings must run before getSettings returns a form. Saving is only announced
 * as a tap here; reading and sending the settings happens in whatever observes saveClick.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.NetworkSettings;

/** The change-network-settings form and taps: back, cancel, save, and the name, password and security-type help icons. */
public class NetworkSettingsViewModel extends ViewModel {
    /**
     * The value is always true, so only its arrival matters. LiveData keeps it and redelivers it
     * to an observer that starts later.
     */
    private final MutableLiveData<Boolean> backClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> cancelClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> saveClick = new MutableLiveData<>();
    /**
     * The three help icons have separate events, so each icon reaches only its own observers.
     */
    private final MutableLiveData<Boolean> ssidInfoClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> passwordInfoClick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> securityInfoClick = new MutableLiveData<>();
    /**
     * Null until initSettings runs; each call replaces it with a fresh NetworkSettings, dropping
     * anything entered.
     */
    private NetworkSettings settings;

    public void initSettings() {
        settings = new NetworkSettings();
    }

    public NetworkSettings getSettings() {
        return settings;
    }

    public void onBackClick() {
        // setValue, so these must be called on the main thread.
        backClick.setValue(true);
    }

    public void onCancelClick() {
        cancelClick.setValue(true);
    }

    public void onSaveClick() {
        saveClick.setValue(true);
    }

    public void onSsidInfoClick() {
        ssidInfoClick.setValue(true);
    }

    public void onPasswordInfoClick() {
        passwordInfoClick.setValue(true);
    }

    public void onSecurityInfoClick() {
        securityInfoClick.setValue(true);
    }

    public LiveData<Boolean> getBackClick() {
        return backClick;
    }

    public LiveData<Boolean> getCancelClick() {
        return cancelClick;
    }

    public LiveData<Boolean> getSaveClick() {
        return saveClick;
    }

    public LiveData<Boolean> getSsidInfoClick() {
        return ssidInfoClick;
    }

    public LiveData<Boolean> getPasswordInfoClick() {
        return passwordInfoClick;
    }

    public LiveData<Boolean> getSecurityInfoClick() {
        return securityInfoClick;
    }
}
