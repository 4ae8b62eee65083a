package com.galnodex.ctl_droid_wrap.listeners;

/** The screen behind a biometrics row: its switch and info icon. */
public interface BiometricToggleListener {

    /** The switch was turned off on the row at this position. */
    void onBiometricsDisabled(int itemPosition);

    /** The row's info icon was tapped. */
    void onBiometricsInfoClicked(int itemPosition);

    /** Whether biometric sign-in is on now (the switch's state). */
    boolean isBiometricsEnabled();

    /** The switch was turned on (true). */
    void onBiometricsToggled(boolean enable);
}
