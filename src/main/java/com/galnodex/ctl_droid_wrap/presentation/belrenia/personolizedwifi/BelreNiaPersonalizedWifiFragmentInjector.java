/*
 * The component is cast to this type in injectOnce so it can populate the fragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi;

public interface BelreNiaPersonalizedWifiFragmentInjector {
    void inject(BelreNiaPersonalizedWifiFragment belreNiaPersonolizedWifiFragment);
}
