/*
 * Declares the single member-injection entry point for BelreNiaHelpOneFragment instances.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone;

public interface HelpOneFragmentInjector {
    void injectHelpOneFragment(BelreNiaHelpOneFragment module);
}
