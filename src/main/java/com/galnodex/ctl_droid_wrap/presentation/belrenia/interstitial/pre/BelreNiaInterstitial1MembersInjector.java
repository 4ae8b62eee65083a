package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre;

/**
 * Member injection contract for BelreNiaInterstitial1Fragment. It fills the fragment's
 * dependency fields.
 */
public interface BelreNiaInterstitial1MembersInjector {
  void inject(BelreNiaInterstitial1Fragment instance);
}
