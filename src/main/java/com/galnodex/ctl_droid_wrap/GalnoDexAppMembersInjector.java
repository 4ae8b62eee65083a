/*
 * Static setters that write a GalnoDexApp's two fields directly, which works because those fields
 * are package-private and this class shares their package.
 */
package com.galnodex.ctl_droid_wrap;

import analytics.AnalyticsTracker;
import app.marketing.MarketingCloudInitializer;

/**
 * Injects dependencies into {@link GalnoDexApp}
 */
public final class GalnoDexAppMembersInjector {

    public static void setStartupManager(GalnoDexApp centurylinkapp, MarketingCloudInitializer startupManager) {
        centurylinkapp.startupManager = startupManager;
    }


    public static void setErrorLogger(GalnoDexApp centurylinkapp, AnalyticsTracker errorLogger) {
        centurylinkapp.errorLogger = errorLogger;
    }
}
