/*
 * Provider that returns AlternateTnViewModel's fully qualified class name, failing through
 * Preconditions if it is null; get delegates to provide.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlternateTnViewModelKey implements Provider<String> {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AlternateTnViewModelNames.viewModelClassName());
  }

  @Override
  public String get() {
    return provide();
  }
}
