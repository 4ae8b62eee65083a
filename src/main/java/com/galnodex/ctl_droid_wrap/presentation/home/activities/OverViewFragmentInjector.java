/*
 * Implemented by the generated component to inject dependencies into OverViewFragmentExt.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

public interface OverViewFragmentInjector {
  void injectOverViewFragment(OverViewFragmentExt overViewFragment);
}
