/*
 * Interface the component is cast to in injectOnce to inject AppUtilsFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils;

public interface AppUtilsFragmentInjector {
   void injectAppUtilsFragment(AppUtilsFragment appUtilsFragment);
}
