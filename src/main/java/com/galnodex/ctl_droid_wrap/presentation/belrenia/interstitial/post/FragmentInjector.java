/*
 * Entry point that HiltInjectedFragment casts its generated component to when injecting.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

public interface FragmentInjector {

    void injectFragment(BelreNiaInterstitial2Fragment fragment);
}
