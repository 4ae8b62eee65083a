/*
 * Writes a Handler and an AnalyticsTracker straight into a BelreNiaEulaFragment's fields, one
 * static method per field, replacing any earlier value.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.eula;

import android.os.Handler;

import analytics.AnalyticsTracker;

public final class EulaFragmentSetters {
  public static void setHandler(BelreNiaEulaFragment instance, Handler handler) {
    instance.handler = handler;
  }

  public static void setTracker(BelreNiaEulaFragment instance,
      AnalyticsTracker tracker) {
    instance.analytics = tracker;
  }
}
