package com.galnodex.ctl_droid_wrap.presentation.preLogin;

import androidx.lifecycle.ViewModel;

import app.cache.LocalCache;
import app.preferences.PreferenceStore;

import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.apputil.GlobalMsg;

import network.NetworkConnectivity;

/**
 * Activity-scoped state of the pre-login screens: the bundle action PreLoginActivity was started
 * with, the global message of the cached app config for the welcome card, and the stored sign-in
 * flags.
 */
public class PreLoginViewModel extends ViewModel {

    private final PreferenceStore preferences;
    private final LocalCache appConfigCache;
    private final NetworkConnectivity connectivity;
    /**
     * Starts as ""; setBundleAction may store null when the intent has no extra, which
     * TextUtils.isEmpty in PreLoginActivity treats as empty.
     */
    private String bundleAction = "";

    public PreLoginViewModel(PreferenceStore preferences, LocalCache appConfigCache,
                             NetworkConnectivity connectivity) {
        this.preferences = preferences;
        this.appConfigCache = appConfigCache;
        this.connectivity = connectivity;
    }

    public String getBundleAction() {
        return bundleAction;
    }

    public void setBundleAction(String bundleAction) {
        this.bundleAction = bundleAction;
    }

    public boolean isNetworkConnected() {
        return connectivity.isConnected();
    }

    /**
     * A pre-login screen rebuilt after the user had signed in starts over.
     */
    public boolean isTermsAccepted() {
        // Reads the LOGGED_IN flag.
        return preferences.getBoolean2(PreferenceStore.PreferenceKey.LOGGED_IN);
    }

    public boolean isBiometricEnabled() {
        return preferences.getBoolean2(PreferenceStore.PreferenceKey.BIOMETRICS_ENROLLED);
    }

    public void clearBiometricStore() {
        // Removes the enrollment flag and the stored auth info in one call, so a caller cannot
        // clear one without the other.
        preferences.remove(PreferenceStore.PreferenceKey.BIOMETRICS_ENROLLED);
        preferences.remove(PreferenceStore.PreferenceKey.ENCRYPT_AUTH_INFO);
    }

    private GlobalMsg globalMsg() {
        // Null when no app config is cached; the getters below then fall back to false or "".
        AppUtil appUtil = appConfigCache.getAppUtil();
        return appUtil == null ? null : appUtil.getGlobalMsg();
    }

    /**
     * True when the app config carries a global message enabled for Android.
     */
    public boolean hasPendingUpdate() {
        GlobalMsg msg = globalMsg();
        return msg != null && msg.isAndroidEnabled();
    }

    /** The message title. */
    public String getStoredDeviceId() {
        GlobalMsg msg = globalMsg();
        return msg == null || msg.getTitle() == null ? "" : msg.getTitle();
    }

    /** The message text. */
    public String getStoredRegion() {
        GlobalMsg msg = globalMsg();
        return msg == null || msg.getMessage() == null ? "" : msg.getMessage();
    }

    /** The message link. */
    public String getStoredLocale() {
        GlobalMsg msg = globalMsg();
        return msg == null || msg.getLink() == null ? "" : msg.getLink();
    }

    /** The link's label; empty, so the welcome card shows its default "Learn more". */
    public String getStoredUsername() {
        // Always "", whatever the cached config holds.
        return "";
    }
}
