package d3;

import analytics.AnalyticsManager;
import analytics.AnalyticsTracker;
import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Application-wide analytics: the Firebase instance and the tracker built on it.
 */
public final class AppModule {

  public FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    // getInstance returns one shared Firebase instance per process, not a new one per call.
    return FirebaseAnalytics.getInstance(context);
  }

  public AnalyticsTracker provideAnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
    // The tracker wraps the instance it is given, so it reports through that shared Firebase
    // instance.
    return new AnalyticsManager(firebaseAnalytics);
  }
}
