/*
 * Holds the manual entry logic: checks on the serial input, the tracking prefix and support number
 * taken from the session, saving the serial to preferences, and the LiveData that carries submit
 * events from the button to the fragment's observer.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.manualentry;

import app.util.TextBuilder;
import app.util.TextHelper;
import app.util.Event;

import app.base.BaseViewModel;
import app.preferences.PreferenceStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.Navigate;

import belrenia.presenter.BelreNiaContract;

public class BelreNiaScanManualEntryViewModel extends BaseViewModel<Object> {
    private final TextHelper textHelper;
    private final BelreNiaContract userSession;
    /**
     * The fragment both posts to and observes this; as a ViewModel field it outlives view
     * recreation and keeps its last event.
     */
    public final MutableLiveData<Event<Navigate>> navigateEvents = new MutableLiveData<>();

    public BelreNiaScanManualEntryViewModel(BelreNiaContract userSession, TextHelper textHelper) {
        this.userSession = userSession;
        this.textHelper = textHelper;
    }

    @NonNull
    @Override
    public TextBuilder createState() {
        return new TextBuilder(this.getClass().getSimpleName());
    }

    public String getTrackingPrefix() {
        return (userSession.isLoggedIn()) ? "myapp|postauth" : "myapp|preauth";
    }

    public String getSupportPhone() {
        return userSession.getBelreNiaCustomerCare();
    }

    /**
     * 0.40 until the colon-free, trimmed input reaches 12 characters, then 1.0.
     */
    public float getInputAlpha(String input) {
        float alpha = 0.40f;
        String serialNumber = input.replace(":", "").trim();
        if (serialNumber.length() >= 12) {
            alpha = 1.0f;
        }

        return alpha;
    }

    public MutableLiveData<Event<Navigate>> getNavigateEvents() {
        return navigateEvents;
    }

    public boolean isInputComplete(String input) {
        String serialNumber = input.replace(":", "").trim();
        // Same length rule as getInputAlpha, so the button is fully opaque exactly when it is
        // enabled.
        return serialNumber.length() >= 12;
    }

    public void saveModemSerial(PreferenceStore.PreferenceKey key, String value) {
        userSession.setPreferenceValue(key, value);
    }

    public boolean isValidSerial(String input) {
        // Expects input already stripped of colons and trimmed by the caller; needs at least 12
        // characters and rejects anything textHelper reports as having special characters or
        // whitespace.
        return (input.length() >= 12) && !(textHelper.hasSpecialCharacters(input) || textHelper.containsWhitespace(input));
    }
}
