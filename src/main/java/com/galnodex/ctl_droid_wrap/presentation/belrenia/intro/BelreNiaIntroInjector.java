package com.galnodex.ctl_droid_wrap.presentation.belrenia.intro;

/**
 * Component entry point that the generated component implements to inject the intro fragment.
 */
public interface BelreNiaIntroInjector {
    /** Method that will inject your Fragment. */
    void inject(BelreNiaIntroFragment fragment);
}
