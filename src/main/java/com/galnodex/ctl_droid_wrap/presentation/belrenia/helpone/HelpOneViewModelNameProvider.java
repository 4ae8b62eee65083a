/*
 * Exposes the BelreNiaHelpOneViewModel class name as a dagger Factory of String; get() and the
 * static getter return the same constant, so either can be used.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone;

import dagger.internal.Preconditions;

/**
 * Passes the class name through Preconditions.checkNotNullFromProvides before returning it.
 */
public final class HelpOneViewModelNameProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return getViewModelClassName(); }
  public static String getViewModelClassName() {
    return Preconditions.checkNotNullFromProvides(HelpOneViewModelName.getViewModelClassName());
  }
}
