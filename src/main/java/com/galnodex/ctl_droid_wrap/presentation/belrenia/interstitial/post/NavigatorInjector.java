/*
 * Assigns the given analytics tracker to the fragment's analytics field and injects nothing else.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

import analytics.AnalyticsTracker;

public final class NavigatorInjector {

    public static void injectNavigator(
            BelreNiaInterstitial2Fragment fragment, AnalyticsTracker analytics) {
    
        fragment.analytics = analytics;
        
    }

}
