/*
 * Gives the graph the notification manager from FirebaseModule.provideNotificationManager and
 * throws a NullPointerException if that method returns null.
 */
package d3;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideNotificationManagerFactory {
  public static NotificationManager provideNotificationManager(FirebaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(context));
  }
}
