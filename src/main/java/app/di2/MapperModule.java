/*
 * Creates Play Core's AppUpdateManager and ReviewManager from a Context, then wraps each one in a
 * helper. The update manager goes to InAppUpdateManagerImpl.create, whose result is typed as
 * PageViewModel. The review manager goes into a new StartupHelper. Each helper therefore needs its
 * manager provided first.
 */
package app.di2;

import android.content.Context;
import app.ui.viewmodel.PageViewModel;
import com.galnodex.ctl_droid_wrap.utils.appupdate.InAppUpdateManagerImpl;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import startup.StartupHelper;

/**
 * The Play in-app update and review managers and the helpers built on them.
 */
public final class MapperModule {

  public AppUpdateManager provideAppUpdateManager(Context context) {
    return AppUpdateManagerFactory.create(context);
  }

  public ReviewManager provideReviewManager(Context context) {
    return ReviewManagerFactory.create(context);
  }

  public PageViewModel providePageViewModel(AppUpdateManager appUpdateManager) {
    return InAppUpdateManagerImpl.create(appUpdateManager);
  }

  public StartupHelper provideStartupHelper(ReviewManager reviewManager) {
    return new StartupHelper(reviewManager);
  }
}
