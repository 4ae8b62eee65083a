/*
 * Declares the inject call a generated component offers for TroubleShootingTipsFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

/**
 * Interface for injectable TroubleShootingTipsFragment
 */
public interface TroubleShootingTipsFragmentInjector {
    void inject(TroubleShootingTipsFragment fragment);
}
