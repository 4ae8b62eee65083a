package com.galnodex.ctl_droid_wrap.utils.biometrics;

import common.Resource;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;

/**
 * Biometric access tied to a lifecycle so the implementation can react to pause and stop.
 */
public interface ClBiometricManager extends DefaultLifecycleObserver {

    boolean canAuthenticate();

    boolean isBiometricEnabled();

    BiometricPromptDialog.DialogType getDialogType(boolean appEnrolled, ClBiometricManagerImpl.Placement placement);

    boolean isHardwareAvailable();

    LiveData<Resource<Integer>> getAuthResult();

    void authenticate();

    boolean hasEnrolledBiometrics();

    // The names the home screens call for the members above.

    default BiometricPromptDialog.DialogType resolveDialogType(boolean appEnrolled, ClBiometricManagerImpl.Placement placement) {
        return getDialogType(appEnrolled, placement);
    }

    default LiveData<Resource<Integer>> getBiometricResult() {
        return getAuthResult();
    }

    /** Enrolling biometrics in the app is one successful prompt. */
    default void enroll() {
        authenticate();
    }

    /**
     * Caller hooks with no-op defaults; only isAvailable must be given. getStatus returns -1
     * unless overridden.
     */
    abstract class StatusCallback {

        public int getStatus() {
            return -1;
        }

        public void setRequired(boolean required) {}

        public void setEnabled(boolean enabled) {}

        public void onError(int error) {}

        public void setVisible(boolean visible) {}

        public void setAuthenticated(boolean authenticated) {}

        public boolean isFailed() {
            return false;
        }

        public boolean isDismissed() { return false; }

        public abstract boolean isAvailable();

        // The names the home screens call: isAvailable/setVisible hold whether biometrics are on
        // in the app, getStatus/onError the prompt's state, isFailed/setRequired the trip to the
        // device settings.

        public boolean isBiometricEnabled() { return isAvailable(); }

        public void setBiometricEnabled(boolean enabled) { setVisible(enabled); }

        public int getBiometricStatus() { return getStatus(); }

        public void setBiometricStatus(int status) { onError(status); }

        public int getPromptState() { return getStatus(); }

        public void setPromptState(int state) { onError(state); }

        public boolean isReturningFromSettings() { return isFailed(); }

        public void setReturningFromSettings(boolean returning) { setRequired(returning); }

    }
}
