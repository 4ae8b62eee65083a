/*
 * Hands the given analytics tracker to the fragment by setting its analyticsTracker field.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

import analytics.AnalyticsTracker;

public final class GroupDetailsFragmentInjector {
        public static void setFragmentDependency(GroupDetailsFragment fragment,
            AnalyticsTracker tracker) {
                fragment.analyticsTracker = tracker;
        }
}
