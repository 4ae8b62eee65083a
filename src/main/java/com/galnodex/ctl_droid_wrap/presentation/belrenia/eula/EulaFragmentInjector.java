/*
 * Declares the single member-injection entry point for BelreNiaEulaFragment instances.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.eula;

public interface EulaFragmentInjector {
    void injectEulaFragment(BelreNiaEulaFragment module);
}
