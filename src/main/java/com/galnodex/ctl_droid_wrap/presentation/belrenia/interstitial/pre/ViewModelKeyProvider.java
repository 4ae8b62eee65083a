package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre;

/**
 * The key is derived from the class name string supplied by
 * BelreNiaInterstitial1ViewModelNames.
 */
public final class ViewModelKeyProvider implements dagger.internal.Factory<String> {
    @Override public String get() { return getViewModelKey(); }
  public static String getViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(BelreNiaInterstitial1ViewModelNames.getViewModelClassName());
  }
}
