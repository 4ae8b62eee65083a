/*
 * Supplies the BrightSpeedDayOnePlusViewModel class name as a string key, failing with
 * NullPointerException if BrightSpeedDayOnePlusViewModelName returns null.
 */
package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrightSpeedDayOnePlusViewModelKey implements Provider<String> {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(BrightSpeedDayOnePlusViewModelName.viewModelClassName());
    }

  @Override
  public String get() {
    return viewModelKey();
  }
}
