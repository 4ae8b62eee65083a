/*
 * Declares the single method that injects dependencies into a GalnoDexApp.
 */
package com.galnodex.ctl_droid_wrap;

public interface GalnoDexAppInjector {
  void inject(com.galnodex.ctl_droid_wrap.GalnoDexApp centurylinkapp);
}
