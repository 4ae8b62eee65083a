package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

/**
 * Injection entry point for {@link RetrieveAccountSuccessFragment}.
 */
public interface RetrieveAccountSuccessInjector {
	/**
	 * Entry point the component implements to inject a RetrieveAccountSuccessFragment.
	 */
	void inject(RetrieveAccountSuccessFragment fragment);
}
