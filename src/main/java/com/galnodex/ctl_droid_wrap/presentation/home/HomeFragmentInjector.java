/*
 * Contract that HomeHiltFragment casts its generated component to when it injects a HomeFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.home;

public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
