package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn;

import inject.ClassKeyFactory;

import provider.Provider;

/**
 * Provides the view model class-name key and rejects null through checkNotNull.
 */
public final class AlternateTnViewModelKey implements Provider {
  public static String provide() {
    return ClassKeyFactory.checkNotNull(AlternateTnViewModelNames.viewModelClassName());
  }
}
