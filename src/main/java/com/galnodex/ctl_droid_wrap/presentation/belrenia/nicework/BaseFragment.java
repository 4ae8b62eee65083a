package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

/**
 * Base type for the nice-work screen, with a single default variant.
 */
public abstract class BaseFragment {

    /**
     * Progress variant, whose step starts at zero.
     */
    public static class NiceWorkProgressState extends BaseFragment {
        public int step = 0;
    }
}
