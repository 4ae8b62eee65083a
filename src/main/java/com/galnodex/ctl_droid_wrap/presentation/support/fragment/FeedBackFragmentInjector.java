/*
 * Interface FeedBackFragmentBase casts its component to when injecting FeedBackFragment.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

public interface FeedBackFragmentInjector {
    void injectFragment(FeedBackFragment fragment);
}
