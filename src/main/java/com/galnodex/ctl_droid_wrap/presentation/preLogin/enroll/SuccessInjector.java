package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

/**
 * Injection entry point for {@link EnrollSuccessFragment}.
 */
public interface SuccessInjector {
	/**
	 * Entry point the component implements to inject an EnrollSuccessFragment.
	 */
	void inject(EnrollSuccessFragment fragment);
}
