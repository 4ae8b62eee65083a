/*
 * Turns tracker calls into Firebase Analytics events. Each track method builds an AnalyticsEvent
 * stamped with the current customer type and hands it to one of three log methods, which send a
 * pageEvent, actionEvent or systemErrorEvent. The brand prefix and customer type are shared state
 * set by separate calls, so they must be set before the events they should label.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Implementation of AnalyticsTracker that logs events to Firebase Analytics
 */
public class AnalyticsManager implements AnalyticsTracker {
    private final String TAG = "AnalyticsManager";

    private final FirebaseAnalytics analytics;
    private String brandPrefix = "";
    /**
     * Starts as "Unknown" and returns to it on an empty value or a sign-out.
     */
    private String customerType = "Unknown";

    public AnalyticsManager(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void setBrandPrefix(boolean renewalLocation) {
        // Prepended to action_name, page_name and content_name in the log methods, but never to
        // customerType.
        brandPrefix = renewalLocation ? "brightspeed|" : "";
    }

    @Override
    public void trackPage(String pageView) {
        logPageEvent(new AnalyticsEvent.AnalyticsEventBuilder()
                .setCustomerType(customerType)
                .setAction(pageView)
                .build());
    }

    @Override
    public void trackAction(String screenName, String action) {
        logActionEvent(new AnalyticsEvent.AnalyticsEventBuilder()
                .setCustomerType(customerType)
                .setPageName(screenName)
                .setAction(action)
                .build());
    }

    @Override
    public void trackError(String errorMessage) {
        logSystemError(new AnalyticsEvent.AnalyticsEventBuilder()
                .setCustomerType(customerType)
                .setAction(errorMessage)
                .build());
    }

    @Override
    public void setCustomerType(String customerType) {
        // customerType must be non-null, since isEmpty() is called on it.
        this.customerType = customerType.isEmpty() ? "Unknown" : customerType;
    }

    @Override
    public void trackPageContent(String screenName, String contentName) {
        logPageEvent(new AnalyticsEvent.AnalyticsEventBuilder()
                .setCustomerType(customerType)
                .setAction(screenName)
                .setContentName(contentName)
                .build());
    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        // Signing in leaves the customer type as it was; only sign-out resets it.
        if (!loggedIn) customerType = "Unknown";
        // With no Firebase instance the property is skipped, and every log method returns early
        // too, so nothing is sent.
        if (analytics != null) analytics.setUserProperty("logged_in", String.valueOf(loggedIn));
    }

    public void logActionEvent(AnalyticsEvent event) {
        // Events without an action are dropped without any error.
        if (event == null || event.getAction() == null || analytics == null) return;

        Bundle params = new Bundle();
        params.putString("action_name", brandPrefix + event.getAction());
        // A null or empty page name is left out of the bundle instead of being sent as a bare
        // prefix.
        if (event.getPageName() != null && !event.getPageName().isEmpty()) {
            params.putString("page_name", brandPrefix + event.getPageName());
        }
        params.putString("customerType", event.getCustomerType());
        analytics.logEvent("actionEvent", params);
    }

    public void logSystemError(AnalyticsEvent event) {
        if (event == null || event.getAction() == null || analytics == null) return;

        Bundle params = new Bundle();
        params.putString("action_name", brandPrefix + event.getAction());
        params.putString("customerType", event.getCustomerType());
        analytics.logEvent("systemErrorEvent", params);
    }

    public void logPageEvent(AnalyticsEvent event) {
        if (event == null || event.getAction() == null || analytics == null) return;

        Bundle params = new Bundle();
        params.putString("action_name", brandPrefix + event.getAction());
        if (event.getContentName() != null && !event.getContentName().isEmpty()) {
            params.putString("content_name", brandPrefix + event.getContentName());
        }
        params.putString("customerType", event.getCustomerType());
        analytics.logEvent("pageEvent", params);
    }
}
