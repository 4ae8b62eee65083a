package com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen;

/**
 * The fragment component's entry point for injecting DalvaFenFragment.
 */
public interface DalvaFenFragmentComponent {
    /**
     * Called once per fragment from HiltDalvaFenFragment.inject.
     */
    void injectFragment(DalvaFenFragment fragment);
}
