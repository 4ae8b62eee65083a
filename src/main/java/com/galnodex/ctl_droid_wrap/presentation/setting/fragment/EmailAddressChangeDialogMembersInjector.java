/*
 * Sets the settingsTracker field of EmailAddressChangeDialogFragment from outside the class, for
 * dependency injection.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import analytics.AnalyticsTracker;

public final class EmailAddressChangeDialogMembersInjector {
  public static void injectFactory(EmailAddressChangeDialogFragment instance,
      AnalyticsTracker factory) {
    instance.settingsTracker = factory;
  }
}
