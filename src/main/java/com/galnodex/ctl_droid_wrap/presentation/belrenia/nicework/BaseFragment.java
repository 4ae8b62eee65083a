package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

/**
 * Base type for the nice-work screen, with a single default variant.
 */
public abstract class BaseFragment {

    /**
     * Default variant, whose value starts at zero.
     */
    public static class Default extends BaseFragment {
        public int value = (int) 0;
    }
}
