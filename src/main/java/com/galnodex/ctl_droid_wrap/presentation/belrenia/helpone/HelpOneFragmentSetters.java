/*
 * Writes an AnalyticsTracker directly into BelreNiaHelpOneFragment's package-visible tracker
 * field, replacing any earlier value.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone;

import analytics.AnalyticsTracker;

public final class HelpOneFragmentSetters {
    public static void setTracker(BelreNiaHelpOneFragment instance,
                                  AnalyticsTracker tracker) {
        instance.tracker = tracker;
    }
}
