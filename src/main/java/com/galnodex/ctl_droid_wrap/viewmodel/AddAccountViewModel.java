/*
 * init or reset must run before any tap, otherwise getData returns null and every event carries
 * null. Each on*Click method sets the current form object itself, not a copy, on its own
 * MutableLiveData, and the get*Event methods expose these read-only. Because LiveData keeps its
 * last value, an observer attached later still receives the last tap.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.AddAccountForm;

/**
 * The add-account form and its success screen: holds the entered account and hands each tap to the
 * activity with the form's current values.
 */
public class AddAccountViewModel extends ViewModel {
    /**
     * Replaced by init and reset; getData and getAccountInfo both return this same object.
     */
    private AddAccountForm accountInfo;
    private final MutableLiveData<AddAccountForm> backClickEvent = new MutableLiveData<>();
    private final MutableLiveData<AddAccountForm> cancelClickEvent = new MutableLiveData<>();
    private final MutableLiveData<AddAccountForm> needHelpClickEvent = new MutableLiveData<>();
    private final MutableLiveData<AddAccountForm> saveClickEvent = new MutableLiveData<>();
    private final MutableLiveData<AddAccountForm> viewAccountInfoEvent = new MutableLiveData<>();

    public void init() {
        accountInfo = new AddAccountForm();
    }

    /**
     * Starts a new empty form; events already sent still hold the previous object.
     */
    public void reset() {
        init();
    }

    public AddAccountForm getData() {
        return accountInfo;
    }

    public AddAccountForm getAccountInfo() {
        return accountInfo;
    }

    public void onBackClick() {
        // setValue, used by every tap method, must be called on the main thread.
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

    public LiveData<AddAccountForm> getBackClickEvent() {
        return backClickEvent;
    }

    public LiveData<AddAccountForm> getCancelClickEvent() {
        return cancelClickEvent;
    }

    public LiveData<AddAccountForm> getNeedHelpClickEvent() {
        return needHelpClickEvent;
    }

    public LiveData<AddAccountForm> getSaveClickEvent() {
        return saveClickEvent;
    }

    public LiveData<AddAccountForm> getViewAccountInfoEvent() {
        return viewAccountInfoEvent;
    }
}
