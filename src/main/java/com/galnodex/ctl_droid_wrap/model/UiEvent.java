package com.galnodex.ctl_droid_wrap.model;

/** A tap on the sign-in screen that its view model hands to the activity, with the biometric switch's state. */
public class UiEvent {
    /**
     * Final and set at tap time, so the activity sees the switch as it was when tapped.
     */
    private final boolean biometricEnabled;

    public UiEvent(boolean biometricEnabled) {
        this.biometricEnabled = biometricEnabled;
    }

    public boolean isBiometricEnabled() {
        return biometricEnabled;
    }
}
