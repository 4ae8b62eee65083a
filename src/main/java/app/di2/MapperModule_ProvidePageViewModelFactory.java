/*
 * Returns the PageViewModel that MapperModule builds from the AppUpdateManager through
 * InAppUpdateManagerImpl.create, throwing NullPointerException on null.
 */
package app.di2;

import app.ui.viewmodel.PageViewModel;
import com.google.android.play.core.appupdate.AppUpdateManager;
import dagger.internal.Preconditions;

public final class MapperModule_ProvidePageViewModelFactory {
  public static PageViewModel providePageViewModel(MapperModule instance, AppUpdateManager appUpdateManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePageViewModel(appUpdateManager));
  }
}
