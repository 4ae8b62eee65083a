/*
 * Static setters that let code in this package assign the fragment's package-private
 * analyticsTracker and screenshotHelper fields, which its click, print and QR handlers read.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails;

import analytics.AnalyticsTracker;
import app.util.PdfHelper;

public final class FragmentInjectionHelper {

    public static void setAnalyticsTracker(final NetworkDetailsFragment fragment, final AnalyticsTracker analyticsTracker) {
        fragment.analyticsTracker = analyticsTracker;
    }

    public static void setScreenshotHelper(final NetworkDetailsFragment fragment, final PdfHelper screenshotHelper) {
        fragment.screenshotHelper = screenshotHelper;
    }
}
