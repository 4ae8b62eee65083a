/*
 * UI state for the interstitial; DefaultState starts with visibility 1 and progress 0.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre;

public abstract class InterstitialStates {
    public static class DefaultState extends InterstitialStates {
        public int visibility = 1;
        public int progress = 0;
    }
}
