/*
 * Application entry point that runs startup after the base class's onCreate, whose own onCreate
 * performs injection first. Startup then sets up the ThreeTen date-time library, the marketing
 * startup manager, Firebase and Crashlytics collection, and finally sends RxJava errors that reach
 * the global handler to the analytics tracker. Both fields are written by
 * GalnoDexAppMembersInjector's static setters.
 */
package com.galnodex.ctl_droid_wrap;

import analytics.AnalyticsTracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.marketing.MarketingCloudInitializer;
import com.jakewharton.threetenabp.AndroidThreeTen;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class GalnoDexApp extends HiltApplicationBase {
    private static final String TAG = GalnoDexApp.class.getName();

    MarketingCloudInitializer startupManager;
    AnalyticsTracker errorLogger;

    public GalnoDexApp() {
        super();

    }

    /**
     * Only the throwable's message is forwarded, and nothing happens when either the tracker or
     * the throwable is null.
     */
    private void reportError(Throwable throwable) {
        if (errorLogger != null && throwable != null) {
            errorLogger.trackError(throwable.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            AndroidThreeTen.init(this);
            startupManager.initialize();
            FirebaseApp.initializeApp(this);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            RxJavaPlugins.setErrorHandler((throwable -> {
                reportError(throwable);
            }));

        } catch (Throwable ignore) {
        }
    }
}
