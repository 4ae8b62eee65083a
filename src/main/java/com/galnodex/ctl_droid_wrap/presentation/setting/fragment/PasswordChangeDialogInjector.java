/*
 * Declares the one method a component implements to inject a PasswordChangeDialogFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

/**
 * Injection entry point for PasswordChangeDialogFragment.
 */
public interface PasswordChangeDialogInjector {

  void inject(PasswordChangeDialogFragment f);
}
