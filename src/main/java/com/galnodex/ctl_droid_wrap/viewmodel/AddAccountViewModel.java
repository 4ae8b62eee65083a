package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.AccountInfo4;

/**
 * The add-account form and its success screen: holds the entered account and hands each tap to the
 * activity with the form's current values.
 */
public class AddAccountViewModel extends ViewModel {
    private AccountInfo4 accountInfo;
    private final MutableLiveData<AccountInfo4> backClickEvent = new MutableLiveData<>();
    private final MutableLiveData<AccountInfo4> cancelClickEvent = new MutableLiveData<>();
    private final MutableLiveData<AccountInfo4> needHelpClickEvent = new MutableLiveData<>();
    private final MutableLiveData<AccountInfo4> saveClickEvent = new MutableLiveData<>();
    private final MutableLiveData<AccountInfo4> viewAccountInfoEvent = new MutableLiveData<>();

    /**
     * Starts a blank form; until this runs, every event carries null.
     */
    public void init() {
        accountInfo = new AccountInfo4();
    }

    /**
     * Replaces the object rather than clearing it, so anything still holding the old one keeps the
     * old values.
     */
    public void reset() {
        init();
    }

    /**
     * Both getters return the one object the form edits.
     */
    public AccountInfo4 getData() {
        return accountInfo;
    }

    public AccountInfo4 getAccountInfo() {
        return accountInfo;
    }

    public void onBackClick() {
        // Each event passes that same live object, not a copy, so later edits show in what
        // observers received.
        backClickEvent.setValue(accountInfo);
    }

    public void onCancelClick() {
        cancelClickEvent.setValue(accountInfo);
    }

    public void onNeedHelpClick() {
        needHelpClickEvent.setValue(accountInfo);
    }

    public void onSaveClick() {
        saveClickEvent.setValue(accountInfo);
    }

    public void onViewAccountInfoClick() {
        viewAccountInfoEvent.setValue(accountInfo);
    }

    public LiveData<AccountInfo4> getBackClickEvent() {
        return backClickEvent;
    }

    public LiveData<AccountInfo4> getCancelClickEvent() {
        return cancelClickEvent;
    }

    public LiveData<AccountInfo4> getNeedHelpClickEvent() {
        return needHelpClickEvent;
    }

    public LiveData<AccountInfo4> getSaveClickEvent() {
        return saveClickEvent;
    }

    public LiveData<AccountInfo4> getViewAccountInfoEvent() {
        return viewAccountInfoEvent;
    }
}
