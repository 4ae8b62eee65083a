package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

/**
 * Injection entry point for {@link RetrieveAccountNumberFragment}.
 */
public interface RetrieveAccountNumberInjector {
	/**
	 * Entry point the component implements to inject a RetrieveAccountNumberFragment.
	 */
	void inject(RetrieveAccountNumberFragment fragment);
}
