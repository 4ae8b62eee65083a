/*
 * Declares the inject call a generated component offers for TroubleShootingModemTipsFragment
 * instances.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

/**
 * Interface for injectable TroubleShootingModemTipsFragment
 */
public interface TroubleShootingModemTipsFragmentInjector {
    void injectModemTipsFragment(TroubleShootingModemTipsFragment fragment);
}
