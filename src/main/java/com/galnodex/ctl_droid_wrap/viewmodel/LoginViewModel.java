/*
 * Keeps the sign-in form and turns each tap into a UiEvent on its own LiveData for the activity to
 * observe. Every event records whether the biometric switch was on at the moment of the tap; while
 * there is no form, it records false. initForm must run before getForm returns a form. The loading
 * flag starts false and changes only through setLoading.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.UiEvent;

/**
 * The sign-in screen: its form (user name, password, biometric switch) and the taps the layout
 * hands on to LoginActivity, one event each.
 */
public class LoginViewModel extends ViewModel {
    /**
     * Each LiveData keeps its last event, so an observer that starts later receives it again. The
     * tap methods call setValue, so they must run on the main thread.
     */
    private final MutableLiveData<UiEvent> signInEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent> biometricToggleEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent> biometricInfoEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent> forgotCredentialsEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent> quickBillPayEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent> helpEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent> enrollEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent> checkEmailEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent> privacyEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent> moreEvent = new MutableLiveData<>();
    private final MutableLiveData<UiEvent> cancelEvent = new MutableLiveData<>();
    /**
     * The initial value is false, so observers see "not loading" before any setLoading call.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Null until initForm runs; each initForm call replaces it with a blank form, dropping
     * anything entered.
     */
    private LoginForm form;

    public void initForm() {
        form = new LoginForm();
    }

    public LoginForm getForm() {
        return form;
    }

    public void setLoading(boolean isLoading) {
        loading.setValue(isLoading);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    private UiEvent event() {
        // Takes a snapshot of the switch. With a form whose switch is on, this gives
        // UiEvent(true). With no form, it gives UiEvent(false) instead of a NullPointerException.
        return new UiEvent(form != null && form.isBiometricEnabled());
    }

    public void onSignInClick() {
        // Each tap builds a new UiEvent, so two taps post two distinct objects.
        signInEvent.setValue(event());
    }

    /** The biometric switch moved: the form holds its new state. */
    public void onBiometricToggle(boolean enabled) {
        if (form != null) {
            // The form is updated before the event is built, so the event carries the new value.
            // With no form, the event carries false whatever enabled was.
            form.setBiometricEnabled(enabled);
        }
        biometricToggleEvent.setValue(event());
    }

    public void onBiometricInfoClick() {
        biometricInfoEvent.setValue(event());
    }

    public void onForgotCredentialsClick() {
        forgotCredentialsEvent.setValue(event());
    }

    public void onQuickBillPayClick() {
        quickBillPayEvent.setValue(event());
    }

    public void onHelpClick() {
        helpEvent.setValue(event());
    }

    public void onEnrollClick() {
        enrollEvent.setValue(event());
    }

    public void onCheckEmailClick() {
        checkEmailEvent.setValue(event());
    }

    public void onPrivacyClick() {
        privacyEvent.setValue(event());
    }

    public void onMoreClick() {
        moreEvent.setValue(event());
    }

    public void onCancelClick() {
        cancelEvent.setValue(event());
    }

    public LiveData<UiEvent> getSignInEvent() {
        return signInEvent;
    }

    public LiveData<UiEvent> getBiometricToggleEvent() {
        return biometricToggleEvent;
    }

    public LiveData<UiEvent> getBiometricInfoEvent() {
        return biometricInfoEvent;
    }

    public LiveData<UiEvent> getForgotCredentialsEvent() {
        return forgotCredentialsEvent;
    }

    public LiveData<UiEvent> getQuickBillPayEvent() {
        return quickBillPayEvent;
    }

    public LiveData<UiEvent> getHelpEvent() {
        return helpEvent;
    }

    public LiveData<UiEvent> getEnrollEvent() {
        return enrollEvent;
    }

    public LiveData<UiEvent> getCheckEmailEvent() {
        return checkEmailEvent;
    }

    public LiveData<UiEvent> getPrivacyEvent() {
        return privacyEvent;
    }

    public LiveData<UiEvent> getMoreEvent() {
        return moreEvent;
    }

    public LiveData<UiEvent> getCancelEvent() {
        return cancelEvent;
    }

    /** The sign-in form; the binding shows each change (notifyChange) and writes the fields back. */
    public static class LoginForm extends BaseObservable {
        /**
         * Starts null, unlike the other text fields.
         */
        private String userName;
        /**
         * The password and version start empty. setPassword turns null into "", while setVersion
         * stores null as given.
         */
        private String password = "";
        private String version = "";
        private boolean biometricEnabled;
        private boolean belreNia;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
            // notifyChange marks every property as changed for the bindings. It runs on each
            // setter call, even when the value is the same.
            notifyChange();
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password == null ? "" : password;
            notifyChange();
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
            notifyChange();
        }

        public boolean isBiometricEnabled() {
            return biometricEnabled;
        }

        public void setBiometricEnabled(boolean biometricEnabled) {
            this.biometricEnabled = biometricEnabled;
            notifyChange();
        }

        /** Signing in during the Wi-Fi self-install: a cancel link leads back. */
        public boolean isBelreNia() {
            return belreNia;
        }

        public void setBelreNia(boolean belreNia) {
            this.belreNia = belreNia;
            notifyChange();
        }
    }
}
