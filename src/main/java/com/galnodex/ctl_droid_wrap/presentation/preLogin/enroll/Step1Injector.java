package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

/**
 * Injection entry point for {@link EnrollStep1Fragment}.
 */
public interface Step1Injector {
	/**
	 * Entry point the component implements to inject an EnrollStep1Fragment.
	 */
	void inject(EnrollStep1Fragment fragment);
}
