/*
 * Assigns the tracker to the fragment's package-private analytics field.
 */
package alerts;

import analytics.AnalyticsTracker;

public final class AnalyticsInjector {

    public static void injectAnalytics(AlertsFragment alertsFragment, AnalyticsTracker tracker) {
        alertsFragment.analytics = tracker;
    }
}
