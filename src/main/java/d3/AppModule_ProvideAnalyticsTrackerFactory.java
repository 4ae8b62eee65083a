/*
 * Wraps the given FirebaseAnalytics in the module's AnalyticsTracker, throwing
 * NullPointerException instead of returning null if the module gives null.
 */
package d3;

import analytics.AnalyticsTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAnalyticsTrackerFactory {
  public static AnalyticsTracker provideAnalyticsTracker(AppModule instance, FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(firebaseAnalytics));
  }
}
