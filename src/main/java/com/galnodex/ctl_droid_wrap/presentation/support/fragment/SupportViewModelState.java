/*
 * Base state whose default subclass starts at step 1 with an empty message.
 */
package com.galnodex.ctl_droid_wrap.presentation.support.fragment;

public abstract class SupportViewModelState {

    public static class DefaultSupportState extends SupportViewModelState {
        int step = 1;
        String message = "";
    }
}
