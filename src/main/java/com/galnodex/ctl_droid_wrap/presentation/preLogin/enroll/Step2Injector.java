package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

/**
 * Injection entry point for {@link EnrollStep2Fragment}.
 */
public interface Step2Injector {
	/**
	 * Entry point the component implements to inject an EnrollStep2Fragment.
	 */
	void inject(EnrollStep2Fragment fragment);
}
