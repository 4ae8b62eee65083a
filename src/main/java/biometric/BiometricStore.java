package biometric;

import analytics.AnalyticsTracker;
import app.preferences.PreferenceStore;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * What the view models keep about the signed-in session: whether biometric sign-in is enrolled,
 * that the next start opens home, and the success events they report to analytics.
 */
@Singleton
public class BiometricStore {

    private final PreferenceStore preferences;

    private final AnalyticsTracker tracker;

    @Inject
    public BiometricStore(PreferenceStore preferences, AnalyticsTracker tracker) {
        this.preferences = preferences;
        this.tracker = tracker;
    }

    public boolean isEnabled() {
        // Read from preferences on every call; nothing is cached.
        return preferences.getBoolean2(PreferenceStore.PreferenceKey.BIOMETRICS_ENROLLED);
    }

    public void onNavigateToHome() {
        // Only ever sets the flag to true; nothing here clears it.
        preferences.putBoolean(PreferenceStore.PreferenceKey.LAUNCH_HOME, true);
    }

    public void logEvent(String event) {
        tracker.trackAction("", event);
    }

    /**
     * trackEvent and save only log the event, the same as logEvent; save writes no preference.
     */
    public void trackEvent(String event) {
        logEvent(event);
    }

    public void save(String event) {
        logEvent(event);
    }
}
