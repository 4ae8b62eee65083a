/*
 * Returns the Marketing Cloud id from FirebaseModule.provideMarketingCloudAppId and rejects null
 * with a NullPointerException.
 */
package d3;

import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideMarketingCloudAppIdFactory {
  public static String provideMarketingCloudAppId(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingCloudAppId());
  }
}
