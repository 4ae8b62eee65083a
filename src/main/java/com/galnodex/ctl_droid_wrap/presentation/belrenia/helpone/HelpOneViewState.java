/*
 * Models help-one screen state; Ready holds a mutable status that defaults to zero.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone;

public abstract class HelpOneViewState {
    public static class Ready extends HelpOneViewState {
        public int status = 0;
    }
}
