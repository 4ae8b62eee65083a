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

    }
}
