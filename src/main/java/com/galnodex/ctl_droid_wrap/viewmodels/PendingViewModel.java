/*
 * Exposes the account-pending screen's nine actions as separate Boolean LiveData streams. A click
 * method stores true in its stream, and the getter with the same stem hands it out read-only for
 * the activity to observe. No state links the streams and none reads another, so each action is
 * independent of the rest.
 */
package com.galnodex.ctl_droid_wrap.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The prepaid account-pending screen: its links (review info, payment method, transaction
 * history, chat, modem set-up, Wi-Fi help, support centre), the details toggle and log-out as
 * events for the activity.
 */
public class PendingViewModel extends ViewModel {
    /**
     * Each stream is empty until its first click; after that, a newly attached observer, such as
     * after the activity is recreated, is handed the stored true straight away.
     */
    private final MutableLiveData<Boolean> reviewInfoEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> paymentMethodEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> transactionHistoryEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> detailsToggleEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> chatEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> logOutEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> modemSetupEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> supportCenterEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> wifiHelpEvent = new MutableLiveData<>();

    public void onReviewInfoClick() {
        reviewInfoEvent.setValue(true);
    }

    public void onPaymentMethodClick() {
        paymentMethodEvent.setValue(true);
    }

    public void onTransactionHistoryClick() {
        transactionHistoryEvent.setValue(true);
    }

    public void onDetailsToggleClick() {
        // The toggle stream carries only true, not whether the details are open or closed, so its
        // observer has to track which way to flip.
        detailsToggleEvent.setValue(true);
    }

    public void onChatClick() {
        chatEvent.setValue(true);
    }

    public void onLogOutClick() {
        // setValue requires the main thread; calling it from a background thread fails rather than
        // posting the value later.
        logOutEvent.setValue(true);
    }

    public void onModemSetupClick() {
        modemSetupEvent.setValue(true);
    }

    public void onSupportCenterClick() {
        supportCenterEvent.setValue(true);
    }

    public void onWifiHelpClick() {
        wifiHelpEvent.setValue(true);
    }

    public LiveData<Boolean> getReviewInfoEvent() {
        return reviewInfoEvent;
    }

    public LiveData<Boolean> getPaymentMethodEvent() {
        return paymentMethodEvent;
    }

    public LiveData<Boolean> getTransactionHistoryEvent() {
        return transactionHistoryEvent;
    }

    public LiveData<Boolean> getDetailsToggleEvent() {
        return detailsToggleEvent;
    }

    public LiveData<Boolean> getChatEvent() {
        return chatEvent;
    }

    public LiveData<Boolean> getLogOutEvent() {
        return logOutEvent;
    }

    public LiveData<Boolean> getModemSetupEvent() {
        return modemSetupEvent;
    }

    public LiveData<Boolean> getSupportCenterEvent() {
        return supportCenterEvent;
    }

    public LiveData<Boolean> getWifiHelpEvent() {
        return wifiHelpEvent;
    }
}
