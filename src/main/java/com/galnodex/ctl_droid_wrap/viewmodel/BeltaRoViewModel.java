/*
 * Turns each of twelve taps on the early-life overview into a LiveData event: every on...Click
 * method sets its own field to true, and the matching getter exposes it read-only. Because a value
 * only ever becomes true, an event reports that a tap happened, not what state a toggle is in.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The early-life overview's taps, each handed to the screen as an event. */
public class BeltaRoViewModel extends ViewModel {
    /**
     * Fields start with no value, so an observer fires only after the first tap.
     */
    private final MutableLiveData<Boolean> billingSectionToggleClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> callUsClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> chatClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> paymentMethodClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sectionToggleClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> serviceAppointmentClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> settingsClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> signOutClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> supportClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> trackClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> transactionHistoryClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> wifiHelpClicked = new MutableLiveData<>();

    public void onBillingSectionToggleClick() {
        // setValue needs the main thread, and a LiveData keeps its last value, so an observer that
        // starts later, as after a configuration change, gets true again.
        billingSectionToggleClicked.setValue(true);
    }

    public LiveData<Boolean> getBillingSectionToggleClicked() {
        // Read-only view, so only the on...Click methods set the value.
        return billingSectionToggleClicked;
    }

    public void onCallUsClick() {
        callUsClicked.setValue(true);
    }

    public LiveData<Boolean> getCallUsClicked() {
        return callUsClicked;
    }

    public void onChatClick() {
        chatClicked.setValue(true);
    }

    public LiveData<Boolean> getChatClicked() {
        return chatClicked;
    }

    public void onPaymentMethodClick() {
        paymentMethodClicked.setValue(true);
    }

    public LiveData<Boolean> getPaymentMethodClicked() {
        return paymentMethodClicked;
    }

    public void onSectionToggleClick() {
        // As with the billing toggle, only the tap is reported; whether the section is open is not
        // kept here.
        sectionToggleClicked.setValue(true);
    }

    public LiveData<Boolean> getSectionToggleClicked() {
        return sectionToggleClicked;
    }

    public void onServiceAppointmentClick() {
        serviceAppointmentClicked.setValue(true);
    }

    public LiveData<Boolean> getServiceAppointmentClicked() {
        return serviceAppointmentClicked;
    }

    public void onSettingsClick() {
        settingsClicked.setValue(true);
    }

    public LiveData<Boolean> getSettingsClicked() {
        return settingsClicked;
    }

    public void onSignOutClick() {
        // Repeated taps set true again, and LiveData notifies active observers on every setValue
        // even when the value is unchanged.
        signOutClicked.setValue(true);
    }

    public LiveData<Boolean> getSignOutClicked() {
        return signOutClicked;
    }

    public void onSupportClick() {
        supportClicked.setValue(true);
    }

    public LiveData<Boolean> getSupportClicked() {
        return supportClicked;
    }

    public void onTrackClick() {
        trackClicked.setValue(true);
    }

    public LiveData<Boolean> getTrackClicked() {
        return trackClicked;
    }

    public void onTransactionHistoryClick() {
        transactionHistoryClicked.setValue(true);
    }

    public LiveData<Boolean> getTransactionHistoryClicked() {
        return transactionHistoryClicked;
    }

    public void onWifiHelpClick() {
        wifiHelpClicked.setValue(true);
    }

    public LiveData<Boolean> getWifiHelpClicked() {
        // The getter returns the field itself, so every observer of it shares one event stream.
        return wifiHelpClicked;
    }
}
