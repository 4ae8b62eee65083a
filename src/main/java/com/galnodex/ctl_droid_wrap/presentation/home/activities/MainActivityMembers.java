/*
 * Static helpers that each write one injected dependency into a MainActivity field: the marketing
 * initializer, the analytics tracker and the service monitor. The target fields must be visible
 * from this package.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import analytics.AnalyticsTracker;
import app.marketing.MarketingCloudInitializer;
import monitor.ServiceMonitorManager;

public final class MainActivityMembers {
  public static void injectSessionHelper(MainActivity instance,
      MarketingCloudInitializer sessionHelper) {
    instance.sessionHelper = sessionHelper;
  }

  public static void injectAnalytics(MainActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectLifecycleObserver(MainActivity instance, ServiceMonitorManager lifecycleObserver) {
    // The service monitor is stored in the field named lifecycleObserver.
    instance.lifecycleObserver = lifecycleObserver;
  }
}
