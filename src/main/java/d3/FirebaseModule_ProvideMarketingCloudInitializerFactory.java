/*
 * Passes the context, application id and analytics tracker unchanged to
 * FirebaseModule.provideMarketingCloudInitializer and throws a NullPointerException if the
 * initializer it returns is null.
 */
package d3;

import analytics.AnalyticsTracker;
import android.content.Context;
import app.marketing.MarketingCloudInitializer;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideMarketingCloudInitializerFactory {
  public static MarketingCloudInitializer provideMarketingCloudInitializer(FirebaseModule instance, Context context, String applicationId, AnalyticsTracker analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingCloudInitializer(context, applicationId, analytics));
  }
}
