/*
 * Despite its name, this sets the dialogTracker field of PasswordChangeDialogFragment from outside
 * the class.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import analytics.AnalyticsTracker;

public final class FactoryMembersInjector {
  public static void injectFactory(PasswordChangeDialogFragment instance,
      AnalyticsTracker factory) {
    instance.dialogTracker = factory;
  }
}
