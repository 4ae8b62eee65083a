/*
 * The activity component injects NonConfigActivity's fields through this interface.
 */
package com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity;

public interface NonConfigActivityInjector {
  void injectNonConfigActivity(NonConfigActivity nonConfigActivity);
}
