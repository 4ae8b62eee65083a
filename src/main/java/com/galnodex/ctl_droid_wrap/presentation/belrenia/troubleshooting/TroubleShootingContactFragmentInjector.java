/*
 * Declares the inject call a generated component offers for TroubleShootingContactFragment
 * instances.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting;

/**
 * Interface for injectable TroubleShootingContactFragment
 */
public interface TroubleShootingContactFragmentInjector {
    void injectContactFragment(TroubleShootingContactFragment fragment);
}
