/*
 * Sets an EditNetworkFragment's package-visible analytics field to the given tracker.
 */
package app.evretix;

import analytics.AnalyticsTracker;

public final class EditNetworkFragmentFieldInjector {
    public static void injectAnalytics(EditNetworkFragment injectedField, AnalyticsTracker analytics) {
        injectedField.analytics = analytics;
    }
}
