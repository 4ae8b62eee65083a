package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

/**
 * Injection entry point for NickNameChangeDialogFragment.
 */
public interface NickNameChangeDialogInjector {
  void inject(NickNameChangeDialogFragment f);
}
