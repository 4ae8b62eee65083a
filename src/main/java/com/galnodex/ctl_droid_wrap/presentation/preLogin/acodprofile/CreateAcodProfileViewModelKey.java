/*
 * Supplies the view model's fully qualified class name as a String, and fails if the name method
 * returns null.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

import dagger.internal.Preconditions;

public final class CreateAcodProfileViewModelKey implements javax.inject.Provider<String> {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(CreateAcodProfileViewModelName.getClassName());
    }

  @Override
  public String get() {
    return getKey();
  }
}
