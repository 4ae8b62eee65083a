/*
 * Answers whether biometrics can be used on the device, picks which enrollment dialog fits, and
 * runs the AndroidX biometric prompt on the given fragment. authenticate builds a fresh prompt
 * each time. The shared callback clears the prompt reference, posts a status code to authResult,
 * and on success also tells the StatusCallback. The lifecycle hooks use that reference and the
 * callback: onPause reports an open prompt to the callback, and onStop shows the prompt again when
 * the callback says it was dismissed.
 */
package com.galnodex.ctl_droid_wrap.utils.biometrics;

import app.util.TextBuilder;

import common.Resource;

import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.R;

public class ClBiometricManagerImpl implements ClBiometricManager {

    private static TextBuilder logger = new TextBuilder("ClBiometricManagerImpl");

    /**
     * Codes posted to authResult: 1 on success, 3 on lockout, 2 on any other error.
     */
    private static final int STATUS_SUCCESS = 1;
    private static final int STATUS_FAILED = 2;
    private static final int STATUS_LOCKED = 3;

    private final Fragment fragment;
    private final MutableLiveData<Resource<Integer>> authResult = new MutableLiveData<>();
    private BiometricPrompt prompt;
    private final Context context;
    private final BiometricManager biometricManager;

    public enum Placement {
        OVERVIEW, SETTINGS
    }

    /**
     * One callback instance serves every prompt this object creates. A rejected attempt only
     * clears the prompt reference and posts nothing.
     */
    private final BiometricPrompt.AuthenticationCallback authCallback = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            logger.withText("onAuthenticationError");
            prompt = null;
            if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                authResult.postValue(new Resource<>(STATUS_LOCKED));
            } else {
                authResult.postValue(new Resource<>(STATUS_FAILED));
            }
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            logger.withText("onAuthenticationFailed");
            prompt = null;
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            logger.withText("onAuthenticationSucceeded");
            prompt = null;
            // Success is the only place that calls setEnabled(false); onPause calls
            // setEnabled(true) while a prompt reference is held.
            if (listener != null) {
                listener.setEnabled(false);
            }
            authResult.postValue(new Resource<>(STATUS_SUCCESS));
        }
    };

    /**
     * May be null. Every use here checks it first.
     */
    StatusCallback listener;

    public ClBiometricManagerImpl(Fragment frag, StatusCallback listener) {
        this.fragment = frag;
        this.listener = listener;
        // requireContext throws unless the fragment is already attached, so the manager must be
        // built after attachment.
        this.context = frag.requireContext();
        biometricManager = BiometricManager.from(context);
    }

    @Override
    public boolean canAuthenticate() {
        return isHardwareAvailable() && hasEnrolledBiometrics();
    }

    @Override
    public boolean isBiometricEnabled() {
        if (listener == null) {
            return false;
        }
        return canAuthenticate() && listener.isAvailable();
    }

    @Override
    public boolean hasEnrolledBiometrics() {
        // Any answer other than none-enrolled counts as enrolled, including no-hardware, so this
        // is paired with isHardwareAvailable, as canAuthenticate does.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    @Override
    public boolean isHardwareAvailable() {
        // Likewise true for any answer but no-hardware, including none-enrolled.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
    }

    @Override
    public BiometricPromptDialog.DialogType getDialogType(boolean appEnrolled, ClBiometricManagerImpl.Placement placement) {
        // The checks run in order. With hardware present and no device enrollment, placement
        // SETTINGS gives DEVICE_SETTINGS whatever appEnrolled is. Both enrolled, or a null
        // placement, gives NONE.
        if (!isHardwareAvailable()) {
            return BiometricPromptDialog.DialogType.NONE;
        }
        boolean deviceEnrolled = hasEnrolledBiometrics();
        if (!deviceEnrolled && placement == Placement.OVERVIEW) {
            return BiometricPromptDialog.DialogType.BIOMETRICS_NOT_ENROLLED_DEVICE_OVERVIEW;
        }
        if (!deviceEnrolled && placement == ClBiometricManagerImpl.Placement.SETTINGS) {
            return BiometricPromptDialog.DialogType.BIOMETRICS_NOT_ENROLLED_DEVICE_SETTINGS;
        }
        if (!appEnrolled && placement == ClBiometricManagerImpl.Placement.OVERVIEW) {
            return BiometricPromptDialog.DialogType.BIOMETRICS_NOT_ENROLLED_APP_OVERVIEW;
        }
        if (!appEnrolled && placement == ClBiometricManagerImpl.Placement.SETTINGS) {
            return BiometricPromptDialog.DialogType.BIOMETRICS_NOT_ENROLLED_APP_SETTINGS;
        }
        return BiometricPromptDialog.DialogType.NONE;
    }

    @Override
    public LiveData<Resource<Integer>> getAuthResult() {
        return authResult;
    }

    @Override
    public void authenticate() {
        showPrompt();
    }

    private void showPrompt() {
        // A new prompt is created on each call and kept until the callback clears it.
        prompt = createPrompt(fragment);
        prompt.authenticate(buildPromptInfo());
    }

    private BiometricPrompt createPrompt(Fragment frag) {
        return new BiometricPrompt(frag, authCallback);
    }

    private BiometricPrompt.PromptInfo buildPromptInfo() {
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getResources().getString(R.string.touch_id_auth_title))
                .setSubtitle(context.getResources().getString(R.string.touch_id_auth_sub_title))
                .setNegativeButtonText(context.getResources().getString(R.string.cancel))
                .build();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        ClBiometricManager.super.onPause(owner);

        // A non-null prompt means one was shown and no callback has cleared it yet.
        if (prompt != null && listener != null) {
            listener.setEnabled(true);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        ClBiometricManager.super.onStop(owner);
        // Shows a new prompt whenever the callback reports isDismissed at stop time.
        if (listener != null && listener.isDismissed()) {
            showPrompt();
        }
    }

}
