/*
 * Returns the main view model class name as a key. It throws NullPointerException if the name is
 * null.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.activities;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainViewModelKeyProvider {
  public static String get() {
    return Preconditions.checkNotNullFromProvides(MainViewModelNames.getViewModelClassName());
  }
}
