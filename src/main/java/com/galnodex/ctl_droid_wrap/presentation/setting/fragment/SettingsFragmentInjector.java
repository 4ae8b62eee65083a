/*
 * Sets the tracker directly on the name-change dialog fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import analytics.AnalyticsTracker;

public final class SettingsFragmentInjector {

	/**
	 * Needs analyticsTracker to be reachable from this package.
	 */
	public static void injectSettingsDependency(FirstNameLastNameChangeDialogFragment fragment, AnalyticsTracker tracker){
		fragment.analyticsTracker = tracker;
	}
}
