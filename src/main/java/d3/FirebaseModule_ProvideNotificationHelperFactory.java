/*
 * Passes the context and notification manager to FirebaseModule.provideNotificationHelper and
 * throws a NullPointerException if the helper it returns is null.
 */
package d3;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Preconditions;
import marketing.NotificationHelper;

public final class FirebaseModule_ProvideNotificationHelperFactory {
  public static NotificationHelper provideNotificationHelper(FirebaseModule instance, Context context, NotificationManager notificationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationHelper(context, notificationManager));
  }
}
