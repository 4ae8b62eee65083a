/*
 * Contract for injecting FragmentForgotPasswordExt. ForgotPasswordBaseFragment calls it once on
 * attach.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword;

public interface ForgotPasswordFragmentInjector {
  void injectFragment(FragmentForgotPasswordExt fragment);
}
