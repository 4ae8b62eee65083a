/*
 * Returns the AppUpdateManager that MapperModule makes for the context; Dagger's Preconditions
 * throws NullPointerException if it is null.
 */
package app.di2;

import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.Preconditions;

public final class MapperModule_ProvideAppUpdateManagerFactory {
  public static AppUpdateManager provideAppUpdateManager(MapperModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateManager(context));
  }
}
