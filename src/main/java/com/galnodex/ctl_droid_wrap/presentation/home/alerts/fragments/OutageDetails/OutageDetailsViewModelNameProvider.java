/*
 * Exposes that view model name as a Provider of String; the instance get delegates to the static
 * getKey, which rejects a null name.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OutageDetailsViewModelNameProvider implements Provider<String> {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(OutageDetailsViewModelName.getName());
  }

  @Override
  public String get() {
    return getKey();
  }
}
