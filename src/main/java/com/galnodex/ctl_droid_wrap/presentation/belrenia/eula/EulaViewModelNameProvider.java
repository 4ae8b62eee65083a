/*
 * Exposes the BelreNiaEulaViewModel class name as a dagger Factory of String; get() delegates to
 * the static getter, so both return one constant.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.eula;

import dagger.internal.Preconditions;

/**
 * Passes the class name through Preconditions.checkNotNullFromProvides before returning it.
 */
public final class EulaViewModelNameProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return getViewModelClassName(); }
  public static String getViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(EulaViewModelName.getViewModelClassName());
  }
}
