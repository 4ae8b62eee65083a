/*
 * Static setters that fill BaseFragment's public collaborator fields, each by a plain assignment
 * with no null check: setSessionStore fills dateFormatter, setAnalytics fills analytics,
 * setEventLogger fills accountNavigator and setNavigator fills textHelper.
 */
package app.base;

import app.util.TextHelper;

import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

import analytics.AnalyticsTracker;

import app.navigation.AccountNavigator;

public final class BaseFragmentInjector<VM extends ViewModel> {
    public static <VM extends ViewModel> void setSessionStore(BaseFragment<VM> baseFragment, DateFormatter dateFormatter) {
        baseFragment.dateFormatter = dateFormatter;
    }

    public static <VM extends ViewModel> void setAnalytics(BaseFragment<VM> baseFragment, AnalyticsTracker analyticsTracker) {
        baseFragment.analytics = analyticsTracker;
    }

    public static <VM extends ViewModel> void setEventLogger(BaseFragment<VM> baseFragment, AccountNavigator accountNavigator) {
        baseFragment.accountNavigator = accountNavigator;
    }

    public static <VM extends ViewModel> void setNavigator(BaseFragment<VM> baseFragment, TextHelper textHelper) {
        baseFragment.textHelper = textHelper;
    }
}
