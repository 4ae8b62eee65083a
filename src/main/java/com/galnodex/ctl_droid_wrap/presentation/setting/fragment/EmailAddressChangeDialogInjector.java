/*
 * Component contract that injects dependencies into an EmailAddressChangeDialogFragment instance.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

public interface EmailAddressChangeDialogInjector {
  void inject(EmailAddressChangeDialogFragment f);
}
