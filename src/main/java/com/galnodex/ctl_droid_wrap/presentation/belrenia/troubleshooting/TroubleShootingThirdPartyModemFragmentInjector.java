/*
 * Declares the single injection entry point a generated component offers for
 * TroubleShootingThirdPartyModemFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

/**
 * Interface for injectable TroubleShootingThirdPartyModemFragment
 */
public interface TroubleShootingThirdPartyModemFragmentInjector {
    void injectThirdPartyFragment(TroubleShootingThirdPartyModemFragment fragment);
}
