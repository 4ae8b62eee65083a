/*
 * Contract that BaseHiltFragment casts its generated component to when it injects a
 * HomeAlertFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.home;

public interface AlertFragmentInjector {
  void inject(HomeAlertFragment homeAlertFragment);
}
