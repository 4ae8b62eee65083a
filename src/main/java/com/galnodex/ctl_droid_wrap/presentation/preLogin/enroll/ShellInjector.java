package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

/**
 * Injection entry point for {@link EnrollShellFragment}.
 */
public interface ShellInjector {
	/**
	 * Entry point the component implements to inject an EnrollShellFragment.
	 */
	void inject(EnrollShellFragment fragment);
}
