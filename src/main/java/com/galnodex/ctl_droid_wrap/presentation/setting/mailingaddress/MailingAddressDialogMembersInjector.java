/*
 * Static setters that put the Gson parser, tracker and TextHelper into the dialog's fields;
 * onCreateView uses all three.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress;

import app.util.TextHelper;

import com.google.gson.Gson;

import analytics.AnalyticsTracker;

public final class MailingAddressDialogMembersInjector {
  public static void injectJsonParser(MailingAddressCRISDialogFragment instance,
      Gson jsonParser) {
    instance.jsonParser = jsonParser;
  }

  public static void injectTracker(MailingAddressCRISDialogFragment instance,
      AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectResourceReader(MailingAddressCRISDialogFragment instance,
      TextHelper resourceReader) {
    instance.resourceReader = resourceReader;
  }
}
