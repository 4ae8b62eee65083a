package com.galnodex.ctl_droid_wrap.presentation.home.activities;

/**
 * Implemented by the generated component to inject dependencies into MainActivity.
 */
public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
