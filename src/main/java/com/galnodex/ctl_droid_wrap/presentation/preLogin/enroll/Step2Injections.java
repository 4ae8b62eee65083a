package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import analytics.AnalyticsTracker;

/**
 * Member injection for {@link EnrollStep2Fragment}.
 */
public final class Step2Injections {
	/**
	 * Sets the analytics tracker on the given fragment.
	 */
	public static void injectNavigator(EnrollStep2Fragment fragment, AnalyticsTracker analytics) {
		// Assigns the field directly, so analytics is null until this runs.
		fragment.analytics = analytics;
	}
}
