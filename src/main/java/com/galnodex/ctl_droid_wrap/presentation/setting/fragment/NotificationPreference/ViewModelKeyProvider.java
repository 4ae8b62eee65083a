package com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference;

import classkeys.ClassKeyFactory;

import providers.KeyProvider;

/**
 * Provides the map key that ties this ViewModel to its factory binding.
 */
public final class ViewModelKeyProvider implements KeyProvider {

  public static String getKey() {
    return ClassKeyFactory.keyFor(ViewModelName.getName());
  }
}
