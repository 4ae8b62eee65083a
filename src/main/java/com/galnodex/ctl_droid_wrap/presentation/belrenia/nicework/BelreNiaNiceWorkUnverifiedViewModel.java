/*
 * Holds the state for the unverified self-install screen and answers the fragment's questions
 * about the session: login status, tracking prefix, whether Wi-Fi networks exist, and the customer
 * care number. refreshState publishes an ActionState whose action is 1 when logged in and 2
 * otherwise, and it logs a self_install_success event through the tracker.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import app.base.BaseViewModel;
import biometric.BiometricStore;
import common.Resource;
import app.util.TextBuilder;

import androidx.lifecycle.MutableLiveData;

import belrenia.presenter.BelreNiaContract;

public class BelreNiaNiceWorkUnverifiedViewModel extends BaseViewModel<BelreNiaNiceWorkUnverifiedState> {
    private final MutableLiveData<Resource<Object>> stateEvents = new MutableLiveData<>();

    private final BelreNiaContract session;
    private final BiometricStore tracker;

    public BelreNiaNiceWorkUnverifiedViewModel
            (
                    BelreNiaContract wifiSession,
                    BiometricStore tracker
            )
    {
        this.session = wifiSession;
        this.tracker = tracker;

    }

    /**
     * A null tracker counts as disabled, so callers need no null check.
     */
    public boolean isTrackerEnabled()
    {
        if (this.tracker == null) return false;
        return this.tracker.isEnabled();
    }

    public boolean isWifiPersonalized() {
        return this.session.hasWifiNetworks();
    }

    public String getTrackingPrefix() {
        return session.isLoggedIn() ? "myctl|postauth" : "myctl|preauth";
    }

    @Override
    public TextBuilder createState() {
        return new TextBuilder(getClass().getSimpleName());
    }

    public String getAccountId() {
        return this.session.getBelreNiaCustomerCare();
    }

    /**
     * Skips when the held ActionState has action 0 or 2, so a logged-out state is published and
     * tracked once; when the held state is action 1 or absent, it is rebuilt and the success event
     * is logged again.
     */
    public void refreshState() {
        if (liveData.getValue() != null && liveData.getValue() instanceof BelreNiaNiceWorkUnverifiedState.ActionState) {
            BelreNiaNiceWorkUnverifiedState.ActionState s = (BelreNiaNiceWorkUnverifiedState.ActionState) liveData.getValue();
            if (s.action == 0 || s.action == 2) {
                return;
            }
        }
        // update state
        setUnverifiedState();
        trackSuccess(tracker);
    }

    public boolean isPostAuth() {
        return session.isLoggedIn();
    }

    public void updateState(BelreNiaNiceWorkUnverifiedState state) {
        if (state != null) {
            // postValue can be called from any thread, but observers and getValue see the new
            // state only after the main thread processes it.
            this.liveData.postValue(state);
        }
    }

    /**
     * Takes the tracker as a parameter and ignores a null one.
     */
    public void trackSuccess(BiometricStore tracker)
    {
        if  ( tracker == null)
            return;
        tracker.trackEvent("self_install_success");
    }

    public void setUnverifiedState()
    {
        BelreNiaNiceWorkUnverifiedState.ActionState state = new BelreNiaNiceWorkUnverifiedState.ActionState();
        // Example: a logged-in session yields action 1, which the fragment shows as the
        // return-to-home layout.
        state.action = session.isLoggedIn() ? 1 : 2;
        updateState(state);
    }
}
