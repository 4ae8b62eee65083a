/*
 * Sets the intercept fragment's package-private tracker field directly from injection code.
 */
package ui.intercept;

import analytics.AnalyticsTracker;

public final class AnalyticsFieldInjector {
    public static void injectTracker(BrightspeedInterceptFragment fragment, AnalyticsTracker tracker) {
        fragment.tracker = tracker;
    }
}
