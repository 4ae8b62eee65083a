/*
 * Carries device and session settings: biometric hardware support, dark mode, whether login used
 * biometrics, and a browser description string.
 */
package com.galnodex.ctl_droid_wrap.model;

public class AppInfo {
    /**
     * The boolean flags start false and browserInfo starts null; nothing here computes them, so
     * they reflect whatever the caller last set.
     */
    private boolean isHardwareSupportedForBiometrics;
    private boolean isDarkMode;
    private boolean isLoginThroughBiometric;
    private String browserInfo;

    public String getBrowserInfo() {
        return browserInfo;
    }

    public boolean isDarkMode() {
        return isDarkMode;
    }

    public boolean isHardwareSupportedForBiometrics() {
        return isHardwareSupportedForBiometrics;
    }

    public boolean isLoginThroughBiometric() {
        return isLoginThroughBiometric;
    }

    public void setBrowserInfo(String browserInfo) {
        this.browserInfo = browserInfo;
    }

    public void setDarkMode(boolean darkMode) {
        isDarkMode = darkMode;
    }

    public void setHardwareSupportedForBiometrics(boolean hardwareSupportedForBiometrics) {
        isHardwareSupportedForBiometrics = hardwareSupportedForBiometrics;
    }

    public void setLoginThroughBiometric(boolean loginThroughBiometric) {
        isLoginThroughBiometric = loginThroughBiometric;
    }
}
