package com.galnodex.ctl_droid_wrap.presentation.preLogin;

/**
 * Entry point through which the activity component injects PreLoginActivity.
 */
public interface ActivityInjector {
  /**
   * Called at most once per instance, from HiltPreLoginActivityBase.inject.
   */
  void injectPreLoginActivity(PreLoginActivity preLoginActivity);
}
