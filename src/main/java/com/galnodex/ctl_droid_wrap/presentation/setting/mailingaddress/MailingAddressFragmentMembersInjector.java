/*
 * Static setters for the fragment's Handler and tracker, both needed by the time onCreateView
 * runs.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress;

import android.os.Handler;

import analytics.AnalyticsTracker;

public final class MailingAddressFragmentMembersInjector {
  public static void injectHandler(MailingAddressCRISFragment instance, Handler handler) {
    instance.handler = handler;
  }

  public static void injectTracker(MailingAddressCRISFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }
}
