/*
 * Declares the inject call that HiltInjectableFragment.injectOnce invokes on its generated
 * component.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

/**
 * Interface for injectable TroubleShootingTipTwoFragment
 */
public interface TroubleShootingTipTwoFragmentInjector {
    void injectTipTwoFragment(TroubleShootingTipTwoFragment fragment);
}
