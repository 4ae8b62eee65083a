package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import analytics.AnalyticsTracker;

public final class AccountDeletionInjector {
	/**
	 * Direct field assignment; the fragment's analytics15 must not be private.
	 */
	public static void injectAccountDeletionDependency(AccountDeletionDialogFragment fragment, AnalyticsTracker tracker) {
		fragment.analytics15 = tracker;
	}
}
