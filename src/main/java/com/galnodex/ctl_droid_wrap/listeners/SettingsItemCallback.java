package com.galnodex.ctl_droid_wrap.listeners;

/** The screen behind a settings list: row taps and the biometrics row's switch and info icon. */
public interface SettingsItemCallback {
    /** Whether biometric sign-in is on now (the switch's state). */
    boolean isBiometricsEnabled();

    /**
     * position is the biometrics row's index, for the tapped info icon.
     */
    void onBiometricsInfo(int position);

    /**
     * settingName names the tapped row; position is its index in the list.
     */
    void onItemClick(int position, String settingName);

    /** The switch was turned on. */
    void onBiometricsEnabled(boolean result);

    /** The switch was turned off on the row at this position. */
    void onBiometricsDisabled(int position);
}
