package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails;

import keys.ClassKeyFactory;
import providers.Provider;

public final class OutageDetailsViewModelNameProvider implements Provider {
  public static String getKey() {
    // The key is derived from the name string, so renaming or moving the ViewModel class means
    // updating getName() as well.
    return ClassKeyFactory.createKey(OutageDetailsViewModelName.getName());
  }
}
