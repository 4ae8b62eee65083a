/*
 * Static setters that write BaseActivity's package-private collaborator fields on an already
 * constructed instance, one field per method. They must run before the activity's onCreate, which
 * uses startupHelper and presenter.
 */
package com.galnodex.ctl_droid_wrap.base;

import androidx.lifecycle.ViewModel;

import analytics.AnalyticsTracker;

import app.intro.IntroAnimationFragment;

import app.marketing.MarketingCloudInitializer;

import startup.StartupHelper;

import app.ui.viewmodel.PageViewModel;

public final class BaseActivityInjector<VM extends ViewModel> {

  /**
   * router is what showMessage hands non-null messages to.
   */
  public static <VM extends ViewModel> void setRouter(BaseActivity<VM> instance, MarketingCloudInitializer router) {
    instance.router = router;
  }

  public static <VM extends ViewModel> void setDeviceSettings(BaseActivity<VM> instance,
      AnalyticsTracker deviceSettings) {
    instance.deviceSettings = deviceSettings;
  }

  public static <VM extends ViewModel> void setStartupHelper(BaseActivity<VM> instance,
      StartupHelper startupHelper) {
    instance.startupHelper = startupHelper;
  }

  public static <VM extends ViewModel> void setPresenter(BaseActivity<VM> instance,
      PageViewModel presenter) {
    instance.presenter = presenter;
  }

  public static <VM extends ViewModel> void setDialogFragment(BaseActivity<VM> instance,
      IntroAnimationFragment dialogFragment) {
    instance.dialogFragment = dialogFragment;
  }
}
