/*
 * Stores the given analytics tracker into the fragment's analyticsManager field, one assignment
 * per call.
 */
package app.alerts;

import com.galnodex.ctl_droid_wrap.presentation.alerts.AlertsFragmentKt;

import analytics.AnalyticsTracker;

public final class AlertsFragmentSetup {
    public static void setAdapter(AlertsFragmentKt fragment, AnalyticsTracker tracker) {
        fragment.analyticsManager = tracker;
    }
}
