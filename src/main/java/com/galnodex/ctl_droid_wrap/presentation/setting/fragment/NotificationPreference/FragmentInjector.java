/*
 * Declares the member-injection hook that fills a NotificationPreferenceFragment's dependencies.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference;

public interface FragmentInjector {

  void inject(NotificationPreferenceFragment fragment);



}
